package com.naver.zentemex

import com.naver.zentemex.utils.io
import io.reactivex.Single

/**
 * Loader decorator that runs the wrapped loader, then preloads the HLS or DASH manifest of the
 * result.
 */
class ManifestPreLoader constructor(private val baseLoader: Loader) : Loader {

    override fun load(source: Source, param: Loader.Parameter): Single<Media> {
        // Errors from the base loader still propagate; only manifest fetch errors are swallowed.
        return baseLoader.load(source, param).flatMap { media -> media.loadManifest() }
            .io()
    }
}
