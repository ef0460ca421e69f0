package com.naver.vapp.shared.api.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.naver.vapp.shared.util.TimeUtils
import java.lang.reflect.Type
import java.util.Date

/**
 * Accepts only string primitives for dates; numbers, objects and arrays give null. Writing always
 * produces epoch milliseconds.
 */
class VDateSerializer : JsonDeserializer<Date>, JsonSerializer<Date> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Date? {
        // Any non-string input returns null here and never reaches the parser.
        return if (!json.isJsonPrimitive || !json.asJsonPrimitive.isString) {
            null
        } else TimeUtils.parseAnyDate(json.asString)
    }

    override fun serialize(src: Date, typeOfSrc: Type, context: JsonSerializationContext): JsonPrimitive {
        return JsonPrimitive(src.time)
    }

}
