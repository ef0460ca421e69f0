package com.naver.zentemex

import com.naver.zentemex.api.live.Live
import com.naver.zentemex.api.live.mediaOf
import com.naver.zentemex.api.overrideAdRequestIfEmpty

import io.reactivex.Single

class LiveSourceLoader : Loader {
    override fun load(source: Source, param: Loader.Parameter): Single<Media> {
        // Argument order must match requestPlayInfo's parameters; thumbnail comes before
        // countryCode here, unlike the constructor.
        return when (source) {
            is LiveSource -> Live.requestPlayInfo(
                source.id,
                source.adInformation,
                source.adTagUrl,
                source.timeMachine,
                source.thumbnail,
                source.countryCode,
                source.apiStage,
                source.contentProtectionHint
            ).flatMap {
                // Uses the request's result with the source id and stage, then loads its manifest;
                // the map step runs only after this succeeds.
                mediaOf(it, source.id, source.apiStage).loadManifest()
            }.map {
                // Puts the source's ad information and tag url on the media when its own ad
                // request is empty.
                it.overrideAdRequestIfEmpty(source.adInformation, source.adTagUrl)
            }
            else -> Loader.unsupportedOperationError()
        }
    }
}
