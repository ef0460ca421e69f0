package com.naver.vapp.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import com.naver.vapp.VAppPolicy;
import com.nhn.webkit.WebSettings;

public class WebViewUtils {

    private static final String TAG = WebViewUtils.class.getSimpleName();

    // WebView cache를 담고 있는 webviewCache.db 파일.
    private static final String CACHE_DB_NAME = "webviewCache.db";

    // webviewCache.db를 열 수 없으면 true를 리턴한다.
    public static boolean needsWebViewCacheFix(Context context) {
        // Only SDK versions up to ICE_CREAM_SANDWICH_MR1 are checked; newer ones always return
        // false.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            return false;
        }

        boolean dbCorrupted = false;
        SQLiteDatabase db = null;
        try {
            // Opening the database, which creates it if missing, is the test; any failure to open
            // counts as corrupted.
            db = context.openOrCreateDatabase(CACHE_DB_NAME, 0, null);
            if (db == null) {
                dbCorrupted = true;
            } else {
                // Closed right away since the database is only opened to test it.
                db.close();
            }

        } catch (Throwable t) {
            LogManager.warning(TAG, t.getMessage());
            dbCorrupted = true;
        }

        return dbCorrupted;
    }

    public static void applyUserAgent(WebSettings webSettings) {
        webSettings.setUserAgentString(VAppPolicy.getWebUserAgent());
    }
}
