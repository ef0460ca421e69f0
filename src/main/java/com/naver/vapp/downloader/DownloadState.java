package com.naver.vapp.downloader;

/**
 * The error lives in a field on a shared enum constant, so every user of ERROR_PAUSED sees the
 * last error that was set.
 */
public enum DownloadState {
    NONE, QUEUE, DOWNLOADING, PAUSED, ERROR_PAUSED, COMPLETE;

    private DownloadCommons.DownloadException error;

    public void setError(DownloadCommons.DownloadException e) {
        this.error = e;
    }

    public DownloadCommons.DownloadException getError() {
        return error;
    }
}
