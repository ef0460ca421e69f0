package com.naver.media.nplayer.httpproxy;

/**
 * Maps a value to a replacement; TextResponseInterceptor may return null.
 */
public interface Interceptor<T> {

    T intercept(T t);

}
