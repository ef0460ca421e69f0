package com.naver.vapp.model.search

import com.naver.vapp.model.ChannelModel
import com.naver.vapp.model.common.VideoModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class SearchListModelJsonAdapter(moshi: Moshi) : JsonAdapter<SearchListModel>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("channelList", "sOffset", "videoList", "yearList")

    /**
     * Every adapter is nullable, so a JSON null is accepted and stored instead of throwing.
     */
    private val nullableListOfChannelModelAdapter: JsonAdapter<List<ChannelModel>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ChannelModel::class.java), emptySet(),
                    "channelList")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "sOffset")

    private val nullableListOfVideoModelAdapter: JsonAdapter<List<VideoModel>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, VideoModel::class.java), emptySet(), "videoList")

    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(),
                    "yearList")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): SearchListModel {
        // Each flag records that the key appeared, even with a null value, so absent keys leave
        // the property untouched.
        var channelListSet: Boolean = false
        var channelList: List<ChannelModel>? = null
        var sOffsetSet: Boolean = false
        var sOffset: String? = null
        var videoListSet: Boolean = false
        var videoList: List<VideoModel>? = null
        var yearListSet: Boolean = false
        var yearList: List<Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    channelList = nullableListOfChannelModelAdapter.fromJson(reader)
                    channelListSet = true
                }
                1 -> {
                    sOffset = nullableStringAdapter.fromJson(reader)
                    sOffsetSet = true
                }
                2 -> {
                    videoList = nullableListOfVideoModelAdapter.fromJson(reader)
                    videoListSet = true
                }
                3 -> {
                    yearList = nullableListOfIntAdapter.fromJson(reader)
                    yearListSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = SearchListModel()
        // Assigning only when seen keeps any value set by the class's own initializer for absent
        // keys.
        if (channelListSet) {
            result.channelList  = channelList
        }
        if (sOffsetSet) {
            result.sOffset  = sOffset
        }
        if (videoListSet) {
            result.videoList  = videoList
        }
        if (yearListSet) {
            result.yearList  = yearList
        }
        return result
    }

    /**
     * Null properties are written as explicit JSON nulls unless the writer is set to skip them.
     */
    override fun toJson(writer: JsonWriter, value: SearchListModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channelList")
        nullableListOfChannelModelAdapter.toJson(writer, value.channelList)
        writer.name("sOffset")
        nullableStringAdapter.toJson(writer, value.sOffset)
        writer.name("videoList")
        nullableListOfVideoModelAdapter.toJson(writer, value.videoList)
        writer.name("yearList")
        nullableListOfIntAdapter.toJson(writer, value.yearList)
        writer.endObject()
    }

    /**
     * Capacity 37 is the exact length of the resulting string.
     */
    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("SearchListModel").append(')') }
}
