package com.naver.zentemex.video

/**
 * Scale modes
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ScaleMode
