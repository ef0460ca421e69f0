package com.naver.vapp.model.store.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for StoreStick; fields missing from the JSON fall back to the constructor defaults
 * of StoreStick through its synthetic default-argument constructor.
 */
class StoreStickJsonAdapter(moshi: Moshi) : JsonAdapter<StoreStick>() {
    /**
     * Order must match the when branches in fromJson: selectName returns the index of the matched
     * name here, so reordering shifts every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("stickSeq", "ticketIdGroup",
            "title", "createAt", "openAt", "endAt", "keyword", "effectPhrase", "images", "detailImages",
            "objLowZipUrl", "effectZipUrl", "representChannelCode", "availableChannels",
            "exposeChannel", "tickets")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "stickSeq")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "ticketIdGroup")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "images")

    private val nullableListOfExposeChannelAdapter: JsonAdapter<List<ExposeChannel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ExposeChannel::class.java), emptySet(), "availableChannels")

    private val nullableExposeChannelAdapter: JsonAdapter<ExposeChannel?> = moshi.adapter(ExposeChannel::class.java, emptySet(), "exposeChannel")

    private val nullableListOfTicketAdapter: JsonAdapter<List<StoreStick.Ticket>?> = moshi.adapter(Types.newParameterizedType(List::class.java, StoreStick.Ticket::class.java), emptySet(), "tickets")

    /**
     * Cached on first use so the reflective constructor lookup runs once; volatile so other
     * threads see the cached value, and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<StoreStick>? = null

    override fun toString(): String {
        return StringBuilder(32).append("GeneratedJsonAdapter(").append("StoreStick").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): StoreStick {
        var stickSeq: Long = 0L
        var ticketIdGroup: String? = null
        var title: String? = null
        var createAt: Long = 0L
        var openAt: Long = 0L
        var endAt: Long = 0L
        var keyword: String? = null
        var effectPhrase: String? = null
        var images: List<String>? = null
        var detailImages: List<String>? = null
        var objLowZipUrl: String? = null
        var effectZipUrl: String? = null
        var representChannelCode: String? = null
        var availableChannels: List<ExposeChannel>? = null
        var exposeChannel: ExposeChannel? = null
        var tickets: List<StoreStick.Ticket>? = null
        // A cleared bit marks a property read from JSON; set bits make the constructor use its default.
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    stickSeq = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stickSeq", "stickSeq", reader)
                    // Clears bit 0 so stickSeq, parameter 0, is taken from JSON; an explicit JSON
                    // null throws rather than falling back to the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // Nullable fields never touch mask0, so they are always passed as read, null when
                // absent.
                1 -> ticketIdGroup = nullableStringAdapter.fromJson(reader)
                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    createAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createAt", "createAt", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    openAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openAt", "openAt", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    endAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endAt", "endAt", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> keyword = nullableStringAdapter.fromJson(reader)
                7 -> effectPhrase = nullableStringAdapter.fromJson(reader)
                8 -> {
                    images = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("images", "images", reader)
                    // Bit 8 is images, the ninth constructor parameter; bits 1, 6 and 7 are never
                    // cleared because those nullable fields stay null when absent.
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    detailImages = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("detailImages", "detailImages", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> objLowZipUrl = nullableStringAdapter.fromJson(reader)
                11 -> effectZipUrl = nullableStringAdapter.fromJson(reader)
                12 -> representChannelCode = nullableStringAdapter.fromJson(reader)
                13 -> availableChannels = nullableListOfExposeChannelAdapter.fromJson(reader)
                14 -> exposeChannel = nullableExposeChannelAdapter.fromJson(reader)
                15 -> tickets = nullableListOfTicketAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        // The trailing Int is the default mask and the marker class tells Kotlin's synthetic
        // constructor apart from the primary one; the parameter list must follow StoreStick's
        // declared order.
        val localConstructor: Constructor<StoreStick> = this.constructorRef
                ?: StoreStick::class.java.getDeclaredConstructor(
                        Long::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        List::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        ExposeChannel::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

        // The final null fills the marker parameter. Bits still set in mask0 make StoreStick use
        // its own default for that position, for example a JSON without "title" keeps bit 2 set.
        return localConstructor.newInstance(
                stickSeq,
                ticketIdGroup,
                title,
                createAt,
                openAt,
                endAt,
                keyword,
                effectPhrase,
                images,
                detailImages,
                objLowZipUrl,
                effectZipUrl,
                representChannelCode,
                availableChannels,
                exposeChannel,
                tickets,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: StoreStick?) {
        // A null top-level value is refused; callers that need nulls wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Every property is written, nulls included, so the output always carries all sixteen
            // keys.
            writer.beginObject()
            writer.name("stickSeq")
            longAdapter.toJson(writer, value.stickSeq)
            writer.name("ticketIdGroup")
            nullableStringAdapter.toJson(writer, value.ticketIdGroup)
            writer.name("title")
            stringAdapter.toJson(writer, value.title)
            writer.name("createAt")
            longAdapter.toJson(writer, value.createAt)
            writer.name("openAt")
            longAdapter.toJson(writer, value.openAt)
            writer.name("endAt")
            longAdapter.toJson(writer, value.endAt)
            writer.name("keyword")
            nullableStringAdapter.toJson(writer, value.keyword)
            writer.name("effectPhrase")
            nullableStringAdapter.toJson(writer, value.effectPhrase)
            writer.name("images")
            listOfStringAdapter.toJson(writer, value.images)
            writer.name("detailImages")
            listOfStringAdapter.toJson(writer, value.detailImages)
            writer.name("objLowZipUrl")
            nullableStringAdapter.toJson(writer, value.objLowZipUrl)
            writer.name("effectZipUrl")
            nullableStringAdapter.toJson(writer, value.effectZipUrl)
            writer.name("representChannelCode")
            nullableStringAdapter.toJson(writer, value.representChannelCode)
            writer.name("availableChannels")
            nullableListOfExposeChannelAdapter.toJson(writer, value.availableChannels)
            writer.name("exposeChannel")
            nullableExposeChannelAdapter.toJson(writer, value.exposeChannel)
            writer.name("tickets")
            nullableListOfTicketAdapter.toJson(writer, value.tickets)
            writer.endObject()
        }
    }
}
