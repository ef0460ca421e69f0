package com.naver.zentemex

import com.naver.zentemex.api.live.mediaOf

import io.reactivex.Single

/**
 * Turns a LivePlayInfoSource's ready play info into Media without a new request; any other source
 * fails as unsupported.
 */
class LivePlayInfoSourceLoader : Loader {
    override fun load(source: Source, param: Loader.Parameter): Single<Media> {
        return when (source) {
            is LivePlayInfoSource -> mediaOf(source.playInfo, apiStage = source.apiStage).loadManifest()
            else -> Loader.unsupportedOperationError()
        }
    }

}
