package com.naver.vapp.ui.end.model

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.naver.vapp.model.v.VResponseModel

/**
 * Unlike EndVodPlayInfoThumbnailModel, this class does not parse in its constructor. A caller must
 * invoke parseObjectResult with the parser inside the object.
 */
class PlayInfoSpriteModel: VResponseModel() {
    /**
     * Every field keeps its default when the key is missing or its token type does not match. For
     * example, "interval": "5" sent as a string leaves interval at 0, and an integer "type" leaves
     * type as "".
     */
    var type: String = ""
    var totalPage: Int = 0
    var rowCount: Int = 0
    var columnCount: Int = 0
    var intervalType: String = ""
    var interval: Int = 0
    var thumbnailWidth: Int = 0
    var thumbnailHeight: Int = 0
    var allThumbnailCount: Int = 0
    var sourcePatternType: String = ""
    var source: String = ""

    override fun parseObjectResult(parser: JsonParser?) {
        parser?.let { parser ->
            while (parser.nextToken() !== JsonToken.END_OBJECT) {
                val fieldName = parser.currentName
                if (fieldName == null || fieldName.isBlank()) continue

                // The parser is moved to the value here, so every branch below tests the value's
                // token, not the field name.
                val jsonToken = parser.nextToken()
                if (TYPE == fieldName &&
                    jsonToken === JsonToken.VALUE_STRING) {
                    type = parser.text
                } else if (TOTAL_PAGE == fieldName &&
                    jsonToken === JsonToken.VALUE_NUMBER_INT) {
                    // Only integer tokens are accepted for the count and size fields. A float such
                    // as 10.0 is rejected and the field stays 0.
                    totalPage = parser.intValue
                } else if (ROW_COUNT == fieldName &&
                    jsonToken === JsonToken.VALUE_NUMBER_INT) {
                    rowCount = parser.intValue
                } else if (COLUMN_COUNT == fieldName &&
                    jsonToken === JsonToken.VALUE_NUMBER_INT) {
                    columnCount = parser.intValue
                } else if (INTERVAL_TYPE == fieldName &&
                    jsonToken === JsonToken.VALUE_STRING) {
                    intervalType = parser.text
                } else if (INTERVAL == fieldName &&
                    jsonToken === JsonToken.VALUE_NUMBER_INT) {
                    interval = parser.intValue
                } else if (THUMBNAIL_WIDTH == fieldName &&
                    jsonToken === JsonToken.VALUE_NUMBER_INT) {
                    thumbnailWidth = parser.intValue
                } else if (THUMBNAIL_HEIGHT == fieldName &&
                    jsonToken === JsonToken.VALUE_NUMBER_INT) {
                    thumbnailHeight = parser.intValue
                } else if (ALL_THUMBNAIL_COUNT == fieldName &&
                    jsonToken === JsonToken.VALUE_NUMBER_INT) {
                    allThumbnailCount = parser.intValue
                } else if (SOURCE_PATTERN_TYPE == fieldName &&
                    jsonToken === JsonToken.VALUE_STRING) {
                    sourcePatternType = parser.text
                } else if (SOURCE == fieldName &&
                    jsonToken === JsonToken.VALUE_STRING) {
                    source = parser.text
                } else {
                    parser.skipChildren()
                }
            }
        }
    }
    override fun toString(): String {
        return "type: $type, " +
                "totalPage: $totalPage, " +
                "rowCount: $rowCount, " +
                "columnCount: $columnCount, " +
                "intervalType: $intervalType, " +
                "interval: $interval, " +
                "thumbnailWidth: $thumbnailWidth, " +
                "thumbnailHeight: $thumbnailHeight, " +
                "allThumbnailCount: $allThumbnailCount, " +
                "sourcePatternType: $sourcePatternType, " +
                "source: $source"
    }

    /**
     * JSON key names. Matching is exact and case-sensitive.
     */
    companion object {
        private const val TYPE = "type"
        private const val TOTAL_PAGE = "totalPage"
        private const val ROW_COUNT = "rowCount"
        private const val COLUMN_COUNT = "columnCount"
        private const val INTERVAL_TYPE = "intervalType"
        private const val INTERVAL = "interval"
        private const val THUMBNAIL_WIDTH = "thumbnailWidth"
        private const val THUMBNAIL_HEIGHT = "thumbnailHeight"
        private const val ALL_THUMBNAIL_COUNT = "allThumbnailCount"
        private const val SOURCE_PATTERN_TYPE = "sourcePatternType"
        private const val SOURCE = "source"
    }
}
