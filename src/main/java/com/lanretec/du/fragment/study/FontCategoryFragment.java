/*
 * Shows a list of themes in a fragment hosted by FontCategoryActivity, loaded once through a
 * FontRemoteSource presenter that calls back into this fragment as its FontView. initEvents reads
 * the type argument and wires the adapter and presenter. onResume starts the single load and shows
 * the host's loading indicator, and showThemes or showError dismiss it. The themes list is shared
 * with the adapter, so it is refilled in place rather than replaced.
 */
package com.lanretec.du.fragment.study;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanretec.bean.CommonTheme;
import com.lanretec.bean.TextBookFont;
import com.lanretec.du.R;
import com.lanretec.du.activity.study.FontCategoryActivity;
import com.lanretec.du.adapter.FontCategoryParentAdapter;
import com.lanretec.du.base.BaseFragment;
import com.lanretec.utils.Toaster;

import app.book.remote.FontRemoteSource;
import app.listener.ChengYuActionListener;
import app.mvp.view.FontView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FontCategoryFragment extends BaseFragment implements FontView {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.recyclerNavView)
    RecyclerView mRecyclerNavView;

    List<CommonTheme> themes = new ArrayList<>();

    /**
     * Set on the first onResume that has an activity, so later resumes do not reload.
     */
    boolean loaded;
    int type = 1;
    FontCategoryParentAdapter parentAdapter;

    ChengYuActionListener presenter;

    /**
     * Builds the fragment with its type in the arguments bundle, which initEvents reads back.
     */
    public static FontCategoryFragment newInstance(int type) {
        FontCategoryFragment fragment = new FontCategoryFragment();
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
            // A missing key yields 0 here, not the field's initial 1, so type stays 1 only when
            // there is no arguments bundle at all.
            type = getArguments().getInt("type", 0);
        }
        parentAdapter = new FontCategoryParentAdapter(R.layout.item_font_category, themes, type, true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(parentAdapter);
        // The presenter is only created here; no request is sent until onResume.
        presenter = new FontRemoteSource(getActivity(), this);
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
        if (!loaded) {
            // Without a host activity the method returns before setting loaded, so a later resume
            // with an activity can still start the load.
            if (getActivity() == null) {
                return;
            }
            loaded = true;
            ((FontCategoryActivity) getActivity()).showLoading();
            // Type 1 calls loadBuShouList and any other type calls loadPinYinList. The presenter
            // was built with this fragment as its view.
            if (type == 1) {
                presenter.loadBuShouList(tag);
            } else {
                presenter.loadPinYinList(tag);
            }
        }
    }

    @Override
    public void showError(String desc) {
        if (getActivity() == null) {
            return;
        }
        ((FontCategoryActivity) getActivity()).dismissLoading();
        Toaster.show(getActivity(), desc);
    }

    @Override
    public void showFontList(List<TextBookFont> fontList) {

    }

    @Override
    public void showThemes(List<CommonTheme> themes) {
        if (getActivity() == null) {
            return;
        }
        ((FontCategoryActivity) getActivity()).dismissLoading();
        // A null or empty result keeps the themes already shown.
        if (themes == null || themes.size() == 0) {
            return;
        }
        // Themes whose inner list is null or empty are removed from the caller's list before
        // copying; for example, three themes with list sizes 4, 0 and 2 leave two rows.
        Iterator<CommonTheme> it = themes.iterator();
        while (it.hasNext()) {
            CommonTheme theme = it.next();
            if (theme.getList() == null || theme.getList().size() == 0) {
                it.remove();
            }
        }
        this.themes.clear();
        this.themes.addAll(themes);
        parentAdapter.notifyDataSetChanged();
    }

    @Override
    public void showFonts(List<TextBookFont> fonts) {

    }

    public void showFontsMore(List<TextBookFont> fonts) {

    }
}
