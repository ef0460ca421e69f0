package com.naver.vapp.di

import com.naver.vapp.ui.playback.PlaybackContext

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Lets code outside injected classes fetch PlaybackContext from an activity's graph.
 */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface PlaybackContextProviderEntryPoint {
    fun getPlaybackContext(): PlaybackContext
}
