package com.naver.vapp.model.channel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Objects

class PagingModelJsonAdapter(
        moshi: Moshi
) : JsonAdapter<PagingModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("previousParams", "nextParams")

    /**
     * One nullable adapter serves both fields, so an explicit JSON null and an absent key both
     * yield null.
     */
    private val nullableParamsAdapter: JsonAdapter<PagingModel.Params?> =
            moshi.adapter(PagingModel.Params::class.java, emptySet(), "previousParams")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(")
        append("PagingModel")
        append(')')
    }

    override fun fromJson(reader: JsonReader): PagingModel {
        reader.beginObject()
        var previousParams: PagingModel.Params? = null
        var nextParams: PagingModel.Params? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value; the last occurrence wins.
                0 -> previousParams = nullableParamsAdapter.fromJson(reader)
                1 -> nextParams = nullableParamsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No defaults or required fields exist here, so the primary constructor is called directly
        // without a bit mask.
        return PagingModel(
                previousParams = previousParams,
                nextParams = nextParams)
    }

    override fun toJson(writer: JsonWriter, value: PagingModel?) {
        Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("previousParams")
        // Null params are written through the adapter, which emits them as JSON null rather than
        // omitting the key.
        nullableParamsAdapter.toJson(writer, value!!.previousParams)
        writer.name("nextParams")
        nullableParamsAdapter.toJson(writer, value.nextParams)
        writer.endObject()
    }
}
