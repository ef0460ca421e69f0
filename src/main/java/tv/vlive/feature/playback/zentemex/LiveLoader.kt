package tv.vlive.feature.playback.zentemex

import com.naver.zentemex.Loader
import com.naver.zentemex.Media
import com.naver.zentemex.Source
import io.reactivex.Single

class LiveLoader : Loader {
    override fun load(source: Source, param: Loader.Parameter): Single<Media> {
        // Only PlayerSource carries the video model, so other sources fail straight away.
        if (source !is PlayerSource) {
            return loadError(IllegalArgumentException())
        }
        // Exposure and cancellation checks run before the permission request, so a blocked video
        // fails without a network call.
        runCatching {
            checkNotExposed(source.video)
            checkNotCancelled(source.video)
        }.exceptionOrNull()?.let {
            return loadError(it)
        }
        // Any failure from the permission check propagates as the Single's error.
        return checkPermission(source)
            .flatMap { verifiedSource ->
                // Only an on-air live loads live play info; anything else is loaded as VOD
                if (verifiedSource.video.status?.isOnAir() == true) {
                    loadEndLiveInfo(verifiedSource)
                            .map { model ->
                                createLiveMedia(verifiedSource, model)
                            }
                } else {
                    loadVodMedia(verifiedSource)
                }
            }
    }
}
