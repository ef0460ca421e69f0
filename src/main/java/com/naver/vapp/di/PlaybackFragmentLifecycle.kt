package com.naver.vapp.di

import javax.inject.Qualifier

/**
 * Qualifier for the enclosing PlaybackFragment's view lifecycle owner.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class PlaybackFragmentLifecycle
