package com.naver.vapp.model.vfan.post

import com.naver.vapp.model.moshi.Fallback

/**
 * Encoding state of a video; an unknown status reads as ENCODING, so it is not complete until the
 * server sends COMPLETE.
 */
@Fallback(value = "ENCODING", ignoreCase = true)
enum class EncodingStatus {
    ENCODING,
    COMPLETE;

    val isComplete: Boolean
        get() = this == COMPLETE
}
