/*
 * Shows a three-column grid of themes for one type inside ShiWenCategoryActivity, paged through a
 * ThemeRemoteSource presenter. initEvents reads the type and wires the adapter and an item click
 * that opens ShiWenCategoryShiWenListActivity; for types 0 and 1 it also wires load-more. onResume
 * sends the first page request once. showThemes and showError hide the host's loading indicator
 * and settle the page counter and load-more state, deciding between replacing and appending.
 */
package com.lanretec.du.fragment.study;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lanretec.bean.CommonTheme;
import com.lanretec.du.R;
import com.lanretec.du.activity.study.ShiWenCategoryActivity;
import com.lanretec.du.activity.study.ShiWenCategoryShiWenListActivity;
import com.lanretec.du.adapter.ShiWenCategoryChildAdapter;
import com.lanretec.du.base.BaseFragment;
import com.lanretec.du.common.AppUtils;
import com.lanretec.utils.Toaster;

import app.book.remote.ThemeRemoteSource;
import app.listener.ReportListener;
import app.mvp.view.ShiWenCategoryView;

import java.util.ArrayList;
import java.util.List;

public class ShiWenCategoryFragment extends BaseFragment implements ShiWenCategoryView {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    List<CommonTheme> themes = new ArrayList<>();

    ShiWenCategoryChildAdapter childAdapter;
    boolean loaded;
    int type = 0;
    /**
     * A 1-based page number that goes up before each load-more request and comes back down when
     * that request fails.
     */
    int page = 1;
    int pageSize = 40;
    ReportListener presenter;

    public static ShiWenCategoryFragment newInstance(int type) {
        ShiWenCategoryFragment fragment = new ShiWenCategoryFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_category;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void initEvents() {
        if (getArguments() != null) {
            type = getArguments().getInt("type", 0);
        }
        childAdapter = new ShiWenCategoryChildAdapter(R.layout.item_shi_wen_category_child, themes);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRecyclerView.setAdapter(childAdapter);

        childAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                CommonTheme theme = themes.get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                bundle.putSerializable("commonTheme", theme);
                // The tapped theme and this fragment's type travel in the bundle under
                // "commonTheme" and "type".
                AppUtils.startActivityWithBundle(getContext(), ShiWenCategoryShiWenListActivity.class, bundle);
            }
        });
        // Other types get no load-more listener, so they show only the first page.
        if(type == 0 || type == 1) {
            childAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // The counter moves first so the request asks for the next page, for example
                    // from 1 to 2.
                    page++;
                    presenter.loadThemes(tag, type, page, pageSize);
                }
            });
        }
        // Created after the listener is set; the listener reads presenter only when load-more
        // fires, by which time the presenter exists.
        presenter = new ThemeRemoteSource(getActivity(), this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews(View view) {

    }


    @Override
    public void onResume() {
        super.onResume();
        // The first request is sent only once per fragment instance, with page still at 1.
        if (!loaded) {
            if (getActivity() == null) {
                return;
            }
            loaded = true;
            ((ShiWenCategoryActivity) getActivity()).showLoading();
            presenter.loadThemes(tag, type, page, pageSize);
        }
    }

    @Override
    public void showError(String desc) {
        if (getActivity() == null) {
            return;
        }
        ((ShiWenCategoryActivity) getActivity()).dismissLoading();
        Toaster.show(getActivity(), desc);
        // Only a failed load-more rolls the page back. For example, a failure while fetching page
        // 3 returns page to 2, so the next attempt asks for 3 again.
        if (childAdapter.getLoadMoreModule().isLoading()) {
            page--;
            childAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void showThemes(int type, List<CommonTheme> themes) {
        if (getActivity() == null) {
            return;
        }
        ((ShiWenCategoryActivity) getActivity()).dismissLoading();
        // A null or empty page ends load-more and keeps the themes already shown.
        if (themes == null || themes.size() == 0) {
            childAdapter.getLoadMoreModule().loadMoreEnd(true);
            return;
        }
        // Page 1 replaces the list and later pages append, so 40 themes on page 1 plus 40 on page
        // 2 give 80 items.
        if (page == 1) {
            this.themes.clear();
        }
        this.themes.addAll(themes);
        childAdapter.notifyDataSetChanged();
        childAdapter.getLoadMoreModule().loadMoreComplete();
    }
}
