package com.naver.vapp.model.schedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ScheduleDeleteParamJsonAdapter(moshi: Moshi) : JsonAdapter<ScheduleDeleteParam>() {

    private val options: JsonReader.Options = JsonReader.Options.of("notificationSending")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "notificationSending")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ScheduleDeleteParam").append(')')
    }

    override fun fromJson(reader: JsonReader): ScheduleDeleteParam {
        reader.beginObject()
        // The value is nullable so that an absent key can be told apart from a false value.
        var notificationSending: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null is rejected rather than treated as false.
                0 -> notificationSending = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("notificationSending", "notificationSending", reader)
            }
        }

        reader.endObject()
        // A missing key throws rather than defaulting, because the constructor has no fallback
        // value.
        return ScheduleDeleteParam(
            notificationSending = notificationSending ?: throw Util.missingProperty("notificationSending", "notificationSending", reader)
        )
    }

    /**
     * Output always writes the single notificationSending field, so it can be read back by
     * fromJson.
     */
    override fun toJson(writer: JsonWriter, value: ScheduleDeleteParam?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("notificationSending")
        booleanAdapter.toJson(writer, value.notificationSending)
        writer.endObject()
    }
}
