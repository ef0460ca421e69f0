package com.naver.vapp.di

import android.content.Context

import com.naver.vapp.base.player.PlaybackApi

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ApplicationComponent
import dagger.hilt.android.qualifiers.ApplicationContext

@InstallIn(ApplicationComponent::class)
@Module
class PlaybackApiModule {

    /**
     * Unqualified instance; a new PlaybackApi for every injection since it is unscoped.
     */
    @Provides
    fun providePlaybackApi(@ApplicationContext context: Context): PlaybackApi {
        return PlaybackApi(context)
    }

    /**
     * Variant created with the "LikeOverlay" tag; request it with the matching qualifier.
     */
    @PlaybackApiTaggedLikeOverlay
    @Provides
    fun providePlaybackApiTaggedLikeOverlay(@ApplicationContext context: Context): PlaybackApi {
        return PlaybackApi(context, "LikeOverlay")
    }
}
