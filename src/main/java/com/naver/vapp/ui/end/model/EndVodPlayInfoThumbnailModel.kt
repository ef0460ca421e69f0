package com.naver.vapp.ui.end.model

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.naver.vapp.model.common.VResponseModelList
import com.naver.vapp.model.v.VResponseModel

/**
 * Parses itself in the constructor, so the parser must already be inside the object it reads.
 * Either field stays null when it is absent or its value is not an array.
 */
class EndVodPlayInfoThumbnailModel(parser: JsonParser): VResponseModel() {
    var list: VResponseModelList<PlayInfoThumbnailModel>? = null
    var sprites: VResponseModelList<PlayInfoSpriteModel>? = null

    init {
        parseObjectResult(parser)
    }

    override fun parseObjectResult(parser: JsonParser?) {
        parser?.let { parser ->
            while (parser.nextToken() !== JsonToken.END_OBJECT) {
                val fieldName = parser.currentName
                // Tokens without a field name are passed over, and the loop moves to the next
                // token.
                if (fieldName == null || fieldName.isBlank()) continue

                // Advance to the value so its token type can be checked before dispatching on the
                // name.
                val jsonToken = parser.nextToken()
                if (LIST == fieldName &&
                    jsonToken === JsonToken.START_ARRAY) {
                    list = VResponseModelList(parser, PlayInfoThumbnailModel::class.java)
                } else if (SPRITES == fieldName &&
                    jsonToken === JsonToken.START_ARRAY) {
                    // The element class is passed in so the list can build one PlayInfoSpriteModel
                    // per array entry.
                    sprites = VResponseModelList(parser, PlayInfoSpriteModel::class.java)
                } else {
                    parser.skipChildren()
                }
            }
        }
    }

    override fun toString(): String {
        return "list: ${list}\nsprites: ${sprites}"
    }

    companion object {
        private const val LIST = "list"
        private const val SPRITES = "sprites"
    }
}
