package com.naver.media.nplayer.util;

/**
 * Receives the single result of an operation.
 */
public interface Callback<T> {
    void onResult(T result);
}
