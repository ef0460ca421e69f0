package com.nhn.android.inappwebview.system;

import android.content.Context;
import android.view.View;

/**
 * 웹뷰 리소스 관리 클래스
 */
public class WebViewResources {

    public static final int ID_WEBTOOLBAR_PAGE_SHARE = 0x00000001;
    public static final int ID_COMBACK_TO_APP = 0x00000002;

    private static WebViewResources mInstance;
    /**
     * Lazily created on first call and not synchronized.
     */
    public static WebViewResources getInstance() {
        if (mInstance == null) {
            mInstance = new WebViewResources();
        }
        return mInstance;
    }

    /**
     * Always returns null, so callers must handle a missing progress bar.
     */
    public View getProgressBar() {
        return null;
    }

    public View getProgressBarLayout(Context ctx) {
        return null;
    }

    public void setWebViewContextMenu(String networkWarning) {

    }

    /**
     * Returns an empty string for every id, including the two constants above.
     */
    public String getString(int id) {
        return "";
    }


}
