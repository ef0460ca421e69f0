package com.naver.vapp.shared.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import com.naver.vapp.shared.VAppPolicy;
import com.naver.vapp.shared.log.LogManager;
import com.nhn.webkit.WebSettings;

public class WebViewUtils {
    private static final String TAG = "WebViewUtils";

    private static final String CACHE_DB_NAME = "webviewCache.db";

    public static void setUserAgent(WebSettings settings, Context context) {
        String userAgentStr = VAppPolicy.INSTANCE.getWebViewUserAgent(context);
        settings.setUserAgentString(userAgentStr);
    }

    // Returns true when the WebView cache database can't be opened (only checked on API 15 and lower)
    public static boolean isWebViewCacheUnavailable(Context context) {
        // Newer than API 15 always counts as available without touching the disk.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
            return false;


        try {
            // Opening creates the file if it is missing, so a true result means the database could
            // not be opened or created.
            SQLiteDatabase database = context.openOrCreateDatabase(CACHE_DB_NAME, Context.MODE_PRIVATE, null);
            if (database != null) {
                database.close();
                return false;
            }
        } catch (Throwable e) {
            // Any Throwable, including errors, is logged and reported as unavailable.
            LogManager.error(TAG, e.getMessage());
        }

        return true;
    }
}
