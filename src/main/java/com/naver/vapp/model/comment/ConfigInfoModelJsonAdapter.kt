package com.naver.vapp.model.comment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ConfigInfoModel을 JSON으로 읽고 쓰기 위한 Adapter.
 */
class ConfigInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigInfoModel>() {
    /**
     * Option indexes must match the when branches in fromJson: 0 default, 1 setting, 2 mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("default", "setting", "mapping")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "default")
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java, String::class.java), emptySet(), "setting")
    private val mapOfStringListOfStringAdapter: JsonAdapter<Map<String, List<String>>> = moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java, Types.newParameterizedType(MutableList::class.java, String::class.java)), emptySet(), "mapping")

    override fun fromJson(reader: JsonReader): ConfigInfoModel {
        var defaultValue: String? = null
        var setting: Map<String, String>? = null
        var mapping: Map<String, List<String>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null throws. Only a missing key falls back to
                // the empty default.
                0 -> defaultValue = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("default", "default", reader)
                1 -> setting = mapOfStringStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("setting", "setting", reader)
                2 -> mapping = mapOfStringListOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mapping", "mapping", reader)
                -1 -> {
                    // Unknown keys are skipped, name then value, so extra fields do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys get the same empty defaults that the data class declares.
        return ConfigInfoModel(defaultValue ?: "", setting ?: HashMap(), mapping
            ?: HashMap())
    }

    override fun toJson(writer: JsonWriter, value: ConfigInfoModel?) {
        if (value == null) {
            // Only non-null values are written. A nullSafe() wrapper is needed to write null.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are always written, even when a map or string is empty.
        writer.beginObject()
        writer.name("default")
        stringAdapter.toJson(writer, value.default)
        writer.name("setting")
        mapOfStringStringAdapter.toJson(writer, value.setting)
        writer.name("mapping")
        mapOfStringListOfStringAdapter.toJson(writer, value.mapping)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"ConfigInfoModel"})"
}
