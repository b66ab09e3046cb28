/*
 * Lists recommended poems page by page and links to their detail, category and search screens.
 * initEvents styles the four category buttons, attaches an adapter over the shiWens list and
 * requests page 1; the adapter's load-more callback requests each later page. Results arrive in
 * showShiWenList, which appends to that shared list. Failures arrive in onMessage, which rolls
 * back the page number so the same page is asked for again. The category buttons open
 * ShiWenCategoryActivity with a tab index from 0 to 3, and the search bar opens
 * ShiWenSearchActivity.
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
import com.lanretec.bean.ShiWen;
import com.lanretec.du.R;
import com.lanretec.du.adapter.ShiWenAdapter;
import com.lanretec.du.base.BaseActivity;
import com.lanretec.utils.Toaster;

import app.book.remote.PoemRemoteSource;
import app.listener.ContentListener;
import app.mvp.view.PoemView;

import java.util.ArrayList;
import java.util.List;

public class ShiWenActivity extends BaseActivity implements PoemView {
    @BindView(R.id.text_btn_theme)
    TextView mTextBtnTheme;
    @BindView(R.id.text_btn_author)
    TextView mTextBtnAuthor;
    @BindView(R.id.text_btn_year)
    TextView mTextBtnYear;
    @BindView(R.id.text_btn_text_book)
    TextView mTextBtnTextBook;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * The adapter was given this same list. Pages are appended here and never replaced, so adapter
     * positions index it directly.
     */
    List<ShiWen> shiWens = new ArrayList<>();
    ShiWenAdapter shiWenAdapter;

    /**
     * Number of the page most recently requested, starting at 1. It is raised before each
     * load-more request and lowered again if that request fails.
     */
    int pageIndex = 1;

    ContentListener shiWenPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shi_wen;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupUi() {

    }

    @Override
    public void initEvents() {
        setStatusBarDarkFont(false);
        setTitleText(getString(R.string.ancient_poetry));

        // Alpha runs from 0 to 255, so 38 leaves each button's background about 15% opaque (38 /
        // 255 ≈ 0.15). Each button must have a non-null background.
        mTextBtnTheme.getBackground().setAlpha(38);
        mTextBtnAuthor.getBackground().setAlpha(38);
        mTextBtnYear.getBackground().setAlpha(38);
        mTextBtnTextBook.getBackground().setAlpha(38);

        shiWenAdapter = new ShiWenAdapter(R.layout.list_item_shi_wen, shiWens);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(shiWenAdapter);

        shiWenAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // position indexes shiWens, the same list the adapter holds, so positions match.
                ShiWen shiWen = shiWens.get(position);

                Bundle bundle = new Bundle();
                bundle.putSerializable("shiWen", shiWen);
                navigateWithBundle(ShiWenActivity.this, ShiWenDetailActivity.class, bundle);
            }
        });
        shiWenAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raising pageIndex before the request means the page asked for is one past the
                // last loaded; for example, after page 1 loads, the next load-more asks for page
                // 2.
                pageIndex++;
                // User id 0 and page size 12 must match the first request below.
                shiWenPresenter.loadGuessYouLikeShiWens(tag, 0, pageIndex, 12);
            }
        });

        shiWenPresenter = new PoemRemoteSource(this, this);
        shiWenPresenter.loadGuessYouLikeShiWens(tag, 0, pageIndex, 12);
    }

    @OnClick({R.id.text_btn_theme, R.id.text_btn_author, R.id.text_btn_year,
            R.id.text_btn_text_book, R.id.layout_search})
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.text_btn_theme:
                openCategory(0);
                break;
            case R.id.text_btn_author:
                openCategory(1);
                break;
            case R.id.text_btn_year:
                openCategory(2);
                break;
            case R.id.text_btn_text_book:
                openCategory(3);
                break;
            case R.id.layout_search:
                navigateTo(this, ShiWenSearchActivity.class);
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onMessage(String message) {
        dismissLoading();
        Toaster.show(this, message);
        // Only a failed load-more is rolled back. With page 3 in flight, pageIndex returns to 2,
        // so the retry raises it back to 3 and asks for the same page. A failed first page has no
        // load-more in progress and only shows the toast.
        if (shiWenAdapter.getLoadMoreModule().isLoading()) {
            pageIndex--;
            shiWenAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    /**
     * position is the tab index that ShiWenCategoryActivity reads from the "type" extra; onClicks
     * passes 0 to 3.
     */
    private void openCategory(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", position);
        navigateWithBundle(this, ShiWenCategoryActivity.class, bundle);
    }

    public void onShiWenLoaded(ShiWen shiWen) {

    }

    @Override
    public void showShiWenList(List<ShiWen> shiWens) {
        dismissLoading();

        // A null or empty page, including an empty first page, marks the list as finished; the
        // true argument hides the load-more footer.
        if (shiWens == null || shiWens.size() == 0) {
            shiWenAdapter.getLoadMoreModule().loadMoreEnd(true);
            return;
        }

        // The parameter shadows the field, so this.shiWens is the adapter's list and the new page
        // goes onto its end.
        this.shiWens.addAll(shiWens);

        // notifyDataSetChanged redraws every row, and loadMoreComplete then lets the next
        // load-more fire.
        shiWenAdapter.notifyDataSetChanged();
        shiWenAdapter.getLoadMoreModule().loadMoreComplete();
    }
}
