package com.naver.vapp.base.playback

import com.naver.zentemex.ClippingSource
import com.naver.zentemex.ClippingSourceLoader
import com.naver.zentemex.DefaultLoader
import com.naver.zentemex.Loader
import com.naver.zentemex.Media
import com.naver.zentemex.Source
import com.naver.vapp.base.player.PlaybackApi
import com.naver.vapp.shared.manager.WatchedVideoManager
import com.naver.vapp.shared.playback.zentemex.MediaCache
import com.naver.vapp.shared.playback.zentemex.source.PlayerSource
import io.reactivex.Single
import javax.inject.Inject

/**
 * The app's media loader. A clipping source re-enters this loader for its inner source; a source
 * that is no PlayerSource goes to the default loader. A PlayerSource is resolved first (premium,
 * paid and channel-plus checks), then served from MediaCache when cached, else loaded as live or
 * VOD media by LiveLoader.
 */
class PlayerLoader @Inject constructor(
    private val api: PlaybackApi,
    private val watchedVideoManager: WatchedVideoManager
) : Loader {

    private val defaultLoader = DefaultLoader()
    private val liveLoader = LiveLoader(defaultLoader, api)

    override fun load(source: Source, param: Loader.Parameter): Single<Media> {
        if (source is ClippingSource) {
            return ClippingSourceLoader(this).load(source, param)
        }
        if (source !is PlayerSource<*>) {
            return defaultLoader.load(source, param)
        }
        return resolveSource(source, api).flatMap { resolved ->
            MediaCache.getMedia(resolved)?.let { Single.just(it) } ?: liveLoader.load(resolved, param)
        }
    }
}
