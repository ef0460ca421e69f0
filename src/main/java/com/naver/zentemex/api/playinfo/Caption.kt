package com.naver.zentemex.api.playinfo

import com.google.gson.annotations.Expose

/**
 * Every field is non-null in Kotlin, but Gson can still leave an absent field null.
 */
class Caption(
    @Expose
    val language: String,
    @Expose
    val country: String,
    @Expose
    val locale: String,
    @Expose
    val label: String,
    @Expose
    val source: String,
    @Expose
    val type: String,
    @Expose
    val fanName: String,
    @Expose
    val subLabel: String
)
