package com.naver.zentemex

import io.reactivex.Single

/**
 * Loads a [DrmTokenSource]: its token is play-info text, handed to [baseLoader] as a [TextSource].
 * Any other source is an invalid parameter.
 */
class DrmTokenSourceLoader(private val baseLoader: Loader) : Loader {

    override fun load(source: Source, param: Loader.Parameter): Single<Media> {
        if (source !is DrmTokenSource) return Loader.invalidParameterError()
        return baseLoader.load(
            TextSource(
                text = source.token,
                title = source.title,
                description = source.description,
                coverUrl = source.coverUrl,
                apiStage = source.apiStage,
                region = source.region
            ),
            param
        )
    }
}
