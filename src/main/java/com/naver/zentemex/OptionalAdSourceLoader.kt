/*
 * Loads media for an OptionalAdSource through a base loader using the wrapped source, then adjusts
 * the ad request from the wrapper's flags; other sources get the unsupported-operation error.
 */
package com.naver.zentemex

import io.reactivex.Single

class OptionalAdSourceLoader(private val baseLoader: Loader) : Loader {

    override fun load(source: Source, param: Loader.Parameter): Single<Media> = when (source) {
        is OptionalAdSource -> baseLoader.load(source.source, param).map {
            when {
                // Skipping ads takes precedence over any snapshot and clears the request.
                source.isSkipAd -> it.toBuilder()
                        .setAdRequest(null)
                        .build()
                source.snapshot?.adInfo != null -> {
                    // Empty or missing requests pass through; otherwise the snapshot's ad info
                    // replaces tag and response, e.g. a playing ad at 15000 ms resumes at 15000,
                    // else at 0.
                    it.adRequest?.takeUnless { adRequest -> adRequest.isEmpty }
                            ?.let { adRequest ->
                                it.toBuilder()
                                        .setAdRequest(adRequest.copy(
                                                adTagUri = null,
                                                adResponse = null,
                                                initialAdPositionMs = if (source.snapshot.isPlayingAd) source.snapshot.position else 0L,
                                                adInfo = source.snapshot.adInfo
                                        ))
                                        .build()
                            } ?: it
                }
                else -> it
            }
        }
        else -> Loader.unsupportedOperationError()
    }
}
