package com.naver.exoplayer.upstream;

@FunctionalInterface
public interface Interceptor<T> {
    /**
     * Returns the transformed value; callers treat null differently.
     */
    T process(T data);
}
