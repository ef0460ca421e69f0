@file:JvmName("PlayerPreferenceExtensionKt")

package com.naver.zentemex

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonSerializer
import com.naver.zentemex.analytics.pcpt.model.PctModel
import com.naver.zentemex.analytics.pcpt.model.PctModelWrapper
import com.naver.zentemex.analytics.pcpt.model.PlayTime
import com.naver.zentemex.api.strategy.GsonExclusionStrategy

/**
 * The serializer and deserializer for PctModel both go through a plain Gson with the PlayTime type.
 */
val PT_GSON: Gson = GsonBuilder()
    .setExclusionStrategies(GsonExclusionStrategy())
    .disableHtmlEscaping()
    .registerTypeAdapter(PctModel::class.java, JsonDeserializer { json, _, _ -> Gson().fromJson(json, PlayTime::class.java) })
    .registerTypeAdapter(PctModel::class.java, JsonSerializer<PlayTime> { value, _, _ ->
        Gson().toJsonTree(value)
    })
    .create()

var PlayerPreference.gpop: String?
    get() = getString("gpop")
    set(value) {
        putString("gpop", value)
    }

var PlayerPreference.qoe: String?
    get() = getString("qoe")
    set(value) {
        putString("qoe", value)
    }

/**
 * Any parse failure yields null, as does a saved wrapper with an empty fullUrl or data that is not
 * a PlayTime with entries.
 */
var PlayerPreference.playTime: PctModelWrapper?
    get() = runCatching {
        getString("playTime")?.let {
            PT_GSON.fromJson(it, PctModelWrapper::class.java)
                ?.takeIf { ptWrapper ->
                    ptWrapper.fullUrl.isNotEmpty() && (ptWrapper.data as? PlayTime)?.infos?.isNotEmpty()
                            ?: false
                }
        }
    }.getOrNull()
    set(value) {
        // A non-null value that fails isPt() is ignored, leaving the old stored value in place;
        // serialization errors are swallowed too.
        when {
            value == null -> putString("playTime", null)
            value.isPt() -> runCatching {
                putString("playTime", PT_GSON.toJson(value))
            }
        }
    }
