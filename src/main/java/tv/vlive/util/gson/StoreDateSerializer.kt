package tv.vlive.util.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.naver.vapp.utils.TimeUtils
import java.lang.reflect.Type
import java.util.Date

/**
 * Writes a Date as epoch milliseconds but reads it back only from a non-empty ISO string, so a
 * serialized value does not round-trip through this adapter.
 */
class StoreDateSerializer: JsonDeserializer<Date>, JsonSerializer<Date> {
    override fun serialize(src: Date, typeOfSrc: Type, context: JsonSerializationContext): JsonPrimitive {
        return JsonPrimitive(src.time)
    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date? {
        var result: Date? = null
        // Numbers, objects and empty strings all yield null instead of a Date.
        if (json.isJsonPrimitive && json.getAsJsonPrimitive().isString && !json.getAsString().isNullOrEmpty()) {
            result = TimeUtils.parseIsoDateOrNow(json.getAsString())
        }
        return result
    }
}
