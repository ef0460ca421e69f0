package com.naver.vapp.model.channelhome

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VHeartbeatVoteJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VHeartbeatVote>() {

    /**
     * The position of each name here is the index selectName returns, so the branches in fromJson
     * must follow this order; inserting a name shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "voteSeq", "publisher", "eventLabel", "landingUrl", "startYmdt", "endYmdt",
        "voteCountExposureYn", "voteResultExposureYn", "voteCountSortYn",
        "mobileBackgroundImage", "voteTitles", "voteDescriptions"
    )

    /**
     * The same adapter reads every Int field, and stringAdapter and the other adapters below are
     * likewise shared by all fields of their type. The trailing name is only used in error
     * messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "voteSeq"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "publisher"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(), "voteCountExposureYn"
    )

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(
            MutableMap::class.java, String::class.java,
            String::class.java
        ), emptySet(), "voteTitles"
    )

    /**
     * Cached after the first fromJson so the reflective lookup runs once. Two threads may both
     * look it up; each finds the same constructor, so the last write winning is harmless.
     */
    @Volatile
    private var constructorRef: Constructor<VHeartbeatVote>? =
        null

    override fun toString() =
        "GeneratedJsonAdapter(${"VHeartbeatVote"})"

    /**
     * Reads one object into VHeartbeatVote. An explicit JSON null for any known field throws
     * rather than falling back to a default. Unknown names are skipped.
     */
    override fun fromJson(reader: JsonReader): VHeartbeatVote {
        var voteSeq: Int? = null
        var publisher: String? = null
        var eventLabel: String? = null
        var landingUrl: String? = null
        var startYmdt: String? = null
        var endYmdt: String? = null
        var voteCountExposureYn: Boolean? = null
        var voteResultExposureYn: Boolean? = null
        var voteCountSortYn: Boolean? = null
        var mobileBackgroundImage: String? = null
        var voteTitles: Map<String, String>? = null
        var voteDescriptions: Map<String, String>? = null
        // Bit i set means parameter i was absent and the constructor should use its declared
        // default. Only publisher through endYmdt (bits 1 to 5), mobileBackgroundImage (bit 9),
        // voteTitles (bit 10) and voteDescriptions (bit 11) are ever cleared. For example, reading
        // only publisher and voteTitles leaves -1 and ~0x2 and ~0x400 = 0xfffffbfd.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value are consumed, so the loop stays aligned on the
                    // next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // voteSeq clears no mask bit because it has no default; its absence is caught
                    // at construction.
                    voteSeq = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "voteSeq", "voteSeq", reader
                    )
                }

                1 -> {
                    publisher = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "publisher", "publisher", reader
                    )
                    // Clears bit 1, the publisher parameter, so the value read here is used
                    // instead of its default.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    eventLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "eventLabel", "eventLabel", reader
                    )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    landingUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "landingUrl", "landingUrl", reader
                    )
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    startYmdt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "startYmdt", "startYmdt", reader
                    )
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    endYmdt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "endYmdt", "endYmdt", reader
                    )
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    // The three boolean flags, like voteSeq, have no mask bit; each must be
                    // present or construction throws missingProperty.
                    voteCountExposureYn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "voteCountExposureYn",
                        "voteCountExposureYn", reader
                    )
                }

                7 -> {
                    voteResultExposureYn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "voteResultExposureYn",
                        "voteResultExposureYn", reader
                    )
                }

                8 -> {
                    voteCountSortYn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "voteCountSortYn",
                        "voteCountSortYn", reader
                    )
                }

                9 -> {
                    mobileBackgroundImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "mobileBackgroundImage",
                        "mobileBackgroundImage", reader
                    )
                    // Bit 9 is mobileBackgroundImage's parameter index, so bits 6 to 8 stay
                    // untouched for the booleans.
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    voteTitles = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "voteTitles", "voteTitles", reader
                    )
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    voteDescriptions = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "voteDescriptions",
                        "voteDescriptions", reader
                    )
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
            }
        }
        // Defaulted fields still hold null here; the set mask bits make the constructor ignore
        // those nulls.
        reader.endObject()
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<VHeartbeatVote> = this.constructorRef
            ?: VHeartbeatVote::class.java.getDeclaredConstructor(
                Int::class.java, String::class.java,
                String::class.java, String::class.java,
                String::class.java, String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, String::class.java,
                MutableMap::class.java, MutableMap::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Argument order must match the getDeclaredConstructor parameter list exactly. mask0 goes
        // in the Int slot, and the marker slot takes null.
        return localConstructor.newInstance(
            voteSeq ?: throw Util.missingProperty("voteSeq", "voteSeq", reader),
            publisher,
            eventLabel,
            landingUrl,
            startYmdt,
            endYmdt,
            voteCountExposureYn ?: throw Util.missingProperty(
                "voteCountExposureYn",
                "voteCountExposureYn", reader
            ),
            voteResultExposureYn ?: throw Util.missingProperty(
                "voteResultExposureYn",
                "voteResultExposureYn", reader
            ),
            voteCountSortYn ?: throw Util.missingProperty(
                "voteCountSortYn",
                "voteCountSortYn", reader
            ),
            mobileBackgroundImage,
            voteTitles,
            voteDescriptions,
            mask0,
            null
        )
    }

    /**
     * Writes every field on each call, including ones that were defaulted on read, so output
     * always holds all twelve names.
     */
    override fun toJson(writer: JsonWriter, value: VHeartbeatVote?) {
        // A null root value is rejected; nullable output needs the adapter wrapped with
        // nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in " +
                    ".nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("voteSeq")
        intAdapter.toJson(writer, value.voteSeq)
        writer.name("publisher")
        stringAdapter.toJson(writer, value.publisher)
        writer.name("eventLabel")
        stringAdapter.toJson(writer, value.eventLabel)
        writer.name("landingUrl")
        stringAdapter.toJson(writer, value.landingUrl)
        writer.name("startYmdt")
        stringAdapter.toJson(writer, value.startYmdt)
        writer.name("endYmdt")
        stringAdapter.toJson(writer, value.endYmdt)
        writer.name("voteCountExposureYn")
        booleanAdapter.toJson(
            writer,
            value.voteCountExposureYn
        )
        writer.name("voteResultExposureYn")
        booleanAdapter.toJson(
            writer,
            value.voteResultExposureYn
        )
        writer.name("voteCountSortYn")
        booleanAdapter.toJson(writer, value.voteCountSortYn)
        writer.name("mobileBackgroundImage")
        stringAdapter.toJson(
            writer,
            value.mobileBackgroundImage
        )
        writer.name("voteTitles")
        mapOfStringStringAdapter.toJson(writer, value.voteTitles)
        writer.name("voteDescriptions")
        mapOfStringStringAdapter.toJson(
            writer,
            value.voteDescriptions
        )
        writer.endObject()
    }
}
