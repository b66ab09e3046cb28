/*
 * Shows each Welfare item as a cover image loaded through ImageLoader.loadCover, with its title
 * beneath it.
 */
package com.lanretec.du.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanretec.bean.Welfare;
import com.lanretec.du.R;
import com.lanretec.utils.ImageLoader;

import java.util.List;

public class WelfareAdapter extends BaseQuickAdapter<Welfare, BaseViewHolder> {

    public WelfareAdapter(int layoutResId, List<Welfare> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Welfare item) {
        // The view is cast to ImageView because the loader fills an ImageView.
        ImageLoader.loadCover(getContext(), item.getCover(), (ImageView) helper.getView(R.id.image));
        helper.setText(R.id.titleText, item.getTitle());
    }
}
