package com.naver.vapp.model.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NoticeModelJsonAdapter(moshi: Moshi) : JsonAdapter<NoticeModel>() {

    private val options = JsonReader.Options.of(
        "seq",
        "type",
        "label"
    )
    private val intAdapter =
        moshi.adapter<Int>(Int::class.java, emptySet(), "seq")
    private val stringAdapter =
        moshi.adapter<String>(String::class.java, emptySet(), "type")
    private val nullableStringAdapter =
        moshi.adapter<String?>(String::class.java, emptySet(), "label")

    @Volatile
    private var constructorRef: Constructor<NoticeModel>? = null

    override fun toString(): String =
        buildString(capacity = 33) {
            append("GeneratedJsonAdapter(").append("NoticeModel").append(')')
        }

    override fun fromJson(reader: JsonReader): NoticeModel {
        var _seq = 0
        // A set bit means the parameter is missing and the constructor's default is used
        var _mask1 = -1

        reader.beginObject()

        var _type: String? = null

        var _value__label: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { // seq

                    _seq = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "seq",
                        "seq",
                        reader
                    )
                    // Clears bit 0 (seq); bits 1 and 2 belong to type and label in constructor
                    // order.
                    _mask1 = _mask1 and 0xFFFFFFFEL.toInt()
                }
                1 -> { // type
                    _type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader
                    )
                    _mask1 = _mask1 and 0xFFFFFFFDL.toInt()
                }
                2 -> { // label
                    _value__label =
                        nullableStringAdapter.fromJson(reader)

                    // Clearing the label bit even on an explicit null passes that null through
                    // instead of the default.
                    _mask1 = _mask1 and 0xFFFFFFFBL.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Synthetic defaults constructor: (seq, type, label, mask, marker)
        val localConstructor: Constructor<NoticeModel> = this.constructorRef
            ?: NoticeModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter that distinguishes the defaults
        // constructor.
        return localConstructor.newInstance(
            _seq,
            _type,
            _value__label,
            _mask1,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: NoticeModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("seq")
        intAdapter.toJson(writer, value.seq)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.endObject()
    }
}
