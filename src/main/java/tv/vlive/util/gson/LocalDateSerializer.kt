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

class LocalDateSerializer : JsonDeserializer<Date>, JsonSerializer<Date> {

    /**
     * Writes epoch milliseconds, while reading goes through a date-string parser, so the two
     * directions are not symmetric.
     */
    override fun serialize(src: Date, typeOfSrc: Type, context: JsonSerializationContext): JsonPrimitive {
        return JsonPrimitive(src.time)
    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date? {
        // Empty strings map to null instead of reaching the parser.
        return json.asString?.takeIf { it.isNotEmpty() }?.run {
            TimeUtils.parseDateOrNull(this)
        }
    }
}
