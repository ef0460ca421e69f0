package com.naver.vapp.model.feed

import com.naver.vapp.model.common.PublishingPointType
import com.naver.vapp.model.common.ScreenOrientationType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeprecatedRehearsalModelJsonAdapter(moshi: Moshi) : JsonAdapter<DeprecatedRehearsalModel>() {
    /**
     * Names must stay in this order: selectName returns the index into this list, and the when
     * branches below match on those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channelName", "channelProfileImg", "channelSeq",
            "createdAt", "liveThumbYn", "ppType", "rehearsalSeq", "screenOrientation", "thumb",
            "title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "channelName")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "channelSeq")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "liveThumbYn")

    private val nullablePublishingPointTypeAdapter: JsonAdapter<PublishingPointType?> = moshi.adapter(PublishingPointType::class.java,
            emptySet(), "ppType")

    private val nullableScreenOrientationTypeAdapter: JsonAdapter<ScreenOrientationType?> =
            moshi.adapter(ScreenOrientationType::class.java, emptySet(), "screenOrientation")

    override fun toString(): String = "GeneratedJsonAdapter(DeprecatedRehearsalModel)"

    /**
     * Absent keys keep the defaults of a freshly built DeprecatedRehearsalModel, but an explicit
     * JSON null on any non-enum field throws.
     */
    override fun fromJson(reader: JsonReader): DeprecatedRehearsalModel {
        reader.beginObject()
        var channelName: String? = null
        var channelProfileImg: String? = null
        var channelSeq: Long? = null
        var createdAt: String? = null
        var liveThumbYn: Boolean? = null
        var ppType: PublishingPointType? = null
        var ppTypeSet = false
        var rehearsalSeq: Long? = null
        var screenOrientation: ScreenOrientationType? = null
        var screenOrientationSet = false
        var thumb: String? = null
        var title: String? = null
        while (reader.hasNext()) {
            // -1 means a key not in options; its name and value are skipped so unknown fields
            // never fail the parse.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> channelName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "channelName", "channelName", reader
                )
                1 -> channelProfileImg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "channelProfileImg", "channelProfileImg", reader
                )
                2 -> channelSeq = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelSeq",
                        "channelSeq", reader)
                3 -> createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
                        "createdAt", reader)
                4 -> liveThumbYn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liveThumbYn",
                        "liveThumbYn", reader)
                // ppType accepts JSON null, so the Set flag separates "sent as null" from
                // "absent"; a null here overwrites the model's default.
                5 -> {
                    ppType = nullablePublishingPointTypeAdapter.fromJson(reader)
                    ppTypeSet = true
                }
                6 -> rehearsalSeq = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rehearsalSeq",
                        "rehearsalSeq", reader)
                7 -> {
                    screenOrientation = nullableScreenOrientationTypeAdapter.fromJson(reader)
                    screenOrientationSet = true
                }
                8 -> thumb = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumb", "thumb", reader)
                9 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
            }
        }
        reader.endObject()
        // A field is only assigned from the JSON when it was read; otherwise the model's own
        // initial value is kept.
        return DeprecatedRehearsalModel().also {
            it.channelName = channelName ?: it.channelName
            it.channelProfileImg = channelProfileImg ?: it.channelProfileImg
            it.channelSeq = channelSeq ?: it.channelSeq
            it.createdAt = createdAt ?: it.createdAt
            it.liveThumbYn = liveThumbYn ?: it.liveThumbYn
            // Uses the Set flag rather than ?: so an explicit null replaces the default instead of
            // being ignored.
            it.ppType = if (ppTypeSet) ppType else it.ppType
            it.rehearsalSeq = rehearsalSeq ?: it.rehearsalSeq
            it.screenOrientation = if (screenOrientationSet) screenOrientation else it.screenOrientation
            it.thumb = thumb ?: it.thumb
            it.title = title ?: it.title
        }
    }

    /**
     * Writes every field, including enums that are null, so a round trip preserves explicit nulls.
     */
    override fun toJson(writer: JsonWriter, value: DeprecatedRehearsalModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channelName")
        stringAdapter.toJson(writer, value.channelName)
        writer.name("channelProfileImg")
        stringAdapter.toJson(writer, value.channelProfileImg)
        writer.name("channelSeq")
        longAdapter.toJson(writer, value.channelSeq)
        writer.name("createdAt")
        stringAdapter.toJson(writer, value.createdAt)
        writer.name("liveThumbYn")
        booleanAdapter.toJson(writer, value.liveThumbYn)
        writer.name("ppType")
        nullablePublishingPointTypeAdapter.toJson(writer, value.ppType)
        writer.name("rehearsalSeq")
        longAdapter.toJson(writer, value.rehearsalSeq)
        writer.name("screenOrientation")
        nullableScreenOrientationTypeAdapter.toJson(writer, value.screenOrientation)
        writer.name("thumb")
        stringAdapter.toJson(writer, value.thumb)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
