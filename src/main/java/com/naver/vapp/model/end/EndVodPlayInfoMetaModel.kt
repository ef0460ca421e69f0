package com.naver.vapp.model.end

import com.squareup.moshi.JsonClass

/**
 * contentId and apiList have no defaults; a null source is allowed in ApiList.
 */
@JsonClass(generateAdapter = true)
data class EndVodPlayInfoMetaModel(
    val masterVideoId: String = "",
    val serviceId: String = "",
    val contentId: String?,
    val url: String = "",
    val apiList: List<ApiList>
) {
    @JsonClass(generateAdapter = true)
    data class ApiList(
        val name: String = "",
        val source: String?
    )
}
