/*
 * Shows word themes from WordRemoteSource, either as a vertical list of parent themes (type 0) or
 * as a three-column grid of child themes (type above 0), chosen once in initEvents. Both adapters
 * are backed by the themes list, which onThemesLoaded replaces in place. The request starts on the
 * first onResume, so initEvents must have created the presenter by then. The host's loading
 * indicator is shown before the request and dismissed by onThemesLoaded or showError.
 */
package com.lanretec.du.fragment.study;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanretec.bean.CommonTheme;
import com.lanretec.bean.TextBookWord;
import com.lanretec.du.R;
import com.lanretec.du.activity.study.WordCategoryActivity;
import com.lanretec.du.activity.study.WordCategoryWordListActivity;
import com.lanretec.du.adapter.WordCategoryChildAdapter;
import com.lanretec.du.adapter.WordCategoryParentAdapter;
import com.lanretec.du.base.BaseFragment;
import com.lanretec.utils.Toaster;

import app.mvp.view.WordView;
import app.listener.ThemeListener;
import app.book.remote.WordRemoteSource;

import java.util.ArrayList;
import java.util.List;

public class WordCategoryFragment extends BaseFragment implements WordView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Set on the first onResume so that themes are requested only once per fragment instance.
     */
    boolean dataLoaded;
    WordCategoryParentAdapter parentAdapter;
    WordCategoryChildAdapter childAdapter;
    ThemeListener presenter;

    /**
     * Backs whichever adapter is active, so clearing it, refilling it and notifying the adapter
     * updates the list in place.
     */
    List<CommonTheme> themes = new ArrayList<>();
    /**
     * Stays 1 (child grid) only if no arguments were set; with arguments, a missing key reads as
     * 0.
     */
    int type = 1;

    @Override
    public void initViews(View view) {

    }

    @Override
    public void initData() {

    }

    public static WordCategoryFragment newInstance(int type) {
        WordCategoryFragment fragment = new WordCategoryFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initEvents() {
        if (getArguments() != null) {
            type = getArguments().getInt("type", 0);
        }
        if (type > 0) {
            childAdapter = new WordCategoryChildAdapter(R.layout.item_word_category_child, themes);
            mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            mRecyclerView.setAdapter(childAdapter);
            // themes backs this adapter, so the click position indexes it directly. The word list
            // opens one level deeper: type 1 becomes 2.
            childAdapter.setOnItemClickListener((adapter, view, position) -> {
                CommonTheme theme = themes.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("commonTheme", theme);
                bundle.putInt("type", type + 1);
                navigateWithBundle(getActivity(), WordCategoryWordListActivity.class, bundle);
            });
        } else {
            parentAdapter = new WordCategoryParentAdapter(R.layout.item_word_category_parent, themes);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            mRecyclerView.setAdapter(parentAdapter);
        }
        presenter = new WordRemoteSource(getActivity(), this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_word_category;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onThemesLoaded(List<CommonTheme> themeList, int type) {
        // The host is cast to WordCategoryActivity here and in onResume and showError, so this
        // fragment works only inside that activity. A detached fragment ignores the result.
        if (getActivity() == null) {
            return;
        }

        ((WordCategoryActivity) getActivity()).dismissLoading();
        // A null or empty result leaves the current themes on screen.
        if (themeList == null || themeList.size() == 0) {
            return;
        }

        // The adapter is chosen by the type reported with the result, not by the type field.
        if (type == 0) {
            themes.clear();
            themes.addAll(themeList);
            parentAdapter.notifyDataSetChanged();
        } else {
            themes.clear();
            themes.addAll(themeList);
            childAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!dataLoaded && getActivity() != null) {
            dataLoaded = true;
            ((WordCategoryActivity) getActivity()).showLoading();
            presenter.loadThemes(tag, type);
        }
    }

    @Override
    public void showError(String message) {
        if (getActivity() == null) {
            return;
        }

        ((WordCategoryActivity) getActivity()).dismissLoading();
        Toaster.show(getActivity(), message);
    }

    @Override
    public void onWordsLoaded(List<TextBookWord> list) {

    }
}
