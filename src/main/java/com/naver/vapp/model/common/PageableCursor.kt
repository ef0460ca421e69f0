package com.naver.vapp.model.common

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
class PageableCursor {
    var next: String? = null
    var previous: String? = null
}
