package tv.vlive.feature.playback.zentemex.cast

import android.content.Context
import com.naver.zentemex.MediaStream
import com.naver.zentemex.player.cast.CastProvider
import com.naver.zentemex.player.cast.MergingCastProvider
import com.naver.zentemex.player.cast.smartview.SamsungTvMerger
import com.naver.zentemex.player.cast.smartview.SmartViewProvider
import com.naver.zentemex.player.quality.VideoTrack

/**
 * Merges Smart View and UPnP devices into one provider, using SamsungTvMerger to combine entries.
 * A caller-supplied baseFactory replaces this whole chain.
 */
class ExperimentalTvCastProviderFactory(
    context: Context,
    private val baseFactory: CastProvider.Factory = MergingCastProvider.Factory(context, SamsungTvMerger(),
            // Among the streams wider than tall, prefer the flagged one, otherwise the one with the highest h()
            SmartViewProvider.Factory(context, streamSelector = { mediaStreams: List<MediaStream> ->
                val targetMediaStream = mediaStreams.filter { stream ->
                    ((stream.track as? VideoTrack)?.width ?: 0) > ((stream.track as? VideoTrack)?.height ?: 0)
                }
                targetMediaStream.firstOrNull {
                    // If no stream passes the filter, the fallback calls maxBy on an empty list.
                    (it.track as? VideoTrack)?.isAdaptive == true
                } ?: targetMediaStream.maxBy {
                    (it.track as? VideoTrack)?.resolution ?: 0
                }
            }),
            com.naver.zentemex.upnp.UpnpProvider.Factory(context))
) : CastProvider.Factory {

    // Every call delegates, so each provider comes from baseFactory.
    override fun create(): CastProvider {
        return baseFactory.create()
    }
}
