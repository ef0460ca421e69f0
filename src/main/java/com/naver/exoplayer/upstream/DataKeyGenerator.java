package com.naver.exoplayer.upstream;

/**
 * ByteArrayInterceptorDataSource에서 Interceptor에 전달할 값을 생성하는 구조
 */
@FunctionalInterface
public interface DataKeyGenerator<K, V> {
    /**
     * Turns the URI into the value passed to each Interceptor.
     */
    V generate(K key);
}
