package com.naver.vapp.shared.api.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Wraps each value as {CLASSNAME: runtime class name, DATA: payload} so values declared by a base
 * type come back as their concrete class.
 */
class VideoInterfaceAdapter : JsonDeserializer<Any>, JsonSerializer<Any> {
    private fun getObjectClass(className: String): Class<*> {
        return try {
            // With initialize set to false, the class is loaded but its static initializers do not
            // run here.
            Class.forName(className, false, VideoInterfaceAdapter::class.java.classLoader)
        } catch (e: ClassNotFoundException) {
            throw JsonParseException(e.message)
        }
    }

    @Throws(
        JsonParseException::class
    )
    override fun deserialize(
        jsonElement: JsonElement,
        type: Type,
        jsonDeserializationContext: JsonDeserializationContext
    ): Any {
        val jsonObject = jsonElement.asJsonObject
        // If CLASSNAME is missing or not a primitive, this cast fails with a cast error rather
        // than JsonParseException.
        val prim = jsonObject.get(CLASSNAME) as JsonPrimitive
        val className = prim.asString
        val klass = getObjectClass(className)
        val baseClass = TypeToken.get(type).rawType
        // Rejects any named class that is not the requested type or a subtype of it.
        if (!baseClass.isAssignableFrom(klass)) {
            throw JsonParseException("$className is not a subtype of ${baseClass.name}")
        }
        return jsonDeserializationContext.deserialize(jsonObject.get(DATA), klass)
    }

    override fun serialize(
        jsonElement: Any, type: Type,
        jsonSerializationContext: JsonSerializationContext
    ): JsonElement {
        val jsonObject = JsonObject()
        jsonObject.addProperty(CLASSNAME, jsonElement.javaClass.name)
        jsonObject.add(DATA, jsonSerializationContext.serialize(jsonElement))
        return jsonObject
    }

    companion object {
        const val CLASSNAME = "CLASSNAME"
        const val DATA = "DATA"
    }
}
