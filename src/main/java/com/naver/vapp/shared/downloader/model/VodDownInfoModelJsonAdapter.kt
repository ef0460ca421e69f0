package com.naver.vapp.shared.downloader.model

import com.naver.vapp.model.end.EndVodPlayInfoCaptionsModel
import com.naver.vapp.model.end.EndVodPlayInfoThumbnailModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VodDownInfoModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VodDownInfoModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("videos",
        "captions",
        "thumbnails")

    private val nullableVodDownInfoVideoModelAdapter:
            JsonAdapter<VodDownInfoVideoModel?> = moshi.adapter(VodDownInfoVideoModel::class.java,
            emptySet(), "videos")

    private val nullableEndVodPlayInfoCaptionsModelAdapter:
            JsonAdapter<EndVodPlayInfoCaptionsModel?> =
        moshi.adapter(EndVodPlayInfoCaptionsModel::class.java,
            emptySet(), "captions")

    private val nullableEndVodPlayInfoThumbnailModelAdapter:
            JsonAdapter<EndVodPlayInfoThumbnailModel?> =
        moshi.adapter(EndVodPlayInfoThumbnailModel::class.java,
            emptySet(), "thumbnails")

    @Volatile
    private var constructorRef: Constructor<VodDownInfoModel>? = null

    override fun fromJson(reader: JsonReader): VodDownInfoModel {
        var videos: VodDownInfoVideoModel? = null
        var captions: EndVodPlayInfoCaptionsModel? = null
        var thumbnails: EndVodPlayInfoThumbnailModel? = null
        // Each bit still set marks a property whose default value is used
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // An explicit JSON null is accepted here and stored as null, unlike the string
                    // fields of the key model.
                    videos = this.nullableVodDownInfoVideoModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    captions = this.nullableEndVodPlayInfoCaptionsModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    thumbnails = this.nullableEndVodPlayInfoThumbnailModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped so new server fields do not fail the parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reflection on the defaults constructor happens once; @Volatile lets other threads see
        // the cached reference.
        val localConstructor: Constructor<VodDownInfoModel> = this.constructorRef
            ?: VodDownInfoModel::class.java.getDeclaredConstructor(VodDownInfoVideoModel::class.java,
                EndVodPlayInfoCaptionsModel::class.java, EndVodPlayInfoThumbnailModel::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // The last argument fills the marker parameter of the synthetic constructor and is always
        // null.
        return localConstructor.newInstance(
            videos,
            captions,
            thumbnails,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: VodDownInfoModel?) {
        if (value == null) {
            // Writing a null model requires wrapping the adapter with nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("videos")
        // Null properties are still written by name, so output can contain "videos": null.
        this.nullableVodDownInfoVideoModelAdapter.toJson(writer, value.videos)

        writer.name("captions")
        this.nullableEndVodPlayInfoCaptionsModelAdapter.toJson(writer, value.captions)

        writer.name("thumbnails")
        this.nullableEndVodPlayInfoThumbnailModelAdapter.toJson(writer, value.thumbnails)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VodDownInfoModel)"
}
