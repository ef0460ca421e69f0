package com.naver.vapp.model.vfan.post.event

import com.naver.vapp.model.vfan.post.Event
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventApplicantJsonAdapter(moshi: Moshi) : JsonAdapter<EventApplicant>() {

    /**
     * The index of each name is the when-branch number in fromJson. Reordering this list without
     * changing the branches would misassign fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "userSeq", "nickname", "applyAt", "profileImg", "fanEvent"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "userSeq"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "nickname"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "profileImg"
    )

    private val nullableEventAdapter: JsonAdapter<Event?> = moshi.adapter(
        Event::class.java,
        emptySet(),
        "fanEvent"
    )

    override fun toString(): String = "GeneratedJsonAdapter(EventApplicant)"

    override fun fromJson(reader: JsonReader): EventApplicant {
        // Boxed nullable locals let the code tell "never seen" apart from a real value. A userSeq
        // of 0 still counts as present.
        var userSeq: Long? = null
        var nickname: String? = null
        var applyAt: Long? = null
        var profileImg: String? = null
        var fanEvent: Event? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a non-null field throws here, naming the field and
                    // the reader path.
                    userSeq = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userSeq", "userSeq", reader)
                }
                1 -> {
                    nickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickname", "nickname", reader)
                }
                2 -> {
                    applyAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("applyAt", "applyAt", reader)
                }
                3 -> {
                    profileImg = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    fanEvent = nullableEventAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unrecognised keys are skipped with their whole value, including nested
                    // objects, so new server fields are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that is absent is reported as missing, which is separate from a key present with
        // null. profileImg and fanEvent may be absent or null and then stay null.
        return EventApplicant(
            userSeq = userSeq ?: throw Util.missingProperty("userSeq", "userSeq", reader),
            nickname = nickname ?: throw Util.missingProperty("nickname", "nickname", reader),
            applyAt = applyAt ?: throw Util.missingProperty("applyAt", "applyAt", reader),
            profileImg = profileImg,
            fanEvent = fanEvent
        )
    }

    override fun toJson(writer: JsonWriter, value: EventApplicant?) {
        // Writing null is rejected. Callers that need to write null must use nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Every field is always written, and nullable fields are emitted as JSON null rather than
        // omitted.
        writer.name("userSeq")
        longAdapter.toJson(writer, value.userSeq)

        writer.name("nickname")
        stringAdapter.toJson(writer, value.nickname)

        writer.name("applyAt")
        longAdapter.toJson(writer, value.applyAt)

        writer.name("profileImg")
        nullableStringAdapter.toJson(writer, value.profileImg)

        writer.name("fanEvent")
        nullableEventAdapter.toJson(writer, value.fanEvent)

        writer.endObject()
    }
}
