package com.naver.vapp.model.comment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TranslationContentJsonAdapter(moshi: Moshi) : JsonAdapter<TranslationContent>() {
    /**
     * Option indexes 0 and 1 must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lang", "contents")
    /**
     * One String adapter is shared by lang and contents.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "lang")

    override fun fromJson(reader: JsonReader): TranslationContent {
        var lang: String? = null
        var contents: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null throws. Only a missing key becomes an
                // empty string.
                0 -> lang = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lang", "lang", reader)
                1 -> contents = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("contents", "contents", reader)
                -1 -> {
                    // Unknown keys are skipped, so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Contents is kept as read. Unlike the Gson deserializer, decodeXSSFilter is not applied.
        return TranslationContent(lang ?: "", contents ?: "")
    }

    override fun toJson(writer: JsonWriter, value: TranslationContent?) {
        if (value == null) {
            // Only non-null values are written. A nullSafe() wrapper is needed to write null.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lang")
        stringAdapter.toJson(writer, value.lang)
        writer.name("contents")
        stringAdapter.toJson(writer, value.contents)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"TranslationContent"})"
}
