package tv.vlive.util.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.internal.LinkedTreeMap
import java.lang.reflect.Type
import kotlin.math.ceil
import kotlin.math.floor

class MapDeserializerDoubleAsInt : JsonDeserializer<Map<String, Any>?> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Map<String, Any>? {
        return convert(json) as Map<String, Any>?
    }

    /**
     * Rebuilds the tree by hand so whole numbers come back as Long instead of Gson's default
     * Double.
     */
    fun convert(element: JsonElement): Any? {
        when {
            element.isJsonArray -> {
                val ay = element.asJsonArray
                val list = arrayListOf<Any>()
                ay.forEach {
                    val one = convert(it)
                    // Null results (JSON null) are left out of arrays, shifting later indexes.
                    one?.apply {
                        list.add(this)
                    }
                }
                return list
            }
            element.isJsonObject -> {
                val p = element.asJsonObject
                // Object values keep JSON null as a null entry, unlike arrays; LinkedTreeMap
                // preserves key order.
                val map = LinkedTreeMap<String, Any?>()
                p?.entrySet()?.forEach {
                    val key = it.key
                    val ve = it.value
                    map.put(key, convert(ve))
                }
                return map
            }
            element.isJsonPrimitive -> {
                val p = element.asJsonPrimitive
                when {
                    p?.isBoolean == true -> return p.asBoolean
                    p?.isString == true -> return p.asString
                    p?.isNumber == true -> {
                        val number = p.asNumber
                        // A number counts as whole when its ceiling and floor both agree with its
                        // truncation: 3.0 gives 3L, 2.5 and -2.5 stay Doubles.
                        val dnumber = ceil(number.toDouble())
                        return if (dnumber.toLong() == number.toLong() && floor(number.toDouble()).toLong() == number.toLong()) {
                            number.toLong()
                        } else {
                            number.toDouble()
                        }
                    }
                }
            }
        }
        return null
    }
}
