package com.naver.vapp.model.vfan.post.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class MyEventCommentJsonAdapter(moshi: Moshi) : JsonAdapter<MyEventComment>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("userSeq", "applyAt", "nickName", "profileImg", "applyStatus",
                "winStatus")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "userSeq")

    private val applyStatusAdapter: JsonAdapter<ApplyStatus> =
        moshi.adapter(ApplyStatus::class.java, emptySet(), "applyStatus")

    private val nullableWinStatusAdapter: JsonAdapter<WinStatus?> =
        moshi.adapter(WinStatus::class.java, emptySet(), "winStatus")

    @Volatile
    private var constructorRef: Constructor<MyEventComment>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("MyEventComment").append(')')
    }

    override fun fromJson(reader: JsonReader): MyEventComment {
        reader.beginObject()
        var userSeq: String? = null
        var applyAt: String? = null
        var nickName: String? = null
        var profileImg: String? = null
        var applyStatus: ApplyStatus? = null
        var winStatus: WinStatus? = null
        // All bits start set, meaning "use the default" for every parameter with one; only the
        // fields read below clear their bits.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Unknown names are skipped above, but a present key with a JSON null fails here
                // because these properties are non-null.
                0 -> userSeq = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("userSeq", "userSeq", reader)
                1 -> applyAt = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("applyAt", "applyAt", reader)
                2 -> nickName = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("nickName", "nickName", reader)
                3 -> profileImg = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("profileImg", "profileImg", reader)
                4 -> {
                    applyStatus = applyStatusAdapter.fromJson(reader)
                            ?: throw unexpectedNull("applyStatus", "applyStatus", reader)
                    // Clearing bit 4 tells the synthetic constructor that applyStatus was present,
                    // so it skips the Kotlin default. A still-set bit means the constructor
                    // substitutes that parameter's default value.
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    winStatus = nullableWinStatusAdapter.fromJson(reader)
                    // Bit 5 is cleared even when the JSON value is null, so an explicit null
                    // overrides any default for winStatus.
                    mask = mask and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // The reflective lookup is cached, and the field is volatile so other threads see it. Two
        // threads racing may both look it up, which only repeats the same work.
        val localConstructor: Constructor<MyEventComment> = constructorRef ?:
                MyEventComment::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        ApplyStatus::class.java, WinStatus::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // The four required strings have no defaults, so an absent key throws missingProperty. The
        // final null fills the DefaultConstructorMarker slot of the synthetic default-arguments
        // constructor.
        val result = localConstructor.newInstance(
                userSeq ?: throw missingProperty("userSeq", "userSeq", reader),
                applyAt ?: throw missingProperty("applyAt", "applyAt", reader),
                nickName ?: throw missingProperty("nickName", "nickName", reader),
                profileImg ?: throw missingProperty("profileImg", "profileImg", reader),
                applyStatus,
                winStatus,
                mask,
                null
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: MyEventComment?) {
        // A null value is rejected rather than written as JSON null; callers wanting nulls must
        // wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userSeq")
        stringAdapter.toJson(writer, value.userSeq)
        writer.name("applyAt")
        stringAdapter.toJson(writer, value.applyAt)
        writer.name("nickName")
        stringAdapter.toJson(writer, value.nickName)
        writer.name("profileImg")
        stringAdapter.toJson(writer, value.profileImg)
        writer.name("applyStatus")
        applyStatusAdapter.toJson(writer, value.applyStatus)
        writer.name("winStatus")
        nullableWinStatusAdapter.toJson(writer, value.winStatus)
        writer.endObject()
    }
}
