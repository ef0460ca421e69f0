package com.naver.vapp.model.vfan.post

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReactionJsonAdapter(moshi: Moshi) : JsonAdapter<Reaction>() {
    private val options: JsonReader.Options = JsonReader.Options.of("postId", "emotionId",
        "emotionCount", "commentCount")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "postId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "emotionId")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
        emptySet(), "emotionCount")

    @Volatile
    private var constructorRef: Constructor<Reaction>? = null

    override fun toString(): String {
        return buildString(30) {
            append("GeneratedJsonAdapter(").append("Reaction")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Reaction {
        var postId: String? = null
        var emotionId: String? = null
        var emotionCount: Long = 0
        var commentCount: Long = 0
        // All bits set means every defaulted parameter takes its default; a bit is cleared once
        // its field is read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Indices follow the order of names in options, so that list and these branches must
            // change together.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    postId = stringAdapter.fromJson(reader)
                    if (postId == null) {
                        // postId has no default, so it is checked directly and needs no mask bit.
                        throw Util.unexpectedNull("postId", "postId", reader)
                    }
                }
                1 -> {
                    emotionId = this.nullableStringAdapter.fromJson(reader)
                    // Clears bit 1, the emotionId slot, so an explicit JSON null is kept instead
                    // of the default.
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    emotionCount = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emotionCount", "emotionCount", reader)
                    // Clears bit 2 so the parsed emotionCount replaces the default of zero.
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    commentCount = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentCount", "commentCount", reader)
                    // Clears bit 3 so the parsed commentCount replaces the default.
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // The defaults constructor takes the fields, then the mask, then a marker; its lookup is
        // cached after the first call.
        val localConstructorRef: Constructor<Reaction> = constructorRef
            ?: Reaction::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }

        // A postId that never appeared fails here, after the whole object has been read.
        return localConstructorRef.newInstance(
            postId ?: throw Util.missingProperty("postId", "postId", reader), emotionId,
            emotionCount, commentCount, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: Reaction?) {
        // Null is refused so that only nullSafe() wrapping can write JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // All four fields are always written, including a null emotionId and zero counts.
        writer.name("postId")
        stringAdapter.toJson(writer, value.postId)

        writer.name("emotionId")
        nullableStringAdapter.toJson(writer, value.emotionId)

        writer.name("emotionCount")
        longAdapter.toJson(writer, value.emotionCount)

        writer.name("commentCount")
        longAdapter.toJson(writer, value.commentCount)

        writer.endObject()
    }
}
