/*
 * Presents the end-of-book screen of DianActivity in a vertical arrangement: a header with the
 * current book's cover, name, practice and refresh buttons above a three-column grid of
 * recommended books from a BookRemoteSource presenter. initEvents builds the UI and sends the
 * first request for six books, and showBooks refills the list the adapter holds. Choosing a book
 * starts a new DianActivity with it under the "book" key and finishes the current one. The
 * fragment reads and writes DianActivity's public fields, so it must be hosted there.
 */
package com.lanretec.du.fragment.study;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lanretec.bean.Book;
import com.lanretec.du.R;
import com.lanretec.du.activity.study.DianActivity;
import com.lanretec.du.adapter.PictureRecommendBookGridAdapter;
import com.lanretec.du.base.BaseFragment;
import com.lanretec.du.common.MyTextBtnView;
import com.lanretec.utils.ImageLoader;
import com.lanretec.utils.Toaster;

import app.book.remote.BookRemoteSource;
import app.listener.PictureBookListener;
import app.mvp.view.PictureBookView;

import java.util.ArrayList;
import java.util.List;

public class PictureBookOverVerticalFragment extends BaseFragment implements PictureBookView {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.text_title)
    TextView mTextTitle;

    List<Book> books = new ArrayList<>();

    PictureBookListener presenter;
    PictureRecommendBookGridAdapter gridAdapter;
    /**
     * Cast from getActivity in initEvents; every listener in this fragment goes through it.
     */
    DianActivity activity;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_picture_book_over_vertical;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void initEvents() {
        activity = (DianActivity) getActivity();

        mTextTitle.setText(getString(R.string.title_recommend_book));
        gridAdapter = new PictureRecommendBookGridAdapter(R.layout.item_picture_recommend_book_v, books);

        // Inflated without a parent; the adapter places it as the header above the grid items.
        View headerView = LayoutInflater.from(activity).inflate(R.layout.header_picture_book_over_vertical, null);
        TextView textName = headerView.findViewById(R.id.textName);
        ImageView imagePic = headerView.findViewById(R.id.imagePic);
        MyTextBtnView btnPractice = headerView.findViewById(R.id.btnPractice);
        TextView btnRefresh = headerView.findViewById(R.id.btnRefresh);


        ImageLoader.loadImage(activity, activity.book.getFrontCover(), imagePic);
        textName.setText(activity.book.getName());

        btnPractice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the book's value is positive, the host enters continuous mode and starts
                // playing. Whatever the value, resumeIndex becomes -1, the pager moves to page 0
                // and the controls are shown.
                if (activity.book.getIsFiirstContinuous() > 0) {
                    activity.continuousMode = true;
                    activity.playing = true;
                }
                activity.resumeIndex = -1;
                activity.mCustomViewPager.setCurrentItem(0);
                activity.setControlsGone(false);
            }
        });
        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empties the grid, then requests six books again.
                gridAdapter.setList(null);
                presenter.loadBooks(tag, 6);
            }
        });

        gridAdapter.addHeaderView(headerView);

        // Three columns here while each request still asks for six books, so a full batch fills
        // two rows of three.
        mRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        mRecyclerView.setAdapter(gridAdapter);

        gridAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // the list is cleared on refresh before new data arrives
                if (books.size() == 0) {
                    return;
                }
                Book book = books.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("book", book);
                // The chosen book goes to the new DianActivity under the "book" key, and finishing
                // the current host afterwards keeps back navigation from returning here.
                navigateWithBundle(getActivity(), DianActivity.class, bundle);
                activity.finish();
            }
        });
        // Results return to this fragment as its PictureBookView; the first load starts as soon as
        // the UI is wired, not on resume.
        presenter = new BookRemoteSource(activity, this);
        presenter.loadBooks(tag, 6);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews(View view) {

    }

    @Override
    public void showError(String desc) {
        Toaster.show(getActivity(), desc);
    }

    @Override
    public void showBooks(List<Book> books) {
        // Null or empty results leave the list as it is.
        if (books == null || books.size() == 0) {
            return;
        }
        this.books.clear();
        this.books.addAll(books);
        gridAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.imageClose})
    void onClicks(View view) {
        if (view.getId() == R.id.imageClose) {
            activity.finish();
        }
    }

}
