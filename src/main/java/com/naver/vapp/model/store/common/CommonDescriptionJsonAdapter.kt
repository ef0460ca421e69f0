package com.naver.vapp.model.store.common

import com.naver.vapp.model.store.fanship.FanshipDescription
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for CommonDescription; the first four fields are required and non-null, while
 * descriptions may be absent or null.
 */
class CommonDescriptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommonDescription>() {
    /**
     * Option indexes 0 to 4 follow this name order, which the when branches in fromJson depend on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("commonDescriptionSeq",
            "type", "name", "updateAt", "descriptions")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "commonDescriptionSeq")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    private val nullableListOfFanshipDescriptionAdapter:
            JsonAdapter<List<FanshipDescription>?> = moshi.adapter(Types.newParameterizedType(List::
            class.java, FanshipDescription::class.java), emptySet(), "descriptions")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CommonDescription").append(')')
    }

    override fun fromJson(reader: JsonReader): CommonDescription {
        // Boxed nulls record whether a key appeared, so a missing required key can be reported
        // after the object ends.
        var commonDescriptionSeq: Long? = null
        var type: String? = null
        var name: String? = null
        var updateAt: Long? = null
        var descriptions: List<FanshipDescription>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected at once, even though the key is present.
                0 -> commonDescriptionSeq = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("commonDescriptionSeq", "commonDescriptionSeq", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)
                3 -> updateAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateAt",
                        "updateAt", reader)
                // Null and absence are both accepted here, so descriptions stays null in either
                // case.
                4 -> descriptions = nullableListOfFanshipDescriptionAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only after endObject, so a missing key is reported with the
        // reader's path at the object's end.
        return CommonDescription(
                commonDescriptionSeq = commonDescriptionSeq ?: throw Util.missingProperty("commonDescriptionSeq", "commonDescriptionSeq", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                updateAt = updateAt ?: throw Util.missingProperty("updateAt", "updateAt", reader),
                descriptions = descriptions)
    }

    /**
     * Every key is always written, and descriptions is written as null when it is unset.
     */
    override fun toJson(writer: JsonWriter, value: CommonDescription?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("commonDescriptionSeq")
        longAdapter.toJson(writer, value.commonDescriptionSeq)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("updateAt")
        longAdapter.toJson(writer, value.updateAt)
        writer.name("descriptions")
        nullableListOfFanshipDescriptionAdapter.toJson(writer, value.descriptions)
        writer.endObject()
    }
}
