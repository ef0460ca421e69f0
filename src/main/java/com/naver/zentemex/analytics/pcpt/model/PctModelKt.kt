@file:JvmName("PctModelKt")

package com.naver.zentemex.analytics.pcpt.model

import com.google.gson.Gson
import com.google.gson.JsonObject

fun PctModel.flatCallbackData(gson: Gson): String {
    val addCallbackData: (JsonObject, Map<String, String>?) -> Unit = { appendingJsonObject, callbackData ->
        // remove previous callbackData
        appendingJsonObject.remove("callbackData")

        callbackData?.forEach { (key, value) ->
            value.toDoubleOrNull()?.let {
                // Numeric strings are truncated to Int, so "2.7" becomes 2 and "abc" stays a
                // string.
                appendingJsonObject.addProperty(key, it.toInt())
            } ?: appendingJsonObject.addProperty(key, value)
        }
    }

    val pctModelJsonObject = gson.toJsonTree(this).asJsonObject
    when (this) {
        is PlayTime -> {
            // Callback data from the first info is copied into every info entry, and throws if
            // infos is empty.
            val callbackData = this.infos[0].callbackData
            pctModelJsonObject.getAsJsonArray("infos").forEach { jsonElement ->
                val infoJsonObject = jsonElement.asJsonObject
                addCallbackData(infoJsonObject, callbackData)
            }
        }

        is PlayCount -> {
            // For PlayCount the callback fields are flattened onto the top-level object.
            addCallbackData(pctModelJsonObject, this.callbackData)
        }
    }

    return pctModelJsonObject.toString()
}
