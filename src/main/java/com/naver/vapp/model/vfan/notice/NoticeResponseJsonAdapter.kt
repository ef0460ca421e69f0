package com.naver.vapp.model.vfan.notice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NoticeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NoticeResponse>() {
    /**
     * Option indices 0..2 must match the when branches in fromJson; reordering names here shifts
     * them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("labels", "notice", "noticeParam")

    private val nullableLabelsAdapter: JsonAdapter<Labels?> = moshi.adapter<Labels?>(Labels::class.java,
            emptySet(), "labels")

    private val nullableNoticeAdapter: JsonAdapter<Notice?> = moshi.adapter<Notice?>(Notice::class.java,
            emptySet(), "notice")

    private val nullableNoticeParamAdapter: JsonAdapter<NoticeParam?> = moshi.adapter<NoticeParam?>(NoticeParam::class.java,
            emptySet(), "noticeParam")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("NoticeResponse").append(')')
    }

    /**
     * Absent keys and explicit JSON nulls both leave the field null; no field is required.
     */
    override fun fromJson(reader: JsonReader): NoticeResponse {
        var labels: Labels? = null
        var notice: Notice? = null
        var noticeParam: NoticeParam? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> labels = nullableLabelsAdapter.fromJson(reader)
                1 -> notice = nullableNoticeAdapter.fromJson(reader)
                2 -> noticeParam = nullableNoticeParamAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NoticeResponse(
                labels = labels,
                notice = notice,
                noticeParam = noticeParam
        )
    }

    /**
     * A null root value is rejected; nested null fields are written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: NoticeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("labels")
        nullableLabelsAdapter.toJson(writer, value_.labels)
        writer.name("notice")
        nullableNoticeAdapter.toJson(writer, value_.notice)
        writer.name("noticeParam")
        nullableNoticeParamAdapter.toJson(writer, value_.noticeParam)
        writer.endObject()
    }
}
