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
 * Reads a date string through TimeUtils.parseDotDate and writes a Date back as epoch milliseconds,
 * so what it writes is a number, not the dotted text it reads.
 */
class LocalDateSerializer: JsonDeserializer<Date>, JsonSerializer<Date> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date? {
        val value = json.asString
        // An empty string gives null instead of reaching the parser.
        if (value.isNullOrEmpty()) return null

        return TimeUtils.parseDotDate(value)
    }

    override fun serialize(src: Date, typeOfSrc: Type, context: JsonSerializationContext): JsonPrimitive {
        return JsonPrimitive(src.time)
    }
}
