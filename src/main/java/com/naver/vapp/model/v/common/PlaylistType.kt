package com.naver.vapp.model.v.common

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import java.lang.reflect.Type

@JsonAdapter(PlaylistType.PlaylistTypeSerializer::class)
enum class PlaylistType {
    NONE, MULTICAM, PLAYLIST;

    companion object {
        @JvmStatic
        fun safeParseString(string: String): PlaylistType {
            return try {
                PlaylistType.valueOf(string)
            } catch (e: RuntimeException) {
                PlaylistType.NONE
            }

        }
    }

    /**
     * Matches names ignoring case, so "multicam" gives MULTICAM; any other string becomes NONE.
     */
    class PlaylistTypeSerializer : JsonDeserializer<Enum<PlaylistType>> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Enum<PlaylistType> {
            return PlaylistType.values().firstOrNull { it.name.equals(json.asString, true) } ?: PlaylistType.NONE
        }
    }
}
