package com.nhn.android.neoid.util;

import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Moves cookies between the api connections and the webview cookie store. */
public class CookieUtil {
    private static final String SET_COOKIE = "Set-Cookie";

    private CookieUtil() {}

    /** The webview cookies for url, as one Cookie header value (null when there are none). */
    public static String getCookie(String url) {
        return CookieManager.getInstance().getCookie(url);
    }

    /** Stores each Set-Cookie value for url in the webview cookie store and flushes it. */
    public static void setCookie(String url, List<String> cookies) throws InterruptedException {
        if (cookies == null || cookies.isEmpty()) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        for (String cookie : cookies) {
            cookieManager.setCookie(url, cookie);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }

    /** The Set-Cookie header values of an HttpClient response. */
    public static List<String> getCookieUnderSDK23(HttpResponse httpResponse) {
        List<String> cookies = new ArrayList<String>();
        for (Header header : httpResponse.getHeaders(SET_COOKIE)) {
            cookies.add(header.getValue());
        }
        return cookies;
    }

    /** The Set-Cookie header values of HttpURLConnection header fields (the name in any letter case). */
    public static List<String> getCookieUpperSDK23(Map<String, List<String>> headerFields) {
        List<String> cookies = new ArrayList<String>();
        if (headerFields == null) {
            return cookies;
        }
        for (Map.Entry<String, List<String>> entry : headerFields.entrySet()) {
            if (entry.getKey() != null && SET_COOKIE.equalsIgnoreCase(entry.getKey()) && entry.getValue() != null) {
                cookies.addAll(entry.getValue());
            }
        }
        return cookies;
    }
}
