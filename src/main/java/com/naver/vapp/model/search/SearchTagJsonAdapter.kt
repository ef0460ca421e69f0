package com.naver.vapp.model.search

import com.naver.vapp.model.common.TagModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class SearchTagJsonAdapter(moshi: Moshi) : JsonAdapter<SearchTag>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("tagList")

    private val listOfTagModelAdapter: JsonAdapter<List<TagModel>>

    init {
        val type: Type = Types.newParameterizedType(List::class.java, TagModel::class.java)
        // The "tagList" argument only labels errors from this adapter; the key matched is in
        // options.
        listOfTagModelAdapter = moshi.adapter(type, emptySet(), "tagList")
    }

    override fun toString(): String = "GeneratedJsonAdapter(SearchTag)"

    override fun fromJson(reader: JsonReader): SearchTag {
        var tagList: List<TagModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index into options, so 0 must stay aligned with "tagList".
            when (reader.selectName(options)) {
                // An explicit JSON null for tagList fails here rather than producing an empty
                // list.
                0 -> tagList = listOfTagModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagList", "tagList", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body with no tagList key fails with a missing-property error; there is no default.
        return SearchTag(
                tagList = tagList ?: throw Util.missingProperty("tagList", "tagList", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchTag?) {
        if (value == null) {
            // Nullable SearchTag values need nullSafe(); this adapter only writes non-null
            // objects.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tagList")
        listOfTagModelAdapter.toJson(writer, value.tagList)
        writer.endObject()
    }
}
