package com.naver.vapp.ui.web;

/**
 * Navigation operations that a web container exposes to its callers.
 */
public interface WebViewInterface {
    void loadUrl(String url);
    void goBack();
    void goForward();
    boolean canGoBack();
    boolean canGoForward();
}
