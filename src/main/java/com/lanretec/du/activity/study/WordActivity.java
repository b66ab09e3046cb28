/*
 * Shows a paged list of suggested words and links to word categories, word search and each word's
 * detail screen. initEvents builds the list and then loads page 1 with 12 entries. Each load-more
 * raises pageIndex and requests the next page, and onWordsLoaded appends whatever arrives.
 * onMessage shows failures and, during a load-more, steps pageIndex back so the same page is
 * requested again.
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
import com.lanretec.bean.TextBookWord;
import com.lanretec.du.R;
import com.lanretec.du.adapter.WordAdapter;
import com.lanretec.du.base.BaseActivity;
import com.lanretec.utils.Toaster;

import app.listener.ThemeListener;
import app.book.remote.WordRemoteSource;
import app.mvp.view.WordView;

import java.util.ArrayList;
import java.util.List;

public class WordActivity extends BaseActivity implements
        WordView {
    @BindView(R.id.textBtnCx)
    TextView mTextBtnFl, mTextBtnCx;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Page of the most recent request, starting at 1.
     */
    int pageIndex = 1;
    WordAdapter wordAdapter;
    List<TextBookWord> wordList = new ArrayList<>();
    ThemeListener wordPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_word;
    }

    @Override
    public void initEvents() {
        setStatusBarDarkFont(false);
        setTitleText(getString(R.string.book_word));

        // 0x26 is 38 out of 255, so each button background is drawn at about 15% opacity.
        mTextBtnFl.getBackground().setAlpha(0x26);
        mTextBtnCx.getBackground().setAlpha(0x26);

        wordAdapter = new WordAdapter(R.layout.item_list_word, wordList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(wordAdapter);
        wordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A tapped word is passed to the detail screen as a serializable extra under
                // "textBookWord".
                TextBookWord textBookWord = wordList.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("textBookWord", textBookWord);
                navigateWithBundle(WordActivity.this, WordDetailActivity.class, bundle);
            }
        });

        wordAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageIndex++;
                // Same request as the first load, except for the page.
                wordPresenter.loadGuessYouLikeWords(tag, 0, pageIndex, 12);
            }
        });

        // Created after the listeners and before the first request, which asks for page 1.
        wordPresenter = new WordRemoteSource(this, this);
        wordPresenter.loadGuessYouLikeWords(tag, 0, pageIndex, 12);
    }

    @Override
    public void setupUi() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onWordsLoaded(List<TextBookWord> values) {
        dismissLoading();
        // An empty page ends load-more, and the rows from earlier pages stay.
        if (values == null || values.size() == 0) {
            wordAdapter.getLoadMoreModule().loadMoreEnd(true);
            return;
        }

        // Rows are only ever appended, and the list is never cleared here.
        wordList.addAll(values);
        wordAdapter.notifyDataSetChanged();
        wordAdapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void onThemesLoaded(List<CommonTheme> values, int type) {

    }

    @Override
    public void onClick(View v) {

    }

    @OnClick
    void onClicks(View v) {
        switch (v.getId()) {
            // textBtnCx opens the category screen with type 1, textBtnFl with type 0, and
            // buttonSearch opens word search.
            case R.id.textBtnCx:
                openWordCategory(1);
                break;
            case R.id.textBtnFl:
                openWordCategory(0);
                break;
            case R.id.buttonSearch:
                navigateTo(this, WordSearchActivity.class);
                break;

        }
    }

    /**
     * The category type is passed as an int extra under "type".
     */
    private void openWordCategory(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        navigateWithBundle(this, WordCategoryActivity.class, bundle);
    }

    @Override
    public void onMessage(String msg) {
        dismissLoading();
        Toaster.show(this, msg);
        // For example, if page 2 fails, pageIndex goes back to 1 and the next load-more asks for
        // page 2 again. A failed initial load leaves pageIndex at 1.
        if (wordAdapter.getLoadMoreModule().isLoading()) {
            pageIndex--;
            wordAdapter.getLoadMoreModule().loadMoreFail();
        }
    }
}
