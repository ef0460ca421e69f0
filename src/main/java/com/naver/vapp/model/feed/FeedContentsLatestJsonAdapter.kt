package com.naver.vapp.model.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeedContentsLatestJsonAdapter(moshi: Moshi) : JsonAdapter<FeedContentsLatest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("createdAt")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "createdAt")

    @Volatile
    private var constructorRef: Constructor<FeedContentsLatest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(FeedContentsLatest)"

    override fun fromJson(reader: JsonReader): FeedContentsLatest {
        // Each bit set in localMask marks a parameter whose default the synthetic constructor
        // should apply; -1 starts with every parameter defaulted.
        var localMask = -1
        var createdAt: Long = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    createdAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
                            "createdAt", reader)
                    // Clearing bit 0 tells the constructor that createdAt was supplied, so the
                    // parsed value is used instead of the default 0.
                    localMask = localMask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // The reflective constructor lookup is cached; the field is @Volatile so another thread
        // sees a fully set reference, and a race only repeats the lookup.
        var ctor = constructorRef
        if (ctor == null) {
            // Looks up the default-arguments constructor: parameters, then the int mask, then the
            // marker type that sets it apart from the plain constructor.
            ctor = FeedContentsLatest::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = ctor
        }
        // The trailing null fills the marker parameter; for example, with no createdAt key the
        // mask stays -1 and createdAt becomes 0.
        return ctor!!.newInstance(createdAt, localMask, null)
    }

    override fun toJson(writer: JsonWriter, value: FeedContentsLatest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("createdAt")
        longAdapter.toJson(writer, value.createdAt)
        writer.endObject()
    }
}
