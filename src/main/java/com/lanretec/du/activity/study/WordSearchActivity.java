/*
 * Searches words by a typed key and shows the results 12 per page with endless scrolling. A
 * history panel of earlier keys shows while no search is active. doSearch checks the box, switches
 * to the result list, resets paging and stores the key in searchKey, then requests page 1.
 * Load-more keeps paging that same key. onWordsLoaded fills the shared words list and saves the
 * key to history after a non-empty first page. Emptying the box, by typing or with the clean
 * button, calls resetSearch, which returns to the history panel.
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
import com.lanretec.bean.CommonTheme;
import com.lanretec.bean.SearchHistory;
import com.lanretec.bean.TextBookWord;
import com.lanretec.du.R;
import com.lanretec.du.adapter.WordAdapter;
import com.lanretec.du.base.BaseActivity;
import com.lanretec.du.common.AppUtils;
import com.lanretec.du.common.SearchHistoryView;
import com.lanretec.utils.Toaster;

import app.mvp.view.WordView;
import app.listener.ThemeListener;
import app.book.remote.WordRemoteSource;

import java.util.ArrayList;
import java.util.List;

/**
 * 词语搜索Activity
 */
public class WordSearchActivity extends BaseActivity implements WordView {
    @BindView(R.id.edit_search_key)
    EditText mEditSearchKey;
    @BindView(R.id.image_btn_clean)
    ImageView mImageBtnClean;
    @BindView(R.id.layout_history_view)
    LinearLayout mLayoutHistoryView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    WordAdapter adapter;

    /**
     * Builds and stores the history panel. It is created with the same value, 11, that saved
     * entries use as their type.
     */
    SearchHistoryView historyView;
    /**
     * Count line in the list header. It is hidden when page 1 comes back empty and shown again
     * after a non-empty page 1.
     */
    TextView headerCountView;

    List<TextBookWord> words = new ArrayList<>();

    /**
     * Page that is being requested or was last received. A failed load-more moves it back by one.
     */
    int pageNum = 1;
    /**
     * The key the shown results were searched with; later pages page it, whatever the box holds.
     */
    String searchKey;

    @Override
    public int getLayoutId() {
        return R.layout.activity_word_search;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void initData() {

    }

    /**
     * Empties the results and shows the history panel. The list is cleared directly, so the
     * adapter's load-more state is left as it was.
     */
    private void resetSearch() {
        pageNum = 1;
        words.clear();
        adapter.notifyDataSetChanged();
        showResultView(false);
    }

    private void doSearch() {
        // Only a zero-length key is refused. A key of spaces passes and is sent as typed.
        if (TextUtils.isEmpty(mEditSearchKey.getText().toString())) {
            Toaster.show(this, getString(R.string.hint_input_word_theme_name));
            return;
        }

        // 隐藏键盘
        AppUtils.hideSoftInputForEditText(this, mEditSearchKey);

        showResultView(true);

        // Clearing through the adapter also resets the load-more state the previous key left. The
        // page-1 reply clears the list again before adding.
        pageNum = 1;
        adapter.setList(null);
        searchKey = mEditSearchKey.getText().toString();

        presenter.searchWords(tag, searchKey, pageNum, 12);
    }

    /**
     * The history panel and the result list are never shown together.
     */
    private void showResultView(boolean isShowResult) {
        mLayoutHistoryView.setVisibility(isShowResult ? View.GONE : View.VISIBLE);
        mRecyclerView.setVisibility(isShowResult ? View.VISIBLE : View.GONE);
    }

    ThemeListener presenter;

    @Override
    public void initEvents() {
        initStatusBar();

        mEditSearchKey.setHint(getString(R.string.hint_input_word_theme_name));

        historyView = new SearchHistoryView(this);
        // A tapped history entry fills the box and searches at once, exactly as if the key had
        // been typed.
        View historyContentView = historyView.createView(11, new SearchHistoryView.OnHistoryClickListener() {
            @Override
            public void onHistoryClick(SearchHistory searchHistory) {
                mEditSearchKey.setText(searchHistory.getTitle());
                doSearch();
            }
        });
        mLayoutHistoryView.addView(historyContentView);

        adapter = new WordAdapter(R.layout.item_category_word, words);

        View headerView = LayoutInflater.from(this).inflate(R.layout.header_word_category, null);
        headerCountView = headerView.findViewById(R.id.count_view);
        // The header sits above the word rows and carries the result count view.
        adapter.addHeaderView(headerView);

        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        adapter.setOnItemClickListener((baseAdapter, v, i) -> {
            // The tapped row's word is passed to the detail screen under "textBookWord", the key
            // WordDetailActivity reads.
            TextBookWord textBookWord = words.get(i);
            Bundle bundleDetail = new Bundle();
            bundleDetail.putSerializable("textBookWord", textBookWord);
            navigateWithBundle(this, WordDetailActivity.class, bundleDetail);
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advanced before the request. onMessage undoes this if the request fails.
                pageNum ++;
                // Pages the key the first page was searched with, not what the box holds now.
                presenter.searchWords(tag, searchKey, pageNum, 12);
            }
        });

        // Every search path calls the presenter without a null check, so this must be in place
        // before the user can trigger a search.
        presenter = new WordRemoteSource(this, this);
    }

    @OnClick
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.image_btn_clean:
                // Clearing the text fires afterTextChanged, which also resets the search.
                mEditSearchKey.setText("");
                resetSearch();
                break;

            case R.id.text_btn_search:
                doSearch();
                break;
        }
    }

    /**
     * 消息回调
     */
    @Override
    public void onMessage(String message) {
        dismissLoading();
        Toaster.show(this, message);
        // Only a failed load-more rolls back. For example, page 3 fails, pageNum returns to 2, and
        // the next scroll retries page 3.
        if (adapter.getLoadMoreModule().isLoading()) {
            pageNum--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void setupUi() {
        // Tapping the base container outside the field hides the keyboard.
        setHideKeyboardOnTouch(R.id.base_container);

        mEditSearchKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key starts the same search as the search button.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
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
                // The clean button shows only while the box holds text.
                mImageBtnClean.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);

                // Deleting the last character, for example backspacing "ab" down to "", drops the
                // results and shows the history panel again.
                if (s.length() == 0) {
                    resetSearch();
                }
            }
        };

        mEditSearchKey.addTextChangedListener(textWatcher);

        // Any scroll of the result list hides the keyboard.
        mRecyclerView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                AppUtils.hideSoftInputForActivity(WordSearchActivity.this);
            }
        });
    }

    @Override
    public void onWordsLoaded(List<TextBookWord> textBookWords) {

        dismissLoading();

        if (adapter == null) return;

        if (textBookWords == null || textBookWords.size() == 0) {
            // An empty first page means nothing matched, so the empty tip is shown. On any page,
            // paging ends with the footer hidden.
            if (pageNum == 1) {
                headerCountView.setVisibility(View.GONE);
                adapter.setEmptyView(AppUtils.createTipView(getString(R.string.empty_result)));
            }

            adapter.getLoadMoreModule().loadMoreEnd(true);
        } else {
            // Only a non-empty first page records the key in history, so keys with no match are
            // never saved.
            if (pageNum == 1) {
                headerCountView.setVisibility(View.VISIBLE);
                words.clear();

                SearchHistory history = new SearchHistory();
                history.setTitle(searchKey);
                history.setType(11);
                // The date is saved in epoch milliseconds.
                history.setDate(System.currentTimeMillis());
                historyView.saveHistory(history);
            }

            words.addAll(textBookWords);
            adapter.notifyDataSetChanged();
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onThemesLoaded(List<CommonTheme> commonThemes, int type) {

    }
}
