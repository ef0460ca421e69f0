@file:JvmName("SourcesKt")

package com.naver.zentemex

import android.net.Uri

import com.naver.zentemex.api.HmacKey
import com.naver.zentemex.utils.HmacUri

/**
 * 개발 서버용 오디오 정보 API 주소입니다.
 */
@Suppress("SpellCheckingInspection")
@JvmField
val AUDIOINFO_DEV = HmacUri(Uri.parse("https://dev.api.example/player/")) {
    // The key is supplied lazily through the lambda, and it is paired with the dev endpoint.
    HmacKey.DEV
}

/**
 * 운영 서버용 오디오 정보 API 주소입니다.
 */
@JvmField
val AUDIOINFO_REAL = HmacUri(Uri.parse("https://api.example/player/")) {
    // The production endpoint is signed with the REAL key, never the DEV one.
    HmacKey.REAL
}
