package com.naver.vapp.model.common

import com.naver.vapp.model.ChannelModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TagModelJsonAdapter(moshi: Moshi) : JsonAdapter<TagModel>() {
    private val options = JsonReader.Options.of("videoCount", "relatedTagList", "videoList", "channelList", "tagSeq", "tagName", "tagType", "backgroundColor", "channelCount")
    private val intAdapter = moshi.adapter<Int>(java.lang.Integer.TYPE, emptySet(), "videoCount")
    private val nullableListOfTagModelAdapter = moshi.adapter<List<TagModel>?>(Types.newParameterizedType(List::class.java, TagModel::class.java), emptySet(), "relatedTagList")
    private val nullableListOfVideoModelAdapter = moshi.adapter<List<VideoModel>?>(Types.newParameterizedType(List::class.java, VideoModel::class.java), emptySet(), "videoList")
    private val nullableListOfChannelModelAdapter = moshi.adapter<List<ChannelModel>?>(Types.newParameterizedType(List::class.java, ChannelModel::class.java), emptySet(), "channelList")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "tagName")
    private val typeAdapter = moshi.adapter<TagModel.Type>(TagModel.Type::class.java, emptySet(), "tagType")

    @Volatile
    private var constructorRef: Constructor<TagModel>? = null

    override fun toString(): String {
        val sb = StringBuilder(30)
        sb.append("GeneratedJsonAdapter(").append("TagModel").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): TagModel {
        var videoCount = 0
        var tagSeq = 0
        var channelCount = 0
        // A cleared bit marks a parameter that was read from the JSON
        var mask = -1
        reader.beginObject()
        var relatedTagList: List<TagModel>? = null
        var videoList: List<VideoModel>? = null
        var channelList: List<ChannelModel>? = null
        var tagName: String? = null
        var tagType: TagModel.Type? = null
        var backgroundColor: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the options list are skipped together with their values, so
                    // extra server fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Present but null fails for non-nullable fields; a missing key instead keeps
                    // the default through its set mask bit.
                    videoCount = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("videoCount", "videoCount", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // A JSON null here still clears the bit, so the list ends up null rather than
                    // the empty default.
                    relatedTagList = nullableListOfTagModelAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    videoList = nullableListOfVideoModelAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    channelList = nullableListOfChannelModelAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    tagSeq = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("tagSeq", "tagSeq", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    tagName = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("tagName", "tagName", reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    tagType = typeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("tagType", "tagType", reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    backgroundColor = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("backgroundColor", "backgroundColor", reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    channelCount = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("channelCount", "channelCount", reader)
                    mask = mask and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        // Reflection is done once and the constructor cached; a race between threads only repeats
        // the lookup, and the volatile field publishes the result.
        val localConstructor = constructorRef
        @Suppress("LiftReturnOrAssignment")
        if (localConstructor == null) {
            // The eleven parameter types are the nine fields, one int for the mask, then the
            // marker; a field added to TagModel changes this signature.
            constructorRef = TagModel::class.java.getDeclaredConstructor(
                    Integer.TYPE, List::class.java, List::class.java, List::class.java,
                    Integer.TYPE, String::class.java, TagModel.Type::class.java,
                    String::class.java, Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
        }
        // The mask goes in after channelCount and the trailing null fills the marker slot; this
        // order must match the declared constructor lookup above.
        return constructorRef!!.newInstance(videoCount, relatedTagList, videoList, channelList, tagSeq,
                tagName, tagType, backgroundColor, channelCount, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: TagModel?) {
        // Nulls are refused here; callers that may hold null must use a nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("videoCount")
        intAdapter.toJson(writer, value.videoCount)
        // Null lists are written as JSON null, so a round trip keeps null apart from empty.
        writer.name("relatedTagList")
        nullableListOfTagModelAdapter.toJson(writer, value.relatedTagList)
        writer.name("videoList")
        nullableListOfVideoModelAdapter.toJson(writer, value.videoList)
        writer.name("channelList")
        nullableListOfChannelModelAdapter.toJson(writer, value.channelList)
        writer.name("tagSeq")
        intAdapter.toJson(writer, value.tagSeq)
        writer.name("tagName")
        stringAdapter.toJson(writer, value.tagName)
        writer.name("tagType")
        typeAdapter.toJson(writer, value.tagType)
        writer.name("backgroundColor")
        stringAdapter.toJson(writer, value.backgroundColor)
        writer.name("channelCount")
        intAdapter.toJson(writer, value.channelCount)
        writer.endObject()
    }
}
