/*
 * Lists categories, each with its name and a three-column grid of child categories. When showInfo
 * is set, tapping a child opens FontCategoryInfoActivity with the display type and the child's
 * name. Otherwise it opens ChengYuCategoryChengYuListActivity with the whole child passed as
 * "commonTheme". The child grid uses its special font only when showInfo is set and displayType is
 * 1.
 */
package com.lanretec.du.adapter;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanretec.bean.CommonTheme;
import com.lanretec.du.R;
import com.lanretec.du.activity.study.ChengYuCategoryChengYuListActivity;
import com.lanretec.du.activity.study.FontCategoryInfoActivity;
import com.lanretec.du.common.AppUtils;

import java.util.List;

public class FontCategoryParentAdapter extends BaseQuickAdapter<CommonTheme, BaseViewHolder> {

    /**
     * Forwarded as "type" to the info screen. Together with showInfo, a value of 1 switches the
     * child cells to the alternate font.
     */
    int displayType;
    boolean showInfo;

    public FontCategoryParentAdapter(int layoutResId, List<CommonTheme> data, int displayType, boolean showInfo) {
        super(layoutResId, data);
        this.displayType = displayType;
        this.showInfo = showInfo;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonTheme item) {
        helper.setText(R.id.name, item.getName());
        if (item.getList() != null) {
            BaseQuickAdapter<CommonTheme, BaseViewHolder> ad =
                    new FontCategoryChildAdapter(R.layout.item_chengyu_category_child, item.getList(), showInfo && displayType == 1);
            RecyclerView recyclerView = helper.getView(R.id.children);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            recyclerView.setAdapter(ad);
            ad.setOnItemClickListener((adapter, view, position) -> {
                // The captured item makes the position index the tapped row's own children, not
                // those of another row.
                CommonTheme child = item.getList().get(position);
                Bundle bundle = new Bundle();
                if (showInfo) {
                    bundle.putInt("type", displayType);
                    bundle.putString("name", child.getName());
                    AppUtils.startActivityWithBundle(getContext(),
                            FontCategoryInfoActivity.class,
                            bundle);
                } else {
                    bundle.putSerializable("commonTheme", child);
                    AppUtils.startActivityWithBundle(getContext(),
                            ChengYuCategoryChengYuListActivity.class,
                            bundle);
                }
            });
        }
    }
}
