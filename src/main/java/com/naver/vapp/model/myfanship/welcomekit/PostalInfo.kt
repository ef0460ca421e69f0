package com.naver.vapp.model.myfanship.welcomekit

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * -1 and an empty list are the values used when a key is missing from the JSON, not when its value
 * is null.
 */
@JsonClass(generateAdapter = true)
@Keep
data class PostalInfo(
    var page: Int = -1,
    var totalPage: Int = -1,
    var totalCount: Int = -1,
    var contents: List<Address> = ArrayList()
)
