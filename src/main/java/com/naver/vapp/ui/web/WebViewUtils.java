package com.naver.vapp.ui.web;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import com.naver.vapp.shared.VAppPolicy;
import com.naver.vapp.shared.log.LogManager;
import com.nhn.webkit.WebSettings;

public class WebViewUtils {

    private static final String cacheDbName = "webviewCache.db";
    private static final String logTag = "WebViewUtils";

    public static void applyUserAgent(WebSettings webSettings, Context context) {
        webSettings.setUserAgentString(VAppPolicy.INSTANCE.getWebViewUserAgent(context));
    }

    /**
     * Only API 15 and below are checked; newer versions always return false. The result is true
     * when the cache database cannot be opened or created, which is treated as a sign that the
     * cache is unusable.
     */
    public static boolean shouldClearWebViewCache(final Context context) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            return false;
        }

        try {
            SQLiteDatabase sqLiteDatabase = context.openOrCreateDatabase(cacheDbName, 0, null);
            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
                return false;
            }
        } catch (Throwable t) {
            LogManager.error(logTag, String.valueOf(t.getMessage()));
        }
        return true;
    }
}
