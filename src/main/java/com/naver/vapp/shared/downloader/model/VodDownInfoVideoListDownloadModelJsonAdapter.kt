package com.naver.vapp.shared.downloader.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Objects

/**
 * Moshi adapter for VodDownInfoVideoListDownloadModel. Fields are filled into a no-arg instance,
 * so anything absent from the JSON keeps the default that class sets.
 */
class VodDownInfoVideoListDownloadModelJsonAdapter(moshi: Moshi) : JsonAdapter<VodDownInfoVideoListDownloadModel>() {

    /**
     * The option order fixes the indexes that selectName returns, and the when branches below
     * depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("keys", "size", "source", "sourceType")

    private val listOfVodDownInfoKeyModelAdapter: JsonAdapter<List<VodDownInfoKeyModel>> = moshi.adapter<List<VodDownInfoKeyModel>>(Types.newParameterizedType(MutableList::class.java, VodDownInfoKeyModel::class.java), emptySet(), "keys")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "size")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "source")

    public override fun fromJson(reader: JsonReader): VodDownInfoVideoListDownloadModel {
        var keys: List<VodDownInfoKeyModel>? = null
        var size: String? = null
        var source: String? = null
        var sourceType: String? = null
        // This records whether "size" was present at all, because an explicit JSON null must
        // overwrite the default, while a missing key must not.
        var temp_size = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, so new server fields never fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for keys, source or sourceType throws rather than falling
                    // back to the default.
                    keys = listOfVodDownInfoKeyModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keys", "keys", reader)
                }
                1 -> {
                    size = nullableStringAdapter.fromJson(reader)
                    temp_size = 1
                }
                2 -> {
                    source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "source", reader)
                }
                3 -> {
                    sourceType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sourceType", "sourceType", reader)
                }
            }
        }
        reader.endObject()
        val defaultObject: VodDownInfoVideoListDownloadModel = VodDownInfoVideoListDownloadModel()
        defaultObject.keys = keys ?: defaultObject.keys
        // Only here can a present null replace the default. For other fields a null local means
        // "absent".
        defaultObject.size = if (temp_size == 0) defaultObject.size else size
        defaultObject.source = source ?: defaultObject.source
        defaultObject.sourceType = sourceType ?: defaultObject.sourceType
        return defaultObject
    }

    public override fun toJson(writer: JsonWriter, value: VodDownInfoVideoListDownloadModel?) {
        // This throws on a null value. Callers that need to write null must use nullSafe().
        Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("keys")
        listOfVodDownInfoKeyModelAdapter.toJson(writer, value!!.keys)
        writer.name("size")
        nullableStringAdapter.toJson(writer, value!!.size)
        writer.name("source")
        stringAdapter.toJson(writer, value!!.source)
        writer.name("sourceType")
        stringAdapter.toJson(writer, value!!.sourceType)
        writer.endObject()
    }

    public override fun toString(): String {
        val sb = java.lang.StringBuilder(55)
        sb.append("GeneratedJsonAdapter(").append("VodDownInfoVideoListDownloadModel").append(')')
        return sb.toString()
    }
}
