package com.naver.vapp.model.vfan.post

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for Video that reads and writes all ten JSON fields in declaration order and fills
 * defaults through the synthetic defaults constructor.
 */
class VideoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Video>() {
    /**
     * Indices in this list drive the when branches in fromJson, so reordering names here means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("videoId", "uploadType", "createdAt", "uploadInfo", "path", "encodedPath", "isNew", "isExpired", "videoKey", "seekPos")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "videoId")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "createdAt")

    private val nullableUploadInfoAdapter: JsonAdapter<UploadInfo?> = moshi.adapter(UploadInfo::class.java, emptySet(), "uploadInfo")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isNew")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "seekPos")

    /**
     * Cached after the first lookup; a race only repeats the reflective lookup, since any thread
     * stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Video>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Video" + ')'
    }

    override fun fromJson(reader: JsonReader): Video {
        // Placeholder only; when the isNew bit stays set the constructor ignores this and applies
        // the declared default.
        var isNew: Boolean = false
        var seekPos: Long = 0L
        reader.beginObject()
        // A cleared bit in mask0 marks a defaulted parameter that was read from JSON
        var mask0 = -1
        var videoId: String? = null
        var uploadType: String? = null
        var createdAt: Long? = null
        var uploadInfo: UploadInfo? = null
        var path: String? = null
        var encodedPath: String? = null
        var videoKey: String? = null
        // Same placeholder value as isNew; its bit in mask0 decides whether the constructor keeps
        // it.
        var isExpired: Boolean = isNew
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Fields 0 to 3 clear no mask bit, so they have no declared defaults and a missing
                // key passes null.
                0 -> {
                    videoId = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    uploadType = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    createdAt = nullableLongAdapter.fromJson(reader)
                }
                3 -> {
                    uploadInfo = nullableUploadInfoAdapter.fromJson(reader)
                }
                4 -> {
                    path = nullableStringAdapter.fromJson(reader)
                    // Bit 4 matches parameter index 4 (path); 0xffffffef clears only that bit.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    encodedPath = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    // A JSON null for a non-null Boolean fails with the field name instead of
                    // being replaced by the default.
                    val temp = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNew", "isNew", reader)
                    isNew = temp
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    val temp = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isExpired", "isExpired", reader)
                    isExpired = temp
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    videoKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    val temp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seekPos", "seekPos", reader)
                    seekPos = temp
                    // Bit 9 for seekPos; if absent, mask0 keeps bit 9 set and the constructor
                    // supplies the default.
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<Video> = this.constructorRef ?:
                Video::class.java.getDeclaredConstructor(String::class.java, String::class.java, Long::class.javaObjectType, UploadInfo::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        // Trailing null fills the marker slot; mask0 tells the constructor which defaults to
        // apply.
        return localConstructor.newInstance(videoId,
                uploadType,
                createdAt,
                uploadInfo,
                path,
                encodedPath,
                isNew,
                isExpired,
                videoKey,
                seekPos,
                mask0,
                null)
    }

    override fun toJson(writer: JsonWriter, value: Video?) {
        if (value == null) {
            // Null Video values are refused; callers wanting null output must wrap the adapter
            // with nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every field is written, including nulls, in the same order as the options list.
        writer.beginObject()
        writer.name("videoId")
        nullableStringAdapter.toJson(writer, value.videoId)
        writer.name("uploadType")
        nullableStringAdapter.toJson(writer, value.uploadType)
        writer.name("createdAt")
        nullableLongAdapter.toJson(writer, value.createdAt)
        writer.name("uploadInfo")
        nullableUploadInfoAdapter.toJson(writer, value.uploadInfo)
        writer.name("path")
        nullableStringAdapter.toJson(writer, value.path)
        writer.name("encodedPath")
        nullableStringAdapter.toJson(writer, value.encodedPath)
        writer.name("isNew")
        booleanAdapter.toJson(writer, value.isNew)
        writer.name("isExpired")
        booleanAdapter.toJson(writer, value.isExpired)
        writer.name("videoKey")
        nullableStringAdapter.toJson(writer, value.videoKey)
        writer.name("seekPos")
        longAdapter.toJson(writer, value.seekPos)
        writer.endObject()
    }
}
