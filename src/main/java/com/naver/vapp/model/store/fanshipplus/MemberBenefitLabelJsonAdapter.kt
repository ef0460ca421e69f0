package com.naver.vapp.model.store.fanshipplus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class MemberBenefitLabelJsonAdapter(moshi: Moshi) : JsonAdapter<MemberBenefitLabel>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("bold", "pinned", "value", "index")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "bold")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "value")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "index")

    @Volatile
    private var constructorRef: Constructor<MemberBenefitLabel>? = null

    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("MemberBenefitLabel").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): MemberBenefitLabel {
        var bold: Boolean? = null
        var pinned: Boolean? = null
        var value: String? = null
        var index: Int? = null
        var _mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    bold = nullableBooleanAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffe.toInt()
                }
                1 -> {
                    pinned = nullableBooleanAdapter.fromJson(reader)
                    // Bits 0, 1 and 2 stand for bold, pinned and value; e.g. reading only pinned
                    // leaves mask -3, so bold and value keep their defaults.
                    _mask = _mask and 0xfffffffd.toInt()
                }
                2 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffb.toInt()
                }
                // index takes no mask bit because it isn't a constructor parameter; it is assigned
                // after construction.
                3 -> {
                    // index is a non-null Int, so a JSON null fails parsing here rather than being
                    // skipped.
                    index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index",
                            "index", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        val localConstructor = this.constructorRef ?: MemberBenefitLabel::class.java.getDeclaredConstructor(
            Boolean::class.javaObjectType, Boolean::class.javaObjectType,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
        return localConstructor.newInstance(bold, pinned, value, _mask,
            null).apply {
            // When the key is absent, the property keeps its initial 0.
            this.index = index ?: this.index
        }
    }

    override fun toJson(writer: JsonWriter, value: MemberBenefitLabel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bold")
        nullableBooleanAdapter.toJson(writer, value.bold)
        writer.name("pinned")
        nullableBooleanAdapter.toJson(writer, value.pinned)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value.value)
        writer.name("index")
        // index is always written, so writing then reading a label keeps it even though equality
        // ignores it.
        intAdapter.toJson(writer, value.index)
        writer.endObject()
    }
}
