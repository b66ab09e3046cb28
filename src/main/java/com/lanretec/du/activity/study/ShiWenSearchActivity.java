/*
 * Searches poems by keyword, shows the results page by page under a count header, keeps a search
 * history, and opens the detail screen for a tapped or single result. A search starts from the
 * keyboard's search action, the search button or a history entry through performSearch, which
 * resets pageNumber to 1 and asks the remote source for 12 entries, while load-more asks for the
 * next page. Results come back through showShiWenList, where pageNumber decides whether the list
 * is replaced and the key saved to history, or the new rows are appended. pageNumber and
 * searchResults are shared by every callback. onMessage steps pageNumber back when a load-more
 * fails. The history panel and the result list are shown one at a time.
 */
package com.lanretec.du.activity.study;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lanretec.bean.SearchHistory;
import com.lanretec.bean.ShiWen;
import com.lanretec.du.R;
import com.lanretec.du.adapter.ShiWenAdapter;
import com.lanretec.du.base.BaseActivity;
import com.lanretec.du.common.AppUtils;
import com.lanretec.du.common.SearchHistoryView;
import com.lanretec.utils.Toaster;

import app.listener.ContentListener;
import app.book.remote.PoemRemoteSource;
import app.mvp.view.PoemView;

import java.util.ArrayList;
import java.util.List;

public class ShiWenSearchActivity extends BaseActivity implements PoemView {

    @BindView(R.id.edit_search_key)
    EditText mEditSearchKey;
    @BindView(R.id.imageBtnClean)
    ImageView mImageBtnClean;
    @BindView(R.id.layout_history_view)
    LinearLayout mLayoutHistoryView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Header line for the result count, made visible only once a first page with results arrives.
     */
    TextView resultCountView;
    SearchHistoryView historyView;
    ShiWenAdapter searchAdapter;
    List<ShiWen> searchResults = new ArrayList<>();
    ContentListener searchPresenter;
    /**
     * Page of the most recent request, starting at 1. showShiWenList and onMessage read it to tell
     * a fresh search from a load-more.
     */
    int pageNumber = 1;

    /**
     * Runs when the key becomes empty or is cleaned. It resets paging, empties the results and
     * shows the history panel again.
     */
    private void clearSearch() {
        pageNumber = 1;
        searchResults.clear();
        searchAdapter.notifyDataSetChanged();

        showResultList(false);
    }

    private void performSearch() {
        // With an empty key only a hint toast appears: no request is sent and pageNumber is left
        // unchanged.
        if (TextUtils.isEmpty(mEditSearchKey.getText().toString())) {
            Toaster.show(this, getString(R.string.query_shs_hint));
            return;
        }

        AppUtils.hideSoftInputForEditText(this, mEditSearchKey);
        showResultList(true);

        // Page 1 marks a fresh search, so showShiWenList replaces the list and saves the key to
        // history.
        pageNumber = 1;
        // Clears the rows of the previous key before the first page of the new one arrives.
        searchAdapter.setList(null);
        // The arguments are the request tag, the key, the page and a page size of 12.
        searchPresenter.searchShiWens(tag, mEditSearchKey.getText().toString(), pageNumber, 12);
    }

    /**
     * true shows the results and hides the history, and false does the reverse, so exactly one of
     * the two is visible.
     */
    private void showResultList(boolean show) {
        mLayoutHistoryView.setVisibility(show ? View.GONE : View.VISIBLE);
        mRecyclerView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initEvents() {
        initStatusBar();
        mEditSearchKey.setHint(getString(R.string.query_shs_hint));

        historyView = new SearchHistoryView(this);
        // The 6 passed here matches the type 6 set on entries saved in showShiWenList.
        mLayoutHistoryView.addView(historyView.createView(6, new SearchHistoryView.OnHistoryClickListener() {
            @Override
            public void onHistoryClick(SearchHistory history) {
                // The text is set first because performSearch reads the key from the box.
                mEditSearchKey.setText(history.getTitle());
                performSearch();
            }
        }));

        searchAdapter = new ShiWenAdapter(R.layout.item_list_shiwen, searchResults);
        View header = LayoutInflater.from(this).inflate(R.layout.list_header_search_result, null);
        resultCountView = header.findViewById(R.id.textViewResultCount);
        // The count header sits above the result rows.
        searchAdapter.addHeaderView(header);
        mRecyclerView.setAdapter(searchAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // A tapped row is passed to the detail screen as a serializable extra under "shiWen".
        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            ShiWen shiWen = searchResults.get(position);
            Bundle bundle = new Bundle();
            bundle.putSerializable("shiWen", shiWen);
            navigateWithBundle(this, ShiWenDetailActivity.class, bundle);
        });
        searchAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request. If the request fails, onMessage lowers it
                // again: for example 2 becomes 3 and then returns to 2, so the next scroll asks
                // for page 3 again.
                pageNumber++;
                // The key is read again from the box on each load-more.
                searchPresenter.searchShiWens(tag, mEditSearchKey.getText().toString(), pageNumber, 12);
            }
        });

        // Created last. The listeners above only reach it when they fire, and by then it is set.
        searchPresenter = new PoemRemoteSource(this, this);
    }

    @Override
    public void showShiWenList(List<ShiWen> values) {
        dismissLoading();
        // If the list was never set up, the method stops after hiding the loader.
        if (searchAdapter == null) {
            return;
        }
        // With no rows, page 1 hides the count and shows an empty-result tip. On any page,
        // load-more is ended so the list stops asking for more.
        if (values == null || values.size() == 0) {
            if (pageNumber == 1) {
                resultCountView.setVisibility(View.GONE);
                searchAdapter.setEmptyView(AppUtils.createTipView(getString(R.string.no_data_for_search_value)));
            }
            searchAdapter.getLoadMoreModule().loadMoreEnd(true);
            return;
        }

        //有可能是第一页，也可能是其他页
        if (pageNumber == 1) {
            // History is saved only for a first page that found results, as type 6, which matches
            // the history panel.
            SearchHistory history = new SearchHistory();
            history.setTitle(mEditSearchKey.getText().toString());
            history.setType(6);
            history.setDate(System.currentTimeMillis());
            historyView.saveHistory(history);

            //只有搜索的时候才显示结果数量
            resultCountView.setVisibility(View.VISIBLE);

            // The old rows are dropped only now, after the new first page has arrived.
            searchResults.clear();
            searchAdapter.setKeyword(mEditSearchKey.getText().toString());
        }

        searchResults.addAll(values);
        searchAdapter.notifyDataSetChanged();
        // Re-arms load-more so that scrolling to the end can ask for the next page.
        searchAdapter.getLoadMoreModule().loadMoreComplete();

        // A list that holds exactly one entry opens its detail screen directly. For example, a
        // first page with one result does this, while a first page of 12 never does.
        if (searchResults.size() == 1) {
            ShiWen poemInfo = searchResults.get(0);
            Bundle bundle = new Bundle();
            bundle.putSerializable("shiWen", poemInfo);
            navigateWithBundle(this, ShiWenDetailActivity.class, bundle);
        }
    }

    @Override
    public void initData() {
        setHideKeyboardOnTouch(R.id.layoutSearch);
        mEditSearchKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed. Other actions return false so
                // that default handling applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    return true;
                }

                return false;
            }
        });
        mEditSearchKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clean button is shown only while the box holds text.
                mImageBtnClean.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                // Deleting the last character counts as leaving the search, so paging is reset and
                // the history panel comes back.
                if (s.length() == 0) {
                    clearSearch();
                }
            }
        });

        // Any scroll in the list's view tree hides the soft keyboard.
        mRecyclerView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                AppUtils.hideSoftInputForActivity(ShiWenSearchActivity.this);
            }
        });
    }

    @Override
    public void setupUi() {

    }

    @Override
    public void onClick(View v) {

    }

    @OnClick
    void onClicks(View v) {
        switch (v.getId()) {
            case R.id.buttonSearch:
                performSearch();
                break;
            case R.id.imageBtnClean:
                // Emptying the box also fires the text watcher, which runs clearSearch, so the
                // call below repeats the same reset.
                mEditSearchKey.setText("");
                clearSearch();
                break;
        }
    }

    @Override
    public void onMessage(String msg) {
        dismissLoading();
        Toaster.show(this, msg);
        // Only a failure during load-more steps the page back and marks the load as failed so it
        // can be retried. A failed first-page search leaves pageNumber at 1.
        if (searchAdapter.getLoadMoreModule().isLoading()) {
            pageNumber--;
            searchAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    public void onItemSelected(ShiWen item) {

    }
}
