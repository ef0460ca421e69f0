package com.naver.vapp.model.common

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class LiveEnd {
    /**
     * Every counter defaults to 0 when missing from the JSON.
     */
    var likeCount: Long = 0
    var watchedCount: Long = 0
    var videoSeq: Long = 0
}
