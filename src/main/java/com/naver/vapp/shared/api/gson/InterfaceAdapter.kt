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
 * Wraps a value as {"CLASSNAME": runtime class name, "DATA": payload} so an interface-typed field
 * can be restored as its concrete class.
 */
class InterfaceAdapter<T> : JsonSerializer<T>, JsonDeserializer<T> {

    private fun getObjectClass(className: String) : Class<*> {
        return try {
            Class.forName(className, false, InterfaceAdapter::class.java.classLoader)
        } catch (e: ClassNotFoundException) {
            // Unknown class names surface as JsonParseException, the type Gson callers already
            // handle.
            throw JsonParseException(e.message)
        }
    }

    @Throws(JsonParseException::class)
    override fun deserialize(jsonElement: JsonElement, type: Type, jsonDeserializationContext: JsonDeserializationContext): T {
        val jsonObject = jsonElement.asJsonObject
        // A missing or non-primitive CLASSNAME entry fails with a cast or null error before any
        // lookup.
        val prim = jsonObject.get(CLASSNAME) as JsonPrimitive
        val s = prim.asString
        val objectClass = getObjectClass(s)
        if (!TypeToken.get(type).rawType.isAssignableFrom(objectClass)) {
            throw JsonParseException("Class $s is not assignable to $type")
        }
        // Deserializing as the concrete class, not the interface type, avoids re-entering this
        // adapter.
        return jsonDeserializationContext.deserialize(jsonObject.get(DATA), objectClass)
    }

    override fun serialize(jsonElement: T,  type: Type, jsonSerializationContext: JsonSerializationContext): JsonElement {
        val jsonObject = JsonObject()
        jsonObject.addProperty(CLASSNAME, jsonElement!!.javaClass.name)
        // Serializing without a type uses the runtime class, so the payload holds the concrete
        // fields.
        jsonObject.add(DATA, jsonSerializationContext.serialize(jsonElement))
        return jsonObject
    }

    companion object {
        const val CLASSNAME = "CLASSNAME"
        const val DATA = "DATA"
    }
}
