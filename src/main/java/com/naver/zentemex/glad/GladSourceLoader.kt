package com.naver.zentemex.glad

import com.naver.zentemex.Loader
import com.naver.zentemex.Media
import com.naver.zentemex.MediaAdRequest
import com.naver.zentemex.Source
import com.naver.zentemex.videoadvertise.AdInfo
import io.reactivex.Single

class GladSourceLoader(val baseLoader: Loader) : Loader {

    override fun load(source: Source, param: Loader.Parameter): Single<Media> {
        return when {
            // Sources that are not GladSource pass through untouched.
            source !is GladSource -> baseLoader.load(source, param)
            // Without the GLAD loader class, the base source loads with no ad request attached.
            isGladAvailable().not() -> baseLoader.load(source.baseSource, param)

            else -> baseLoader.load(source.baseSource, param)
                    .map { media ->
                        media.toBuilder()
                                .setAdRequest(MediaAdRequest(
                                        adSystem = GLAD_AD_SYSTEM,
                                        adUnitParams = source.gladAdParams,
                                        adInfo = AdInfo(extra = buildCustomParams(media))
                                ))
                                .build()
                    }
        }
    }
}
