package com.naver.vapp.model.comment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommentExtensionJsonAdapter(moshi: Moshi) : JsonAdapter<CommentExtension>() {
    private val options: JsonReader.Options = JsonReader.Options.of("no", "bdg", "t", "att", "at")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "no")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "bdg")

    private val nullableCboxAttachmentAdapter: JsonAdapter<CboxAttachment?> =
            moshi.adapter(CboxAttachment::class.java, emptySet(), "att")

    private val nullableCboxAdminTypeAdapter: JsonAdapter<CboxAdminType?> =
            moshi.adapter(CboxAdminType::class.java, emptySet(), "at")

    /**
     * The capacity 38 is only a size hint; the text is always
     * "GeneratedJsonAdapter(CommentExtension)".
     */
    override fun toString(): String = StringBuilder(38)
            .append("GeneratedJsonAdapter(").append("CommentExtension").append(')').toString()

    /**
     * Locals start at the constructor defaults, so absent keys give the same values as
     * CommentExtension().
     */
    override fun fromJson(reader: JsonReader): CommentExtension {
        var no: Int = -2
        var bdg: String = ""
        var t: Int = 0
        var att: CboxAttachment? = null
        var at: CboxAdminType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indices follow the order of names in options; -1 means the key is not one of them.
            when (reader.selectName(options)) {
                // An explicit JSON null for "no", "bdg" or "t" throws instead of keeping the
                // default, because those properties are non-null.
                0 -> no = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("no", "no",
                        reader)
                1 -> bdg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bdg", "bdg",
                        reader)
                2 -> t = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("t", "t", reader)
                // Unlike the others, att and at accept JSON null.
                3 -> att = nullableCboxAttachmentAdapter.fromJson(reader)
                4 -> at = nullableCboxAdminTypeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CommentExtension(
                no = no,
                bdg = bdg,
                t = t,
                att = att,
                at = at
        )
    }

    /**
     * Every field is written, including defaults and nulls, unlike toJsonString, which omits them.
     */
    override fun toJson(writer: JsonWriter, value: CommentExtension?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("no")
        intAdapter.toJson(writer, value.no)
        writer.name("bdg")
        stringAdapter.toJson(writer, value.bdg)
        writer.name("t")
        intAdapter.toJson(writer, value.t)
        writer.name("att")
        nullableCboxAttachmentAdapter.toJson(writer, value.att)
        writer.name("at")
        nullableCboxAdminTypeAdapter.toJson(writer, value.at)
        writer.endObject()
    }
}
