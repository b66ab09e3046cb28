package com.lanretec.du.adapter;

import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanretec.bean.Book;
import com.lanretec.utils.ImageLoader;

import java.util.List;

/**
 * Book grid with paging through LoadMoreModule; shows the cover and the subtitle.
 */
public class PictureBookGridAdapter extends BaseQuickAdapter<Book, BaseViewHolder> implements LoadMoreModule {

    public PictureBookGridAdapter(int layoutResId, @Nullable List<Book> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Book item) {
        ImageView image = helper.getView(2131296555);
        // The last argument is the placeholder drawable shown while the cover loads.
        ImageLoader.loadImage(getContext(), item.getFrontCover(), image, 2131230904);
        helper.setText(2131297064, item.getSubTitle());
        ((TextView) helper.getView(2131297064)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
}
