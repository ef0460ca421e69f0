package com.naver.vapp.shared.api.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.internal.LinkedTreeMap
import java.lang.reflect.Type

/**
 * Gson alone turns every JSON number in a Map<String, Any> into Double; this keeps whole numbers
 * as Long and keeps key order.
 */
class MapDeserializerDoubleAsInt: JsonDeserializer<Map<String, Any>> {
    fun read(element: JsonElement): Any? {
        @Suppress("ComplexCondition")
        when {
            element.isJsonArray -> {
                // mapNotNull drops elements that read as null, so [1, null, 2] becomes a
                // two-element list.
                return element.asJsonArray.mapNotNull {
                    read(it)
                }
            }
            element.isJsonObject -> {
                return element.asJsonObject.entrySet().map {
                    it.key to read(it.value)
                }.toMap(LinkedTreeMap())
            }
            element.isJsonPrimitive -> {
                val prim = element.asJsonPrimitive
                return when {
                    prim.isBoolean -> prim.asBoolean
                    prim.isString -> prim.asString
                    prim.isNumber -> {
                        val num = prim.asNumber
                        // A number counts as whole when its ceiling and floor both equal its truncation,
                        // so 3.0 becomes the Long 3 while 2.5 and -2.5 stay Doubles.
                        if (Math.ceil(num.toDouble()).toLong() == num.toLong() &&
                            Math.floor(num.toDouble()).toLong() == num.toLong())
                            num.toLong()
                        else
                            num.toDouble()
                    }
                    else -> null
                }
            }
        }
        return null
    }

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Map<String, Any>? {
        // A JSON array or primitive at the top level makes this cast fail, and JSON null gives
        // null.
        return read(json) as Map<String, Any>?
    }
}
