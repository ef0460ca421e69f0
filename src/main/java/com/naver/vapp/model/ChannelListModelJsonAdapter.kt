package com.naver.vapp.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChannelListModelJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelListModel>() {
    /**
     * Index order here must match the when branches in fromJson: 0 channelList, 1
     * totalChannelCount, 2 _totalRelatedChannelCount, 3 relatedChannelList.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channelList",
            "totalChannelCount",
            "_totalRelatedChannelCount", "relatedChannelList")

    private val nullableListOfChannelModelAdapter: JsonAdapter<List<ChannelModel>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ChannelModel::class.java),
                    emptySet(), "_channelList")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "totalChannelCount")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ChannelListModel").append(')')
    }

    override fun fromJson(reader: JsonReader): ChannelListModel {
        var _channelList: List<ChannelModel>? = null
        var totalChannelCount: Int? = null
        var totalRelatedChannelCount: Int? = null
        var _relatedChannelList: List<ChannelModel>? = null
        // Tracks whether "channelList" appeared at all, so an explicit JSON null can overwrite the
        // default while an absent key keeps it.
        var _channelList_set = 0
        var _relatedChannelList_set = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    _channelList = nullableListOfChannelModelAdapter.fromJson(reader)
                    _channelList_set = 1
                }
                // A JSON null for either count fails with JsonDataException instead of falling
                // back to the default.
                1 -> totalChannelCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalChannelCount", "totalChannelCount",
                                reader)
                2 -> totalRelatedChannelCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalRelatedChannelCount", "_totalRelatedChannelCount", reader)
                3 -> {
                    _relatedChannelList = nullableListOfChannelModelAdapter.fromJson(reader)
                    _relatedChannelList_set = 1
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result: ChannelListModel = ChannelListModel().also {
            // Keys never seen leave the value from the no-arg constructor, so partial JSON yields
            // a model with its defaults.
            it._channelList = if(_channelList_set == 0) it._channelList else _channelList
            it.totalChannelCount = totalChannelCount ?: it.totalChannelCount
            it.totalRelatedChannelCount = totalRelatedChannelCount ?: it.totalRelatedChannelCount
            it._relatedChannelList = if(_relatedChannelList_set == 0) it._relatedChannelList else _relatedChannelList
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: ChannelListModel?) {
        if (value == null) {
            // Writing a null model is rejected; toJson always emits all four keys, the lists
            // possibly as null.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channelList")
        nullableListOfChannelModelAdapter.toJson(writer, value._channelList)
        writer.name("totalChannelCount")
        intAdapter.toJson(writer, value.totalChannelCount)
        writer.name("_totalRelatedChannelCount")
        intAdapter.toJson(writer, value.totalRelatedChannelCount)
        writer.name("relatedChannelList")
        nullableListOfChannelModelAdapter.toJson(writer, value._relatedChannelList)
        writer.endObject()
    }
}
