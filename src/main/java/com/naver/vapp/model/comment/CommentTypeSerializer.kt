package com.naver.vapp.model.comment

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class CommentTypeSerializer : JsonDeserializer<Enum<CommentType>> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Enum<CommentType> {
        // asString expects a primitive value, so an object or array element would fail here.
        val type = json.asString
        return CommentType.safeParse(type)
    }
}
