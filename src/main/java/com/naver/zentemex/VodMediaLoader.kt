package com.naver.zentemex

import android.net.Uri

import com.naver.zentemex.api.requestSecureVodKey
import com.naver.zentemex.api.requestVodPlayInfo
import com.naver.zentemex.logger.Nelo
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.ZenteMexException

import io.reactivex.Single

class VodMediaLoader(val videoId: String, val key: String) : MediaLoader {

    var quality: Int = ZenteMex.config().defaultQuality()

    var autoPlay: Boolean = false

    var authToken: String? = null

    var cdnUri: Uri? = null

    var drmToken: String? = null

    override fun getMedia(): Single<Media> {
        // Tags later log entries with this video id before the request is sent.
        Nelo.setVideoId(videoId)
        return requestVodPlayInfo(videoId, key, quality, authToken = authToken, drmToken = drmToken, cdnUri = cdnUri?.toString(), autoPlay = autoPlay)
            .flatMap { playInfo ->
                if (!playInfo.errorCode.isNullOrBlank()) {
                    Single.error<Media>(ZenteMexException.fromErrorCode(playInfo.errorCode))
                } else {
                    // Secure (SHLS) streams carry an auth url that is exchanged for the playback key
                    val shlsAuthKey = playInfo.streams?.filter { it.type == "SHLS" }
                        ?.map { info -> info.keys?.firstOrNull { it.type == "url" && it.name == "auth" }?.value }
                        ?.lastOrNull()
                    // Without an auth url the media is built from playInfo alone, with no key.
                    shlsAuthKey?.let {
                        requestSecureVodKey(it).flatMap { key ->
                            SimpleMediaLoader(playInfo, key).getMedia()
                        }
                    } ?: SimpleMediaLoader(playInfo).getMedia()
                }
            }
    }
}
