package com.naver.vapp.model.end

import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter from this class; playInfo has no default, so it is required.
 */
@JsonClass(generateAdapter = true)
data class EndVodPlayInfoWrapper(
	val playInfo: EndVodPlayInfoModel
)
