/*
 * Shows a paged list of TextBookFont items, loading page 1 as soon as initEvents has run and
 * adding pages of 12 through the adapter's load-more. A tap on a row opens the font detail screen;
 * two buttons open FontCategoryActivity with type 0 or 1, and the search button opens
 * FontSearchActivity. Replies arrive in showFonts, which appends, or in onMessage, which shows the
 * message and rolls back a failed load-more.
 */
package com.lanretec.du.activity.study;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lanretec.bean.CommonTheme;
import com.lanretec.bean.TextBookFont;
import com.lanretec.du.R;
import com.lanretec.du.adapter.FontAdapter;
import com.lanretec.du.base.BaseActivity;
import com.lanretec.utils.Toaster;

import app.listener.ChengYuActionListener;
import app.book.remote.FontRemoteSource;
import app.mvp.view.FontView;

import java.util.ArrayList;
import java.util.List;

public class FontActivity extends BaseActivity implements FontView {

    @BindView(R.id.text_btn_py)
    TextView mTextBtnPy;
    @BindView(R.id.text_btn_bs)
    TextView mTextBtnBs;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    FontAdapter adapter;
    ChengYuActionListener presenter;
    /**
     * Page of the latest request. Load-more raises it before asking, and onMessage lowers it again
     * when that request fails.
     */
    int pageIndex = 1;
    List<TextBookFont> fontList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_font;
    }

    @Override
    public void setupUi() {
    }

    public void onThemesLoaded(List<CommonTheme> themeList) {
    }

    @Override
    public void initEvents() {
        setStatusBarDarkFont(false);
        setTitleText(getString(R.string.shufazishi));
        // Drawable alpha ranges from 0 to 255, so 38 leaves the two button backgrounds at about
        // 15% opacity.
        mTextBtnPy.getBackground().setAlpha(38);
        mTextBtnBs.getBackground().setAlpha(38);
        adapter = new FontAdapter(R.layout.item_font, fontList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The font is passed as a Serializable under the key "textBookFont".
                TextBookFont font = fontList.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("textBookFont", font);
                navigateWithBundle(FontActivity.this, FontDetailActivity.class, bundle);
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageIndex++;
                // The second argument stays 0 for every page, so each page continues the same
                // query.
                presenter.loadGuessYouLikeFonts(tag, 0, pageIndex, 12);
            }
        });

        // The presenter must exist before the first load below and before any load-more can fire.
        presenter = new FontRemoteSource(this, this);
        presenter.loadGuessYouLikeFonts(tag, 0, pageIndex, 12);
    }

    @Override
    public void initData() {
    }

    @OnClick(value = {R.id.text_btn_py, R.id.text_btn_bs, R.id.btn_search})
    void onClicks(View v) {
        int id = v.getId();
        if (id == R.id.btn_search) {
            navigateTo(this, FontSearchActivity.class);
        } else if (id == R.id.text_btn_bs) {
            // text_btn_bs opens the category screen with type 1 and text_btn_py opens it with type
            // 0, passed under the key "type".
            openCategory(1);
        } else if (id == R.id.text_btn_py) {
            openCategory(0);
        }
    }

    private void openCategory(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        navigateWithBundle(this, FontCategoryActivity.class, bundle);
    }

    /**
     * Each non-empty reply is appended, and nothing clears the list here. For example, two pages
     * of 12 give 24 rows, and an empty third page ends load-more with its footer hidden.
     */
    @Override
    public void showFonts(List<TextBookFont> fonts) {
        dismissLoading();
        if (fonts == null || fonts.size() == 0) {
            adapter.getLoadMoreModule().loadMoreEnd(true);
        } else {
            fontList.addAll(fonts);
            adapter.notifyDataSetChanged();
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    public void onFontsLoaded(List<TextBookFont> fonts) {
        // ignore
    }

    public void onFontsRefreshed(List<TextBookFont> fonts) {
        // ignore
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onMessage(String msg) {
        dismissLoading();
        Toaster.show(this, msg);
        // Only a failed load-more is undone. If page 2 fails, pageIndex returns to 1, so the retry
        // asks for page 2 again. A failed first load leaves pageIndex at 1.
        if (adapter.getLoadMoreModule().isLoading()) {
            pageIndex--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }
}
