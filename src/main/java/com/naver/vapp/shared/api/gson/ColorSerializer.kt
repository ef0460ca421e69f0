package com.naver.vapp.shared.api.gson

import android.graphics.Color
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Reads a color string as an ARGB int and writes it back as the plain number, so a round trip
 * turns "#FF0000" into -65536.
 */
class ColorSerializer : JsonDeserializer<Int>, JsonSerializer<Int>{
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Int {
        if (json.isJsonPrimitive) {
            var hex = json.asString
            if (hex.isEmpty()) {
                return 0
            }
            // Hex without '#' is accepted only at 6 or 8 digits, e.g. "FF0000" becomes "#FF0000";
            // any other bare length yields 0.
            if(hex[0] != '#'){
                if(hex.length == 6 || hex.length == 8) {
                    val sbHex = StringBuilder()
                    sbHex.append('#').append(hex)
                    hex = sbHex.toString()
                } else {
                    return 0
                }
            }

            // Color.parseColor throws IllegalArgumentException on an unknown color, which is not
            // caught here.
            return Color.parseColor(hex)
        }
        return 0
    }

    override fun serialize(
        src: Int,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonPrimitive {
        return JsonPrimitive(src)
    }
}
