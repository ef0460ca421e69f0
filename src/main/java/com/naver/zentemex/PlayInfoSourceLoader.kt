/*
 * Turns a PlayInfoSource into media via its PlayInfo, using its stage and region as locale;
 * rejects others.
 */
package com.naver.zentemex

import io.reactivex.Single

class PlayInfoSourceLoader : Loader {

    override fun load(source: Source, param: Loader.Parameter): Single<Media> = if (source is PlayInfoSource) {
        source.playInfo.loadMedia(apiStage = source.apiStage, apiLocale = source.region)
    } else {
       Loader.unsupportedOperationError()
    }
}
