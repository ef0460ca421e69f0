package com.naver.vapp.model.store.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

/**
 * Builds StoreChannelBundle through the synthetic defaults constructor so Kotlin default values
 * apply to channelCode, fandomName and officialFanClub when their keys are absent.
 */
class StoreHome_StoreChannelBundleJsonAdapter(moshi: Moshi) :
        JsonAdapter<StoreHome.StoreChannelBundle>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bundleSeq", "channelCode",
            "name", "fandomName", "coverImg", "channelProfileImg", "newYn", "officialFanClub")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "bundleSeq")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "channelCode")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "name")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "newYn")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "officialFanClub")
    @Volatile
    private var constructorRef: Constructor<StoreHome.StoreChannelBundle>? = null

    override fun toString(): String = StringBuilder(50)
            .append("GeneratedJsonAdapter(").append("StoreHome.StoreChannelBundle").append(')').toString()

    override fun fromJson(reader: JsonReader): StoreHome.StoreChannelBundle {
        reader.beginObject()
        var bundleSeq: Long? = null
        var channelCode: String? = null
        var name: String? = null
        var fandomName: String? = null
        var coverImg: String? = null
        var channelProfileImg: String? = null
        var newYn: Boolean? = null
        var officialFanClub: Boolean = false
        // Every bit starts set, meaning "use the default"; a bit is cleared once its parameter is
        // read. Bit 1 is channelCode, bit 3 is fandomName, bit 7 is officialFanClub.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // bundleSeq is required: an explicit JSON null fails here, and a missing key
                    // fails at construction below.
                    bundleSeq = this.longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("bundleSeq", "bundleSeq", reader)
                }
                1 -> {
                    channelCode = this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("channelCode", "channelCode", reader)
                    // 0xffffffff - 2 clears only bit 1 (value 2), marking channelCode as supplied.
                    mask0 = mask0 and (0xffffffffL.toInt() - 2)
                }
                2 -> {
                    name = this.nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    // fandomName shares the non-null string adapter, so a JSON null here throws
                    // instead of falling back to the default.
                    fandomName = this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("fandomName", "fandomName", reader)
                    // Clears bit 3 (value 8) for fandomName.
                    mask0 = mask0 and (0xffffffffL.toInt() - 8)
                }
                4 -> {
                    coverImg = this.nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    channelProfileImg = this.nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    newYn = this.nullableBooleanAdapter.fromJson(reader)
                }
                7 -> {
                    officialFanClub = this.booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("officialFanClub", "officialFanClub", reader)
                    // Clears bit 7 (value 128) for officialFanClub; the local false is ignored
                    // when this bit stays set.
                    mask0 = mask0 and (0xffffffffL.toInt() - 128)
                }
            }
        }
        reader.endObject()
        // The constructor lookup is cached in a volatile field; two threads may both look it up,
        // which only repeats the same reflection.
        @Suppress("UNCHECKED_CAST")
        val localConstructor = this.constructorRef
                ?: StoreHome.StoreChannelBundle::class.java.getDeclaredConstructor(Long::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, Boolean::class.javaObjectType, Boolean::class.java,
                        Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Arguments follow the declared order, then the mask, then null for the marker parameter.
        // A missing bundleSeq throws before any instance is made.
        return localConstructor.newInstance(
                bundleSeq ?: throw Util.missingProperty("bundleSeq", "bundleSeq", reader),
                channelCode,
                name,
                fandomName,
                coverImg,
                channelProfileImg,
                newYn,
                officialFanClub,
                mask0,
                null
        )
    }

    /**
     * Writes every key including nulls; throws on a null value unless wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: StoreHome.StoreChannelBundle?) {
        Objects.requireNonNull(value,
                "value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("bundleSeq")
        longAdapter.toJson(writer, value!!.bundleSeq)

        writer.name("channelCode")
        stringAdapter.toJson(writer, value.channelCode)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)

        writer.name("fandomName")
        stringAdapter.toJson(writer, value.fandomName)

        writer.name("coverImg")
        nullableStringAdapter.toJson(writer, value.coverImg)

        writer.name("channelProfileImg")
        nullableStringAdapter.toJson(writer, value.channelProfileImg)

        writer.name("newYn")
        nullableBooleanAdapter.toJson(writer, value.newYn)

        writer.name("officialFanClub")
        booleanAdapter.toJson(writer, value.officialFanClub)

        writer.endObject()
    }
}
