package com.naver.vapp.model.vfan.post

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

/**
 * Moshi adapter for NoticeOption; a missing "notice" stays null and a missing "noticeStatus"
 * becomes false.
 */
class NoticeOptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NoticeOption>() {

    /**
     * The order of these names fixes the indices matched in fromJson: 0 is "notice", 1 is
     * "noticeStatus".
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "notice",
        "noticeStatus"
    )

    private val nullableNoticeAdapter: JsonAdapter<Notice?> = moshi.adapter(
        Notice::class.java,
        emptySet(), "notice"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "noticeStatus"
    )

    override fun toString(): String {
        return buildString(34) {
            append("GeneratedJsonAdapter(")
            append("NoticeOption")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): NoticeOption {
        reader.beginObject()
        var notice: Notice? = null
        // Held as a nullable Boolean so that "absent" and "false" stay distinct until the default
        // is applied.
        var noticeStatus: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is accepted here and stored as a null notice.
                0 -> notice = nullableNoticeAdapter.fromJson(reader)
                1 -> noticeStatus = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "noticeStatus",
                        "noticeStatus", reader
                    )
                -1 -> { // Unknown name, skip it.
                    // Unknown keys are consumed name and value together so the reader stays
                    // positioned for the next pair.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When "noticeStatus" never appeared, the constructor default of false is used.
        return NoticeOption(
            notice = notice,
            noticeStatus = noticeStatus ?: false
        )
    }

    override fun toJson(writer: JsonWriter, value: NoticeOption?) {
        // A null value is rejected; callers needing nulls must wrap this adapter with nullSafe().
        val v: NoticeOption = Objects.requireNonNull<NoticeOption>(value, "value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("notice")
        nullableNoticeAdapter.toJson(writer, v.notice)
        writer.name("noticeStatus")
        booleanAdapter.toJson(writer, v.noticeStatus)
        writer.endObject()
    }
}
