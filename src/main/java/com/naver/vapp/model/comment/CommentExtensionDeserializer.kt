package com.naver.vapp.model.comment

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class CommentExtensionDeserializer : JsonDeserializer<CommentExtension> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): CommentExtension? {
        // The extension arrives as a JSON string. asString throws if it is an object or array.
        return CommentExtension.fromString(json.asString)
    }
}
