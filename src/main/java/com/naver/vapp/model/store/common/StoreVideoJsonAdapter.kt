package com.naver.vapp.model.store.common

import com.naver.vapp.model.store.TicketV2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoreVideoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoreVideo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description",
            "backgroundImageLarge", "backgroundColor", "startAt", "endAt", "videoCount", "containsRental",
            "rentalVideoCount", "storeTicket")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "description")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
            "startAt")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "videoCount")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "containsRental")

    private val nullableTicketV2Adapter: JsonAdapter<TicketV2?> = moshi.adapter(TicketV2::class.java, emptySet(),
            "storeTicket")

    @Volatile
    private var constructorRef: Constructor<StoreVideo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(StoreVideo)"

    override fun fromJson(reader: JsonReader): StoreVideo {
        var title: String? = null
        var description: String? = null
        var backgroundImageLarge: String? = null
        var backgroundColor: String? = null
        var startAt = 0L
        var endAt = 0L
        var videoCount: Long? = null
        var containsRental: Boolean? = null
        var rentalVideoCount = 0L
        var storeTicket: TicketV2? = null
        // Each bit set in mask marks a constructor parameter left to its Kotlin default; all bits
        // start set, and reading a defaulted field clears its bit.
        var mask = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                    // Bit 0 is title, the first parameter; clearing it means the parsed value is
                    // used instead of the empty-string default.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // description has no default, so an absent key and an explicit null both end
                    // as null.
                    description = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    backgroundImageLarge = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("backgroundImageLarge", "backgroundImageLarge", reader)
                    // Bit 2 is backgroundImageLarge, the third parameter; bits are by parameter
                    // position, so nullable fields without defaults keep their bit.
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> backgroundColor = nullableStringAdapter.fromJson(reader)
                4 -> {
                    startAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startAt", "startAt",
                            reader)
                    // Bit 4 is startAt, the fifth parameter; left set, the constructor substitutes
                    // -1 and the 0L held here is ignored.
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    endAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endAt", "endAt",
                            reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    videoCount = nullableLongAdapter.fromJson(reader)
                }
                7 -> {
                    containsRental = nullableBooleanAdapter.fromJson(reader)
                }
                8 -> {
                    rentalVideoCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rentalVideoCount",
                            "rentalVideoCount", reader)
                    // Bit 8 is rentalVideoCount, the ninth parameter; clearing it gives
                    // 0xfffffeff.
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    storeTicket = nullableTicketV2Adapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The synthetic defaults constructor takes the ten fields plus the mask int and a marker;
        // it is looked up once and cached in the volatile field, and a race only repeats the
        // lookup.
        val localConstructor: Constructor<StoreVideo> = constructorRef ?: StoreVideo::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaObjectType,
                Boolean::class.javaObjectType, Long::class.javaPrimitiveType, TicketV2::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // Absent fields still pass placeholder values, such as null for title, which the
        // constructor replaces with defaults according to mask; the trailing null fills the marker
        // slot.
        return localConstructor.newInstance(title, description, backgroundImageLarge, backgroundColor, startAt, endAt,
                videoCount, containsRental, rentalVideoCount, storeTicket, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: StoreVideo?) {
        // Nulls are rejected here; wrap with nullSafe() to write them.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, nullable ones as JSON null, so a round trip keeps -1
        // timestamps rather than dropping them.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("backgroundImageLarge")
        stringAdapter.toJson(writer, value.backgroundImageLarge)
        writer.name("backgroundColor")
        nullableStringAdapter.toJson(writer, value.backgroundColor)
        writer.name("startAt")
        longAdapter.toJson(writer, value.startAt)
        writer.name("endAt")
        longAdapter.toJson(writer, value.endAt)
        writer.name("videoCount")
        nullableLongAdapter.toJson(writer, value.videoCount)
        writer.name("containsRental")
        nullableBooleanAdapter.toJson(writer, value.containsRental)
        writer.name("rentalVideoCount")
        longAdapter.toJson(writer, value.rentalVideoCount)
        writer.name("storeTicket")
        nullableTicketV2Adapter.toJson(writer, value.storeTicket)
        writer.endObject()
    }
}
