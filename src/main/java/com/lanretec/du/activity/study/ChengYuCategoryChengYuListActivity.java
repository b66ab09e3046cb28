/*
 * Shows a paged list of the idioms in one category, given as the CommonTheme in the "commonTheme"
 * extra. initEvents checks that extra, sets the title from the theme's name, wires row and
 * like-button taps to the detail screen, and asks the ChengYuRequester presenter for page 1 of
 * that theme. Each later page is requested when load-more fires. showList and onMessage receive
 * the results and share the page counter with the load-more listener.
 */
package com.lanretec.du.activity.study;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lanretec.bean.CommonTheme;
import com.lanretec.bean.TextBookChengYu;
import com.lanretec.du.R;
import com.lanretec.du.adapter.ChengYuAdapter;
import com.lanretec.du.base.BaseActivity;
import com.lanretec.du.common.AppUtils;
import com.lanretec.utils.Toaster;

import app.listener.ChengYuListener;
import app.book.remote.ChengYuRequester;
import app.mvp.view.ChengYuView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//课文词语成语 - 成语分类列表
public class ChengYuCategoryChengYuListActivity extends BaseActivity implements ChengYuView {
    @BindView(R.id.layout_tool_bar)
    View mLayoutToolBar;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Override
    public void showList(List<TextBookChengYu> list) {
        dismissLoading();

        // A result that arrives before initEvents has created the adapter is dropped.
        if (adapter == null)
            return;

        // A null or empty page ends load-more with the end footer hidden and keeps the rows
        // already shown.
        if (list == null || list.size() == 0) {
            adapter.getLoadMoreModule().loadMoreEnd(true);
            return;
        }

        // Page 1 replaces the list and later pages append: page 1 with 10 rows followed by page 2
        // with 4 rows leaves 14 items.
        if (page == 1)
            items.clear();

        items.addAll(list);
        adapter.notifyDataSetChanged();
        adapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void showThemes(List<CommonTheme> themes) {}

    public void onChengYuFavorite(TextBookChengYu textBookChengYu) {}

    public void onChengYuSelected(TextBookChengYu textBookChengYu) {}

    CommonTheme theme;
    ChengYuAdapter adapter;

    ChengYuListener presenter;
    List<TextBookChengYu> items = new ArrayList<>();

    int page = 1;

    @Override
    public void initEvents() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The instanceof check rejects both a missing extra and one of another type.
            Serializable obj = extras.getSerializable("commonTheme");
            if (obj instanceof CommonTheme) {
                theme = (CommonTheme) obj;
            }
        }

        // Without a theme there is no id to request, so the screen reports the error and closes
        // before any view setup.
        if (theme == null) {
            Toaster.show(this, getString(R.string.errParam));
            finish();
            return;
        }

        // 设置状态栏字体颜色
        setStatusBarDarkFont(false);

        AppUtils.setTitleBar(mLayoutToolBar);

        theme = (CommonTheme)getIntent().getSerializableExtra("commonTheme");
        // R.string.title is used as a format string, with the theme name filling its placeholder.
        setTitleText(String.format(getString(R.string.title), theme.getName()));
        adapter = new ChengYuAdapter(R.layout.item_chengyu, items);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        //点击条目
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes items directly, so items has to match the adapter rows one to one.
            TextBookChengYu item = items.get(position);
            Bundle bundle = new Bundle();
            bundle.putSerializable("textBookChengYu", item);
            navigateWithBundle(this, ChengYuDetailActivity.class, bundle);
        });

        //点击条目中的按钮
        adapter.addChildClickViewIds(R.id.btn_like);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                TextBookChengYu item = items.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("textBookChengYu", item);
                navigateWithBundle(ChengYuCategoryChengYuListActivity.this, ChengYuDetailActivity.class, bundle);
            }
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is raised before the request; onMessage lowers it again if that request
                // fails.
                page++;
                loadData(false);
            }
        });

        presenter = new ChengYuRequester(this, this);
        loadData(true);
    }

    /**
     * Only the first load shows the loading indicator; load-more requests pass false and rely on
     * the adapter's footer.
     */
    private void loadData(boolean withLoading) {
        if (withLoading) {
            showLoading();
        }
        presenter.loadChengYuPage(tag, theme.getId(), page, 12);
    }

    @Override
    public void onMessage(String msg) {
        dismissLoading();
        Toaster.show(this, msg);
        // A failed load-more is rolled back: if page was raised to 4 and that request failed, page
        // returns to 3, so the next attempt asks for 4 again.
        if (adapter.getLoadMoreModule().isLoading()) {
            page--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void onClick(View v) {}

    @Override
    public void setupUi() {}

    @Override
    public void initData() {}

    @Override
    public int getLayoutId() {
        return R.layout.activity_chengyu_category_list;
    }
}
