package com.naver.vapp.model.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReservedLiveParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReservedLiveParam>() {
    /**
     * Index order here must match the when branches in fromJson and the bit positions cleared in
     * the mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "screenOrientation",
        "streamName", "channelCode", "boardId", "thumb")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "title")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!,
        emptySet(), "boardId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "thumb")

    @Volatile
    private var constructorRef: Constructor<ReservedLiveParam>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ReservedLiveParam").append(')') }

    override fun fromJson(reader: JsonReader): ReservedLiveParam {
        var title: String? = null
        var screenOrientation: String? = null
        var streamName: String? = null
        var channelCode: String? = null
        var boardId: Long? = null
        var thumb: String? = null
        // Bit mask for the synthetic defaults constructor: a set bit means "use the declared
        // default" for that parameter. Starting at -1 marks every parameter as defaulted until a
        // key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                        reader)
                }
                1 -> {
                    screenOrientation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "screenOrientation", "screenOrientation", reader)
                }
                2 -> {
                    streamName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("streamName",
                        "streamName", reader)
                }
                3 -> {
                    channelCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelCode",
                        "channelCode", reader)
                }
                4 -> {
                    boardId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("boardId", "boardId",
                        reader)
                }
                5 -> {
                    thumb = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 5 marks the sixth constructor parameter as present in JSON,
                    // even when its value is null, so the synthetic constructor keeps the parsed
                    // value instead of the default.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        val localConstructorRef = this.constructorRef
        // Looked up once and cached in the volatile field. A race only repeats the same lookup, so
        // no lock is needed. The signature must match the data class order plus the mask Int and
        // the marker, or the lookup fails.
        val localReservedLiveParamConstructor: Constructor<ReservedLiveParam> =
                localConstructorRef ?: ReservedLiveParam::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, String::class.java,
                Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Eight slots: six properties, then the mask, then a null marker argument.
        val localParameterArray = arrayOfNulls<Any>(8)
        // A key that never appeared throws missingProperty here. An explicit JSON null for a
        // required key throws earlier, in the read loop.
        localParameterArray[0] = title ?: throw Util.missingProperty("title", "title", reader)
        localParameterArray[1] = screenOrientation ?: throw Util.missingProperty("screenOrientation",
            "screenOrientation", reader)
        localParameterArray[2] = streamName ?: throw Util.missingProperty("streamName", "streamName", reader)
        localParameterArray[3] = channelCode ?: throw Util.missingProperty("channelCode", "channelCode", reader)
        localParameterArray[4] = boardId ?: throw Util.missingProperty("boardId", "boardId", reader)
        // May be null. Whether null or the default wins is decided by the mask, not by this slot.
        localParameterArray[5] = thumb
        localParameterArray[6] = mask0
        localParameterArray[7] = null
        return localReservedLiveParamConstructor.newInstance(*localParameterArray)
    }

    override fun toJson(writer: JsonWriter, value: ReservedLiveParam?) {
        // Null is rejected rather than written. Callers needing null output must wrap this
        // adapter.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("screenOrientation")
        stringAdapter.toJson(writer, value.screenOrientation)
        writer.name("streamName")
        stringAdapter.toJson(writer, value.streamName)
        writer.name("channelCode")
        stringAdapter.toJson(writer, value.channelCode)
        writer.name("boardId")
        longAdapter.toJson(writer, value.boardId)
        writer.name("thumb")
        // thumb is always written, as JSON null when absent, so output keys never vary.
        nullableStringAdapter.toJson(writer, value.thumb)
        writer.endObject()
    }
}
