package com.naver.vapp.model.play

import com.naver.vapp.model.gfp.GfpAdParam
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [LivePlayInfoModel].
 */
class LivePlayInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<LivePlayInfoModel>() {
    /**
     * Name order here fixes the indices matched in fromJson and the mask bit each field clears.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("streamName", "streamValue", "serviceUrl", "bitrate", "gfpAdParam")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java, emptySet(), "streamName")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
            Int::class.java, emptySet(), "streamValue")
    private val nullableBitrateModelAdapter: JsonAdapter<BitrateModel?> = moshi.adapter(
            BitrateModel::class.java, emptySet(), "bitrate")
    private val nullableGfpAdParamAdapter: JsonAdapter<GfpAdParam?> = moshi.adapter(
            GfpAdParam::class.java, emptySet(), "gfpAdParam")

    /**
     * Caches the reflective constructor lookup; a race only repeats the lookup, and the result is
     * the same either way.
     */
    @Volatile
    private var constructorRef: Constructor<LivePlayInfoModel>? = null
    override fun toString(): String = "GeneratedJsonAdapter(LivePlayInfoModel)"
    override fun fromJson(reader: JsonReader): LivePlayInfoModel {
        reader.beginObject()
        var streamName: String? = null
        // Bit i of mask0 stays set while parameter i is absent; the defaults constructor fills
        // every still-set bit's parameter with its declared default.
        var mask0 = -1
        // A primitive constructor parameter cannot take null, so it starts at 0
        var streamValue: Int? = 0
        var serviceUrl: String? = null
        var bitrate: BitrateModel? = null
        var gfpAdParam: GfpAdParam? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped in full, name and value, so extra server fields
                    // never fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    streamName = stringAdapter.fromJson(reader)
                    if (streamName == null) {
                        // An explicit null for a non-null String field fails here instead of
                        // falling back to the default.
                        throw Util.unexpectedNull("streamName", "streamName", reader)
                    }
                    // Clearing bit 0 marks streamName as present so its default is not applied.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    streamValue = intAdapter.fromJson(reader)
                    if (streamValue == null) {
                        throw Util.unexpectedNull("streamValue", "streamValue", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    serviceUrl = stringAdapter.fromJson(reader)
                    if (serviceUrl == null) {
                        throw Util.unexpectedNull("serviceUrl", "serviceUrl", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    bitrate = nullableBitrateModelAdapter.fromJson(reader)
                    // A JSON null for bitrate is accepted and still clears the bit, so the
                    // explicit null is kept instead of the default.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    gfpAdParam = nullableGfpAdParamAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Reflectively invoke the synthetic defaults constructor (slow)
        @Suppress("UNCHECKED_CAST")
        val localConstructor = this.constructorRef ?: LivePlayInfoModel::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, String::class.java, BitrateModel::class.java, GfpAdParam::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        return localConstructor.newInstance(
                streamName,
                streamValue,
                serviceUrl,
                bitrate,
                gfpAdParam,
                mask0,
                /*DefaultConstructorMarker*/null)
    }

    override fun toJson(writer: JsonWriter, value: LivePlayInfoModel?) {
        if (value == null) {
            // Writing a null model throws; callers needing null output must wrap the adapter with
            // nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("streamName")
        stringAdapter.toJson(writer, value.streamName)
        writer.name("streamValue")
        intAdapter.toJson(writer, value.streamValue)
        writer.name("serviceUrl")
        stringAdapter.toJson(writer, value.serviceUrl)
        writer.name("bitrate")
        nullableBitrateModelAdapter.toJson(writer, value.bitrate)
        writer.name("gfpAdParam")
        nullableGfpAdParamAdapter.toJson(writer, value.gfpAdParam)
        writer.endObject()
    }
}
