package com.naver.vapp.ui.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.webkit.CookieManager;

import com.naver.vapp.shared.manager.LoginManager;
import com.nhn.webkit.CookieSyncManager;

import java.util.Locale;

public class CookieUtil {

    /**
     * Copies the logged-in session cookies into the WebView cookie store for the given domain.
     */
    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    private static void applyCookies(Context context, String domain) {
        String cookies = LoginManager.getCookie();
        // API 22 and up: setCookie takes one name=value pair per call, so the string is split on
        // ';' and flushed to persist. Below that, the whole string is passed in one call inside a
        // sync session.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (cookies != null) {
                String[] cookieArr = cookies.split(";");
                CookieManager cm = CookieManager.getInstance();
                for (String cookie : cookieArr) {
                    cm.setCookie(domain, cookie);
                }
                CookieManager.getInstance().flush();
            }
        } else {
            final CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(context);
            cookieSyncManager.startSync();
            CookieManager.getInstance().setCookie(domain, cookies);
            cookieSyncManager.stopSync();
            cookieSyncManager.sync();
        }
    }

    public static void syncCookiesForUrl(Context context, String url) {
        if (!LoginManager.isLoggedIn()) {
            return;
        }

        // The host is lowercased so the suffix checks are case-insensitive. A URL with no host
        // receives no cookies.
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return;
        }
        host = host.toLowerCase(Locale.US);
        // Only the two listed domains receive cookies; any other host is left untouched. The
        // cookie is set on the parent domain so that it covers every subdomain.
        if (host.contains(".vlive.tv")) {
            applyCookies(context, ".vlive.tv");
        } else if (host.contains(".naver.com")) {
            applyCookies(context, ".naver.com");
        }
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    public static void clearCookies(Context context) {
        // The same split by API level as in applyCookies: flush on newer platforms, an explicit
        // sync on older ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            final CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(context);
            cookieSyncManager.startSync();
            final CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncManager.stopSync();
            cookieSyncManager.sync();
        }
    }

}
