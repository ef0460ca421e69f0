package com.naver.zentemex

import com.naver.zentemex.player.Snapshot
import io.reactivex.Single

/**
 * Delegates to the composite loader and, while inactive, restores ad state from a stored snapshot.
 */
internal class InStreamAdSnapshotMediaLoader @JvmOverloads constructor(
    private val adCompositeMediaLoader: AdCompositeMediaLoader,
    override var snapshot: Snapshot? = null
) : AdSnapshotMediaLoader, AdCompositeMediaLoader by adCompositeMediaLoader {
    /**
     * While active, or with no snapshot, media passes through unchanged.
     */
    override fun getMedia(): Single<Media> = when {
        isActive -> adCompositeMediaLoader.getMedia()
        else -> snapshot?.let { snapshot ->
            adCompositeMediaLoader.getMedia().map { media ->
                val adInfo = snapshot.adInfo
                if (adInfo != null) {
                    val adRequest = media.adRequest
                    // Without a non-empty ad request there is nothing to restore, so the media is
                    // kept.
                    if (adRequest == null || adRequest.isEmpty) {
                        media
                    } else {
                        // The ad system and unit params are kept; the position resumes only if the
                        // snapshot was playing an ad, else 0.
                        media.toBuilder().setAdRequest(
                            MediaAdRequest(
                                adRequest.adSystem,
                                null,
                                null,
                                if (snapshot.isPlayingAd) snapshot.position else 0L,
                                adInfo,
                                adRequest.adUnitParams
                            )
                        ).build()
                    }
                } else {
                    media
                }
            }
        } ?: adCompositeMediaLoader.getMedia()
    }
}
