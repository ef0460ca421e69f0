package com.naver.vapp.model.channel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

/**
 * Moshi adapter for JoinedChannelModel that uses a bit mask to tell which defaulted properties
 * came from the JSON.
 */
class JoinedChannelModelJsonAdapter(moshi: Moshi) : JsonAdapter<JoinedChannelModel>() {
    /**
     * Position in this list gives the branch index below and the bit number in the mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "paging", "totalCount")

    private val listOfJoinedChannelDataModelAdapter: JsonAdapter<List<JoinedChannelDataModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, JoinedChannelDataModel::class.java), emptySet(), "data")

    private val pagingModelAdapter: JsonAdapter<PagingModel> = moshi.adapter(PagingModel::class.java, emptySet(), "paging")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "totalCount")

    @Volatile
    private var constructorRef: Constructor<JoinedChannelModel>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "JoinedChannelModel" + ')'.toString()
    }

    override fun fromJson(reader: JsonReader): JoinedChannelModel {
        reader.beginObject()
        // Each defaulted property read clears its bit; bits left set use the constructor's defaults
        var mask: Int = -1
        var data: List<JoinedChannelDataModel>? = null
        var paging: PagingModel? = null
        // This placeholder 0 is ignored when bit 2 stays set, because the constructor then uses
        // its own default.
        var totalCount: Long = 0
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
               -1 -> {

                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {

                    data = listOfJoinedChannelDataModelAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("data", "data", reader)
                    // Clears bit 0 for data; paging has no default, so bit 1 is never cleared.
                    mask = mask and 4294967294.toInt()
                }
                1 -> {

                    // Paging does not touch the mask because it has no default; its absence is
                    // caught only at construction.
                    paging = pagingModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paging", "paging", reader)
                }
                2 -> {

                    totalCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCount", "totalCount", reader)
                    // Clears bit 2 for totalCount; a full read leaves the mask at -6, with bit 1
                    // still set.
                    mask = mask and 4294967291.toInt()
                }
            }
        }
        reader.endObject()
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // Parameters are the three properties, the int mask, and the marker type; the property
            // order must match the declaration.
            localConstructor = JoinedChannelModel::class.java.getDeclaredConstructor(
                    List::class.java, PagingModel::class.java, Long::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = localConstructor
        }
        // When data is missing it is passed as null with bit 0 set, so the constructor puts in
        // emptyList().
        return localConstructor!!.newInstance(
                data,
                paging ?: throw Util.missingProperty("paging", "paging", reader),
                totalCount,
                mask,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: JoinedChannelModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfJoinedChannelDataModelAdapter.toJson(writer, value.data)

        writer.name("paging")
        pagingModelAdapter.toJson(writer, value.paging)

        writer.name("totalCount")
        longAdapter.toJson(writer, value.totalCount)

        writer.endObject()
    }
}
