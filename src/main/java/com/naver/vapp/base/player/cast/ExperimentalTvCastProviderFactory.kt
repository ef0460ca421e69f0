package com.naver.vapp.base.player.cast

import android.content.Context
import com.naver.zentemex.player.cast.CastProvider
import com.naver.zentemex.player.cast.MergingCastProvider
import com.naver.zentemex.player.cast.smartview.SamsungTvMerger
import com.naver.zentemex.player.cast.smartview.SmartViewProvider
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.upnp.UpnpProvider

/**
 * Cast factory whose default merges Smart View and UPnP discovery, with Samsung TVs merged by
 * SamsungTvMerger; a caller may pass another base factory.
 */
class ExperimentalTvCastProviderFactory(
    context: Context,
    private val baseFactory
    : CastProvider.Factory = MergingCastProvider.Factory(
    context,
    SamsungTvMerger(),
    SmartViewProvider.Factory(context) {
        // Among streams wider than tall, prefer an adaptive one, else the highest resolution
        it.filter {
            ((it.track as? VideoTrack)?.width ?: 0) > ((it.track as? VideoTrack)?.height ?: 0)
        }.let {
            // An adaptive landscape stream always wins over resolution; if no stream is landscape,
            // the selector yields null.
            it.find { (it.track as? VideoTrack)?.isAdaptive == true }
                ?: it.maxByOrNull { (it.track as? VideoTrack)?.resolution ?: 0 }
        }
    },
    UpnpProvider.Factory(context)
),
) : CastProvider.Factory {

    // Each call delegates straight to the base factory, so every provider comes from it.
    override fun create() = baseFactory.create()
}
