@file:JvmName("SourceLoadersKt")

package com.naver.zentemex

import com.naver.zentemex.api.playinfo.PlayInfo
import com.naver.zentemex.api.playinfo.mediaOf
import com.naver.zentemex.api.requestSecureVodKey
import com.naver.zentemex.player.PlayInfoError
import com.naver.zentemex.player.toException
import com.naver.zentemex.utils.Footprint
import com.naver.zentemex.utils.currentRegion
import com.naver.zentemex.utils.io

import io.reactivex.Single

/**
 * [PlayInfo]를 [Media]로 변환합니다
 */
fun PlayInfo.loadMedia(
    initialPositionMs: Long = 0L,
    apiStage: MediaApi.Stage = MediaApi.Stage.RELEASE,
    apiLocale: String? = currentRegion()
): Single<Media> {
    return Single.just(this).flatMap { info ->
        Footprint.PLAYBACK_START_TIME.start("`PlayInfo` to `Media`")
        // A non-blank errorCode fails the whole chain before any key request is made.
        if (!info.errorCode.isNullOrBlank()) {
            Single.error<String>(PlayInfoError.fromValue(info.errorCode.orEmpty()).toException())
        } else {
            // Only the first SHLS stream is checked. If it lacks a url/auth key, the result is
            // null even if a later SHLS stream has one.
            val shlsKey = info.streams
                ?.filter { it.type == "SHLS" }
                ?.map {
                    it.keys
                        ?.firstOrNull { key -> key.type == "url" && key.name == "auth" }
                        ?.value
                }?.firstOrNull()
            // An empty string stands for "no secure key". It becomes null at takeIf below, so
            // mediaOf gets no secureVodKey.
            if (shlsKey != null) requestSecureVodKey(shlsKey)
            else Single.just("")
        }
    }.flatMap { key ->
        Single.just(
            mediaOf(
                playInfo = this,
                secureKey = key.takeIf { it.isNotEmpty() },
                apiStage = apiStage,
                region = apiLocale
            ).toBuilder()
                .setInitialPositionMs(initialPositionMs)
                .build()
        )
    }.io().doOnSuccess {
        // The footprint end is recorded only on success. On an error, begin has no matching end.
        Footprint.PLAYBACK_START_TIME.finish("`PlayInfo` to `Media`")
    }
}
