/*
 * Shows a paged, vertically scrolling list of idioms and routes taps to the detail, search and
 * category screens. initEvents builds the adapter over the items list, wires row and like-button
 * taps to the detail screen, and sends the first request through the ChengYuRequester presenter.
 * Results arrive in showList, which appends a page. Errors arrive in onMessage, which rolls back a
 * failed load-more. The page counter is shared: onLoadMore raises it before each request, and
 * onMessage lowers it again when that request fails.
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lanretec.bean.CommonTheme;
import com.lanretec.bean.TextBookChengYu;
import com.lanretec.du.R;
import com.lanretec.du.adapter.ChengYuAdapter;
import com.lanretec.du.base.BaseActivity;
import com.lanretec.utils.Toaster;

import app.listener.ChengYuListener;
import app.book.remote.ChengYuRequester;
import app.mvp.view.ChengYuView;

import java.util.ArrayList;
import java.util.List;

//课文词语成语
public class ChengYuActivity extends BaseActivity implements ChengYuView {
    @Override
    public void onMessage(String msg) {
        dismissLoading();
        Toaster.show(this, msg);
        // Only a failed load-more is rolled back. onLoadMore had already raised page, so lowering
        // it makes the retry ask for the same page: a failed request for page 3 leaves page at 2,
        // and the next onLoadMore asks for 3 again.
        if (adapter.getLoadMoreModule().isLoading()) {
            page--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void showThemes(List<CommonTheme> themes) {}

    public void onChengYuFavorite(TextBookChengYu textBookChengYu) {}

    public void onChengYuSelected(TextBookChengYu textBookChengYu) {}

    @BindView(R.id.btn_nl)
    TextView mTextBtnNl;
    @BindView(R.id.btn_fl)
    TextView mTextBtnFl;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    ChengYuAdapter adapter;

    int page = 1;

    List<TextBookChengYu> items = new ArrayList<>();

    private ChengYuListener presenter;

    @OnClick({R.id.btn_nl, R.id.btn_fl, R.id.chengyu_search})
    void onClicks(View v) {
        switch (v.getId()) {
            case R.id.chengyu_search:
                navigateTo(this, ChengYuSearchActivity.class);
                break;
            case R.id.btn_nl:
                openCategory(0);
                break;
            case R.id.btn_fl:
                openCategory(1);
                break;
        }
    }

    /**
     * The type travels as the "type" extra, which ChengYuCategoryActivity reads as its starting
     * tab: 0 opens the first page and 1 the second.
     */
    private void openCategory(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        navigateWithBundle(this, ChengYuCategoryActivity.class, bundle);
    }

    @Override
    public void initEvents() {
        // 设置状态栏字体颜色
        setStatusBarDarkFont(false);

        setTitleText(getString(R.string.book_cy_title));

        // Drawable alpha runs from 0 to 255, so 38 leaves each button background at about 15
        // percent opacity.
        mTextBtnNl.getBackground().setAlpha(38);
        mTextBtnFl.getBackground().setAlpha(38);

        adapter = new ChengYuAdapter(R.layout.item_chengyu, items);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);

        //点击条目
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes items directly, so items must stay in the same order as the adapter
            // rows.
            TextBookChengYu item = items.get(position);
            Bundle bundle = new Bundle();
            bundle.putSerializable("textBookChengYu", item);
            navigateWithBundle(this, ChengYuDetailActivity.class, bundle);
        });

        //点击条目中的按钮
        adapter.addChildClickViewIds(R.id.btn_like);
        // Only views registered with addChildClickViewIds reach this listener; a tap on the like
        // button opens the same detail screen as a tap on the row.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                TextBookChengYu item = items.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("textBookChengYu", item);
                navigateWithBundle(ChengYuActivity.this, ChengYuDetailActivity.class, bundle);
            }
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                presenter.loadUserChengYus(tag, 0, page, 12);
            }
        });

        presenter = new ChengYuRequester(this, this);
        presenter.loadUserChengYus(tag, 0, page, 12);
    }

    @Override
    public void showList(List<TextBookChengYu> list) {
        dismissLoading();
        // A null or empty result ends load-more for good, with true hiding the end footer, and
        // leaves items unchanged.
        if (list == null || list.size() == 0) {
            adapter.getLoadMoreModule().loadMoreEnd(true);
            return;
        }

        // Each page is appended, never replacing earlier ones; loadMoreComplete lets the next
        // scroll to the end fire onLoadMore again.
        items.addAll(list);
        adapter.notifyDataSetChanged();
        adapter.getLoadMoreModule().loadMoreComplete();
    }


    @Override
    public void onClick(View v) {}

    @Override
    public void setupUi() {}

    @Override
    public void initData() {}

    @Override
    public int getLayoutId() {
        return R.layout.activity_chengyu;
    }
}
