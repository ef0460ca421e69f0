package com.naver.vapp.di

import javax.inject.Qualifier

/**
 * Qualifier for the PlaybackViewModel resolved from a view's fragment.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class PlaybackViewModelForView
