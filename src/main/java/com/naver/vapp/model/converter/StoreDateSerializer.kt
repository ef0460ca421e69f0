package com.naver.vapp.model.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.util.Date

class StoreDateSerializer : JsonDeserializer<Date>, JsonSerializer<Date> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date? {
        // Only non-empty JSON strings are parsed. Numbers, booleans, objects and null all give
        // null.
        if (json.isJsonPrimitive) {
            val prim = json.asJsonPrimitive
            if (prim.isString) {
                val dateString = json.asString
                return if (dateString.isNullOrEmpty()) {
                    null
                } else {
                    TimeConverter.parseStoreDate(dateString)
                }
            }
        }
        return null

    }

    override fun serialize(src: Date, typeOfSrc: Type, context: JsonSerializationContext): JsonPrimitive {
        // Written as epoch milliseconds, a number that deserialize does not read back.
        return JsonPrimitive(src.time)
    }
}
