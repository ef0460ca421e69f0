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
 * Output is epoch milliseconds while input must be a string, so a written value reads back as
 * null.
 */
public class VDateSerializer : JsonDeserializer<Date>, JsonSerializer<Date> {
    override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext): Date? {
        return if (json.isJsonPrimitive
                    && json.asJsonPrimitive.isString) {
            // Non-string primitives, objects and arrays give null rather than an exception.
            TimeUtils.parseDateOrNull(json.asString)
        } else null
    }

    override fun serialize(
            src: Date,
            typeOfSrc: Type,
            context: JsonSerializationContext): JsonPrimitive {
        return JsonPrimitive(src.time)
    }
}
