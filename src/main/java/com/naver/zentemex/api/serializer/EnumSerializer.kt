package com.naver.zentemex.api.serializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/**
 * Maps a JSON string to the enum constant with exactly that name; matching is case-sensitive and
 * an unknown name yields null, not an exception.
 */
class EnumSerializer<E : Enum<E>>(private val enumClass: Class<E>) : JsonDeserializer<E> {
    @Throws(JsonParseException::class)
    override fun deserialize(jsonElement: JsonElement, type: Type, context: JsonDeserializationContext): E? {
        val name = jsonElement.asString
        // enumConstants is null when enumClass is not an enum type, so nothing can match.
        val enumValues = enumClass.enumConstants ?: return null

        for (enumValue in enumValues) {
            if (name == enumValue.name) {
                return enumValue
            }
        }

        return null
    }
}
