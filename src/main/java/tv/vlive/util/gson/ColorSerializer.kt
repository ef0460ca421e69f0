package tv.vlive.util.gson

import android.graphics.Color
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Accepts any Number on output but reads back only color strings, so a serialized Int stays a
 * plain JSON number.
 */
class ColorSerializer : JsonDeserializer<Int>, JsonSerializer<Any> {
    fun toJsonPrimitive(src: Int, typeOfSrc: Type,
                        context: JsonSerializationContext): JsonPrimitive {
        return JsonPrimitive(src)
    }

    override fun serialize(src: Any, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return toJsonPrimitive((src as Number).toInt(), typeOfSrc, context)
    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Int {
        var string = ""

        if (json.isJsonPrimitive) {
            string = json.asString

            if (string.isEmpty()) {
                return 0
            }

            // Bare hex of 6 or 8 digits gets a leading '#'; any other length without '#' yields 0
            // rather than a parse error.
            if (string[0] != '#') {
                val len = string.length

                if (len == 6 || len == 8) {
                    string = "#" + string
                } else {
                    return 0
                }
            }
        } else {
            return 0
        }

        // Strings that already start with '#' reach parseColor unchecked, so malformed ones still
        // throw.
        return Color.parseColor(string)
    }
}
