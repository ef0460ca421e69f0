package com.naver.vapp.base.playback

import com.naver.zentemex.Loader
import com.naver.zentemex.Media
import com.naver.zentemex.Source
import com.naver.zentemex.TextSource
import com.naver.zentemex.overrideMedia
import com.naver.vapp.base.player.PlaybackApi
import com.naver.vapp.model.end.EndLivePlayInfoModel
import com.naver.vapp.shared.playback.zentemex.assertNotCanceled
import com.naver.vapp.shared.playback.zentemex.assertNotExposed
import com.naver.vapp.shared.playback.zentemex.source.PlayerSource
import io.reactivex.Single

/**
 * Loader that rejects non-PlayerSource input and unexposed or canceled videos, then builds live
 * media when on air and VOD media otherwise.
 */
class LiveLoader(
    private val baseLoader: Loader,
    private val api: PlaybackApi
) : Loader {

    private fun createTextSource(playInfo: EndLivePlayInfoModel, source: PlayerSource<*>): Source =
        TextSource(
            text = playInfo.lipPlayback,
            resource = defaultResource()
        )

    /**
     * Builds media from playInfo.lipPlayback text, overlaying the source's filtered stream sets,
     * resource, meta and dimension, then defers to baseLoader.
     */
    private fun createMedia(playInfo: EndLivePlayInfoModel, source: PlayerSource<*>): Single<Media> {
        val media = createTextSource(playInfo, source).overrideMedia {
            it.toBuilder()
                    .replaceStreamSets(filterStreamSets(it.streamSets))
                .setResource(it.resource.applySourceToResource(source))
                .setMeta(it.meta.applySourceToMeta(source))
                .setDimension(it.dimension.applySourceToDimension(source))
                .setExtras(it.extras.toMutableMap().apply {
                    // Readers look up these exact string keys. Product and Stick are put only when
                    // non-null.
                    put("PlayerSource", source)
                    put("EndLivePlayInfoModel", playInfo)
                    source.stick?.let { stick -> put("Stick", stick) }
                    source.product?.let { product -> put("Product", product) }
                    source.stick?.let { stick -> put("Stick", stick) }
                }).build()
        }

        return baseLoader.load(media)
    }


    override fun load(source: Source, param: Loader.Parameter): Single<Media> {
        if (source !is PlayerSource<*>) {
            // Failures are returned as an error Single, not thrown, so subscribers see them
            // through onError.
            return IllegalArgumentException().toSingleError()
        }

        // Assertion failures become an error Single rather than escaping load synchronously.
        runCatching {
            source.video.assertNotExposed()
            source.video.assertNotCanceled()
        }.exceptionOrNull()?.let { return it.toSingleError() }

        return checkPermission(source, api).flatMap { authorizedSource ->
            if (source.isOnAir) {
                authorizedSource.requestEndLivePlayInfo(api).flatMap {
                    // Multi-view or lip playback builds media from the play info text; other
                    // on-air streams use createLiveMediaSingle.
                    if (authorizedSource.isMultiViewOrLip()) {
                        createMedia(it, authorizedSource)
                    } else {
                        createLiveMediaSingle(authorizedSource, it)
                    }
                }
            } else {
                createVodMedia(authorizedSource)
            }
        }
    }
}
