package com.naver.vapp.model.vfan.notice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NoticeListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NoticeListResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "labels",
        "noticeList",
        "noticeParam"
    )

    private val nullableLabelsAdapter: JsonAdapter<Labels?> = moshi.adapter(
        Labels::class.java, emptySet(),
        "labels"
    )

    /**
     * Elements go through the adapter Moshi resolves for Notice, so each list item gets Notice's
     * default handling.
     */
    private val nullableListOfNoticeAdapter: JsonAdapter<List<Notice>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Notice::class.java),
        emptySet(), "noticeList"
    )

    private val nullableNoticeParamAdapter: JsonAdapter<NoticeParam?> = moshi.adapter(
        NoticeParam::class.java, emptySet(),
        "noticeParam"
    )

    /**
     * Capacity 40 is the exact length of "GeneratedJsonAdapter(NoticeListResponse)".
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("NoticeListResponse").append(')')
    }

    /**
     * All three properties are nullable with no defaults, so no mask is needed: a missing key and
     * an explicit null both yield null.
     */
    override fun fromJson(reader: JsonReader): NoticeListResponse {
        var labels: Labels? = null
        var noticeList: List<Notice>? = null
        var noticeParam: NoticeParam? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> labels = nullableLabelsAdapter.fromJson(reader)
                1 -> noticeList = nullableListOfNoticeAdapter.fromJson(reader)
                2 -> noticeParam = nullableNoticeParamAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped with their values so new server fields do not fail
                    // the response.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NoticeListResponse(
            labels = labels,
            noticeList = noticeList,
            noticeParam = noticeParam
        )
    }

    override fun toJson(writer: JsonWriter, value: NoticeListResponse?) {
        // Non-null values only; wrap with nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("labels")
        nullableLabelsAdapter.toJson(writer, value.labels)
        writer.name("noticeList")
        nullableListOfNoticeAdapter.toJson(writer, value.noticeList)
        writer.name("noticeParam")
        nullableNoticeParamAdapter.toJson(writer, value.noticeParam)
        writer.endObject()
    }
}
