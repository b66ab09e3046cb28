/*
 * Shows a paged list of poems for one theme, author, year or textbook, or the full list for one
 * lesson, and opens a detail screen when a row is tapped. initEvents reads the intent extras, sets
 * up the adapter and its load-more listener, then creates the presenter and sends the first
 * request. Replies come back through showShiWenList and onMessage. Those callbacks append to the
 * shiWens list that the adapter wraps, and they keep the shared page counter consistent with what
 * has actually loaded.
 */
package com.lanretec.du.activity.study;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lanretec.bean.CommonTheme;
import com.lanretec.bean.ShiWen;
import com.lanretec.du.R;
import com.lanretec.du.adapter.ShiWenAdapter;
import com.lanretec.du.base.BaseActivity;
import com.lanretec.du.common.AppUtils;
import com.lanretec.utils.Toaster;

import app.listener.ContentListener;
import app.book.remote.PoemRemoteSource;
import app.mvp.view.PoemView;

import java.util.ArrayList;
import java.util.List;

public class ShiWenCategoryShiWenListActivity extends BaseActivity implements PoemView {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.layoutToolBar)
    View mLayoutToolBar;


    /**
     * Assigned in initEvents only after both listeners are registered; every reply comes back
     * through the PoemView callbacks of this activity.
     */
    ContentListener presenter;

    //当前主题全诗
    CommonTheme commonTheme;
    //全诗数据
    List<ShiWen> shiWens = new ArrayList<>();

    ShiWenAdapter adapter;
    /**
     * One-based page number, 12 items per page. onLoadMore increments it before each request, and
     * onMessage decrements it when that request fails.
     */
    int page = 1;
    /**
     * Filled by findView in setupUi from the same view id as mRecyclerView; the adapter and layout
     * manager are attached to this reference.
     */
    RecyclerView recyclerView;
    int themeId = 0;        //远程数据的主题ID
    /**
     * Read only when no commonTheme extra was passed. A positive value switches to one unpaged
     * lesson request instead of the type-based requests.
     */
    int lessonId = 0;       //远程数据的课程ID

    /**
     * Picks the request: 0 calls loadThemeShiWens by theme id, 1 and 2 call
     * loadShiWensByAuthorOrYear with the theme name as the author or the year, and 3 calls
     * loadTextBookShiWens by theme id.
     */
    int type = 0;       //列表来源类型

    @Override
    public int getLayoutId() {
        return R.layout.activity_shiwen_category_shiwen_list;
    }

    @Override
    public void setupUi() {
        recyclerView = findView(R.id.recyclerView);
    }

    @Override
    public void initEvents() {
        Bundle bundle = getIntent().getExtras();
        // Without extras there is no theme or lesson to query, so the screen closes at once.
        if (bundle == null) {
            Toaster.show(this, getString(R.string.error_data_loss));
            finish();
            return;
        }
        setStatusBarDarkFont(false);
        AppUtils.setTitleBar(mLayoutToolBar);
        type = bundle.getInt("type", 0);
        //传过来的对象
        commonTheme = (CommonTheme) getIntent().getSerializableExtra("commonTheme");
        //第一次打开页面时，显示加载提示
        showLoading();
        // A theme object takes priority for the title. Only when it is absent are lessonId and the
        // passed title used.
        if (commonTheme != null) {
            setTitleText(String.format(getString(R.string.shiwen_category_shiwen_list_title), commonTheme.getName()));
        } else {
            lessonId = bundle.getInt("lessonId", 0);
            setTitleText(bundle.getString("title",getString(R.string.shiwen_category_shiwen_list_title_default)));
        }
        adapter = new ShiWenAdapter(R.layout.item_component_shiwen,shiWens);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,false));
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ShiWen shiWen = shiWens.get(position);
            Bundle bundle1 = new Bundle();
            bundle1.putSerializable("shiWen", shiWen);
            navigateWithBundle(this, ShiWenDetailActivity.class, bundle1);
        });
        // Repeats the same four-way type switch as the first load, but with the already
        // incremented page. For example, the second scroll to the end sends page 2.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                if (type == 0) {
                    presenter.loadThemeShiWens(tag, commonTheme.getId(), page, 12);
                } else if (type == 1) {
                    presenter.loadShiWensByAuthorOrYear(tag, commonTheme.getName(), "", page, 12);
                } else if (type == 2) {
                    presenter.loadShiWensByAuthorOrYear(tag, "", commonTheme.getName(), page, 12);
                } else if (type == 3) {
                    themeId = commonTheme.getId();
                    presenter.loadTextBookShiWens(tag, themeId, page, 12);
                }
            }
        });

        presenter = new PoemRemoteSource(this, this);
        // A lesson reply holds the whole list, so load-more is turned off and page is never
        // incremented on this path.
        if (lessonId > 0) {
            presenter.loadLessonShiWens(tag, lessonId);
            adapter.getLoadMoreModule().setEnableLoadMore(false);
        } else {
            if (type == 0) {
                presenter.loadThemeShiWens(tag, commonTheme.getId(), page, 12);
            } else if (type == 1) {
                presenter.loadShiWensByAuthorOrYear(tag, commonTheme.getName(), "", page, 12);
            } else if (type == 2) {
                presenter.loadShiWensByAuthorOrYear(tag, "", commonTheme.getName(), page, 12);
            } else if (type == 3) {
                themeId = commonTheme.getId();
                presenter.loadTextBookShiWens(tag, themeId, page, 12);
            }
        }
    }

    @Override
    public void initData() {
    }

    /**
     * 全诗列表
     * @param shiWens
     */
    @Override
    public void showShiWenList(List<ShiWen> shiWens) {
        dismissLoading();
        // Guards against a reply that arrives after initEvents finished the activity early, before
        // the adapter was created.
        if (adapter == null) {
            return;
        }
        // A null or empty page marks the end of paging, so no further onLoadMore calls follow.
        if (shiWens == null || shiWens.size() == 0) {
            adapter.getLoadMoreModule().loadMoreEnd(true);
        } else {
            this.shiWens.addAll(shiWens);
            adapter.notifyDataSetChanged();
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    /**
     * 全诗详情
     * @param shiWen
     */
    @Override
    public void showShiWenDetail(ShiWen shiWen) {
    }

    @Override
    public void onMessage(String message) {
        dismissLoading();
        Toaster.show(this, message);
        // The rollback applies only to a failed load-more. For example, if page 3 fails, page
        // returns to 2 and the next retry asks for 3 again. A failed first load leaves page at 1.
        if (adapter.getLoadMoreModule().isLoading()) {
            page--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void onClick(View v) {

    }
}
