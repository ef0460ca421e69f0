package com.naver.vapp.model.v.common

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.annotations.JsonAdapter
import com.naver.support.util.EnumUtils
import java.lang.reflect.Type

/**
 * Parses by constant name, not by the numeric value.
 */
@JsonAdapter(ExposeStatusType.ExposesStatusTypeSerializer::class)
enum class ExposeStatusType(var `value`: Int) {
    EXPOSED(0),
    NOT_EXPOSED(1),
    CANCEL(2);

    companion object {
        @JvmStatic
        fun safeParseString(text: String): ExposeStatusType {
            return EnumUtils.findInByNameIgnoreCaseOrDefault(
                ExposeStatusType.values(),
                text,
                EXPOSED
            )
        }
    }

    class ExposesStatusTypeSerializer : JsonDeserializer<Enum<ExposeStatusType>> {
        @Throws(JsonParseException::class)
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): Enum<ExposeStatusType> {
            // Matches on name ignoring case, so a numeric JSON 1 does not map to NOT_EXPOSED and
            // falls back to EXPOSED.
            for (it in values()) {
                if (it.name.equals(json.asString, ignoreCase = true)) {
                    return it
                }
            }
            return EXPOSED
        }
    }
}
