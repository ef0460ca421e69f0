/*
 * Supplies a Media as a Single, either the one given up front or one built from a PlayInfo with
 * mediaOf; with neither, the Single fails with IllegalArgumentException.
 */
package com.naver.zentemex

import com.naver.zentemex.api.playinfo.PlayInfo
import com.naver.zentemex.api.playinfo.mediaOf
import com.naver.zentemex.utils.io
import io.reactivex.Single

class SimpleMediaLoader @JvmOverloads constructor(
    private var media: Media?,
    private val apiStage: MediaApi.Stage = MediaApi.Stage.RELEASE
) : MediaLoader {

    private var playInfo: PlayInfo? = null
    private var key: String? = null

    /**
     * This constructor leaves media null and apiStage at RELEASE, so getMedia converts playInfo
     * with the release stage.
     */
    @JvmOverloads
    constructor(playInfo: PlayInfo,
                key: String? = null) : this(null) {
        this.playInfo = playInfo
        this.key = key
    }

    /**
     * A given Media wins over playInfo; the mapped result is stored in media, so later loads skip
     * the conversion.
     */
    override fun getMedia(): Single<Media> {
        return media?.let { Single.just(it) }
            ?: playInfo?.let {
                // Pairing playInfo with key puts off mediaOf until subscription instead of running
                // it here.
                Single.just(it to key)
                    .map { mediaOf(it.first, it.second, apiStage) }
                    .io()
                    .doOnSuccess { media = it }
            } ?: Single.error(IllegalArgumentException("Need `Media`"))
    }
}
