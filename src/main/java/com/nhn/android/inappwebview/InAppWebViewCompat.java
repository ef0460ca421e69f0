package com.nhn.android.inappwebview;

import android.annotation.SuppressLint;
import android.webkit.DownloadListener;

import com.nhn.webkit.HttpAuthHandler;
import com.nhn.webkit.SslErrorHandler;
import com.nhn.webkit.WebBackForwardList;
import com.nhn.webkit.WebChromeClient;
import com.nhn.webkit.WebHistoryItem;
import com.nhn.webkit.WebView;

/**
 * Adapters that wrap android.webkit objects behind this library's webkit interfaces; each forwards
 * calls to the wrapped object.
 */
public class InAppWebViewCompat {
    @SuppressLint("NewApi")
    public static class CustomViewCallbackEx implements WebChromeClient.CustomViewCallback {
        /**
         * Calls go straight to the wrapped callback, so it must be non-null before
         * onCustomViewHidden runs.
         */
        public android.webkit.WebChromeClient.CustomViewCallback callback = null;

        public CustomViewCallbackEx(android.webkit.WebChromeClient.CustomViewCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onCustomViewHidden() {
            callback.onCustomViewHidden();
        }
    }

    public static class DownloadListenerEx implements DownloadListener {

        public com.nhn.webkit.DownloadListener listener = null;

        public DownloadListenerEx(com.nhn.webkit.DownloadListener listener) {
            this.listener = listener;
        }

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // A null wrapped listener turns download starts into no-ops.
            if (listener != null) {
                listener.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
            }
        }
    }

    public static class HitTestResultEx implements WebView.HitTestResult {

        public android.webkit.WebView.HitTestResult result;

        public HitTestResultEx(android.webkit.WebView.HitTestResult result) {
            this.result = result;
        }

        @Override
        public String getExtra() {
            return result.getExtra();
        }

        @Override
        public int getType() {
            return result.getType();
        }

    }

    public static class HttpAuthHandlerEx implements HttpAuthHandler {
        public android.webkit.HttpAuthHandler handler;

        public HttpAuthHandlerEx(android.webkit.HttpAuthHandler handler) {
            this.handler = handler;
        }

        @Override
        public void cancel() {
            handler.cancel();
        }

        @Override
        public void proceed(String username, String password) {
            handler.proceed(username, password);
        }

        @Override
        public boolean useHttpAuthUsernamePassword() {
            return handler.useHttpAuthUsernamePassword();
        }

    }

    public static class SslErrorHandlerEx implements SslErrorHandler {

        public android.webkit.SslErrorHandler handler;

        public SslErrorHandlerEx(android.webkit.SslErrorHandler handler) {
            this.handler = handler;
        }

        @Override
        public void cancel() {
            handler.cancel();

        }

        @Override
        public void proceed() {
            handler.proceed();

        }

    }

    public static class WebBackForwardListEx implements WebBackForwardList {

        public android.webkit.WebBackForwardList list;

        public WebBackForwardListEx(android.webkit.WebBackForwardList list) {
            this.list = list;
        }

        @Override
        public int getCurrentIndex() {
            return list.getCurrentIndex();

        }

        /**
         * History items are not wrapped, so both item getters always return null even when the
         * index and size report entries.
         */
        @Override
        public WebHistoryItem getCurrentItem() {
            return null;
        }

        @Override
        public WebHistoryItem getItemAtIndex(int index) {
            return null;
        }

        @Override
        public int getSize() {
            return list.getSize();
        }

    }
}
