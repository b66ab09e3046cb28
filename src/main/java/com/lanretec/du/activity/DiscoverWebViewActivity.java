/*
 * Shows one web page, taken from a Plugin passed in the "plugin" extra, in a WebView with script
 * enabled. initEvents reads the extras, sets the title and starts loading the Plugin's URL.
 * initData sets up the WebView settings, a script bridge named "lanretec", a WebViewClient that
 * drives the loading indicator and error view, and a WebChromeClient that spots error titles on
 * pre-M devices. The original URL is kept in the url field and reused by the error view's retry
 * and by the M+ error check. Back presses walk web history before leaving.
 */
package com.lanretec.du.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanretec.bean.Plugin;
import com.lanretec.du.R;
import com.lanretec.du.base.BaseActivity;
import com.lanretec.du.base.MyApplication;
import com.lanretec.du.common.AppUtils;
import com.lanretec.utils.Toaster;

import java.io.Serializable;

public class DiscoverWebViewActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView mWebView;

    Plugin plugin;
    String url;
    String shareTitle;
    String shareContent;
    String shareLink;
    String shareIconUrl;
    /**
     * Set from the "main" extra; when true and there is no web history, back opens MainActivity
     * instead of the default back behavior.
     */
    boolean fromMainScreen = false;

    /**
     * Created on the first error and reused, so its retry listener is attached once.
     */
    private View errorView;

    private void showErrorView() {
        // removeAllViews detaches any earlier copy of errorView first, since adding a view that
        // still has a parent throws.
        mWebView.removeAllViews();
        if (errorView == null) {
            errorView = AppUtils.createTipView(getString(R.string.common_app_no_intent_msg));
            // The retry listener is set only on API 23 and up; below that, tapping the error view
            // does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                errorView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mWebView.removeView(errorView);
                        // Retry reloads the original url field, not whichever page failed.
                        mWebView.loadUrl(url);
                    }
                });
            }
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mWebView.addView(errorView, 0, layoutParams);
    }

    @Override
    public void initEvents() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Serializable serializable = bundle.getSerializable("plugin");
            fromMainScreen = bundle.getBoolean("main", false);
            if (serializable instanceof Plugin) {
                plugin = (Plugin) serializable;
            }
        }
        // Without a Plugin there is no URL, so the screen shows a toast and closes; return stops
        // the load below.
        if (plugin == null) {
            Toaster.show(this, getString(R.string.common_parameter_null_error));
            finish();
            return;
        }

        initStatusBar();

        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        url = plugin.getUrl();
        plugin.getNewIcon();

        if (!TextUtils.isEmpty(plugin.getName())) {
            // Strips 《 and 》 from the name, so 《X》 shows as X.
            setTitleText(plugin.getName().replace( "《", "" ).replace( "》", "" ));
        }

        mWebView.loadUrl(url);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void initData() {
        WebSettings webSettings = mWebView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP subresources instead of
            // blocking them all.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // LOAD_NO_CACHE fetches every resource from the network, so pages never come from the HTTP
        // cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Appends a marker to the default user agent so served pages can tell they run inside this
        // app.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + ";androidv4xhzapp");

        // Exposed to page script as "lanretec". These methods are called on a WebView background
        // thread, which is why initTitle posts to the main thread.
        mWebView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void goBack() {
                // Closes the whole activity, not one step of web history.
                finish();
            }

            @JavascriptInterface
            public void initTitle(final String title) {
                MyApplication.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(title)) {
                            setTitleText(title);
                        }
                    }
                });
            }

            @JavascriptInterface
            public void initShare(String title, String content, String link, String icon) {
                shareTitle = title;
                shareContent = content;
                shareLink = link;
                shareIconUrl = icon;
            }

            @JavascriptInterface
            public void initShareIco(String url) {
                // An empty or null URL is ignored, keeping any icon set earlier by initShare.
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                shareIconUrl = url;
            }

            @JavascriptInterface
            public void complaintSuggest() {
            }
        }, "lanretec");

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links with this prefix leave the WebView: they go to an ACTION_VIEW intent, and
                // returning true stops the WebView from loading them.
                if(url.startsWith("https://m.appsite.example/app/index.html")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(url);
                    intent.setData(uri);
                    startActivity(intent);
                    return true;
                }

                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissLoading();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoading();
            }

            @Override
            @TargetApi(Build.VERSION_CODES.M)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Here url is the activity field, so only a failure of the originally loaded page
                // brings in the error view; failing subresources or later pages are ignored.
                if (request.getUrl().toString().equals(url)) {
                    if (view != null) {
                        // Loading about:blank clears the browser's own error page before errorView
                        // is laid over it.
                        view.loadUrl("about:blank");
                    }

                    showErrorView();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // From API 23 the request-based overload above handles errors, so this older
                // overload acts only on earlier devices, where any error shows the error view.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                }

                showErrorView();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 默认实现会取消加载
                super.onReceivedSslError(view, handler, error);
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Pre-M devices lack the request-based error callback, so an error is guessed from
                // the title: any title containing 404, 500, Error or a fixed Chinese phrase blanks
                // the page and shows the error view.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    if (title.contains("404") || title.contains("500") || title.contains("Error") || title.contains("找不到网页")) {
                        if (view != null) {
                            view.loadUrl("about:blank");
                        }

                        showErrorView();
                    }
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setupUi() {

    }

    @Override
    public void onMessage(String msg) {
        Toaster.show(this, msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_discover_web_view;
    }

    @OnClick(R.id.image_btn_close_page)
    void onClicks(View v) {
        switch (v.getId()) {
            case R.id.image_btn_close_page://关闭页面
                finish();
                break;

            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mWebView != null) {
            // The WebView is detached from its parent before destroy, and its child views are
            // removed.
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if (parent != null) {
                parent.removeView(mWebView);
            }
            mWebView.removeAllViews();
            mWebView.destroy();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first steps through web history; only when none is left does fromMainScreen choose
        // between opening MainActivity and the default back.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else if (fromMainScreen) {
            navigateTo(this, MainActivity.class);
        } else {
            super.onBackPressed();
        }
    }
}
