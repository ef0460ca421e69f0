package com.naver.vapp.model.channelhome

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class ChannelVisitModelJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelVisitModel>() {
    private val options: JsonReader.Options = JsonReader.Options.a("value")

    private val longAdapter: JsonAdapter<Long> = moshi.g(Long::class.javaPrimitiveType, emptySet(),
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
        reader.c()
        while (reader.l()) {
            when (reader.D(options)) {
                -1 -> {
                    reader.H()
                    reader.I()
                }
                0 -> {
                    value_ = longAdapter.fromJson(reader)
                            ?: throw Util.y("value_", "value", reader)
                    mask1 = mask1 and 0xfffffffeL.toInt()
                }
            }
        }
        reader.h()
        // The constructor is looked up once and cached; its signature is the Long field, the Int
        // mask and the trailing marker type.
        val localConstructor: Constructor<ChannelVisitModel> = constructorRef ?:
        ChannelVisitModel::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.c).also { constructorRef = it }
        // The mask is -1 when "value" was absent, so the default applies, and -2 when it was read.
        return localConstructor.newInstance(value_, mask1, null)
    }

    override fun toJson(writer: JsonWriter, value: ChannelVisitModel?) {
        if (value == null) {
            throw NullPointerException(
                    "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.e()
        writer.q("value")
        longAdapter.toJson(writer, value.value)
        writer.m()
    }
}
