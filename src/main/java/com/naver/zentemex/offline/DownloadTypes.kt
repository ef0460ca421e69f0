@file:JvmName("DownloadTypes")

package com.naver.zentemex.offline

import com.naver.zentemex.ContentProtection
import com.naver.zentemex.MediaStream
import com.naver.zentemex.MediaStreamProtocol
import com.naver.zentemex.ProtectionSystem

/**
 * DRM protection takes precedence: the protocol decides the type only when contentProtections is
 * null or yields no known protection system.
 */
fun MediaStream.inferDownloadType(): DownloadType {
    return contentProtections?.toDownloadType() ?: protocol.toDownloadType()
}

/**
 * [MediaStreamProtocol]에 따라 알맞는 [DownloadType]을 반환합니다.
 */
fun MediaStreamProtocol.toDownloadType(): DownloadType {
    return when (this) {
        MediaStreamProtocol.FILE -> DownloadType.PROGRESSIVE
        MediaStreamProtocol.PD -> DownloadType.PROGRESSIVE
        MediaStreamProtocol.HLS -> DownloadType.HLS
        MediaStreamProtocol.DASH -> DownloadType.DASH
        else -> throw UnsupportedOperationException("MediaStreamProtocol.$this")
    }
}

/**
 * Returns the type of the first protection whose system is NCG or SECURE_VOD; entries with a null
 * or other system are skipped, and an empty collection gives null.
 */
fun Collection<ContentProtection>.toDownloadType(): DownloadType? {
    if (isEmpty()) {
        return null
    }
    forEach {
        val protectionSystem = it.protectionSystem ?: return@forEach
        return when (protectionSystem) {
            ProtectionSystem.NCG -> DownloadType.NCG
            ProtectionSystem.SECURE_VOD -> DownloadType.SHLS
            else -> null
        } ?: return@forEach
    }
    return null
}
