package com.naver.vapp.model.end

import com.squareup.moshi.JsonClass

/**
 * Both lists default to empty, so a payload missing either key still yields a usable model.
 */
@JsonClass(generateAdapter = true)
data class EndVodPlayInfoThumbnailModel(
    val list: List<PlayInfoThumbnailModel> = ArrayList(),
    val sprites: List<PlayInfoSpriteModel> = ArrayList(),
)
