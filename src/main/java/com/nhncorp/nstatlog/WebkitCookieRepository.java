package com.nhncorp.nstatlog;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

/**
 * Webkit CookieManager와 동기화하는 CookieRepository 구현체.
 */
public class WebkitCookieRepository implements CookieRepository {
    private static final String TAG = "WebkitCookieRepository";

    private String url;
    /**
     * Volatile so that getCookie and setCookie on other threads see the flag set by the
     * constructor.
     */
    private volatile boolean cookieSynced = false;

    public WebkitCookieRepository(String url, Context context) {
        this.url = url;
        trySyncCookie(context);
    }

    /**
     * Creating the sync manager is skipped when the WebView database cannot be opened. The
     * repository then stays inert.
     */
    private synchronized void trySyncCookie(Context context) {
        if (isWebViewCorrupted(context)) {
            return;
        }
        CookieSyncManager.createInstance(context);
        cookieSynced = true;
    }

    /**
     * Returns an empty string when sync never started or the cookie manager throws, so callers
     * never get an exception here.
     */
    @Override
    public String getCookie() {
        if (cookieSynced == false) {
            return "";
        }
        try {
            return CookieManager.getInstance().getCookie(url);
        } catch (Throwable e) {
            Log.w(TAG, e);
            return "";
        }
    }

    /**
     * Silently ignored when sync never started. Each set is followed by a sync so the cookie is
     * written out.
     */
    @Override
    public void setCookie(String cookie) {
        if (cookieSynced == false) {
            return;
		}
        CookieManager.getInstance().setCookie(url, cookie);
        CookieSyncManager.getInstance().sync();
    }

	/**
	 * WebView Database 오픈 시도. 오픈이 성공하면 정상인 상태로 판단 오픈이 실패하면 손상된 상태로 판단.
	 */
	private static final boolean isWebViewCorrupted(Context context) {
		// Any failure, including errors thrown by SQLite, counts as corruption.
		try {
			final String WEBVIEW_DB_FILENAME = "webviewCache.db";

			SQLiteDatabase webviewCache = context.openOrCreateDatabase(WEBVIEW_DB_FILENAME, 0, null);

			if (webviewCache == null) {
				return true;
			}
			webviewCache.close();
		} catch (Throwable e) {
            Log.w(TAG, e);
			return true;
		}
		return false;
	}
}
