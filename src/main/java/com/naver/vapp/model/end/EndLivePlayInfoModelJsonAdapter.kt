package com.naver.vapp.model.end

import com.naver.vapp.model.StreamValueType
import com.naver.vapp.model.gfp.GfpAdParam
import com.naver.vapp.model.play.LivePlayInfoModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EndLivePlayInfoModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EndLivePlayInfoModel>() {
    /**
     * Index in this list is the value selectName returns, and that index is also the mask bit the
     * field clears; reordering names would misassign both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status",
            "streamValueType", "streamList", "adaptiveStreamUrl", "audioStreamUrl", "audioBitrate",
            "dashUrl", "videoAdEnabled", "adCpId", "adChannelId", "gfpAdParam", "thumbnail",
            "lipPlayback")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "status")

    private val nullableStreamValueTypeAdapter: JsonAdapter<StreamValueType?> =
            moshi.adapter(StreamValueType::class.java, emptySet(), "streamValueType")

    private val listOfLivePlayInfoModelAdapter: JsonAdapter<List<LivePlayInfoModel?>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, LivePlayInfoModel::class.java),
            emptySet(), "streamList")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "audioBitrate")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "videoAdEnabled")

    private val nullableGfpAdParamAdapter: JsonAdapter<GfpAdParam?> =
            moshi.adapter(GfpAdParam::class.java, emptySet(), "gfpAdParam")

    private val nullableEndLiveThumbnailAdapter: JsonAdapter<EndLiveThumbnail?> =
            moshi.adapter(EndLiveThumbnail::class.java, emptySet(), "thumbnail")

    /**
     * Cached after the first reflective lookup; a race between threads at worst repeats the
     * lookup, and both results are equivalent.
     */
    @Volatile
    private var constructorRef: Constructor<EndLivePlayInfoModel>? = null

    /**
     * Capacity 42 fits "GeneratedJsonAdapter(" plus the 20-character type name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("EndLivePlayInfoModel").append(')') }

    override fun fromJson(reader: JsonReader): EndLivePlayInfoModel {
        // Starts with every bit set, meaning "use the default" for all 13 parameters; each field
        // read clears its own bit (bit 0 for status through bit 12 for lipPlayback).
        var mask0 = -1
        var status: String? = null
        var streamValueType: StreamValueType? = null
        var streamList: List<LivePlayInfoModel?>? = null
        var adaptiveStreamUrl: String? = null
        var audioStreamUrl: String? = null
        // Placeholder only; while bit 5 of mask0 stays set the constructor ignores it and applies
        // the declared default.
        var audioBitrate: Int = 0
        var dashUrl: String? = null
        // Placeholder only; ignored unless bit 7 of mask0 was cleared by reading videoAdEnabled.
        var videoAdEnabled: Boolean = false
        var adCpId: String? = null
        var adChannelId: String? = null
        var gfpAdParam: GfpAdParam? = null
        var thumbnail: EndLiveThumbnail? = null
        var lipPlayback: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A name appearing twice is read twice and the later value wins; the bit stays cleared
            // either way.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are dropped without error, so newer server fields do not fail
                    // parsing.
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected for non-null fields, unlike a missing key,
                    // which falls back to the default.
                    status = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("status", "status", reader)
                    // Clears bit 0. Each case clears the bit equal to its option index, e.g. case
                    // 5 clears 0x20, so the mask order must match the constructor parameter order.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // Null is allowed here, and still clears the bit, so an explicit null
                    // overrides any non-null default.
                    streamValueType = nullableStreamValueTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // The list itself must be non-null, but its elements may be null.
                    streamList = listOfLivePlayInfoModelAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("streamList", "streamList", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    adaptiveStreamUrl = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("adaptiveStreamUrl", "adaptiveStreamUrl",
                            reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    audioStreamUrl = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("audioStreamUrl", "audioStreamUrl", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    audioBitrate = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("audioBitrate", "audioBitrate", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    dashUrl = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("dashUrl", "dashUrl", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    videoAdEnabled = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("videoAdEnabled", "videoAdEnabled", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    adCpId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("adCpId", "adCpId", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    adChannelId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("adChannelId", "adChannelId", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    // Explicit null is kept and overrides the default, as with streamValueType.
                    gfpAdParam = nullableGfpAdParamAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    thumbnail = nullableEndLiveThumbnailAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    lipPlayback = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("lipPlayback", "lipPlayback", reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
            }
        }
        reader.endObject()
        // The constructor is the synthetic defaults constructor: the 13 fields, then the bit mask,
        // then a marker slot passed as null. A set bit in mask0 tells it to use the Kotlin default
        // for that parameter, so a field absent from the JSON gets its declared default rather
        // than the local placeholder.
        @Suppress("UNCHECKED_CAST", "USELESS_CAST")
        val localConstructor: Constructor<EndLivePlayInfoModel> = this.constructorRef ?: 
                EndLivePlayInfoModel::class.java.getDeclaredConstructor(String::class.java, StreamValueType::class.java, List::class.java,
                String::class.java, String::class.java, Int::class.java, String::class.java,
                Boolean::class.java, String::class.java, String::class.java, GfpAdParam::class.java,
                EndLiveThumbnail::class.java, String::class.java, Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            status,
            streamValueType,
            streamList,
            adaptiveStreamUrl,
            audioStreamUrl,
            audioBitrate,
            dashUrl,
            videoAdEnabled,
            adCpId,
            adChannelId,
            gfpAdParam,
            thumbnail,
            lipPlayback,
            mask0,
            null
        )
    }

    /**
     * Fields are always written, including nulls for nullable ones, in the same order as the
     * options list.
     */
    override fun toJson(writer: JsonWriter, value: EndLivePlayInfoModel?) { 
        // A null model is not written as JSON null; callers needing that must wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("streamValueType")
        nullableStreamValueTypeAdapter.toJson(writer, value.streamValueType)
        writer.name("streamList")
        listOfLivePlayInfoModelAdapter.toJson(writer, value.streamList)
        writer.name("adaptiveStreamUrl")
        stringAdapter.toJson(writer, value.adaptiveStreamUrl)
        writer.name("audioStreamUrl")
        stringAdapter.toJson(writer, value.audioStreamUrl)
        writer.name("audioBitrate")
        intAdapter.toJson(writer, value.audioBitrate)
        writer.name("dashUrl")
        stringAdapter.toJson(writer, value.dashUrl)
        writer.name("videoAdEnabled")
        booleanAdapter.toJson(writer, value.videoAdEnabled)
        writer.name("adCpId")
        stringAdapter.toJson(writer, value.adCpId)
        writer.name("adChannelId")
        stringAdapter.toJson(writer, value.adChannelId)
        writer.name("gfpAdParam")
        nullableGfpAdParamAdapter.toJson(writer, value.gfpAdParam)
        writer.name("thumbnail")
        nullableEndLiveThumbnailAdapter.toJson(writer, value.thumbnail)
        writer.name("lipPlayback")
        stringAdapter.toJson(writer, value.lipPlayback)
        writer.endObject()
    }
}
