package com.naver.zentemex.api.serializer

import android.net.Uri
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Stores a Uri as its plain string form and restores it with Uri.parse.
 */
class UriSerializer : JsonDeserializer<Uri>, JsonSerializer<Uri> {
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        type: Type,
        context: JsonDeserializationContext
    ): Uri {
        // Fails for non-primitive elements, since asString needs a string-like value.
        val uri = json.asString
        return Uri.parse(uri)
    }

    override fun serialize(src: Uri, type: Type, context: JsonSerializationContext): JsonElement {
        return JsonPrimitive(src.toString())
    }
}
