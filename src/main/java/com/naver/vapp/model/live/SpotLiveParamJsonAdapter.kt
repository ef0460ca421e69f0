package com.naver.vapp.model.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SpotLiveParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SpotLiveParam>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "screenOrientation",
        "streamName", "channelCode", "boardId", "thumb", "previousVideoSeq", "authRefVideoSeq")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "title")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!,
        emptySet(), "boardId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "thumb")

    /**
     * Boxed Long adapter, because these sequence fields may be null. boardId uses the primitive
     * adapter and rejects null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
        emptySet(), "previousVideoSeq")

    @Volatile
    private var constructorRef: Constructor<SpotLiveParam>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SpotLiveParam").append(')')
    }

    override fun fromJson(reader: JsonReader): SpotLiveParam {
        var title: String? = null
        var screenOrientation: String? = null
        var streamName: String? = null
        var channelCode: String? = null
        var boardId: Long? = null
        var thumb: String? = null
        var previousVideoSeq: Long? = null
        var authRefVideoSeq: Long? = null
        // Each optional key clears its own bit: thumb 0x20, previousVideoSeq 0x40, authRefVideoSeq
        // 0x80. With all three present the mask becomes -1 and 0xffffff1f, which leaves bits 5 to
        // 7 clear.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // The returned index follows the options order above. -1 means a key not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> {
                    screenOrientation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "screenOrientation", "screenOrientation", reader)
                }
                2 -> {
                    streamName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("streamName", "streamName", reader)
                }
                3 -> {
                    channelCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelCode", "channelCode", reader)
                }
                4 -> boardId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("boardId", "boardId", reader)
                5 -> {
                    thumb = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    previousVideoSeq = nullableLongAdapter.fromJson(reader)
                    // Clearing bit 6 means previousVideoSeq was present, so an explicit null is
                    // passed through instead of the default.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    authRefVideoSeq = nullableLongAdapter.fromJson(reader)
                    // Clearing bit 7 is the authRefVideoSeq counterpart; keep bit positions
                    // aligned with the parameter index.
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        val localConstructorRef = this.constructorRef
        // The parameter list must follow SpotLiveParam's declaration order exactly, with the two
        // sequence fields boxed as nullable Long, then the mask Int and the marker.
        val localSpotLiveParamConstructor: Constructor<SpotLiveParam> =
                localConstructorRef ?: SpotLiveParam::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, String::class.java,
                Long::class.javaPrimitiveType, String::class.java, Long::class.javaObjectType, Long::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Ten slots: eight properties, the mask at index 8, and the marker at index 9.
        val localParameterArray = arrayOfNulls<Any>(10)
        localParameterArray[0] = title ?: throw Util.missingProperty("title", "title", reader)
        localParameterArray[1] = screenOrientation ?: throw Util.missingProperty("screenOrientation",
            "screenOrientation", reader)
        localParameterArray[2] = streamName ?: throw Util.missingProperty("streamName", "streamName", reader)
        localParameterArray[3] = channelCode ?: throw Util.missingProperty("channelCode", "channelCode", reader)
        // boardId is required with no default, so its absence throws even though the field is a
        // primitive.
        localParameterArray[4] = boardId ?: throw Util.missingProperty("boardId", "boardId", reader)
        localParameterArray[5] = thumb
        localParameterArray[6] = previousVideoSeq
        localParameterArray[7] = authRefVideoSeq
        localParameterArray[8] = mask0
        localParameterArray[9] = null
        return localSpotLiveParamConstructor.newInstance(*localParameterArray)
    }

    override fun toJson(writer: JsonWriter, value: SpotLiveParam?) {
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
        nullableStringAdapter.toJson(writer, value.thumb)
        // Optional fields are always emitted, as null when unset, keeping a fixed key set on
        // output.
        writer.name("previousVideoSeq")
        nullableLongAdapter.toJson(writer, value.previousVideoSeq)
        writer.name("authRefVideoSeq")
        nullableLongAdapter.toJson(writer, value.authRefVideoSeq)
        writer.endObject()
    }
}
