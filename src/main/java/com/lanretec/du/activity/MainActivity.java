/*
 * Drives the home screen. A header holds an ad banner, five navigation cards and a three-column
 * picture book grid, and sits above a two-column list of plugin repositories that pages in four at
 * a time. initEvents wires the adapters and then starts requests to four remote sources, which
 * report back through onAdsLoaded, showBooks, onListLoaded, onAppLoaded and onMessage. pageIndex
 * is shared by load-more, pull-to-refresh, onMessage and onListLoaded, and decides whether a
 * result replaces or extends the list. A playback service is started in initEvents and stopped in
 * onDestroy.
 */
package com.lanretec.du.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.lanretec.bean.Ad;
import com.lanretec.bean.App;
import com.lanretec.bean.Book;
import com.lanretec.bean.PluginRepository;
import com.lanretec.du.R;
import com.lanretec.du.activity.study.ChengYuActivity;
import com.lanretec.du.activity.study.FontActivity;
import com.lanretec.du.activity.study.PictureBookActivity;
import com.lanretec.du.activity.study.ShiWenActivity;
import com.lanretec.du.activity.study.WordActivity;
import com.lanretec.du.adapter.MyBannerAdapter;
import com.lanretec.du.adapter.PictureBookGridAdapter;
import com.lanretec.du.adapter.PluginRepositoryAdapter;
import com.lanretec.du.base.BaseActivity;
import com.lanretec.du.base.MyApplication;
import com.lanretec.du.common.AppUtils;
import com.lanretec.utils.AppUpdateDialogUtil;
import com.lanretec.utils.ImageLoader;
import com.lanretec.utils.Toaster;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import app.listener.AdListener;
import app.listener.AppListener;
import app.listener.PictureBookListener;
import app.listener.PluginRepositoryListener;
import app.book.remote.AdRequester;
import app.book.remote.AppRequester;
import app.book.remote.BookRemoteSource;
import app.book.remote.PluginRepositoryRemoteSource;
import app.mvp.view.AdListView;
import app.mvp.view.AppView;
import app.mvp.view.PictureBookView;
import app.book.view.PluginRepositoryView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements AdListView, PluginRepositoryView, AppView, PictureBookView {
    MyBannerAdapter bannerAdapter;
    AdListener bannerPresenter;
    PictureBookListener pictureBookPresenter;
    @BindView(R.id.image_user_head_img)
    ImageView mImageUserHeadImg;
    @BindView(R.id.rv_main)
    RecyclerView mRvMain;
    @BindView(R.id.id_swipe_ly)
    SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_city_name)
    TextView mTextCity;
    PluginRepositoryListener repositoryPresenter;
    AppListener appPresenter;
    PictureBookGridAdapter pictureBookAdapter;
    Banner banner;
    RecyclerView pictureBookRecycler;
    private AppUpdateDialogUtil updateDialog;
    PluginRepositoryAdapter pluginAdapter;
    /**
     * Backing list for pluginAdapter. onListLoaded fills it in place, and item clicks index into
     * it by position.
     */
    private List<PluginRepository> pluginRepositories = new ArrayList<>();
    /**
     * Page numbers are 1-based; a result that arrives while this is 1 replaces the list instead of
     * appending to it.
     */
    int pageIndex = 1;
    int pageSize = 4;
    /**
     * ads and books are filled in place by their load callbacks, and banner and grid clicks index
     * into them by position.
     */
    List<Ad> ads = new ArrayList<>();
    List<Book> books = new ArrayList<>();

    private View createHeaderView() {
        View header = LayoutInflater.from(this).inflate(R.layout.xhz_layout_app_header, null);
        this.banner = header.findViewById(R.id.banner);
        this.bannerAdapter = new MyBannerAdapter(this.ads);
        // A banner click resolves its Ad by position in ads, so that list must stay in step with
        // what the banner shows.
        this.banner.setAdapter(this.bannerAdapter).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(this)).setIndicatorSelectedColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.xhz_text_color_576b95)).setIndicatorSpace(10).setBannerRound(20.0f).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                Ad ad = MainActivity.this.ads.get(position);
                AppUtils.openAd(MainActivity.this, ad);
            }
        });
        TextView fontCard = header.findViewById(R.id.card_font);
        TextView wordCard = header.findViewById(R.id.card_word);
        TextView chengYuCard = header.findViewById(R.id.card_chengyu);
        TextView shiWenCard = header.findViewById(R.id.card_shiwen);
        TextView welfareCard = header.findViewById(R.id.card_welfare);
        View welfareLabel = header.findViewById(R.id.label_welfare);
        this.pictureBookRecycler = header.findViewById(R.id.rv_picture_book);
        this.pictureBookAdapter = new PictureBookGridAdapter(R.layout.xhz_layout_picture_book_grid, this.books);
        this.pictureBookRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        this.pictureBookRecycler.setAdapter(this.pictureBookAdapter);
        this.pictureBookAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                Book book = MainActivity.this.books.get(i);
                Bundle bundle = new Bundle();
                bundle.putSerializable("book", book);
                MainActivity.this.navigateWithBundle(MainActivity.this, PictureBookActivity.class, bundle);
            }
        });
        fontCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.startActivity(MainActivity.this, FontActivity.class);
            }
        });
        wordCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.startActivity(MainActivity.this, WordActivity.class);
            }
        });
        chengYuCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.startActivity(MainActivity.this, ChengYuActivity.class);
            }
        });
        shiWenCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.startActivity(MainActivity.this, ShiWenActivity.class);
            }
        });
        welfareCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.startActivity(MainActivity.this, WelfareListActivity.class);
            }
        });
        welfareLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the welfare label reloads the picture book grid with the same count of 6
                // used at start, rather than opening a screen.
                MainActivity.this.pictureBookPresenter.loadBooks(MainActivity.this.tag, 6);
            }
        });
        return header;
    }

    private void showUpdateDialog(App app) {
        // The dialog is built from the first App it receives and then reused; later calls only
        // show it again.
        if (this.updateDialog == null) {
            this.updateDialog = new AppUpdateDialogUtil(this, app);
        }
        this.updateDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.xhz_activity_main;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvents() {
        initStatusBar();
        ImageLoader.loadHeadImg(this, this.mImageUserHeadImg);
        com.lzx.starrysky.e_2.d().t(200, false);
        // The adapter is created before createHeaderView runs, because setHeaderView is called on
        // it.
        this.pluginAdapter = new PluginRepositoryAdapter(R.layout.xhz_layout_item_plugin_repos, this.pluginRepositories);
        this.pluginAdapter.setHeaderView(createHeaderView());
        this.mRvMain.setLayoutManager(new GridLayoutManager(this, 2));
        this.mRvMain.setAdapter(this.pluginAdapter);
        this.pluginAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                PluginRepository pluginRepository = MainActivity.this.pluginRepositories.get(i);
                Bundle bundle = new Bundle();
                bundle.putSerializable("pluginRepository", pluginRepository);
                MainActivity.this.navigateWithBundle(MainActivity.this, PluginRepositoryDetailActivity.class, bundle);
            }
        });
        // This listener uses repositoryPresenter, which is assigned further down this method
        // before any load-more can fire on the main thread.
        this.pluginAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is bumped before the request; a failed page steps it back in
                // onMessage, and an empty page still counts as consumed.
                MainActivity.this.pageIndex++;
                MainActivity.this.repositoryPresenter.loadRepositoryPage(MainActivity.this.tag, MainActivity.this.pageIndex, MainActivity.this.pageSize);
            }
        });
        this.appPresenter = new AppRequester(this, this);
        this.bannerPresenter = new AdRequester(this, this);
        // Start counts are 5 ads, 6 books and a first page of 4 repositories. Each result arrives
        // later through a view callback.
        this.bannerPresenter.loadAds(this.tag, 5);
        this.pictureBookPresenter = new BookRemoteSource(this, this);
        this.pictureBookPresenter.loadBooks(this.tag, 6);
        this.repositoryPresenter = new PluginRepositoryRemoteSource(this, this);
        this.repositoryPresenter.loadRepositoryPage(this.tag, this.pageIndex, this.pageSize);
        // Checks for a newer app version; onAppLoaded decides whether to show the update dialog.
        this.appPresenter.loadApp(this.tag);
        AppUtils.startDianPlayService(this);
    }

    @Override
    public void onClick(View view) {
    }

    @OnClick(R.id.user_me)
    void onClicks(View view) {
        // The binding routes only user_me here, and the check keeps any other view from opening
        // AboutMeActivity.
        if (view.getId() != R.id.user_me) {
            return;
        }
        AppUtils.startActivity(this, AboutMeActivity.class);
    }

    @Override
    public void onAdsLoaded(List<Ad> list) {
        // A null or empty result leaves the current banner untouched. Otherwise the banner is made
        // visible and its list is replaced.
        if (list == null || list.size() == 0) {
            return;
        }
        this.banner.setVisibility(View.VISIBLE);
        this.ads.clear();
        this.ads.addAll(list);
        this.bannerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAppLoaded(App app) {
        if (app == null) {
            return;
        }
        // The APK cache is cleared whenever an App arrives, before the version comparison.
        AppUtils.clearApkCache();
        // The update dialog shows only when getServerFlag() is 1 and the server version code is
        // higher. With a local version of 12, a server version of 13 shows it and a server version
        // of 12 does not.
        if (app.getServerFlag() != 1 || app.getAndroidServerVersionCode() <= AppUtils.getVersionCode(this)) {
            return;
        }
        showUpdateDialog(app);
    }

    @Override
    public void showBooks(List<Book> list) {
        // As with ads, a null or empty result keeps the books already shown.
        if (list == null || list.size() == 0) {
            return;
        }
        this.books.clear();
        this.books.addAll(list);
        this.pictureBookAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with startDianPlayService in initEvents.
        AppUtils.stopDianPlayService(this);
    }

    @Override
    public void onMessage(String message) {
        Toaster.show(this, message);
        // Rolls back a page that failed while load-more was running. If page 3 fails, pageIndex
        // drops to 2, so the next load-more asks for 3 again.
        if (this.pluginAdapter.getLoadMoreModule().isLoading()) {
            this.pageIndex--;
            this.pluginAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void onListLoaded(String province, List<PluginRepository> list) {
        if (this.pluginAdapter == null) {
            return;
        }
        if (list != null && list.size() != 0) {
            // Page 1, whether from the first load or a refresh, replaces the list and shows the
            // province; later pages append.
            if (this.pageIndex == 1) {
                this.mTextCity.setText(province);
                this.mTextCity.setVisibility(View.VISIBLE);
                this.pluginRepositories.clear();
            }
            this.pluginRepositories.addAll(list);
            this.pluginAdapter.notifyDataSetChanged();
            this.pluginAdapter.getLoadMoreModule().loadMoreComplete();
            return;
        }
        // A null or empty page ends load-more, and passing false keeps the end-of-list footer
        // visible. On a refresh that returns nothing, the old items stay in place.
        this.pluginAdapter.getLoadMoreModule().loadMoreEnd(false);
    }

    @Override
    public void onPluginRepositoryLoaded(PluginRepository pluginRepository) {
    }

    @Override
    public void setupUi() {
        // Paging comes from the adapter's load-more module, so the refresh layout handles only
        // pull-to-refresh.
        this.mSwipeRefreshLayout.setEnableLoadMore(false);
        this.mSwipeRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        this.mSwipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts paging at page 1 so that onListLoaded replaces the list.
                MainActivity.this.pageIndex = 1;
                MainActivity.this.repositoryPresenter.loadRepositoryPage(MainActivity.this.tag, MainActivity.this.pageIndex, MainActivity.this.pageSize);
                // The refresh header closes after 1000 ms whether or not the request has returned.
                refreshLayout.finishRefresh(1000);
            }
        });
        // Pull-to-refresh is only enabled while the list is scrolled to the top
        this.mRvMain.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // canScrollVertically(-1) is false only when the list cannot scroll further up.
                // The check reruns on every scroll change in the view tree.
                MainActivity.this.mSwipeRefreshLayout.setEnabled(!MainActivity.this.mRvMain.canScrollVertically(-1));
            }
        });
    }
}
