package com.naver.vapp.model.end

import com.naver.vapp.model.play.CaptionModel
import com.squareup.moshi.JsonClass

/**
 * A missing list key yields a new empty mutable list.
 */
@JsonClass(generateAdapter = true)
class EndVodPlayInfoCaptionsModel(
    val list: MutableList<CaptionModel> = mutableListOf()
)
