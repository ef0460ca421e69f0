package com.naver.vapp.model.store.sticker

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Matches the JSON string against constant names ignoring case, so "paid" and "PAID" both give
 * PAID. The lowercase "defaultPack" form does not match DEFAULT_PACK by name.
 */
class StickerPaidTypeSerializer : JsonDeserializer<Enum<StickerPaidType>> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Enum<StickerPaidType> {

        for (paidType in StickerPaidType.values()) {
            if (paidType.name.equals(json.asString, ignoreCase = true)) {
                return paidType
            }
        }

        // Any unrecognized string falls back to DEFAULT_PACK rather than failing.
        return StickerPaidType.DEFAULT_PACK
    }
}
