package com.naver.vapp.model.channelhome

import com.naver.vapp.model.vfan.post.OfficialVideo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes Notice, letting defaults fill absent keys through the mask constructor.
 */
class NoticeJsonAdapter(moshi: Moshi) : JsonAdapter<Notice>() {
    private val options: JsonReader.Options = JsonReader.Options.of("postId", "title",
        "officialVideo")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "postId")

    private val nullableOfficialVideoAdapter: JsonAdapter<OfficialVideo?> =
        moshi.adapter(OfficialVideo::class.java, emptySet(), "officialVideo")

    @Volatile
    private var constructorRef: Constructor<Notice>? = null

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Notice").append(')')
    }

    override fun fromJson(reader: JsonReader): Notice {
        var postId: String? = null
        var title: String? = null
        var officialVideo: OfficialVideo? = null
        // All bits start at 1; bit 0 is postId, bit 1 title, bit 2 officialVideo.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null postId or title throws; only an absent key falls back to the empty
                    // default.
                    postId = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("postId", "postId", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("title", "title", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                // An explicit null clears bit 2 and is passed through, which equals the default
                // anyway.
                2 -> {
                    officialVideo = nullableOfficialVideoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Read the volatile field once; a racing first call may repeat the reflective lookup
        // harmlessly.
        val localConstructorRef = this.constructorRef
        val result: Notice = if (localConstructorRef == null) {
            // Matches the synthetic default constructor: three properties, int mask, marker.
            val newConstructor = Notice::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                OfficialVideo::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = newConstructor
            newConstructor.newInstance(postId, title, officialVideo, mask0, null)
        } else {
            localConstructorRef.newInstance(postId, title, officialVideo, mask0, null)
        }
        return result
    }

    /**
     * Null is refused here; callers writing nullable values need the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value: Notice?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable" +
                " values.")
        }
        writer.beginObject()
        writer.name("postId")
        stringAdapter.toJson(writer, value.postId)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("officialVideo")
        nullableOfficialVideoAdapter.toJson(writer, value.officialVideo)
        writer.endObject()
    }
}
