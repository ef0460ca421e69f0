package com.naver.zentemex

import android.net.Uri

import com.naver.zentemex.player.quality.VideoQuality

import io.reactivex.Single

class UriMediaLoader(private var uri: Uri) : MediaLoader {
    constructor(url: String) : this(Uri.parse(url))

    override fun getMedia(): Single<Media> {
        // A single stream whose quality label is "AUTO" with value 0, keyed by the uri string, so
        // no quality choice is offered.
        val streams = listOf(
                MediaStream(
                        uri,
                        VideoQuality(uri.toString(), 0, "AUTO")
                )
        )
        return Single.just(
                Media(
                        streams,
                        meta = MediaMeta(
                                uri.toString(),
                                uri.toString(),
                                uri.lastPathSegment ?: ""
                        )
                )
        )
    }
}
