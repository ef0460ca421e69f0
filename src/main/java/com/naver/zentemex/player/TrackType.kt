package com.naver.zentemex.player

/**
 * Source retention only, so it is absent at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class TrackType
