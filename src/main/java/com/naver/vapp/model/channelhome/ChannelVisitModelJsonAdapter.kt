package com.naver.vapp.model.channelhome

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class ChannelVisitModelJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelVisitModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
            "value")

    @Volatile
    private var constructorRef: Constructor<ChannelVisitModel>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ChannelVisitModel").append(')')
    }

    override fun fromJson(reader: JsonReader): ChannelVisitModel {
        // 0L never reaches the object when "value" is absent, because bit 0 stays set and the
        // constructor default of -1 is used.
        var value_: Long? = 0L
        // A cleared bit marks a parameter read from JSON; set bits fall back to the constructor default
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    value_ = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("value_", "value", reader)
                    mask1 = mask1 and 0xfffffffeL.toInt()
                }
            }
        }
        reader.endObject()
        // The constructor is looked up once and cached; its signature is the Long field, the Int
        // mask and the trailing marker type.
        val localConstructor: Constructor<ChannelVisitModel> = constructorRef ?:
        ChannelVisitModel::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // The mask is -1 when "value" was absent, so the default applies, and -2 when it was read.
        return localConstructor.newInstance(value_, mask1, null)
    }

    override fun toJson(writer: JsonWriter, value: ChannelVisitModel?) {
        if (value == null) {
            throw NullPointerException(
                    "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        longAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
