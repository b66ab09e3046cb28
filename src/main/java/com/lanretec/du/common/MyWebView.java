/*
 * Every instance turns on JavaScript and DOM storage in its constructor, so pages that rely on
 * localStorage or sessionStorage work. Only the XML inflation constructor is provided.
 */
package com.lanretec.du.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A web view for the app's pages, with JavaScript and DOM storage on.
 */
public class MyWebView extends WebView {

    @SuppressLint("SetJavaScriptEnabled")
    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }
}
