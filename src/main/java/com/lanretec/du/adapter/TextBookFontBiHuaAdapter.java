/*
 * Shows one stroke image per row, plus a caption formatted from a string resource with the row's
 * 1-based position.
 */
package com.lanretec.du.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanretec.bean.TextBookFontBiHua;
import com.lanretec.du.R;
import com.lanretec.utils.ImageLoader;

import java.util.List;

public class TextBookFontBiHuaAdapter extends BaseQuickAdapter<TextBookFontBiHua, BaseViewHolder> {

    public TextBookFontBiHuaAdapter(int layoutResId, List<TextBookFontBiHua> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TextBookFontBiHua item) {
        ImageLoader.loadStrokeImage(getContext(), item.getImage(), (ImageView) helper.getView(R.id.content));
        // getLayoutPosition is 0-based, so the first row formats 1 and the third row formats 3.
        helper.setText(R.id.tvTurn, String.format(getContext().getString(R.string.text_book_wu_shun_xuya), helper.getLayoutPosition() + 1));
    }
}
