package com.naver.vapp.ui.mediaviewer.download;

import android.os.Environment;

import com.naver.vapp.R;

/**
 * Per type string resources for each notification state, plus the shared folder the file goes to.
 */
public enum DownloadItemType {
    /**
     * Argument order is progress, success, fail, cancel, retry, folder.
     */
    PHOTO(R.string.EU, R.string.FU, R.string.DU, R.string.BU, R.string.CU, Environment.DIRECTORY_PICTURES),
    ;

    private int progressResId;
    private int successResId;
    private int failResId;
    private int cancelResId;
    private int retryResId;
    private String publicDir;

    private DownloadItemType(int progressResId, int successResId, int failResId, int cancelResId, int retryResId, String publicDir) {
        this.progressResId = progressResId;
        this.successResId = successResId;
        this.failResId = failResId;
        this.cancelResId = cancelResId;
        this.retryResId = retryResId;
        this.publicDir = publicDir;
    }

    public int getCancelResId() {
        return cancelResId;
    }

    public int getFailResId() {
        return failResId;
    }

    public int getProgressResId() {
        return progressResId;
    }

    public String getPublicDir() {
        return publicDir;
    }

    public int getRetryResId() {
        return retryResId;
    }

    public int getSuccessResId() {
        return successResId;
    }
}
