package com.naver.zentemex

import android.net.Uri
import com.naver.zentemex.utils.MimeTypes
import com.naver.zentemex.utils.toUriFromString

/**
 * 미디어 스트리밍 프로토콜 정보를 정의합니다.
 */
enum class MediaStreamProtocol {

    /**
     * 일반 파일
     */
    FILE,

    /**
     * PD (Progressive Download) Streaming 프로토콜
     */
    PD,

    /**
     * HLS (HTTP Live Streaming) 프로토콜
     */
    HLS,

    /**
     * SmoothStreaming 프로토콜
     */
    SS,

    /**
     * DASH 프로토콜
     */
    DASH,

    /**
     * 프로토콜을 파악할 수 없는 경우
     */
    UNKNOWN;

    /**
     * PD and FILE are single-file sources, so only manifest-based protocols count as adaptive.
     */
    fun isAdaptive(): Boolean =
        this == HLS || this == SS || this == DASH

    companion object {

        private fun detectProtocol(uri: Uri): MediaStreamProtocol {
            // Uri.EMPTY has nothing to inspect, so it maps straight to UNKNOWN.
            if (uri == Uri.EMPTY) {
                return UNKNOWN
            }
            // getQueryParameter 는 opaque URI 에서 예외를 던지므로 실패 시 전체 문자열을 사용합니다.
            val contentUri = runCatching { uri.getQueryParameter("filename") }.getOrNull() ?: uri.toString()
            // Mime type from the filename query parameter or the full URI wins over the scheme, so
            // an https manifest URL maps to HLS, DASH or SS rather than PD.
            when (MimeTypes.getMimeTypeFromUrl(contentUri)) {
                "application/x-mpegURL" -> return HLS
                "application/dash+xml" -> return DASH
                "application/vnd.ms-sstr+xml" -> return SS
            }
            return when (uri.scheme) {
                "http", "HTTP" -> PD
                "https", "HTTPS" -> PD
                "file" -> FILE
                else -> when {
                    // A scheme-less absolute path such as "/sdcard/a.mp4" counts as a local file;
                    // any other unmatched scheme gives UNKNOWN.
                    uri.toString().startsWith("/") -> FILE
                    else -> UNKNOWN
                }
            }
        }

        /**
         * @param uri [Uri] 으로부터 [MediaStreamProtocol] 객체를 생성합니다.
         */
        fun fromUri(uri: Uri?): MediaStreamProtocol {
            return uri?.let { detectProtocol(it) } ?: UNKNOWN
        }

        /**
         * @param uri [String] 으로부터 [MediaStreamProtocol] 객체를 생성합니다.
         */
        fun fromString(uri: String?): MediaStreamProtocol {
            // A null string maps to UNKNOWN through fromUri.
            return fromUri(uri?.toUriFromString())
        }

    }
}
