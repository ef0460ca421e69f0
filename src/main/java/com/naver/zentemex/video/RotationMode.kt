package com.naver.zentemex.video

/**
 * Source retention means it exists for compile-time checks only, not at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class RotationMode
