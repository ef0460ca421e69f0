package com.nhn.android.inappwebview;

import android.webkit.DownloadListener;

/**
 * Download listener that ignores every download start.
 */
public class InAppWebViewDownloadListener implements DownloadListener {

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
    }
}
