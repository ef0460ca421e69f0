package com.naver.vapp.model.end

import com.naver.vapp.model.play.VodPlayInfoModel
import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so any field may be missing from the JSON; the default type and
 * source are "".
 */
@JsonClass(generateAdapter = true)
data class EndVodPlayInfoStreamModel(
    var type: String = "",
    val source: String = "",
    val keys: List<EndVodPlayInfoStreamKeyModel> = emptyList(),
    val videos: List<VodPlayInfoModel> = emptyList(),
    /**
     * Singular form of the `keys` field. It can have only one key.
     * `keys` is used instead when it is not empty.
     */
    var key: EndVodPlayInfoStreamKeyModel? = null
)
