package com.naver.vapp.model.channel

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Both params may be null, so a page without a previous or next page has no cursor for that side.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class PagingModel(
    @Json(name = "previousParams")
    val previousParams: Params?,

    @Json(name = "nextParams")
    val nextParams: Params?
) : Parcelable {
    /**
     * Missing before, after or limit fall back to empty strings and zero.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Params(

        @Json(name = "before")
        val before: String = "",

        @Json(name = "after")
        val after: String = "",

        @Json(name = "limit")
        val limit: Int = 0
    ) : Parcelable
}
