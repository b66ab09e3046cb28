/*
 * Shows a related idiom's text in one cell of the synonym or antonym grids built by
 * ChengYuDetailAdapter. Click handling is attached by that caller, not here.
 */
package com.lanretec.du.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanretec.bean.TextBookChengYu;
import com.lanretec.du.R;

import java.util.List;

public class ChengYuDetailExtendAdapter extends BaseQuickAdapter<TextBookChengYu, BaseViewHolder> {

    public ChengYuDetailExtendAdapter(int layoutResId, @Nullable List<TextBookChengYu> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TextBookChengYu item) {
        helper.setText(R.id.name, item.getChengYu());
    }
}
