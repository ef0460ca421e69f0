package com.naver.vapp.model.vfan.post

import com.naver.vapp.model.channel.PagingModel
import com.naver.vapp.model.common.PlaylistType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlaylistJsonAdapter(moshi: Moshi) : JsonAdapter<Playlist>() {
    @Volatile
    private var constructorRef: Constructor<Playlist>? = null

    /**
     * Indices returned by selectName follow this order, so key positions must stay in step with
     * the when branches and mask bits in fromJson.
     */
    private val options = JsonReader.Options.of("data", "paging", "playlistSeq", "name", "type", "limit", "totalCount", "beforeCount", "afterCount")

    private val listOfPostAdapter: JsonAdapter<List<Post>> = moshi.adapter(Types.newParameterizedType(List::class.java, Post::class.java),
            emptySet(), "data")

    private val nullablePagingModelAdapter: JsonAdapter<PagingModel?> = moshi.adapter(PagingModel::class.java,
            emptySet(), "paging")

    /**
     * One Long adapter serves playlistSeq, limit, totalCount, beforeCount and afterCount; the
     * "playlistSeq" name only labels it.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "playlistSeq")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "name")

    private val playlistTypeAdapter: JsonAdapter<PlaylistType> = moshi.adapter(PlaylistType::class.java,
            emptySet(), "type")

    override fun toString(): String = StringBuilder(30)
            .append("GeneratedJsonAdapter(").append("Playlist").append(')').toString()

    /**
     * Unknown keys are skipped. An explicit JSON null for any field except paging throws. A
     * missing key leaves the constructor default in place.
     */
    override fun fromJson(reader: JsonReader): Playlist {
        var data: List<Post>? = null
        var paging: PagingModel? = null
        // These zero and null starting values are placeholders; while a field's mask bit stays
        // set, the constructor uses Playlist's own default instead.
        var playlistSeq: Long = 0
        var name: String? = null
        var type: PlaylistType? = null
        var limit: Long = 0
        var totalCount: Long = 0
        var beforeCount: Long = 0
        var afterCount: Long = 0
        // Each property read clears its bit; properties whose bit stays set get Playlist's default value.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data = listOfPostAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
                    // Bit n matches options index n. If only "name" and "type" arrive, bits 3 and
                    // 4 clear and mask ends as 0xffffffe7.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // paging alone tolerates JSON null and stores it as is.
                    paging = nullablePagingModelAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    playlistSeq = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playlistSeq", "playlistSeq", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    type = playlistTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    limit = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit", "limit", reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    totalCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCount", "totalCount", reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    beforeCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("beforeCount", "beforeCount", reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    afterCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("afterCount", "afterCount", reader)
                    mask = mask and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()

        // This is the Kotlin defaults constructor: the declared parameters, then the Int mask,
        // then a marker passed as null. It is looked up once and cached. A race only repeats the
        // same lookup, so no lock is needed.
        val localConstructor: Constructor<Playlist> = this.constructorRef ?: Playlist::class.java.getDeclaredConstructor(
                List::class.java, PagingModel::class.java, Long::class.javaPrimitiveType, String::class.java,
                PlaylistType::class.java, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
                data,
                paging,
                playlistSeq,
                name,
                type,
                limit,
                totalCount,
                beforeCount,
                afterCount,
                mask,
                null)
    }

    /**
     * Every property is written on each call, so missing input keys come back out as their default
     * values.
     */
    override fun toJson(writer: JsonWriter, value: Playlist?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfPostAdapter.toJson(writer, value.data)
        writer.name("paging")
        // A null paging is written through its adapter rather than left out.
        nullablePagingModelAdapter.toJson(writer, value.paging)
        writer.name("playlistSeq")
        longAdapter.toJson(writer, value.playlistSeq)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("type")
        playlistTypeAdapter.toJson(writer, value.type)
        writer.name("limit")
        longAdapter.toJson(writer, value.limit)
        writer.name("totalCount")
        longAdapter.toJson(writer, value.totalCount)
        writer.name("beforeCount")
        longAdapter.toJson(writer, value.beforeCount)
        writer.name("afterCount")
        longAdapter.toJson(writer, value.afterCount)
        writer.endObject()
    }
}
