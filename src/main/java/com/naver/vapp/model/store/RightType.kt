package com.naver.vapp.model.store

import android.os.Parcelable
import android.text.TextUtils
import com.fasterxml.jackson.annotation.JsonCreator
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import kotlinx.parcelize.Parcelize
import java.lang.reflect.Type

/**
 * Both Jackson, through safeParsing, and Gson, through RightTypeSerializer, map unknown or empty
 * names to STREAM_DOWN instead of failing.
 */
@Parcelize
@JsonAdapter(RightType.RightTypeSerializer::class)
enum class RightType : Parcelable {
    STREAMING,
    DOWNLOAD,
    STREAM_DOWN,
    VCOIN,
    VCOIN_EXTRA;

    companion object {
        @JsonCreator
        @JvmStatic
        fun safeParsing(value: String): RightType {
            // Null is excluded by the non-null String parameter; an empty name returns the
            // fallback value.
            if (TextUtils.isEmpty(value)) {
                return STREAM_DOWN
            }

            // Names must match exactly, including case; for example "streaming" returns
            // STREAM_DOWN.
            for (rightType in values()) {
                if (rightType.name == value) {
                    return rightType
                }
            }

            return STREAM_DOWN
        }
    }

    /**
     * Gson path; unlike safeParsing, a JSON null or a non-string element makes asString throw
     * rather than fall back.
     */
    class RightTypeSerializer : JsonDeserializer<Enum<RightType>> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Enum<RightType> {
            val reactionName = json.asString
            for (type in values()) {
                if (type.name == reactionName) {
                    return type
                }
            }
            return STREAM_DOWN
        }
    }
}
