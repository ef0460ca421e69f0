package com.naver.vapp.model.search

import com.naver.vapp.model.common.VideoModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SearchVideoListModelJsonAdapter(moshi: Moshi) : JsonAdapter<SearchVideoListModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("totalCount",
            "videoList")

    /**
     * The primitive long adapter rejects JSON null, which the check on the read path relies on.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
            "totalCount")

    private val nullableListOfVideoModelAdapter: JsonAdapter<List<VideoModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, VideoModel::class.java), emptySet(),
            "videoList")

    override fun toString(): String = "GeneratedJsonAdapter(SearchVideoListModel)"

    override fun fromJson(reader: JsonReader): SearchVideoListModel {
        var totalCount: Long = 0
        // Starts empty, so an absent key keeps the empty list, but an explicit null is stored as
        // null.
        var videoList: List<VideoModel>? = emptyList()

        reader.beginObject()
        while (reader.hasNext()) {
            // Indices 0 and 1 follow the order of names in options.
            when (reader.selectName(options)) {
                // totalCount may be omitted but never null; a JSON null throws instead of keeping
                // 0.
                0 -> totalCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCount", "totalCount", reader)
                1 -> videoList = nullableListOfVideoModelAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SearchVideoListModel(
                totalCount = totalCount,
                videoList = videoList
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchVideoListModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalCount")
        longAdapter.toJson(writer, value.totalCount)
        writer.name("videoList")
        // A null videoList is written as JSON null, so it round-trips as null rather than empty.
        nullableListOfVideoModelAdapter.toJson(writer, value.videoList)
        writer.endObject()
    }
}
