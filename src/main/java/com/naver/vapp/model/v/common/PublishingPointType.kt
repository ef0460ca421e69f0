package com.naver.vapp.model.v.common

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import java.lang.reflect.Type

/**
 * 방송 타입
 */
@JsonAdapter(PublishingPointType.PublishingPointTypeSerializer::class)
enum class PublishingPointType(var value: Int) {
    /**
     * The int value is separate from the name; JSON parsing matches names, not these numbers.
     */
    GENERAL(0),
    BIG_EVENT(1),
    CAPTION(2);

    companion object {
        @JvmStatic
        fun safeParseString(string: String): PublishingPointType {
            return try {
                PublishingPointType.valueOf(string)
            } catch (e: RuntimeException) {
                PublishingPointType.GENERAL
            }

        }
    }

    /**
     * Case-insensitive name match; an unrecognized broadcast type falls back to GENERAL.
     */
    class PublishingPointTypeSerializer : JsonDeserializer<Enum<PublishingPointType>> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Enum<PublishingPointType> {
            return PublishingPointType.values().firstOrNull { it.name.equals(json.asString, true) } ?: PublishingPointType.GENERAL
        }
    }
}
