package com.naver.vapp.di

import javax.inject.Qualifier

/**
 * Qualifier selecting the PlaybackApi built with the "LikeOverlay" tag.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class PlaybackApiTaggedLikeOverlay
