/*
 * Shows each related character in a grid cell as just its name, written into text_title, for the
 * extended section of the character detail page; the list may be passed as null.
 */
package com.lanretec.du.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanretec.bean.TextBookFont;
import com.lanretec.du.R;

import java.util.List;

public class FontDetailExtendAdapter extends BaseQuickAdapter<TextBookFont, BaseViewHolder> {

    public FontDetailExtendAdapter(int layoutResId, @Nullable List<TextBookFont> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TextBookFont item) {

        helper.setText(R.id.text_title, item.getHzName());
    }
}
