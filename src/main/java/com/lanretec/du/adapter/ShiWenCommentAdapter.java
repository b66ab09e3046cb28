/*
 * Shows each ShiWenComment as its source and its notes in two text views of the row layout; the
 * list may be passed as null.
 */
package com.lanretec.du.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanretec.bean.ShiWenComment;
import com.lanretec.du.R;

import java.util.List;

public class ShiWenCommentAdapter extends BaseQuickAdapter<ShiWenComment, BaseViewHolder> {

    public ShiWenCommentAdapter(int layoutResId, @Nullable List<ShiWenComment> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShiWenComment item) {

        helper.setText(R.id.text_source, item.getSource());
        helper.setText(R.id.text_notes, item.getNotes());
    }
}
