package com.naver.vapp.model.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

/**
 * Moshi adapter for PlaylistModel that decodes through the synthetic defaults constructor, so
 * properties absent from the JSON keep their Kotlin default values.
 */
class PlaylistModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlaylistModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title",
        "viewType", "thumb", "channelName", "videoList", "playlistSeq", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "title")

    private val nullablePlaylistViewTypeAdapter:
            JsonAdapter<PlaylistModel.PlaylistViewType?> = moshi.adapter(PlaylistModel.PlaylistViewType::class.java,
        emptySet(), "viewType")

    private val listOfVideoModelAdapter: JsonAdapter<List<VideoModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, VideoModel::class.java),
            emptySet(), "videoList")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "playlistSeq")

    private val playlistTypeAdapter: JsonAdapter<PlaylistType> =
        moshi.adapter(PlaylistType::class.java, emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<PlaylistModel>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("PlaylistModel").append(')') }

    override fun fromJson(reader: JsonReader): PlaylistModel {
        var title: String? = null
        var viewType: PlaylistModel.PlaylistViewType? = null
        var thumb: String? = null
        var channelName: String? = null
        var videoList: List<VideoModel>? = null
        var playlistSeq: Int? = null
        var type: PlaylistType? = null
        // One bit per constructor parameter, starting all set; bit n is cleared when parameter n
        // is read, and a set bit tells the constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("title", "title", reader)
                    }

                    // Clears bit 0 (title); bits 1 to 4 follow for viewType, thumb, channelName
                    // and videoList, e.g. reading only title and thumb leaves mask0 as 0xfffffffa.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    viewType = nullablePlaylistViewTypeAdapter.fromJson(reader)
                    // viewType may be JSON null, yet its bit is still cleared, so an explicit null
                    // overrides the default instead of falling back to it.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    thumb = stringAdapter.fromJson(reader)
                    if (thumb == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("thumb", "thumb", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    channelName = stringAdapter.fromJson(reader)
                    if (channelName == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("channelName",
                            "channelName", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    videoList = listOfVideoModelAdapter.fromJson(reader)
                    if (videoList == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("videoList", "videoList", reader)
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                // playlistSeq and type are not constructor parameters, so they touch no mask bit
                // and are assigned after construction.
                5 -> {
                    playlistSeq = intAdapter.fromJson(reader)
                    if (playlistSeq == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("playlistSeq",
                            "playlistSeq", reader)
                    }
                }
                6 -> {
                    type = playlistTypeAdapter.fromJson(reader)
                    if (type == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("type", "type", reader)
                    }
                }
            }
        }
        reader.endObject()

        // The reflective lookup runs once and is cached; a race only repeats the same lookup, and
        // @Volatile makes the stored constructor visible to other threads.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<PlaylistModel> =
            this.constructorRef ?: PlaylistModel::class.java.getDeclaredConstructor(
                String::class.java, PlaylistModel.PlaylistViewType::class.java, String::class.java, String::class.java,
                List::class.java, Int::class.java, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }

        // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER slot that marks this as the
        // defaults constructor.
        val instance = localConstructor.newInstance(title, viewType, thumb, channelName, videoList, mask0, null)
        // Absent keys leave the value the instance already holds, never null.
        instance.playlistSeq = playlistSeq?: instance.playlistSeq
        instance.type      = type?: instance.type
        return instance
    }

    /**
     * Writes every property, including a null viewType, in the same key order as the options
     * table.
     */
    override fun toJson(writer: JsonWriter, value: PlaylistModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("viewType")
        nullablePlaylistViewTypeAdapter.toJson(writer, value.viewType)

        writer.name("thumb")
        stringAdapter.toJson(writer, value.thumb)

        writer.name("channelName")
        stringAdapter.toJson(writer, value.channelName)

        writer.name("videoList")
        listOfVideoModelAdapter.toJson(writer, value.videoList)

        writer.name("playlistSeq")
        intAdapter.toJson(writer, value.playlistSeq)

        writer.name("type")
        playlistTypeAdapter.toJson(writer, value.type)

        writer.endObject()
    }
}
