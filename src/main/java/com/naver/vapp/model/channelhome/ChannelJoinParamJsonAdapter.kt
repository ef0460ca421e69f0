package com.naver.vapp.model.channelhome

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChannelJoinParamJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelJoinParam>() {

    private val options: JsonReader.Options = JsonReader.Options.of("nickname", "profileImageUrl", "memberId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "nickname")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "profileImageUrl")

    @Volatile
    private var constructorRef: Constructor<ChannelJoinParam>? = null

    override fun toString(): String {
        val stringBuilder = StringBuilder(38)
        stringBuilder.append("GeneratedJsonAdapter(").append("ChannelJoinParam").append(')')
        return stringBuilder.toString()
    }

    override fun fromJson(reader: JsonReader): ChannelJoinParam {
        var nickname: String? = null
        var profileImageUrl: String? = null
        var memberId: String? = null
        // Each cleared bit marks an optional property read from JSON, so its default is not applied
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    nickname = stringAdapter.fromJson(reader)
                    if (nickname == null) {
                        // An explicit JSON null for nickname fails here rather than building an
                        // object with a null non-null field.
                        throw Util.unexpectedNull("nickname", "nickname", reader)
                    }
                }
                1 -> {
                    profileImageUrl = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1 (profileImageUrl), so the value read here, even a JSON null,
                    // replaces the default.
                    mask = mask and 0xFFFFFFFDL.toInt()
                }
                2 -> {
                    memberId = nullableStringAdapter.fromJson(reader)
                    // Clears bit 2 (memberId); bit 0 belongs to nickname, which has no default and
                    // is never cleared.
                    mask = mask and 0xFFFFFFFBL.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped with their values, so extra server fields never
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localConstructorRef = constructorRef
        // Looks up the synthetic defaults constructor (three strings, the mask, a marker) once and
        // caches it; a race only repeats the lookup.
        val constructor: Constructor<ChannelJoinParam> = localConstructorRef ?: ChannelJoinParam::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
            constructorRef = this
        }
        // The trailing null fills the marker parameter; set mask bits make the constructor use the
        // declared defaults.
        val instance = constructor.newInstance(
            nickname ?: throw Util.missingProperty("nickname", "nickname", reader),
            profileImageUrl,
            memberId,
            mask,
            null
        )

        return instance
    }

    override fun toJson(writer: JsonWriter, value: ChannelJoinParam?) {
        if (value == null) {
            // Null is rejected; callers wanting null output must wrap this adapter with
            // nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nickname")
        stringAdapter.toJson(writer, value.nickname)
        writer.name("profileImageUrl")
        // Null optional fields are still written by name, as JSON null unless the writer drops
        // nulls.
        nullableStringAdapter.toJson(writer, value.profileImageUrl)
        writer.name("memberId")
        nullableStringAdapter.toJson(writer, value.memberId)
        writer.endObject()
    }
}
