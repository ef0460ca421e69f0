package com.naver.vapp.model.common

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import com.naver.vapp.model.ChannelModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Moshi reads this through the generated TagModelJsonAdapter, while tagType also carries a Gson
 * adapter, so both parsers keep unknown types from failing.
 */
@JsonClass(generateAdapter = true)
@Keep
@Parcelize
data class TagModel(
    val videoCount: Int = 0,
    val relatedTagList: List<TagModel>? = listOf(),
    val videoList: List<VideoModel>? = listOf(),
    val channelList: List<ChannelModel>? = listOf(),
    val tagSeq: Int = 0,
    val tagName: String = "",
    val tagType: Type = Type.UNDEFINED,
    val backgroundColor: String = "",
    val channelCount: Int = 0
) : Parcelable {

    @JsonAdapter(Type.TagTypeSerializer::class)
    enum class Type {
        FIXED, TREND, RECOMMENDED, RELATED, GROUND_FIXED, UNDEFINED;

        /**
         * Gson path for tagType: any name outside the enum, in any letter case, becomes UNDEFINED
         * instead of failing the parse.
         */
        class TagTypeSerializer : JsonDeserializer<Enum<Type>> {
            override fun deserialize(
                json: JsonElement,
                typeOfT: java.lang.reflect.Type,
                context: JsonDeserializationContext
            ): Enum<Type> {
                for (type in Type.values()) {
                    // A JSON null or non-primitive here makes asString throw rather than fall
                    // through to UNDEFINED.
                    if (type.name.equals(json.asString, ignoreCase = true)) {
                        return type
                    }
                }
                return UNDEFINED
            }
        }

        companion object {
            @JvmStatic
            fun safeParse(value: String): Type {
                for (type in values()) {
                    if (type.name.equals(value, ignoreCase = true)) return type
                }
                return UNDEFINED
            }
        }
    }

    // The lists and backgroundColor take no part in equality
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TagModel) {
            return false
        }
        if (videoCount != other.videoCount) {
            return false
        }
        if (tagSeq != other.tagSeq) {
            return false
        }
        if (tagName != other.tagName) {
            return false
        }
        if (tagType != other.tagType) {
            return false
        }
        if (channelCount != other.channelCount) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Built from the same five fields equals compares, so two equal tags always hash alike
        // even when their lists differ.
        var result = videoCount
        result = 31 * result + tagSeq
        result = 31 * result + tagName.hashCode()
        result = 31 * result + tagType.hashCode()
        result = 31 * result + channelCount
        return result
    }
}
