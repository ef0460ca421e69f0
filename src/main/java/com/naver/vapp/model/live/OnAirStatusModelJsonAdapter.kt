package com.naver.vapp.model.live

import com.naver.vapp.model.common.LiveStatusType
import com.naver.vapp.model.store.main.Stick
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes OnAirStatusModel through the synthetic defaults constructor so that fields
 * absent from the JSON keep their Kotlin default values.
 */
class OnAirStatusModelJsonAdapter(moshi: Moshi) : JsonAdapter<OnAirStatusModel>() {
    /**
     * The order of these names sets the index returned by selectName, so each branch of fromJson
     * and each mask bit depends on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "videoSeq",
            "status",
            "commentCount",
            "likeCount",
            "watchedCount",
            "lightSticks"
        )

    /**
     * One primitive Long adapter serves videoSeq, commentCount, likeCount and watchedCount; the
     * name passed here only labels error messages.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!, emptySet(),
        "videoSeq"
    )

    private val liveStatusTypeAdapter: JsonAdapter<LiveStatusType> =
        moshi.adapter(
            LiveStatusType::class.java,
            emptySet(), "status"
        )

    private val listOfStickAdapter: JsonAdapter<List<Stick>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                Stick::class.java
            ), emptySet(), "lightSticks"
        )

    /**
     * Caches the reflective constructor lookup; a race only repeats the lookup, and each thread
     * gets an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<OnAirStatusModel>? = null

    override fun toString(): String {
        return StringBuilder(38)
            .append("GeneratedJsonAdapter(")
            .append("OnAirStatusModel")
            .append(')').toString()
    }

    override fun fromJson(reader: JsonReader): OnAirStatusModel {
        // Zero here is a placeholder only: while its mask bit stays set, the constructor uses the
        // declared default instead.
        var videoSeq: Long = 0L
        var status: LiveStatusType? = null
        var commentCount: Long = 0L
        var likeCount: Long = 0L
        var watchedCount: Long = 0L
        var lightSticks: List<Stick>? = null
        // A cleared bit tells the synthetic constructor that the parameter was read; set bits keep defaults.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A name that is not in options returns -1, and its value is skipped, so unknown keys
            // never fail parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null is rejected for every field of this model rather than
                    // being treated as absent.
                    videoSeq = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "videoSeq",
                        "videoSeq",
                        reader
                    )
                    // Bit n matches the constructor parameter at position n, so videoSeq clears
                    // bit 0 and lightSticks clears bit 5; with every key present, mask0 ends as
                    // -64.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    status = liveStatusTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status",
                        "status",
                        reader
                    )
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    commentCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "commentCount",
                        "commentCount",
                        reader
                    )
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    likeCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "likeCount",
                        "likeCount",
                        reader
                    )
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    watchedCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "watchedCount",
                        "watchedCount",
                        reader
                    )
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    lightSticks = listOfStickAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lightSticks",
                        "lightSticks", reader
                    )
                    mask0 = mask0 and 32.inv()
                }
            }
        }
        reader.endObject()
        // The parameter types must match the synthetic constructor exactly: the six properties,
        // then the Int mask, then the marker type. A property change that is not mirrored here
        // fails the lookup at runtime.
        val localConstructor: Constructor<OnAirStatusModel> = this.constructorRef ?: OnAirStatusModel::class.java.getDeclaredConstructor(
            Long::class.javaPrimitiveType,
            LiveStatusType::class.java,
            Long::class.javaPrimitiveType,
            Long::class.javaPrimitiveType,
            Long::class.javaPrimitiveType,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter; status and lightSticks may still be null
        // here, and then their defaults apply.
        return localConstructor.newInstance(
            videoSeq,
            status,
            commentCount,
            likeCount,
            watchedCount,
            lightSticks,
            mask0,
            null
        )
    }


    override fun toJson(writer: JsonWriter, value: OnAirStatusModel?) {
        // A null value is never written as JSON null; callers that need that must wrap the
        // adapter.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("videoSeq")
        longAdapter.toJson(writer, value.videoSeq)
        writer.name("status")
        liveStatusTypeAdapter.toJson(writer, value.status)
        writer.name("commentCount")
        longAdapter.toJson(writer, value.commentCount)
        writer.name("likeCount")
        longAdapter.toJson(writer, value.likeCount)
        writer.name("watchedCount")
        longAdapter.toJson(writer, value.watchedCount)
        writer.name("lightSticks")
        listOfStickAdapter.toJson(writer, value.lightSticks)
        writer.endObject()
    }
}
