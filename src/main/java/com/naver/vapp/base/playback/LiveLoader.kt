package com.naver.vapp.base.playback

import com.naver.zentemex.Loader
import com.naver.zentemex.Media
import com.naver.zentemex.Source
import com.naver.zentemex.TextSource
import com.naver.zentemex.loadMedia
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
            text = playInfo.lipPlayback
        )

    /**
     * Builds media from playInfo.lipPlayback text, overlaying the source's filtered stream sets,
     * resource, meta and dimension, then defers to baseLoader.
     */
    private fun createMedia(playInfo: EndLivePlayInfoModel, source: PlayerSource<*>): Single<Media> {
        val media = createTextSource(playInfo, source).overrideMedia {
            it.toBuilder()
                    .replaceStreamSets(filterStreamQualities(it.streamSets))
                .setResource(it.resource.createMediaResource(source))
                .setMeta(it.meta.createMediaMeta(source))
                .setDimension(it.dimension.createMediaDimension(source))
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


    /**
     * VOD media comes from the source's play info, with the same stream filter, resource, meta,
     * dimension and extras as the live media built above.
     */
    private fun createVodMedia(source: PlayerSource<*>): Single<Media> =
        source.fetchVodInfo(api)
            .flatMap { playInfo -> playInfo.loadMedia() }
            .map { media ->
                media.toBuilder()
                    .replaceStreamSets(filterStreamQualities(media.streamSets))
                    .setResource(media.resource.createMediaResource(source))
                    .setMeta(media.meta.createMediaMeta(source))
                    .setDimension(media.dimension.createMediaDimension(source))
                    .setExtras(media.extras.toMutableMap().apply {
                        put("PlayerSource", source)
                        source.product?.let { product -> put("Product", product) }
                        source.stick?.let { stick -> put("Stick", stick) }
                    }).build()
            }

    override fun load(source: Source, param: Loader.Parameter): Single<Media> {
        if (source !is PlayerSource<*>) {
            // Failures are returned as an error Single, not thrown, so subscribers see them
            // through onError.
            return toSingleError(IllegalArgumentException())
        }

        // Assertion failures become an error Single rather than escaping load synchronously.
        runCatching {
            assertNotExposed(source.video)
            assertNotCanceled(source.video)
        }.exceptionOrNull()?.let { return toSingleError(it) }

        return resolveSource(source, api).flatMap { authorizedSource ->
            if (source.isOnAir) {
                authorizedSource.fetchEndLivePlayInfo(api).flatMap {
                    // Multi-view or lip playback builds media from the play info text; other
                    // on-air streams use createLiveMediaSingle.
                    if (authorizedSource.isMultiViewOrLip) {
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
