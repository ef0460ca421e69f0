package com.naver.zentemex.player

import kotlin.annotation.AnnotationRetention

/**
 * Marker with source retention only, so it has no runtime presence.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class AudioFocusCommand
