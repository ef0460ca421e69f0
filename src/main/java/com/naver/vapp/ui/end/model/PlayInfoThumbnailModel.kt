package com.naver.vapp.ui.end.model

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.naver.vapp.model.v.VResponseModel

/**
 * Like PlayInfoSpriteModel, this is filled only when parseObjectResult is called; construction
 * alone leaves the defaults.
 */
class PlayInfoThumbnailModel: VResponseModel() {
    var time: Float = 0f
    var source: String = ""

    override fun parseObjectResult(parser: JsonParser?) {
        parser?.let { parser ->
            while (parser.nextToken() !== JsonToken.END_OBJECT) {
                val fieldName = parser.currentName
                if (fieldName == null || fieldName.isBlank()) continue

                val jsonToken = parser.nextToken()
                // time is read only from a float token. A whole number such as 3 arrives as
                // VALUE_NUMBER_INT, so time stays 0f.
                if (TIME == fieldName &&
                    jsonToken === JsonToken.VALUE_NUMBER_FLOAT) {
                    time = parser.floatValue
                } else if (SOURCE == fieldName &&
                    jsonToken === JsonToken.VALUE_STRING) {
                    // A non-string source, including null, leaves source as "".
                    source = parser.text
                } else {
                    parser.skipChildren()
                }
            }
        }
    }

    override fun toString(): String {
        return "time: $time, " +
                "source: $source"
    }

    companion object {
        private const val TIME = "time"
        private const val SOURCE = "source"
    }
}
