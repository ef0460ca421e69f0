package com.naver.vapp.model.channelhome

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

/**
 * Missing keys keep the defaults below, but an explicit null for memberId, ranking or rankingDiff
 * throws instead of falling back.
 */
class TopActiveMemberJsonAdapter(moshi: Moshi) : JsonAdapter<TopActiveMember>() {
    private val options: JsonReader.Options = JsonReader.Options.of("memberId", "profileImageUrl",
            "nickname", "ranking", "rankingDiff")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "memberId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "profileImageUrl")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "ranking")
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("TopActiveMember").append(')') }
    /**
     * The local defaults repeat the constructor defaults so absent keys give the same values as
     * the data class; change both together.
     */
    override fun fromJson(reader: JsonReader): TopActiveMember = reader.run {
        var memberId: String = ""
        var profileImageUrl: String? = ""
        var nickname: String? = ""
        var ranking: Long = 0L
        var rankingDiff: String = ""
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> memberId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("memberId", "memberId", reader)
                // An explicit null here is stored as null, unlike an absent key, which leaves the
                // empty-string default.
                1 -> profileImageUrl = nullableStringAdapter.fromJson(reader)
                2 -> nickname = nullableStringAdapter.fromJson(reader)
                3 -> ranking = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ranking",
                        "ranking", reader)
                4 -> rankingDiff = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("rankingDiff", "rankingDiff", reader)
                -1 -> {
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        return TopActiveMember(
                memberId = memberId,
                profileImageUrl = profileImageUrl,
                nickname = nickname,
                ranking = ranking,
                rankingDiff = rankingDiff
        )
    }

    /**
     * Nulls are rejected here; callers needing null output must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: TopActiveMember?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("memberId")
        stringAdapter.toJson(writer, value.memberId)
        writer.name("profileImageUrl")
        // A null image URL or nickname is written as JSON null, so toJson then fromJson keeps null
        // rather than restoring the empty default.
        nullableStringAdapter.toJson(writer, value.profileImageUrl)
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value.nickname)
        writer.name("ranking")
        longAdapter.toJson(writer, value.ranking)
        writer.name("rankingDiff")
        stringAdapter.toJson(writer, value.rankingDiff)
        writer.endObject()
    }
}
