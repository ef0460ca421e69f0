package com.naver.vapp.ui.globaltab.more.purchased.listener;

import com.naver.vapp.base.downloader.DownloadCommons;

/**
 * Called when product data changes and to attach a download listener.
 */
public interface OnVliveProductListener {
    void onProductUpdated();
    void setDownloadListener(DownloadCommons.DownloadListener downloadListener);
}
