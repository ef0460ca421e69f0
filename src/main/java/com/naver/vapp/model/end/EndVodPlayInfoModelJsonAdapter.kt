package com.naver.vapp.model.end

import com.naver.vapp.model.gfp.GfpAdParam
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST")
class EndVodPlayInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<EndVodPlayInfoModel>() {

    @Volatile
    private var constructorRef: Constructor<EndVodPlayInfoModel>? = null

    /**
     * Order matters: selectName returns the index into this list, which the when branches and mask
     * bits depend on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "tid",
            "transactionCreatedTime",
            "meta",
            "videos",
            "streams",
            "thumbnails",
            "adChannelId",
            "gfpAdParam",
            "adCpId",
            "videoAdEnabled",
            "videoPostAdEnabled",
            "captions")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "tid")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "transactionCreatedTime")

    private val nullableEndVodPlayInfoMetaModelAdapter: JsonAdapter<EndVodPlayInfoMetaModel?> = moshi.adapter(EndVodPlayInfoMetaModel::class.java, emptySet(), "meta")

    private val nullableEndVodPlayInfoVideosModelAdapter: JsonAdapter<EndVodPlayInfoVideosModel?> = moshi.adapter(EndVodPlayInfoVideosModel::class.java, emptySet(), "videos")

    private val listOfEndVodPlayInfoStreamModelAdapter: JsonAdapter<List<EndVodPlayInfoStreamModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, EndVodPlayInfoStreamModel::class.java), emptySet(), "streams")

    private val nullableEndVodPlayInfoThumbnailModelAdapter: JsonAdapter<EndVodPlayInfoThumbnailModel?> = moshi.adapter(EndVodPlayInfoThumbnailModel::class.java, emptySet(), "thumbnails")

    private val nullableGfpAdParamAdapter: JsonAdapter<GfpAdParam?> = moshi.adapter(GfpAdParam::class.java, emptySet(), "gfpAdParam")

    /**
     * One Boolean adapter serves both flags; the name argument only affects error messages.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "videoAdEnabled")
    private val nullableEndVodPlayInfoCaptionsModelAdapter: JsonAdapter<EndVodPlayInfoCaptionsModel?> = moshi.adapter(EndVodPlayInfoCaptionsModel::class.java, emptySet(), "captions")

    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(").append("EndVodPlayInfoModel").append(')') }

    override fun fromJson(reader: JsonReader): EndVodPlayInfoModel {
        var tid: String? = null
        // Placeholder only; if the key is absent, the mask bit stays set and the constructor
        // default is used instead of this zero.
        var transactionCreatedTime: Long = 0
        var meta: EndVodPlayInfoMetaModel? = null
        var videos: EndVodPlayInfoVideosModel? = null
        var streams: List<EndVodPlayInfoStreamModel>? = null
        var thumbnails: EndVodPlayInfoThumbnailModel? = null
        var adChannelId: String? = null
        var gfpAdParam: GfpAdParam? = null
        var adCpId: String? = null
        var videoAdEnabled = false
        var videoPostAdEnabled = false
        var captions: EndVodPlayInfoCaptionsModel? = null
        // A cleared bit tells the defaults constructor that the property was read from JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected for non-null properties, while an absent
                    // key falls back to the default.
                    tid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tid", "tid", reader)
                    // Clearing bit 0 (mask 0xfffffffe) marks tid as supplied; bit n is cleared by
                    // ANDing with the complement of 1 shl n.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    transactionCreatedTime = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "transactionCreatedTime", "transactionCreatedTime",
                                reader
                            )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    // Nullable properties accept JSON null, and it overrides any default because
                    // the bit is still cleared.
                    meta = nullableEndVodPlayInfoMetaModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    videos = nullableEndVodPlayInfoVideosModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    streams = listOfEndVodPlayInfoStreamModelAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("streams", "streams", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    thumbnails = nullableEndVodPlayInfoThumbnailModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    adChannelId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("adChannelId", "adChannelId", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    gfpAdParam = nullableGfpAdParamAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    adCpId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "adCpId", "adCpId",
                        reader
                    )
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    videoAdEnabled = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("videoAdEnabled", "videoAdEnabled", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    videoPostAdEnabled = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("videoPostAdEnabled", "videoPostAdEnabled", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    captions = nullableEndVodPlayInfoCaptionsModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

                -1 -> {
                    // Unknown names are skipped with their values, so extra server fields never
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The synthetic defaults constructor is looked up once and cached; a race between threads
        // only repeats the lookup, and the volatile field makes the cached value visible to other
        // readers.
        val localConstructor: Constructor<EndVodPlayInfoModel> = this.constructorRef
                ?: EndVodPlayInfoModel::class.java.getDeclaredConstructor(
                        String::class.java,
                        Long::class.javaPrimitiveType,
                        EndVodPlayInfoMetaModel::class.java,
                        EndVodPlayInfoVideosModel::class.java,
                        List::class.java,
                        EndVodPlayInfoThumbnailModel::class.java,
                        String::class.java,
                        GfpAdParam::class.java,
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        EndVodPlayInfoCaptionsModel::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the marker parameter; for each bit still set in mask0, the
        // Kotlin default replaces the passed value, so the zero or null placeholders never reach
        // the model.
        return localConstructor.newInstance(
                tid,
                transactionCreatedTime,
                meta,
                videos,
                streams,
                thumbnails,
                adChannelId,
                gfpAdParam,
                adCpId,
                videoAdEnabled,
                videoPostAdEnabled,
                captions,
                mask0,
                null)
    }

    override fun toJson(writer: JsonWriter, value: EndVodPlayInfoModel?) {
        if (value == null) {
            // Writing null is refused here; callers wanting null output must wrap the adapter with
            // nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is written, including nulls for nullable fields, so a round trip
        // reproduces all twelve keys.
        writer.beginObject()
        writer.name("tid")
        stringAdapter.toJson(writer, value.tid)
        writer.name("transactionCreatedTime")
        longAdapter.toJson(writer, value.transactionCreatedTime)
        writer.name("meta")
        nullableEndVodPlayInfoMetaModelAdapter.toJson(writer, value.meta)
        writer.name("videos")
        nullableEndVodPlayInfoVideosModelAdapter.toJson(writer, value.videos)
        writer.name("streams")
        listOfEndVodPlayInfoStreamModelAdapter.toJson(writer, value.streams)
        writer.name("thumbnails")
        nullableEndVodPlayInfoThumbnailModelAdapter.toJson(writer, value.thumbnails)
        writer.name("adChannelId")
        stringAdapter.toJson(writer, value.adChannelId)
        writer.name("gfpAdParam")
        nullableGfpAdParamAdapter.toJson(writer, value.gfpAdParam)
        writer.name("adCpId")
        stringAdapter.toJson(writer, value.adCpId)
        writer.name("videoAdEnabled")
        booleanAdapter.toJson(writer, value.videoAdEnabled)
        writer.name("videoPostAdEnabled")
        booleanAdapter.toJson(writer, value.videoPostAdEnabled)
        writer.name("captions")
        nullableEndVodPlayInfoCaptionsModelAdapter.toJson(writer, value.captions)
        writer.endObject()
    }
}
