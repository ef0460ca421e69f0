package com.naver.vapp.model.vfan.post

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

/**
 * Used by moshi for serialization and de-serialization of a POJO class into JSON.
 */
class UploadInfoJsonAdapter(moshi: Moshi) : JsonAdapter<UploadInfo>()
{
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "videoId")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "uploadInfoVersion")
    private val options: JsonReader.Options = JsonReader.Options.of("uploadInfoVersion", "videoId", "imageUrl", "width", "height")

    override fun toString(): String
    {
        return buildString(32) {
            append("GeneratedJsonAdapter(").append("UploadInfo").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): UploadInfo
    {
        var _uploadInfoVersion = 0
        var _videoId: String? = null
        var _imageUrl: String? = null
        var _width = 0
        var _height = 0
        // Each field read clears its own bit in the mask, so a set bit means the key was absent
        // and the constructor should use that parameter's default. If only "width" and "height"
        // arrive, the mask ends as 0xFFFFFFE7 and the other three take their defaults.
        val mask = reader.beginObject().run {
            var tempMask = -1 // 11111111111...

            while (reader.hasNext())
            {
                // Option indices follow the order in options: 0 uploadInfoVersion through 4
                // height. Reordering that list means re-pairing these branches and their bits.
                when (reader.selectName(options))
                {
                    -1 ->
                    {
                        // Unknown keys are skipped whole so that extra server fields never fail
                        // parsing.
                        reader.skipName()
                        reader.skipValue()
                    }
                    0 ->
                    {
                        // An explicit JSON null for a primitive Int field is rejected here instead
                        // of falling back to 0, which would mask bad input.
                        _uploadInfoVersion = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uploadInfoVersion", "uploadInfoVersion", reader)
                        tempMask = tempMask and 0xfffffffe.toInt() // 11111111111...11110
                    }
                    1 ->
                    {
                        // A null videoId is a real value, so its bit is still cleared and the
                        // default stays unused.
                        _videoId = nullableStringAdapter.fromJson(reader)

                        // 다시 한번 비트 플래그, 의 11111111111...11101 에 제거할 자리에 0이 있다.
                        tempMask = tempMask and 0xfffffffd.toInt()
                    }
                    2 ->
                    {
                        _imageUrl = nullableStringAdapter.fromJson(reader)

                        // ..1011
                        tempMask = tempMask and 0xfffffffb.toInt()
                    }
                    3 ->
                    {
                        _width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)

                        // ..0111
                        tempMask = tempMask and 0xfffffff7.toInt()
                    }
                    4 ->
                    {
                        _height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)

                        // ..01111
                        tempMask = tempMask and 0xffffffef.toInt()
                    }
                }
            }
            tempMask
        }
        reader.endObject()

        // The synthetic default-argument constructor takes the five fields, then the int mask,
        // then a marker that is passed as null. The lookup is cached in a volatile field, and a
        // race only repeats the reflection.
        @Suppress("UNCHECKED_CAST")
        val cons = this.constructorRef ?: UploadInfo::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also {
            constructorRef = it
        }
        return cons.newInstance(
            _uploadInfoVersion,
            _videoId,
            _imageUrl,
            _width,
            _height,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: UploadInfo?)
    {
        // Null is refused so that callers must wrap the adapter with nullSafe() to write null.
        Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.")
        value!!.let {
            writer.beginObject()
            writer.name("uploadInfoVersion")
            intAdapter.toJson(writer, it.uploadInfoVersion)
            writer.name("videoId")
            nullableStringAdapter.toJson(writer, it.videoId)
            writer.name("imageUrl")
            nullableStringAdapter.toJson(writer, it.imageUrl)
            writer.name("width")
            intAdapter.toJson(writer, it.width)
            writer.name("height")
            intAdapter.toJson(writer, it.height)
            writer.endObject()
        }
    }

    @Volatile
    private var constructorRef: Constructor<UploadInfo>? = null
}
