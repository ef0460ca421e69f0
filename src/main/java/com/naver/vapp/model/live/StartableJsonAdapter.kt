package com.naver.vapp.model.live

import com.naver.vapp.model.vfan.post.Post
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes Startable by field name; unknown keys are skipped and a JSON null is rejected
 * for every non-nullable property.
 */
class StartableJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Startable>() {

    /**
     * Positions here are the indexes selectName returns, so the order must match the when branches
     * and the mask bits.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("onAirStartAt", "title", "thumb", "videoSeq", "willEndAt", "ended", "hevc", "post")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "onAirStartAt")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "thumb")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "ended")

    private val nullablePostAdapter: JsonAdapter<Post?> =
        moshi.adapter(Post::class.java, emptySet(), "post")

    @Volatile
    private var constructorRef: Constructor<Startable>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(${"Startable"})"

    /**
     * The local videoSeq starts at 0, but that value is only used when bit 3 is cleared; otherwise
     * the constructor default -1 applies.
     */
    override fun fromJson(reader: JsonReader): Startable {
        var onAirStartAt: Long = 0
        var title: String? = null
        var thumb: String? = null
        var videoSeq: Long = 0
        var willEndAt: Long = 0
        var ended: Boolean = false
        var hevc: Boolean = false
        var post: Post? = null
        // Each cleared bit marks a property read from JSON; set bits fall back to constructor defaults
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for a primitive field throws instead of falling back to the
                    // default; only an absent key keeps the default.
                    onAirStartAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "onAirStartAt",
                        "onAirStartAt",
                        reader
                    )
                    // Clears bit 0 so the synthetic constructor uses the parsed onAirStartAt; bit
                    // n maps to the property at option index n.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title",
                        "title",
                        reader
                    )
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    // A null thumb is accepted and still clears its bit, so an explicit null
                    // overrides the default like any other value.
                    thumb = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    videoSeq = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "videoSeq",
                        "videoSeq",
                        reader
                    )
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    willEndAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "willEndAt",
                        "willEndAt",
                        reader
                    )
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    ended = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "ended",
                        "ended",
                        reader
                    )
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    hevc = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hevc",
                        "hevc",
                        reader
                    )
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    post = nullablePostAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // The lookup is cached after first use; a race only repeats the lookup, since each thread
        // gets an equivalent constructor.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<Startable> = constructorRef ?: Startable::class.java.getDeclaredConstructor(
            Long::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            Long::class.javaPrimitiveType,
            Long::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Post::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The trailing null fills the default-constructor marker slot; with every key present the
        // mask is 0xffffff00, so no defaults are applied.
        return localConstructor.newInstance(
            onAirStartAt,
            title,
            thumb,
            videoSeq,
            willEndAt,
            ended,
            hevc,
            post,
            mask,
            null
        )
    }

    /**
     * Writes all eight keys, with null thumb and post as JSON nulls, so output always round-trips
     * without relying on defaults.
     */
    override fun toJson(writer: JsonWriter, value: Startable?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("onAirStartAt")
        longAdapter.toJson(writer, value.onAirStartAt)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("thumb")
        nullableStringAdapter.toJson(writer, value.thumb)
        writer.name("videoSeq")
        longAdapter.toJson(writer, value.videoSeq)
        writer.name("willEndAt")
        longAdapter.toJson(writer, value.willEndAt)
        writer.name("ended")
        booleanAdapter.toJson(writer, value.ended)
        writer.name("hevc")
        booleanAdapter.toJson(writer, value.hevc)
        writer.name("post")
        nullablePostAdapter.toJson(writer, value.post)
        writer.endObject()
    }

}
