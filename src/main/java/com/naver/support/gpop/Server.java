package com.naver.support.gpop;

import android.net.Uri;

/**
 * The Gpop server of each environment; the connections JSON is served under its host
 * (see Service.SERVICE_URL).
 */
public enum Server {
    Real("https://global.apis.naver.com"),
    Stage("https://stg-global.apis.naver.com"),
    Dev("https://dev-global.apis.naver.com");

    public final String url;

    Server(String url) {
        this.url = url;
    }

    public Uri getUri() {
        return Uri.parse(url);
    }
}
