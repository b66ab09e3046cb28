/*
 * Fills a grid of picture books with each front cover, drawn over a placeholder, and a bold
 * subtitle; LoadMoreModule lets the list be extended with more books.
 */
package com.lanretec.du.adapter;

import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanretec.bean.Book;
import com.lanretec.du.R;
import com.lanretec.utils.ImageLoader;

import java.util.List;

public class PictureBookGridAdapter extends BaseQuickAdapter<Book, BaseViewHolder> implements LoadMoreModule {

    public PictureBookGridAdapter(int layoutResId, @Nullable List<Book> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Book item) {
        ImageView image = helper.getView(R.id.image);
        // cover_default is the placeholder for the cover image.
        ImageLoader.loadImage(getContext(), item.getFrontCover(), image, R.drawable.cover_default);
        // The title is set here, and the next line makes it bold in code on every bind, so
        // recycled cells always carry the bold weight.
        helper.setText(R.id.text_title, item.getSubTitle());
        ((TextView) helper.getView(R.id.text_title)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
}
