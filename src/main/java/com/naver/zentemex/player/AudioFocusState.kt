package com.naver.zentemex.player

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Marks an int value as an audio focus state.
 */
@Retention(AnnotationRetention.SOURCE)
internal annotation class AudioFocusState
