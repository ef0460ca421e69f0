package com.naver.vapp.model.end

import com.squareup.moshi.JsonClass

/**
 * Every field has a default, so absent JSON keys leave empty strings or zero.
 */
@JsonClass(generateAdapter = true)
data class PlayInfoSpriteModel(
	val type: String = "",
	val totalPage: Int = 0,
	val rowCount: Int = 0,
	val columnCount: Int = 0,
	val intervalType: String = "",
	val interval: Int = 0,
	val thumbnailWidth: Int = 0,
	val thumbnailHeight: Int = 0,
	val allThumbnailCount: Int = 0,
	val sourcePatternType: String = "",
	var source: String = ""
) {

	companion object {
		/**
		 * Prefix for a source that points at a local file rather than a remote URL.
		 */
		const val SOURCE_FILE_PREFIX = "file://"
	}
}
