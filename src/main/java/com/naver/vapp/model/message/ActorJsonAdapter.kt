package com.naver.vapp.model.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * @see Actor
 */
class ActorJsonAdapter(moshi: Moshi) : JsonAdapter<com.naver.vapp.model.message.Actor>() {
    /**
     * Option indexes 0, 1 and 2 match the branches in fromJson, so the order here must not change.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("nickname", "officialType",
            "profileImageUrl")

    private val stringAdapter: JsonAdapter<kotlin.String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "nickname")

    private val nullableOfficialProfileTypeAdapter: JsonAdapter<com.naver.vapp.model.vfan.post.OfficialProfileType?> = moshi.adapter(com.naver.vapp.model.vfan.post.OfficialProfileType::class.java, kotlin.collections.emptySet(), "officialType")

    private val nullableStringAdapter: JsonAdapter<kotlin.String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "profileImageUrl")

    override fun toString(): kotlin.String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Actor").append(')')
    }

    override fun fromJson(reader: JsonReader): com.naver.vapp.model.message.Actor {
        var nickname: kotlin.String? = null
        var officialType: com.naver.vapp.model.vfan.post.OfficialProfileType? = null
        var profileImageUrl: kotlin.String? = null
        // These flags tell an explicit JSON null apart from a missing key, which the null value
        // alone cannot.
        var officialType_set = false
        var profileImageUrl_set = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    nickname = stringAdapter.fromJson(reader)
                    if (nickname == null) {
                        // Nickname is non-nullable, so a JSON null is rejected instead of stored.
                        throw Util.unexpectedNull("nickname", "nickname", reader)
                    }
                }
                1 -> {
                    officialType = nullableOfficialProfileTypeAdapter.fromJson(reader)
                    officialType_set = true
                }
                2 -> {
                    profileImageUrl = nullableStringAdapter.fromJson(reader)
                    profileImageUrl_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the JSON keeps the default set by Actor's constructor; an explicit
        // null is only stored for the nullable fields.
        return Actor().apply {
            // Nickname is never null here: a JSON null throws above, so null means the key was
            // missing and the empty default stays.
            this.nickname = nickname ?: this.nickname
            this.officialType = if (officialType_set) officialType else this.officialType
            this.profileImageUrl = if (profileImageUrl_set) profileImageUrl else this.profileImageUrl
        }
    }

    override fun toJson(writer: JsonWriter, value: com.naver.vapp.model.message.Actor?) {
        // This adapter is not null-safe; callers with nullable values must use nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("nickname")
        stringAdapter.toJson(writer, value.nickname)
        writer.name("officialType")
        nullableOfficialProfileTypeAdapter.toJson(writer, value.officialType)
        writer.name("profileImageUrl")
        nullableStringAdapter.toJson(writer, value.profileImageUrl)
        writer.endObject()
    }
}
