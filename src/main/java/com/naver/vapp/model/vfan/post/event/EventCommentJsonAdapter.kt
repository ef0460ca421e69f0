package com.naver.vapp.model.vfan.post.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

@Suppress("DEPRECATION")
class EventCommentJsonAdapter(moshi: Moshi) : JsonAdapter<EventComment>() {
    private val options: JsonReader.Options = JsonReader.Options.of("userSeq", "applyAt", "nickName", "profileImg")
    /**
     * One string adapter is shared by all four fields, because they all have the same type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userSeq")

    override fun toString(): String {
        return buildString(capacity = 34) {
            append("GeneratedJsonAdapter(")
            append("EventComment")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): EventComment {
        reader.beginObject()
        var userSeq: String? = null
        var applyAt: String? = null
        var nickName: String? = null
        var profileImg: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a null value throws immediately. A key that never appears is
                // caught after the loop as a missing property.
                0 -> userSeq = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userSeq", "userSeq", reader)
                1 -> applyAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("applyAt", "applyAt", reader)
                2 -> nickName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickName", "nickName", reader)
                3 -> profileImg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profileImg", "profileImg", reader)
                -1 -> {
                    // Unknown keys are skipped along with their whole value, so extra server
                    // fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four fields are required strings. Any key still unset after the object closes
        // throws, naming the first missing one in declaration order.
        return EventComment(
            userSeq = userSeq ?: throw Util.missingProperty("userSeq", "userSeq", reader),
            applyAt = applyAt ?: throw Util.missingProperty("applyAt", "applyAt", reader),
            nickName = nickName ?: throw Util.missingProperty("nickName", "nickName", reader),
            profileImg = profileImg ?: throw Util.missingProperty("profileImg", "profileImg", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: EventComment?) {
        // Writing null here throws. Nullable values must go through a nullSafe wrapper, which
        // writes JSON null itself.
        Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("userSeq")
        stringAdapter.toJson(writer, value!!.userSeq)
        writer.name("applyAt")
        stringAdapter.toJson(writer, value.applyAt)
        writer.name("nickName")
        stringAdapter.toJson(writer, value.nickName)
        writer.name("profileImg")
        stringAdapter.toJson(writer, value.profileImg)
        writer.endObject()
    }
}
