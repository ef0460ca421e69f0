package com.naver.vapp.model.vfan.post

import com.naver.vapp.model.PostEventApplyTimeStatus
import com.naver.vapp.model.WinType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for Event that reads and writes seventeen named properties; only eventSeq must be
 * present in the JSON, the rest fall back to the constructor defaults when absent.
 */
class EventJsonAdapter(moshi: Moshi) : JsonAdapter<Event>() {
    /**
     * Cached so the reflective constructor lookup happens once; a race only repeats the lookup,
     * since every thread finds the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Event>? = null

    /**
     * Index order here is the contract with the when branches in fromJson: index 0 is eventSeq and
     * index 16 is videoCount, so reordering names breaks the mapping.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "eventSeq",
            "title",
            "winType",
            "winnerCount",
            "waitingCount",
            "showApplicants",
            "showWinnerCount",
            "useQR",
            "timezone",
            "applyStartAt",
            "applyEndAt",
            "announceAt",
            "eventAt",
            "applyTimeStatus",
            "announceStatus",
            "photoCount",
            "videoCount",
        )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "eventSeq")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableWinTypeAdapter: JsonAdapter<WinType?> =
        moshi.adapter(WinType::class.java, emptySet(), "winType")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "showApplicants")

    private val nullablePostEventApplyTimeStatusAdapter: JsonAdapter<PostEventApplyTimeStatus?> =
        moshi.adapter(PostEventApplyTimeStatus::class.java, emptySet(), "applyTimeStatus")

    private val nullablePostEventAnnounceStatusAdapter: JsonAdapter<PostEventAnnounceStatus?> =
        moshi.adapter(PostEventAnnounceStatus::class.java, emptySet(), "announceStatus")

    override fun toString(): String = "GeneratedJsonAdapter(Event)"

    override fun fromJson(reader: JsonReader): Event {
        reader.beginObject()
        // Boxed and null so a missing eventSeq can be told apart from a present one and reported
        // as a missing property.
        var eventSeq: Long? = null
        var title: String? = null
        var winType: WinType? = null
        // Placeholder only; when the property is absent its mask bit stays set and the constructor
        // substitutes its own default instead of this zero.
        var winnerCount: Long = 0
        var waitingCount: Long = 0
        var showApplicants = false
        var showWinnerCount = false
        var useQR = false
        var timezone: String? = null
        var applyStartAt: Long = 0
        var applyEndAt: Long = 0
        var announceAt: Long = 0
        var eventAt: Long = 0
        var applyTimeStatus: PostEventApplyTimeStatus? = null
        var announceStatus: PostEventAnnounceStatus? = null
        var photoCount: Long = 0
        var videoCount: Long = 0
        // A cleared bit marks a property read from JSON; the rest take the constructor's defaults.
        var mask = -1
        while (reader.hasNext()) {
            // Unknown names return -1 and are skipped with their values, so extra server fields
            // never fail parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // eventSeq clears no mask bit because it has no default; it is checked for
                // presence after the loop.
                0 -> eventSeq = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("eventSeq", "eventSeq", reader)

                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    // Bit n stands for constructor parameter n; title is parameter 1, so bit 1
                    // (value 2) is cleared, giving mask 0xfffffffd.
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    winType = nullableWinTypeAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    // An explicit JSON null throws here rather than taking the default; only a
                    // missing key leaves the default in place.
                    winnerCount = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("winnerCount", "winnerCount", reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    waitingCount = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("waitingCount", "waitingCount", reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    showApplicants = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("showApplicants", "showApplicants", reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    showWinnerCount = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("showWinnerCount", "showWinnerCount", reader)
                    mask = mask and 0xffffffbf.toInt()
                }

                7 -> {
                    useQR = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("useQR", "useQR", reader)
                    mask = mask and 0xffffff7f.toInt()
                }

                8 -> {
                    timezone = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }

                9 -> {
                    applyStartAt = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("applyStartAt", "applyStartAt", reader)
                    mask = mask and 0xfffffdff.toInt()
                }

                10 -> {
                    applyEndAt = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("applyEndAt", "applyEndAt", reader)
                    mask = mask and 0xfffffbff.toInt()
                }

                11 -> {
                    announceAt = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("announceAt", "announceAt", reader)
                    mask = mask and 0xfffff7ff.toInt()
                }

                12 -> {
                    eventAt = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("eventAt", "eventAt", reader)
                    mask = mask and 0xffffefff.toInt()
                }

                13 -> {
                    applyTimeStatus = nullablePostEventApplyTimeStatusAdapter.fromJson(reader)
                    mask = mask and 0xffffdfff.toInt()
                }

                14 -> {
                    announceStatus = nullablePostEventAnnounceStatusAdapter.fromJson(reader)
                    mask = mask and 0xffffbfff.toInt()
                }

                15 -> {
                    photoCount = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("photoCount", "photoCount", reader)
                    mask = mask and 0xffff7fff.toInt()
                }

                16 -> {
                    videoCount = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("videoCount", "videoCount", reader)
                    // videoCount is parameter 16, so bit 16 (0x10000) is cleared; if every
                    // optional field is read, mask ends as 0xfffe0001 with only bit 0 and bits 17
                    // and above still set.
                    mask = mask and 0xfffeffff.toInt()
                }
            }
        }
        reader.endObject()
        // This is the synthetic defaults constructor: the seventeen declared parameters, then an
        // int bit mask, then the marker; the parameter types must track Event's constructor
        // exactly or the lookup throws.
        val localConstructor: Constructor<Event> = this.constructorRef
            ?: Event::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                WinType::class.java,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                PostEventApplyTimeStatus::class.java,
                PostEventAnnounceStatus::class.java,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The trailing null fills the marker slot; the mask tells the constructor which arguments
        // to replace with their declared defaults.
        return localConstructor.newInstance(
            eventSeq ?: throw Util.missingProperty("eventSeq", "eventSeq", reader),
            title,
            winType,
            winnerCount,
            waitingCount,
            showApplicants,
            showWinnerCount,
            useQR,
            timezone,
            applyStartAt,
            applyEndAt,
            announceAt,
            eventAt,
            applyTimeStatus,
            announceStatus,
            photoCount,
            videoCount,
            mask,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: Event?,
    ) {
        // A null Event is rejected here; nullable values need the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Every property is written on each call, with nullable ones written as JSON null, so
        // output always carries all seventeen keys.
        writer.beginObject()
        writer.name("eventSeq")
        this.longAdapter.toJson(writer, value.eventSeq)
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value.title)
        writer.name("winType")
        this.nullableWinTypeAdapter.toJson(writer, value.winType)
        writer.name("winnerCount")
        this.longAdapter.toJson(writer, value.winnerCount)
        writer.name("waitingCount")
        this.longAdapter.toJson(writer, value.waitingCount)
        writer.name("showApplicants")
        this.booleanAdapter.toJson(writer, value.showApplicants)
        writer.name("showWinnerCount")
        this.booleanAdapter.toJson(writer, value.showWinnerCount)
        writer.name("useQR")
        this.booleanAdapter.toJson(writer, value.useQR)
        writer.name("timezone")
        this.nullableStringAdapter.toJson(writer, value.timezone)
        writer.name("applyStartAt")
        this.longAdapter.toJson(writer, value.applyStartAt)
        writer.name("applyEndAt")
        this.longAdapter.toJson(writer, value.applyEndAt)
        writer.name("announceAt")
        this.longAdapter.toJson(writer, value.announceAt)
        writer.name("eventAt")
        this.longAdapter.toJson(writer, value.eventAt)
        writer.name("applyTimeStatus")
        this.nullablePostEventApplyTimeStatusAdapter.toJson(writer, value.applyTimeStatus)
        writer.name("announceStatus")
        this.nullablePostEventAnnounceStatusAdapter.toJson(writer, value.announceStatus)
        writer.name("photoCount")
        this.longAdapter.toJson(writer, value.photoCount)
        writer.name("videoCount")
        this.longAdapter.toJson(writer, value.videoCount)
        writer.endObject()
    }
}
