/*
 * Fills the recommended-books grid with each book's cover and subtitle; LoadMoreModule lets the
 * list be extended page by page.
 */
package com.lanretec.du.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanretec.bean.Book;
import com.lanretec.du.R;
import com.lanretec.utils.ImageLoader;

import java.util.List;

public class PictureRecommendBookGridAdapter extends BaseQuickAdapter<Book, BaseViewHolder> implements LoadMoreModule {

    public PictureRecommendBookGridAdapter(int layoutResId, @Nullable List<Book> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Book item) {
        ImageView image = helper.getView(R.id.image);
        // Unlike the picture book grid, no placeholder resource is passed, and the title keeps the
        // layout's own typeface.
        ImageLoader.loadImage(getContext(), item.getFrontCover(), image);
        helper.setText(R.id.text_title, item.getSubTitle());
    }
}
