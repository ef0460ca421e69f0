package tv.vlive.feature.playback.zentemex

import com.naver.zentemex.ClippingSource
import com.naver.zentemex.ClippingSourceLoader
import com.naver.zentemex.DefaultLoader
import com.naver.zentemex.Loader
import com.naver.zentemex.Media
import com.naver.zentemex.Source
import com.naver.vapp.model.v.common.isLive
import com.naver.vapp.utils.LogManager
import io.reactivex.Single

/**
 * The checks run in order: clipping wrapper, foreign source, rehearsal, preview, then verified
 * load.
 */
object PlayerLoader : Loader {
    private val defaultLoader = DefaultLoader()

    override fun load(source: Source, param: Loader.Parameter): Single<Media> {
        if (source is ClippingSource) {
            // Clipping sources re-enter this loader for their inner source.
            return ClippingSourceLoader(this).load(source, param)
        }

        if (source !is PlayerSource) {
            return defaultLoader.load(source, param)
        }

        if (source.video.isRehearsal) {
            return loadEndLiveMedia(source)
        }

        // Previews skip the video and stick checks and the cache.
        if (source.parameters.preview) {
            return loadVodMedia(source)
        }
        return checkVideo(source)
            .flatMap { checkStick(it) }
            .flatMap { verifiedSource ->
                loadCachedMedia(MediaCache, verifiedSource)?.let {
                    Single.just(it)
                } ?: if (verifiedSource.video.isLive) {
                    loadLive(verifiedSource)
                } else {
                    loadVod(verifiedSource, param)
                }
            }.doOnSuccess { media ->
                // storeMedia keeps only sources that ask for the play info cache.
                storeMedia(MediaCache, source, media)
            }.doOnError {
                LogManager.error("PlayerLoader", "error : $it")
            }
    }
}
