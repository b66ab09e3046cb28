/*
 * Shows one character's name in a grid cell. FontCategoryInfoParentAdapter builds one of these per
 * group and wires the click that opens the character detail screen.
 */
package com.lanretec.du.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanretec.bean.TextBookFont;
import com.lanretec.du.R;

import java.util.List;

public class FontCategoryInfoChildAdapter extends BaseQuickAdapter<TextBookFont, BaseViewHolder>
        implements LoadMoreModule {

    public FontCategoryInfoChildAdapter(int layoutResId, List<TextBookFont> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TextBookFont item) {
        helper.setText(R.id.name, item.getHzName());
    }
}
