package com.naver.media.nplayer.util;

public interface Filter<T> {
    boolean accept(T item);
}
