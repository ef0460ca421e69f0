package com.naver.vapp.ui.comment

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.util.Collections

/**
 * 콤마로 구분된 금지어 문자열을 앞뒤 공백을 제거한 목록으로 변환한다.
 * */
class ProhibitJsonAdapter : JsonDeserializer<List<String>> {

    /**
     * Example: "a, b ,c" gives ["a", "b", "c"]. Every other input gives an empty list.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): List<String> {
        if (json.isJsonPrimitive) {
            val str = json.asString
            if (str.isNotEmpty()) {
                return str.split(",").map { it.trim() }
            }
        }
        return Collections.emptyList()
    }

}
