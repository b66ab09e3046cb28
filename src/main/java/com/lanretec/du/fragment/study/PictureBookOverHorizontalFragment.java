/*
 * Presents an end-of-book screen inside DianActivity: a header with the current book's cover,
 * name, practice and refresh buttons, followed by a six-column grid of recommended books loaded
 * through a BookRemoteSource presenter. initEvents builds the whole UI and sends the first
 * request, and showBooks refills the list the adapter was built with. Tapping a recommended book
 * opens a new DianActivity for it and finishes the current one. The fragment reads and writes
 * public fields of DianActivity directly, so it only works when hosted there.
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

public class PictureBookOverHorizontalFragment extends BaseFragment implements PictureBookView {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.text_title)
    TextView mTextTitle;

    List<Book> books = new ArrayList<>();

    PictureBookListener presenter;
    PictureRecommendBookGridAdapter gridAdapter;
    /**
     * Host activity cast once in initEvents; the header, the listeners and the close button all
     * depend on it.
     */
    DianActivity activity;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_picture_book_over_horizontal;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void initEvents() {
        activity = (DianActivity) getActivity();

        mTextTitle.setText(getString(R.string.title_recommend_book));
        gridAdapter = new PictureRecommendBookGridAdapter(R.layout.item_picture_recommend_book_h, books);

        // Inflated with no parent and then added to the adapter as a header, so it sits above the
        // grid items.
        View headerView = LayoutInflater.from(activity).inflate(R.layout.header_picture_book_over_horizontal, null);
        ImageView imagePic = headerView.findViewById(R.id.imagePic);
        TextView textName = headerView.findViewById(R.id.textName);
        MyTextBtnView btnPractice = headerView.findViewById(R.id.btnPractice);
        TextView btnRefresh = headerView.findViewById(R.id.btnRefresh);

        ImageLoader.loadImage(activity, activity.book.getFrontCover(), imagePic);
        textName.setText(activity.book.getName());

        btnPractice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A positive value switches the host into continuous playing mode. Either way,
                // resumeIndex is reset to -1, the pager returns to page 0 and the controls are
                // shown again.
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
                // Empties the grid, then asks for a fresh batch of six books.
                gridAdapter.setList(null);
                presenter.loadBooks(tag, 6);
            }
        });

        gridAdapter.addHeaderView(headerView);

        mRecyclerView.setLayoutManager(new GridLayoutManager(activity, 6));
        mRecyclerView.setAdapter(gridAdapter);

        gridAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Position indexes into the books field, so an empty list would throw.
                if (books.size() == 0) {
                    return;
                }
                Book book = books.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("book", book);
                navigateWithBundle(getActivity(), DianActivity.class, bundle);
                // The current activity is finished after the new one is started, so going back
                // does not return to this screen.
                activity.finish();
            }
        });
        // The presenter gets this fragment as its PictureBookView, so results come back through
        // showBooks or showError.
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
        // A null or empty response leaves the current list unchanged.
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
