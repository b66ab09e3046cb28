/*
 * Shows one plugin repository: a web view loads its page, a remote source fetches its data, and
 * the returned read count is shown on screen. The repository passed in the launching intent must
 * come first, because its id drives both the page URL and the fetch. Without it the screen closes
 * at once. A custom web client hands certain links to other apps instead of loading them in place.
 */
package com.lanretec.du.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.PluginRepositoryListener;
import app.book.remote.PluginRepositoryRemoteSource;
import app.book.view.PluginRepositoryView;

import butterknife.BindView;

import com.lanretec.bean.PluginRepository;
import com.lanretec.du.R;
import com.lanretec.du.base.BaseActivity;
import com.lanretec.du.common.AppUtils;
import com.lanretec.du.common.MyWebView;
import com.lanretec.utils.Toaster;

import java.io.Serializable;
import java.util.List;

/**
 * 插件仓库详情
 */
public class PluginRepositoryDetailActivity extends BaseActivity implements PluginRepositoryView {
    @BindView(R.id.web_view)
    MyWebView mWebView;
    @BindView(R.id.text_read_count)
    TextView mTextReadCount;
    @BindView(R.id.layout_comment_view)//评论界面
            View mLayoutCommentView;
    @BindView(R.id.text_comment_title)//评论标题
            TextView mTextCommentTitle;
    @BindView(R.id.text_btn_cancel)//取消
            TextView mTextBtnCancel;
    @BindView(R.id.recycler_view)//评论列表
            RecyclerView mRecyclerCommentView;

    /**
     * Starts as the object from the intent and is replaced by the fetched copy once that arrives.
     */
    PluginRepository pluginRepository;
    PluginRepositoryListener presenter;

    @Override
    public void setupUi() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plugin_repository_detail;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initEvents() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing extra, or one of another type, leaves pluginRepository null, and the next
            // check treats that as an error.
            Object object = bundle.getSerializable("pluginRepository");
            if (object instanceof PluginRepository) {
                pluginRepository = (PluginRepository) object;
            }
        }
        if (pluginRepository == null) {
            Toaster.show(this, getString(R.string.common_parameter_null_error));
            // Returning right after finish keeps the null repository from reaching the URL and the
            // fetch below.
            finish();
            return;
        }

        initStatusBar();
        setTitleText(getString(R.string.act_repository_title));
        // The URL pattern from resources takes the repository id and then 0 as its two format
        // arguments.
        mWebView.loadUrl(String.format(getString(R.string.share_h5_repository_url), pluginRepository.getId(), 0));
        //加载仓库信息
        presenter = new PluginRepositoryRemoteSource(this, this);
        // Requests the repository with this id; the result comes back through
        // onPluginRepositoryLoaded.
        presenter.loadRepository(tag, 0, pluginRepository.getId());

    }

    /**
     * 数据加载完成之后
     */
    @Override
    public void onPluginRepositoryLoaded(PluginRepository pluginRepository) {
        // A null result is ignored, so the repository from the intent stays and the read count
        // text is left as it was.
        if (pluginRepository == null) {
            return;
        }
        this.pluginRepository = pluginRepository;
        // The raw read count goes through AppUtils.formatPlayCount before it is placed into the
        // count text pattern.
        mTextReadCount.setText(String.format(getString(R.string.common_book_use_count_text), AppUtils.formatPlayCount(this.pluginRepository.getReadCount())));
    }

    @Override
    public void initData() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links with this prefix are sent out as an ACTION_VIEW intent so the system picks
                // an app for them. Returning true stops the web view from loading them itself. Any
                // other URL gets the default handling.
                if (url.startsWith("https://m.reader.example/app/index.html")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri contentUrl = Uri.parse(url);
                    intent.setData(contentUrl);
                    PluginRepositoryDetailActivity.this.startActivity(intent);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    /**
     * 列表加载完成
     */
    @Override
    public void onListLoaded(String tag, List<PluginRepository> items) {

    }

    @Override
    public void onMessage(String message) {
        // Shows any message sent to this view as a toast.
        Toaster.show(this, message);
    }
}
