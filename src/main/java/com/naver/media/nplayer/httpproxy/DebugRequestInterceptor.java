/*
 * Logs the string form of each request that passes through the proxy, using Debug with a fixed
 * level and tag, then returns the same request unchanged. The one-argument constructor uses level
 * 1.
 */
package com.naver.media.nplayer.httpproxy;

import androidx.annotation.NonNull;

import com.naver.media.nplayer.Debug;

public class DebugRequestInterceptor implements Interceptor<HttpRequest> {

    private final int level;
    private final String tag;

    public DebugRequestInterceptor(@NonNull String tag) {
        this(1, tag);
    }

    public DebugRequestInterceptor(int level, @NonNull String tag) {
        this.level = level;
        this.tag = tag;
    }

    @Override
    public HttpRequest intercept(HttpRequest request) {
        Debug.log(level, tag, request.toString());
        return request;
    }
}
