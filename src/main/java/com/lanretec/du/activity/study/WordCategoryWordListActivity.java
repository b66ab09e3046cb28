/*
 * Lists the words in one category, 12 per page, with endless scrolling, and opens
 * WordDetailActivity for a tapped word. initEvents reads the CommonTheme and the query type from
 * the intent, and finishes at once if no theme came with it. It then wires the adapter and
 * load-more, creates the presenter, and requests page 1. Replies come back through onWordsLoaded
 * or onMessage, and both share pageNum and the words list with the load-more listener.
 */
package com.lanretec.du.activity.study;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lanretec.bean.CommonTheme;
import com.lanretec.bean.TextBookWord;
import com.lanretec.du.R;
import com.lanretec.du.adapter.WordAdapter;
import com.lanretec.du.base.BaseActivity;
import com.lanretec.du.common.AppUtils;
import com.lanretec.utils.Toaster;

import app.mvp.view.WordView;
import app.listener.ThemeListener;
import app.book.remote.WordRemoteSource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 分类词语列表页
 */
public class WordCategoryWordListActivity extends BaseActivity implements WordView {
    @BindView(R.id.layout_toolbar)
    View mLayoutToolBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Category taken from the "commonTheme" extra. Its id or its name is the query key, depending
     * on type.
     */
    CommonTheme commonTheme;

    WordAdapter adapter;

    /**
     * Backing list that the adapter shows. onWordsLoaded writes to it and item clicks read from
     * it.
     */
    List<TextBookWord> words = new ArrayList<>();

    /**
     * Query mode from the "type" extra. Only 1 and 2 send a request; any other value, including
     * the default 0, sends nothing.
     */
    int type = 0;
    /**
     * Page that is being requested or was last received. It starts at 1, load-more increments it,
     * and a failed load-more undoes the increment.
     */
    int pageNum = 1;

    @Override
    public void setupUi() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_word_category_word_list;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void initData() {

    }

    ThemeListener presenter;

    /**
     * isForce shows the loading dialog only for the first request. Load-more pages rely on the
     * adapter's footer instead.
     */
    private void loadWords(boolean isForce) {

        if (isForce) {
            showLoading();
        }

        // 按分类类型选择查询方式：1按分类id，2按分类名称
        if (type == 1) {
            // Page size is fixed at 12 for both query modes.
            presenter.loadWordsByTheme(tag, commonTheme.getId(), pageNum, 12);
        } else if (type == 2) {
            presenter.loadWordsByPart(tag, commonTheme.getName(), pageNum, 12);
        }
    }

    @Override
    public void initEvents() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Serializable serializable = bundle.getSerializable("commonTheme");
            if (serializable instanceof CommonTheme) {
                commonTheme = (CommonTheme) serializable;
            }

            type = bundle.getInt("type", 0);
        }

        // Without a theme, neither the title nor the query can be built, so the activity closes
        // before any view setup.
        if (commonTheme == null) {
            Toaster.show(this, getString(R.string.msg_intent_data_error));
            finish();
            return;
        }

        setStatusBarDarkFont(false);
        AppUtils.setTitleBar(mLayoutToolBar);

        commonTheme = (CommonTheme) getIntent().getSerializableExtra("commonTheme");
        setTitleText(String.format(getString(R.string.title_category_word), commonTheme.getName()));

        adapter = new WordAdapter(R.layout.item_category_word, words);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        adapter.setOnItemClickListener((baseAdapter, v, i) -> {
            // The tapped word is passed to the detail screen as a Serializable extra under
            // "textBookWord", the key WordDetailActivity reads.
            TextBookWord textBookWord = words.get(i);
            Bundle bundleDetail = new Bundle();
            bundleDetail.putSerializable("textBookWord", textBookWord);
            navigateWithBundle(this, WordDetailActivity.class, bundleDetail);
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageNum ++;
                loadWords(false);
            }
        });

        // Created before the first loadWords, because loadWords calls the presenter without a null
        // check.
        presenter = new WordRemoteSource(this, this);

        loadWords(true);
    }

    /**
     * 消息回调
     */
    @Override
    public void onMessage(String message) {
        dismissLoading();
        Toaster.show(this, message);
        // Only a failed load-more rolls back the page. For example, page 2 fails, pageNum returns
        // to 1, and the next scroll asks for page 2 again.
        if (adapter.getLoadMoreModule().isLoading()) {
            pageNum--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    /**
     * 回调单词列表
     */
    @Override
    public void onWordsLoaded(List<TextBookWord> textBookWords) {
        dismissLoading();

        // Guards against a reply that arrives before initEvents has built the adapter.
        if (adapter == null) return;

        if (textBookWords == null || textBookWords.size() == 0) {
            // An empty or null page ends paging. The true argument hides the "no more" footer.
            adapter.getLoadMoreModule().loadMoreEnd(true);
        } else {
            // Page 1 replaces the list and later pages append to it, so a repeated first load does
            // not duplicate rows.
            if (pageNum == 1) { words.clear(); }
            words.addAll(textBookWords);
            adapter.notifyDataSetChanged();
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onThemesLoaded(List<CommonTheme> commonThemes, int type) {

    }
}
