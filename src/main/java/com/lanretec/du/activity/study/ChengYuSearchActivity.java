/*
 * Searches TextBookChengYu entries and shows the results as a paged list, either by one text field
 * or by four separate one-character fields, chosen by isDingWei. performSearch checks the input,
 * switches from the history panel to the result list, resets pageIndex to 1 and asks the presenter
 * for the first page of 12. The load-more listener increments pageIndex and asks for the next page
 * with the same inputs. Replies arrive in showList, which treats page 1 as a fresh search and
 * saves single-field queries to the history panel, or in onMessage, which rolls back a failed
 * load-more. initEvents creates the adapter, history view and presenter, so it must run before any
 * search.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lanretec.bean.CommonTheme;
import com.lanretec.bean.SearchHistory;
import com.lanretec.bean.TextBookChengYu;
import com.lanretec.du.R;
import com.lanretec.du.adapter.ChengYuAdapter;
import com.lanretec.du.base.BaseActivity;
import com.lanretec.du.common.AppUtils;
import com.lanretec.du.common.SearchHistoryView;
import com.lanretec.utils.Toaster;

import app.listener.ChengYuListener;
import app.book.remote.ChengYuRequester;
import app.mvp.view.ChengYuView;

import java.util.ArrayList;
import java.util.List;

public class ChengYuSearchActivity extends BaseActivity implements ChengYuView {
    @BindView(R.id.edit_chengyu)
    EditText mEditChengYu;
    @BindView(R.id.layout_dingwei_view)
    View mLayoutDingWeiView;
    @BindView(R.id.edit_chengyu_1)
    EditText mEditChengYu1;
    @BindView(R.id.edit_chengyu_2)
    EditText mEditChengYu2;
    @BindView(R.id.edit_chengyu_3)
    EditText mEditChengYu3;
    @BindView(R.id.edit_chengyu_4)
    EditText mEditChengYu4;
    @BindView(R.id.image_btn_clean)
    ImageView mImageBtnClean;
    @BindView(R.id.text_btn_search_type)
    TextView mTextBtnSearchType;
    @BindView(R.id.layout_history_view)
    LinearLayout mLayoutHistoryView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Created in initEvents over chengYuList; showList returns early while it is still null.
     */
    ChengYuAdapter adapter;
    /**
     * Created last in initEvents; its replies come back through showList and onMessage.
     */
    ChengYuListener presenter;
    /**
     * True means only mEditChengYu is read and shown; false means the four-field layout is used.
     * Each search and load-more reads it when it runs, so toggling mid-search changes which fields
     * the next page uses.
     */
    boolean isDingWei = true;
    /**
     * Passed to the adapter at construction; showList changes it in place and then calls
     * notifyDataSetChanged.
     */
    List<TextBookChengYu> chengYuList = new ArrayList<>();
    SearchHistoryView historyView;
    /**
     * Visible only while page 1 of the current search has returned results; hidden on reset and on
     * an empty first page.
     */
    TextView headerTextView;
    /**
     * Page of the next or pending request. showList treats pageIndex 1 as a fresh search,
     * so a new query must reset it to 1 and only load-more may increment it.
     */
    private int pageIndex = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chengyu_search;
    }

    @Override
    public void setupUi() {
    }

    public void onThemesLoaded(List<CommonTheme> themeList) {
    }

    /**
     * Returns to the history panel with an empty list. Resetting pageIndex to 1 makes the next
     * reply count as a fresh search.
     */
    private void resetResults() {
        headerTextView.setVisibility(View.GONE);
        pageIndex = 1;
        chengYuList.clear();
        adapter.notifyDataSetChanged();
        showResultMode(false);
    }

    /**
     * In single-field mode the one field must be non-empty. In four-field mode any one non-empty
     * field is enough; for example, only the second field holding one character still searches.
     * When these checks fail, a toast is shown and no request is sent.
     */
    private void performSearch() {
        if (isDingWei) {
            if (TextUtils.isEmpty(mEditChengYu.getText().toString())) {
                Toaster.show(this, getString(R.string.tip_input_text));
                return;
            }
        } else {
            if (TextUtils.isEmpty(mEditChengYu1.getText().toString())
                    && TextUtils.isEmpty(mEditChengYu2.getText().toString())
                    && TextUtils.isEmpty(mEditChengYu3.getText().toString())
                    && TextUtils.isEmpty(mEditChengYu4.getText().toString())) {
                Toaster.show(this, getString(R.string.tip_input_text));
                return;
            }
        }
        // The keyboard is hidden before the list appears, so it does not cover the first results.
        AppUtils.hideSoftInputForActivity(this);
        showResultMode(true);
        // A new query always restarts at page 1, so showList clears the old results and records
        // history.
        pageIndex = 1;
        adapter.setList(null);
        // Paired with dismissLoading in showList and onMessage, one of which ends every request.
        showLoading();
        if (isDingWei) {
            // Page size 12 is also used by the load-more requests, so pages line up.
            presenter.searchChengYuPage(tag, mEditChengYu.getText().toString(), pageIndex, 12);
        } else {
            presenter.searchChengYuByFourWords(tag, mEditChengYu1.getText().toString(),
                    mEditChengYu2.getText().toString(),
                    mEditChengYu3.getText().toString(),
                    mEditChengYu4.getText().toString(),
                    pageIndex, 12);
        }
    }

    /**
     * showResult swaps the history panel and the mode toggle for the result list. The choice
     * between the single field and the four-field layout depends only on isDingWei, so calling
     * this after toggling the mode swaps the inputs even when the result mode does not change.
     */
    private void showResultMode(boolean showResult) {
        mLayoutHistoryView.setVisibility(showResult ? View.GONE : View.VISIBLE);
        mRecyclerView.setVisibility(showResult ? View.VISIBLE : View.GONE);
        mTextBtnSearchType.setVisibility(showResult ? View.GONE : View.VISIBLE);
        mEditChengYu.setVisibility(isDingWei ? View.VISIBLE : View.GONE);
        mLayoutDingWeiView.setVisibility(!isDingWei ? View.VISIBLE : View.GONE);
        mTextBtnSearchType.setText(getString(isDingWei ? R.string.dingweicy : R.string.zhinenci));
    }

    @Override
    public void initEvents() {
        initStatusBar();

        // Starts on the history panel, with the input layout that matches the initial isDingWei
        // value of true.
        showResultMode(false);

        historyView = new SearchHistoryView(this);
        // A history tap always writes into the single field and searches in single-field mode.
        mLayoutHistoryView.addView(historyView.createView(12, new SearchHistoryView.OnHistoryClickListener() {
            @Override
            public void onHistoryClick(SearchHistory history) {
                // Forcing single-field mode means a history title is searched through mEditChengYu
                // even if the four-field layout was showing.
                isDingWei = true;
                mEditChengYu.setText(history.getTitle());
                performSearch();
            }
        }));

        adapter = new ChengYuAdapter(R.layout.item_chengyu, chengYuList);
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_search_result_header, null);
        headerTextView = headerView.findViewById(R.id.text_title);
        // The header holds headerTextView, which showList shows or hides depending on whether page
        // 1 returned results.
        adapter.addHeaderView(headerView);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The entry is passed to the detail screen as a Serializable under the key
        // "textBookChengYu".
        adapter.setOnItemClickListener((adapter, view, position) -> {
            TextBookChengYu chengYu = chengYuList.get(position);
            Bundle bundle = new Bundle();
            bundle.putSerializable("textBookChengYu", chengYu);
            navigateWithBundle(this, ChengYuDetailActivity.class, bundle);
        });
        // A tap on image_close opens the same detail screen as a tap on the row itself.
        adapter.addChildClickViewIds(R.id.image_close);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                TextBookChengYu chengYu = chengYuList.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("textBookChengYu", chengYu);
                navigateWithBundle(ChengYuSearchActivity.this, ChengYuDetailActivity.class, bundle);
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // pageIndex is raised before the request; onMessage lowers it again if that
                // request fails. The field text is read now, so the next page uses whatever the
                // fields hold at this moment.
                pageIndex++;
                if (isDingWei) {
                    presenter.searchChengYuPage(tag, mEditChengYu.getText().toString(), pageIndex, 12);
                } else {
                    presenter.searchChengYuByFourWords(tag, mEditChengYu1.getText().toString(),
                            mEditChengYu2.getText().toString(),
                            mEditChengYu3.getText().toString(),
                            mEditChengYu4.getText().toString(),
                            pageIndex, 12);
                }
            }
        });

        // The presenter is built after the adapter and listeners exist, so no reply can arrive
        // before the list is ready.
        presenter = new ChengYuRequester(this, this);
    }

    @Override
    public void initData() {
        // Touches on the root layout hide the keyboard.
        setHideKeyboardOnTouch(R.id.layout_root);
        mEditChengYu.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int action, KeyEvent keyEvent) {
                // Only the keyboard's search action triggers a search and consumes the event;
                // other actions return false and fall through to default handling.
                if (action == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    return true;
                }
                return false;
            }
        });
        // Shared by the single field. INVISIBLE rather than GONE keeps the clean button's space in
        // the layout when the text is empty.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                mImageBtnClean.setVisibility(TextUtils.isEmpty(editable.toString()) ? View.INVISIBLE : View.VISIBLE);
            }
        };
        mEditChengYu.addTextChangedListener(textWatcher);
        mEditChengYu1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // When AppUtils.isChinese accepts the whole text of field 1, focus moves to field
                // 2. For example, typing one character into field 1 jumps the cursor to field 2,
                // and fields 2 and 3 chain on to 3 and 4 in the same way.
                if (AppUtils.isChinese(charSequence.toString())) mEditChengYu2.requestFocus();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // In four-field mode the clean button follows whichever field changed last, not
                // all four together.
                mImageBtnClean.setVisibility(TextUtils.isEmpty(editable.toString()) ? View.INVISIBLE : View.VISIBLE);
            }
        });
        mEditChengYu2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (AppUtils.isChinese(charSequence.toString())) mEditChengYu3.requestFocus();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                mImageBtnClean.setVisibility(TextUtils.isEmpty(editable.toString()) ? View.INVISIBLE : View.VISIBLE);
            }
        });
        mEditChengYu3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (AppUtils.isChinese(charSequence.toString())) mEditChengYu4.requestFocus();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                mImageBtnClean.setVisibility(TextUtils.isEmpty(editable.toString()) ? View.INVISIBLE : View.VISIBLE);
            }
        });
        mEditChengYu4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                mImageBtnClean.setVisibility(TextUtils.isEmpty(editable.toString()) ? View.INVISIBLE : View.VISIBLE);
                // Emptying the fourth field drops back to the history panel. The other three
                // fields and the single field have no such reset in their watchers.
                if (editable.length() == 0) {
                    resetResults();
                }
            }
        });
        mRecyclerView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Any scroll of the result list hides the keyboard.
                AppUtils.hideSoftInputForActivity(ChengYuSearchActivity.this);
            }
        });
    }

    @OnClick(value = {R.id.image_btn_clean, R.id.text_btn_search_type, R.id.btn_search})
    void onClicks(View v) {
        int id = v.getId();
        if (id == R.id.image_btn_clean) {
            // Only the fields of the current mode are cleared. Clearing field 4 also fires its
            // watcher, which calls resetResults once before the call below.
            if (isDingWei) mEditChengYu.setText("");
            else {
                mEditChengYu1.setText("");
                mEditChengYu2.setText("");
                mEditChengYu3.setText("");
                mEditChengYu4.setText("");
            }
            resetResults();
        } else if (id == R.id.text_btn_search_type) {
            // Toggling returns to the history panel and swaps the inputs, but it leaves
            // chengYuList and pageIndex untouched until the next search or reset.
            isDingWei = !isDingWei;
            showResultMode(false);
        } else if (id == R.id.btn_search) {
            performSearch();
        }
    }

    /**
     * pageIndex still holds the page that was requested, so page 1 means the reply belongs to a
     * new search. Example: page 1 returns 12 items, so the list holds 12; page 2 returns 5, so it
     * holds 17; page 3 returns none, and load-more ends with its footer hidden.
     */
    @Override
    public void showList(List<TextBookChengYu> results) {
        dismissLoading();
        // Guards replies that arrive before initEvents has built the adapter.
        if (adapter == null) return;
        if (results == null || results.size() == 0) {
            if (pageIndex == 1) {
                headerTextView.setVisibility(View.GONE);
                // The empty tip appears only for a first page with no results; an empty later page
                // just ends load-more.
                adapter.setEmptyView(AppUtils.createTipView(getString(R.string.tip_none_chengyu)));
            }
            adapter.getLoadMoreModule().loadMoreEnd(true);
        } else {
            if (pageIndex == 1) {
                headerTextView.setVisibility(View.VISIBLE);
                chengYuList.clear();
                // Only single-field queries are saved, with type 12 and the current time;
                // four-field searches leave no history.
                if (isDingWei) {
                    SearchHistory history = new SearchHistory();
                    history.setTitle(mEditChengYu.getText().toString());
                    history.setType(12);
                    history.setDate(System.currentTimeMillis());
                    historyView.saveHistory(history);
                }
            }
            // Later pages are appended after the earlier ones; only page 1 clears the list first.
            chengYuList.addAll(results);
            adapter.notifyDataSetChanged();
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    public void onChengYuLoaded(TextBookChengYu chengYu) {
        // ignore
    }

    public void onChengYuClicked(TextBookChengYu chengYu) {
        // ignore
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onMessage(String msg) {
        dismissLoading();
        Toaster.show(this, msg);
        // Only a failed load-more rolls back. For example, if page 3 fails, pageIndex returns to
        // 2, and the next load-more asks for page 3 again. A failed first search keeps pageIndex
        // at 1.
        if (adapter.getLoadMoreModule().isLoading()) {
            pageIndex--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }
}
