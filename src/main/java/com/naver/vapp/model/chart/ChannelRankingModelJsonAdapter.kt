package com.naver.vapp.model.chart

import com.naver.vapp.model.ChannelPlusType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChannelRankingModelJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelRankingModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("rank", "channelSeq",
        "channelName", "channelProfileImg", "score", "channelPlusType")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "rank")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "channelName")

    private val nullableChannelPlusTypeAdapter: JsonAdapter<ChannelPlusType> =
            moshi.adapter(ChannelPlusType::class.java, emptySet(), "channelPlusType")

    @Volatile
    private var constructorRef: Constructor<ChannelRankingModel>? = null

    override fun toString(): String {
        return StringBuilder(41)
            .append("GeneratedJsonAdapter(").append("ChannelRankingModel").append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): ChannelRankingModel {
        var result0: Int = 0
        var result1: Int = 0
        var result2: String? = null
        var result3: String? = null
        var result4: Int = 0
        var result5: ChannelPlusType? = null
        // Each bit set in mask0 marks a parameter the constructor must fill with its Kotlin
        // default; starting at -1 means all defaults.
        var mask0 = -1
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped so extra server fields do not break decoding.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a non-null field throws rather than falling back
                    // to the default; only an absent key gets the default.
                    result0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rank", "rank", reader)
                    // Clearing bit 0 tells the constructor rank came from JSON, so its default is
                    // not applied.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    result1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelSeq", "channelSeq", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    result2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelName", "channelName", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    result3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelProfileImg", "channelProfileImg", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    result4 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    // Unlike the other fields, a JSON null here is accepted and stored as null.
                    result5 = nullableChannelPlusTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // The reflective lookup runs once and is cached in the volatile field; concurrent first
        // calls may each look it up, which is harmless.
        val localConstructor: Constructor<ChannelRankingModel> = constructorRef ?:
        ChannelRankingModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType,
            ChannelPlusType::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // The trailing mask and null marker select the synthetic defaults constructor; with no
        // keys present, mask0 stays -1 and every field takes its default.
        val result: ChannelRankingModel = localConstructor.newInstance(result0, result1, result2,
            result3, result4, result5, mask0, null)
        return result
    }

    /**
     * All six fields are always written, including channelPlusType when it is null.
     */
    override fun toJson(writer: JsonWriter, value: ChannelRankingModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("rank")
        intAdapter.toJson(writer, value.rank)
        writer.name("channelSeq")
        intAdapter.toJson(writer, value.channelSeq)
        writer.name("channelName")
        stringAdapter.toJson(writer, value.channelName)
        writer.name("channelProfileImg")
        stringAdapter.toJson(writer, value.channelProfileImg)
        writer.name("score")
        intAdapter.toJson(writer, value.score)
        writer.name("channelPlusType")
        nullableChannelPlusTypeAdapter.toJson(writer, value.channelPlusType)
        writer.endObject()
    }
}
