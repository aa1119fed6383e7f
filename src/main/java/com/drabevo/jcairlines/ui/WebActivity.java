/*
 * Single-page browser. buildBundle stores the url under "url", getBundleExtras reads it back, and
 * initView loads it into the WebView, so the extras must be read before the view is set up. Back
 * walks the page history before it leaves the screen.
 */
package com.drabevo.jcairlines.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drabevo.jcairlines.R;
import com.drabevo.jcairlines.base.BaseActivity;

/**
 * Shows the web page of the url given by buildBundle.
 */
public class WebActivity extends BaseActivity {

    private String mUrl;
    private WebView mWebView;

    public static Bundle buildBundle(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        return bundle;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_web;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The key must match buildBundle, and a missing key leaves mUrl null.
        mUrl = extras.getString("url");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mWebView = findViewById(R.id.webView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Without a WebViewClient, links would leave for an outside browser; the default client
        // keeps navigation inside this WebView.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(mUrl);
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
    }

    @Override
    public void onBackPressed() {
        // Each back press steps one page back until no history remains, and then closes the
        // screen.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }
}
