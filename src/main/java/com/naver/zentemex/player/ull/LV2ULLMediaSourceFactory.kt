package com.naver.zentemex.player.ull

import android.content.Context
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.navercorp.livestreamerv2and.LiveStreamerV2DataSourceFactory
import com.navercorp.livestreamerv2and.LiveStreamerV2ExtractorsFactory

/**
 * Produces progressive sources that read and extract through the LiveStreamerV2 data source and
 * extractors. All MediaSourceFactory calls are delegated to factory.
 */
class LV2ULLMediaSourceFactory @JvmOverloads constructor(
    private val context: Context,
    private val factory: ProgressiveMediaSource.Factory =
        ProgressiveMediaSource.Factory(
            LiveStreamerV2DataSourceFactory(context),
            LiveStreamerV2ExtractorsFactory()
        )
) : AdsMediaSource.MediaSourceFactory by factory
