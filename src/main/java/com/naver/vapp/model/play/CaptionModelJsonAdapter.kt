package com.naver.vapp.model.play

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CaptionModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CaptionModel>() {
    /**
     * The position of each name here is its case number in fromJson. Reordering the names means
     * reordering the branches too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "country", "fanName", "label", "language", "locale", "source", "subLabel",
            "type"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "country")
    private val nullableCaptionTypeAdapter: JsonAdapter<CaptionModel.CaptionType?> =
        moshi.adapter(CaptionModel.CaptionType::class.java, emptySet<Annotation>(), "type")

    override fun toString(): String = "GeneratedJsonAdapter(CaptionModel)"

    override fun fromJson(reader: JsonReader): CaptionModel {
        var country: String? = null
        var fanName: String? = null
        var label: String? = null
        var language: String? = null
        var locale: String? = null
        var source: String? = null
        var subLabel: String? = null
        var type: CaptionModel.CaptionType? = null

        // This records whether "type" appeared at all, because null is a valid type value and
        // cannot signal absence.
        var hasType = 0

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for any string field throws. Only an absent key keeps the
                    // empty-string default.
                    country = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("country", "country", reader)
                }
                1 -> {
                    fanName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fanName", "fanName", reader)
                }
                2 -> {
                    label = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("label", "label", reader)
                }
                3 -> {
                    language = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("language", "language", reader)
                }
                4 -> {
                    locale = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("locale", "locale", reader)
                }
                5 -> {
                    source = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("source", "source", reader)
                }
                6 -> {
                    subLabel = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subLabel", "subLabel", reader)
                }
                7 -> {
                    type = nullableCaptionTypeAdapter.fromJson(reader)
                    hasType = 1
                }
            }
        }
        reader.endObject()

        // Keys missing from the JSON keep CaptionModel's initializers, so {} yields all empty
        // strings and a null type.
        return CaptionModel().apply {
            this.country = country ?: this.country
            this.fanName = fanName ?: this.fanName
            this.label = label ?: this.label
            this.language = language ?: this.language
            this.locale = locale ?: this.locale
            this.source = source ?: this.source
            this.subLabel = subLabel ?: this.subLabel
            // A type key that is present but null overwrites the default. An absent key leaves the
            // default in place.
            this.type = if (hasType == 0) this.type else type
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: CaptionModel?
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.name("fanName")
        stringAdapter.toJson(writer, value.fanName)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("language")
        stringAdapter.toJson(writer, value.language)
        writer.name("locale")
        stringAdapter.toJson(writer, value.locale)
        writer.name("source")
        stringAdapter.toJson(writer, value.source)
        writer.name("subLabel")
        stringAdapter.toJson(writer, value.subLabel)
        writer.name("type")
        // Whether a null type is emitted or dropped depends on the writer's serializeNulls
        // setting.
        nullableCaptionTypeAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
