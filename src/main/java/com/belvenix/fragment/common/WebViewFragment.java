/*
 * Shows the url from its arguments in a WebView set up in initViews, with JavaScript always on.
 * Browser mode turns on zoom controls and service mode turns on DOM storage; each flag is read
 * once. Either mode installs a plain WebViewClient, so links load inside the view. goBack lets the
 * host step back through the page history before leaving the fragment.
 */
package com.belvenix.fragment.common;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belvenix.base.BaseFragment;
import com.belvenix.basic.R;

/**
 * 网页：加载参数中的 url。浏览器模式和服务模式下链接在本页打开，否则交给系统浏览器。
 */
public class WebViewFragment extends BaseFragment {

    private WebView webView;

    /**
     * 浏览器模式：可缩放
     */
    private boolean browserMode = false;

    /**
     * 服务模式：服务页面是网页应用，需要本地存储
     */
    private boolean serviceMode = false;

    public static WebViewFragment newInstance(String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set before the fragment is added; read when its views are made.
     */
    public void setBrowserMode(boolean browserMode) {
        this.browserMode = browserMode;
    }

    public void setServiceMode(boolean serviceMode) {
        this.serviceMode = serviceMode;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    protected void initViews() {
        webView = (WebView) getView().findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(browserMode);
        settings.setDomStorageEnabled(serviceMode);
        if (browserMode || serviceMode) {
            webView.setWebViewClient(new WebViewClient());
        }
        // getArguments is null unless the fragment came from newInstance, and this line then
        // throws NullPointerException.
        webView.loadUrl(getArguments().getString("url"));
    }

    /**
     * Steps back in the page history, if there is any; true when it did.
     */
    public boolean goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
