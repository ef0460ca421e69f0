package com.naver.vapp.shared.downloader.model

import com.naver.vapp.model.play.BitrateModel
import com.naver.vapp.model.play.EncodingOptionModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

/**
 * Moshi adapter for VodDownInfoVideoListModel. Absent properties take the constructor defaults
 * through a bitmask.
 */
class VodDownInfoVideoListModelJsonAdapter(moshi: Moshi) : JsonAdapter<VodDownInfoVideoListModel>() {

    /**
     * The index of each name here is also its bit position in the mask below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("duration", "size", "type", "encodingOption", "bitrate", "download")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java, emptySet(), "duration")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(), "size")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "type")

    private val nullableEncodingOptionModelAdapter: JsonAdapter<EncodingOptionModel?> = moshi.adapter<EncodingOptionModel?>(EncodingOptionModel::class.java, emptySet(), "encodingOption")

    private val nullableBitrateModelAdapter: JsonAdapter<BitrateModel?> = moshi.adapter<BitrateModel?>(BitrateModel::class.java, emptySet(), "bitrate")

    private val nullableVodDownInfoVideoListDownloadModelAdapter: JsonAdapter<VodDownInfoVideoListDownloadModel?> = moshi.adapter<VodDownInfoVideoListDownloadModel?>(VodDownInfoVideoListDownloadModel::class.java, emptySet(), "download")


    @Volatile
    private var constructorRef: Constructor<VodDownInfoVideoListModel>? = null

    public override fun fromJson(reader: JsonReader): VodDownInfoVideoListModel {
        var duration: Double = 0.0
        var size: Long = 0
        var type: String? = null
        var encodingOption: EncodingOptionModel? = null
        var bitrate: BitrateModel? = null
        var download: VodDownInfoVideoListDownloadModel? = null
        // 읽은 프로퍼티의 비트를 지운다. 남은 비트는 기본값 생성자에서 기본값을 사용한다.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for a non-null property throws instead of using the
                    // default.
                    duration = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration", reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    size = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size", reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    // For nullable properties, an explicit null still clears the bit, so null
                    // replaces the default.
                    encodingOption = nullableEncodingOptionModelAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    bitrate = nullableBitrateModelAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    download = nullableVodDownInfoVideoListDownloadModelAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }
            }
        }
        reader.endObject()
        // The reflective lookup is cached. A race only repeats the lookup, and the field is
        // volatile, so any thread that reads a published value sees the full object.
        var constructorRef = this.constructorRef
        if (constructorRef == null) {
            // The parameters are the six properties, then the int mask, then the marker type that
            // picks the synthetic defaults constructor. Their order must match the data class
            // exactly.
            constructorRef = VodDownInfoVideoListModel::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java, EncodingOptionModel::class.java, BitrateModel::class.java, VodDownInfoVideoListDownloadModel::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorRef
        }
        // The trailing null is passed for the marker parameter.
        return constructorRef!!.newInstance(duration, size, type, encodingOption, bitrate, download, mask, null)
    }

    public override fun toJson(writer: JsonWriter, value: VodDownInfoVideoListModel?) {
        // This throws on a null value. Callers that need to write null must use nullSafe().
        Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("duration")
        doubleAdapter.toJson(writer, value!!.duration)
        writer.name("size")
        longAdapter.toJson(writer, value!!.size)
        writer.name("type")
        stringAdapter.toJson(writer, value!!.type)
        writer.name("encodingOption")
        nullableEncodingOptionModelAdapter.toJson(writer, value!!.encodingOption)
        writer.name("bitrate")
        nullableBitrateModelAdapter.toJson(writer, value!!.bitrate)
        writer.name("download")
        nullableVodDownInfoVideoListDownloadModelAdapter.toJson(writer, value!!.download)
        writer.endObject()
    }

    public override fun toString(): String {
        val sb = java.lang.StringBuilder(47)
        sb.append("GeneratedJsonAdapter(").append("VodDownInfoVideoListModel").append(')')
        return sb.toString()
    }
}
