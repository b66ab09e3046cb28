/*
 * Lists groups of characters, each headed by a stroke count or a pinyin, followed by a character
 * count and a three-column grid of the characters. Tapping a character opens FontDetailActivity
 * with that TextBookFont passed as a serializable extra under "textBookFont".
 */
package com.lanretec.du.adapter;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanretec.bean.ChineseFontSelect;
import com.lanretec.bean.TextBookFont;
import com.lanretec.du.R;
import com.lanretec.du.activity.study.FontDetailActivity;
import com.lanretec.du.common.AppUtils;

import java.util.List;

public class FontCategoryInfoParentAdapter extends BaseQuickAdapter<ChineseFontSelect, BaseViewHolder> {

    /**
     * A value of 1 selects a stroke-count heading built from a format string resource; any other
     * value shows the group's pinyin.
     */
    int displayType;

    public FontCategoryInfoParentAdapter(int layoutResId, List<ChineseFontSelect> data, int displayType) {
        super(layoutResId, data);
        this.displayType = displayType;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChineseFontSelect item) {
        helper.setText(R.id.name,
                displayType == 1 ? String.format(getContext().getString(R.string.font_category_item_parent_title_bihua), item.getBihua()) : item.getPinYin());
        // A null list counts as 0. For example, a group of 12 characters passes 12 into the
        // content format string.
        helper.setText(R.id.content, String.format(getContext().getString(R.string.font_category_item_content), item.getFontList() == null ? 0 : item.getFontList().size()));
        // When the list is null, no grid adapter is set for this row.
        if (item.getFontList() != null) {
            BaseQuickAdapter<TextBookFont, BaseViewHolder> ad = new FontCategoryInfoChildAdapter(R.layout.item_chengyu_category_child, item.getFontList());
            RecyclerView recyclerView = helper.getView(R.id.children);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            recyclerView.setAdapter(ad);
            ad.setOnItemClickListener((adapter, view, position) -> {
                // The lambda captures this row's item, so the tapped position indexes that group's
                // own list.
                TextBookFont textBookFont = item.getFontList().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("textBookFont", textBookFont);
                AppUtils.startActivityWithBundle(getContext(), FontDetailActivity.class, bundle);
            });
        }
    }
}
