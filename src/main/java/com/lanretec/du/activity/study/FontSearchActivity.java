/*
 * Searches fonts by the typed key, twelve per page, and lists them under a header; while the box
 * is empty, a search history view is shown instead. doSearch stores the key in searchKey and asks
 * for page 1. The load-more listener raises pageIndex and asks for the next page with that same
 * key. Results land in showFontsMore: page 1 replaces the list and saves the key to the history,
 * and later pages append to it. onMessage moves pageIndex back when a page load fails. When the
 * list holds exactly one font, FontDetailActivity opens at once.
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

import app.book.remote.FontRemoteSource;
import app.listener.ChengYuActionListener;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lanretec.bean.CommonTheme;
import com.lanretec.bean.SearchHistory;
import com.lanretec.bean.TextBookFont;
import com.lanretec.du.R;
import com.lanretec.du.adapter.FontAdapter;
import com.lanretec.du.base.BaseActivity;
import com.lanretec.du.common.AppUtils;
import com.lanretec.du.common.SearchHistoryView;
import com.lanretec.utils.Toaster;

import app.mvp.view.FontView;

import java.util.ArrayList;
import java.util.List;

public class FontSearchActivity extends BaseActivity implements FontView {
    @BindView(R.id.mImageBtnClean)
    ImageView mImageBtnClean;
    @BindView(R.id.mEditSearchKey)
    EditText mEditSearchKey;
    @BindView(R.id.mLayoutHistoryView)
    LinearLayout mLayoutHistoryView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * The header's text view; it is shown only when page 1 returned results.
     */
    TextView headerTitleView;
    FontAdapter adapter;

    /**
     * The adapter is built over this list, and showFontsMore adds results to it.
     */
    List<TextBookFont> fonts = new ArrayList<>();
    SearchHistoryView historyHelper;
    /**
     * The 1-based number of the page last asked for.
     */
    int pageIndex = 1;
    /**
     * The key the shown results were searched with; later pages page it, whatever the box holds.
     */
    String searchKey;
    ChengYuActionListener presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_font_search;
    }

    /**
     * Returns to the history view. It is called both when the box becomes empty and from the clean
     * button.
     */
    private void resetSearch() {
        pageIndex = 1;
        headerTitleView.setVisibility(View.GONE);
        fonts.clear();
        adapter.notifyDataSetChanged();
        showResults(false);
    }

    private void doSearch() {
        // TextUtils.isEmpty only checks for null or zero length, so a key made only of spaces is
        // still searched.
        if (TextUtils.isEmpty(mEditSearchKey.getText().toString())) {
            Toaster.show(this, getString(R.string.act_font_search_edit_hint_text));
            return;
        }
        AppUtils.hideSoftInputForEditText(this, mEditSearchKey);
        showResults(true);
        pageIndex = 1;
        adapter.setList(null);
        searchKey = mEditSearchKey.getText().toString();
        // 12 is the page size; the load-more listener asks for pages of the same size.
        presenter.searchFonts(tag, searchKey, pageIndex,
                12);
    }


    @Override
    public void initEvents() {
        initStatusBar();
        mEditSearchKey.setHint(getString(R.string.act_font_search_edit_hint_text));
        historyHelper = new SearchHistoryView(this);
        // The 10 given here matches the type that showFontsMore sets on the history entries it
        // saves.
        mLayoutHistoryView.addView(historyHelper.createView(10, new SearchHistoryView.OnHistoryClickListener() {
            @Override
            public void onHistoryClick(SearchHistory history) {
                // Setting a non-empty text fires afterTextChanged without a reset, and the search
                // then runs with the history title as the key.
                mEditSearchKey.setText(history.getTitle());
                doSearch();
            }
        }));

        adapter = new FontAdapter(R.layout.item_font_search, fonts);
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_font_search_header, null);
        headerTitleView = headerView.findViewById(R.id.mTxt);
        adapter.addHeaderView(headerView);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            TextBookFont font = fonts.get(position);
            Bundle bundle = new Bundle();
            bundle.putSerializable("textBookFont", font);
            navigateWithBundle(this, FontDetailActivity.class, bundle);
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number rises before the request, and onMessage lowers it again if the
                // load fails.
                pageIndex++;
                presenter.searchFonts(tag, searchKey, pageIndex,
                        12);
            }
        });
        // The presenter is created last in setup; doSearch and the load-more listener both depend
        // on it.
        presenter = new FontRemoteSource(this, this);
    }

    @Override
    public void showThemes(List<CommonTheme> themes) {

    }

    @Override
    public void showFonts(List<TextBookFont> fonts) {
        // Both callbacks share one path, which decides from pageIndex whether to replace the list
        // or append to it.
        showFontsMore(fonts);
    }

    public void showFontsMore(List<TextBookFont> fonts) {
        if (adapter == null) return;
        // An empty page ends loading more. Only on page 1 does it also hide the header and show
        // the no-data tip.
        if (fonts == null || fonts.size() == 0) {
            if (pageIndex == 1) {
                headerTitleView.setVisibility(View.GONE);
                adapter.setEmptyView(AppUtils.createTipView(getString(R.string.act_font_search_no_data_text)));
            }
            adapter.getLoadMoreModule().loadMoreEnd(true);
            return;
        }
        // The first page clears earlier results and saves searchKey to the history with the
        // current time.
        if (pageIndex == 1) {
            headerTitleView.setVisibility(View.VISIBLE);
            this.fonts.clear();
            SearchHistory history = new SearchHistory();
            history.setTitle(searchKey);
            history.setType(10);
            history.setDate(System.currentTimeMillis());
            historyHelper.saveHistory(history);
        }
        this.fonts.addAll(fonts);
        adapter.notifyDataSetChanged();
        // Marks this page done so the adapter can ask for the next one when the end of the list is
        // reached again.
        adapter.getLoadMoreModule().loadMoreComplete();
        // Opening the detail depends on the total list size after this page, so a first page with
        // one result goes straight to FontDetailActivity.
        if (this.fonts.size()==1) {
            Bundle bundle=new Bundle();
            bundle.putSerializable("textBookFont",this.fonts.get(0));
            navigateWithBundle(this,FontDetailActivity.class,bundle);
        }
    }

    @Override
    public void showFontList(List<TextBookFont> fonts) {

    }

    private void showResults(boolean show) {
        // The history view and the result list are never shown together.
        mLayoutHistoryView.setVisibility(show ? View.GONE : View.VISIBLE);
        mRecyclerView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initData() {
        setHideKeyboardOnTouch(R.id.mLayoutSearch);
        mEditSearchKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                    // Returning true consumes the search key so the keyboard does not handle it as
                    // well.
                    return true;
                }
                return false;
            }
        });
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clean button shows only while the box has text. Emptying the box by hand
                // resets the search, just as the clean button does.
                mImageBtnClean.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                if (s.length() == 0) resetSearch();
            }
        };
        mEditSearchKey.addTextChangedListener(textWatcher);
        // Any scroll of the result list hides the keyboard.
        mRecyclerView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                AppUtils.hideSoftInputForActivity(FontSearchActivity.this);
            }
        });
    }

    @Override
    public void setupUi() {

    }

    @OnClick({R.id.mImageBtnClean, R.id.mTxtCancel})
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.mImageBtnClean:
                // Clearing the text already triggers the watcher's reset, and resetSearch runs
                // again just after it.
                mEditSearchKey.setText("");
                resetSearch();
                break;
            case R.id.mTxtCancel:
                // The mTxtCancel view starts a search with the current box text.
                doSearch();
                break;
        }
    }

    @Override
    public void onMessage(String message) {
        Toaster.show(this,message);
        // Only a failure during a load-more request moves the page back, so the retry asks for the
        // same page. For example, if page 3 fails, pageIndex returns to 2 and the next load-more
        // asks for 3 again.
        if (adapter.getLoadMoreModule().isLoading()) {
            pageIndex--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void onClick(View v) {

    }

}
