package com.naver.vapp.ui.playback.widget

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

/**
 * Dagger qualifier that separates the count bar's default string from other injected strings.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class CountBarDefaultString
