package tv.vlive.util.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.naver.vapp.utils.TimeUtils
import java.lang.reflect.Type

/**
 * Serializes any Number as a long, so fractional values are truncated; reading accepts only
 * strings.
 */
public class UtcTimeSerializer : JsonDeserializer<Long>, JsonSerializer<Any> {
    override fun serialize(o: Any, type: Type, context: JsonSerializationContext): JsonElement {
        // Throws ClassCastException when the value is not a Number.
        return serialize((o as Number).toLong(), type, context)
    }

    public fun serialize(time: Long, type: Type, context: JsonSerializationContext): JsonElement {
        return JsonPrimitive(time)
    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Long {
        // Any non-string input, including a numeric millisecond value, deserializes to 0 rather
        // than failing.
        var result = 0L
        if (json.isJsonPrimitive && json.getAsJsonPrimitive().isString()) {
            result = TimeUtils.parseDateMillis(json.getAsString())
        }
        return result
    }
}
