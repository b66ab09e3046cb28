/*
 * Lists the themes of one idiom category inside a host that must be ChengYuCategoryActivity,
 * because every result path casts to it to show or hide loading. newInstance stores the category
 * type in the arguments. initEvents reads it, binds the adapter to the shared theme list and
 * creates the requester. The first onResume then asks for themes, and showThemes or showError ends
 * the loading state.
 */
package com.lanretec.du.fragment.study;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanretec.bean.CommonTheme;
import com.lanretec.bean.TextBookChengYu;
import com.lanretec.du.R;
import com.lanretec.du.activity.study.ChengYuCategoryActivity;
import com.lanretec.du.adapter.FontCategoryParentAdapter;
import com.lanretec.du.base.BaseFragment;
import com.lanretec.utils.Toaster;

import app.listener.ChengYuListener;
import app.book.remote.ChengYuRequester;
import app.mvp.view.ChengYuView;

import java.util.ArrayList;
import java.util.List;

public class ChengYuCategoryFragment extends BaseFragment implements ChengYuView {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;


    /**
     * Stays 1 only when there are no arguments. Arguments without the key give 0.
     */
    int categoryType = 1;
    boolean loaded;
    FontCategoryParentAdapter categoryAdapter;

    List<CommonTheme> themes = new ArrayList<>();
    ChengYuListener presenter;

    public static ChengYuCategoryFragment newInstance(int type) {
        ChengYuCategoryFragment fragment = new ChengYuCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initViews(View view) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvents() {
        if (getArguments() != null) {
            categoryType = getArguments().getInt("type", 0);
        }
        // The adapter holds the themes list itself, so in-place updates below reach it.
        categoryAdapter = new FontCategoryParentAdapter(R.layout.item_font_category_parent, themes, categoryType, false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(categoryAdapter);

        // onResume uses the presenter, so initEvents must have run before the first resume.
        presenter = new ChengYuRequester(getActivity(), this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_font_category;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showThemes(List<CommonTheme> data) {
        // Results arriving after detachment are dropped.
        if (getActivity() == null) {
            return;
        }
        ((ChengYuCategoryActivity) getActivity()).dismissLoading();
        // Null or empty data leaves the previous themes shown.
        if (data != null && data.size() != 0) {
            this.themes.clear();
            this.themes.addAll(data);
            categoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showChengYu(TextBookChengYu chengYu) {

    }

    public void onChengYuLoaded(TextBookChengYu data) {

    }

    public void onChengYuListLoaded(List<TextBookChengYu> data) {

    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is set before the request, so the load is attempted once per fragment instance
        // even if it fails.
        if (!loaded && getActivity() != null) {
            loaded = true;
            ((ChengYuCategoryActivity) getActivity()).showLoading();
            // The request uses the type plus one: type 0 asks for category 1.
            presenter.loadThemes(tag, categoryType+1);
        }
    }

    @Override
    public void showError(String msg) {
        if (getActivity() == null) {
            return;
        }
        ((ChengYuCategoryActivity) getActivity()).dismissLoading();
        Toaster.show(getActivity(), msg);
    }
}
