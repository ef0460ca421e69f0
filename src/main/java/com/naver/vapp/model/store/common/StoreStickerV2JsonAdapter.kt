package com.naver.vapp.model.store.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for StoreStickerV2; it reads and writes the 22 properties under the JSON names
 * listed in options.
 */
class StoreStickerV2JsonAdapter(moshi: Moshi) : JsonAdapter<StoreStickerV2>() {
    /**
     * The index of each name here is the number that selectName returns in fromJson, so reordering
     * this list breaks the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "packSeq",
            "packCode",
            "title",
            "description",
            "stickerCount",
            "paidType",
            "packVersion",
            "zipUrl",
            "zipCheckSum",
            "representedImageUrl",
            "webRepresentedImageUrl",
            "animated",
            "promotion",
            "processing",
            "notice",
            "sale",
            "createAt",
            "availableChannels",
            "exposeChannels",
            "exposeStartAt",
            "storeProduct",
            "tickets",
        )

    /**
     * Long and Boolean adapters use the primitive type, so they never yield null, and the ?: throw
     * branches only fire on a JSON null.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "packSeq")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "packCode")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "animated")

    private val nullableListOfExposeChannelAdapter: JsonAdapter<List<ExposeChannel>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ExposeChannel::class.java), emptySet(), "availableChannels")

    private val nullableStoreProductAdapter: JsonAdapter<StoreProduct?> =
        moshi.adapter(StoreProduct::class.java, emptySet(), "storeProduct")

    private val nullableListOfTicketAdapter: JsonAdapter<List<StoreStickerV2.Ticket>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, StoreStickerV2.Ticket::class.java), emptySet(), "tickets")

    /**
     * Volatile so a constructor cached by one thread is seen by others; a race only repeats the
     * reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<StoreStickerV2>? = null

    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(")
            append("StoreStickerV2")
            append(')')
        }
    }

    /**
     * Missing keys keep the Kotlin defaults through mask0, JSON null on a non-null property
     * throws, and unknown keys are skipped.
     */
    override fun fromJson(reader: JsonReader): StoreStickerV2 {
        var packSeq: Long = 0L
        var packCode: String? = null
        var title: String? = null
        var description: String? = null
        var stickerCount: Long = 0L
        var paidType: String? = null
        var packVersion: Long = 0L
        var zipUrl: String? = null
        var zipCheckSum: String? = null
        var representedImageUrl: String? = null
        var webRepresentedImageUrl: String? = null
        var animated: Boolean = false
        var promotion: Boolean = false
        var processing: Boolean = false
        var notice: Boolean = false
        var sale: Boolean = false
        var createAt: Long = 0L
        var availableChannels: List<ExposeChannel>? = null
        var exposeChannels: List<ExposeChannel>? = null
        var exposeStartAt: Long = 0L
        var storeProduct: StoreProduct? = null
        var tickets: List<StoreStickerV2.Ticket>? = null
        // 읽은 필드의 비트를 지워 생성자가 기본값을 쓸 인자를 알린다
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    packSeq = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("packSeq", "packSeq", reader)
                    // Clearing bit 0 (0xfffffffe) marks packSeq as given, so the constructor keeps
                    // the value that was read.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    packCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("packCode", "packCode", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                // Nullable fields clear no bit, so a missing key and an explicit null both pass
                // null.
                3 -> description = nullableStringAdapter.fromJson(reader)
                4 -> {
                    stickerCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stickerCount", "stickerCount", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> paidType = nullableStringAdapter.fromJson(reader)
                6 -> {
                    packVersion = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("packVersion", "packVersion", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> zipUrl = nullableStringAdapter.fromJson(reader)
                8 -> zipCheckSum = nullableStringAdapter.fromJson(reader)
                // representedImageUrl clears no bit, because it has no default and must be
                // present; that is checked after the loop.
                9 -> {
                    representedImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("representedImageUrl", "representedImageUrl", reader)
                }
                10 -> webRepresentedImageUrl = nullableStringAdapter.fromJson(reader)
                11 -> {
                    animated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("animated", "animated", reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    promotion = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promotion", "promotion", reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    processing = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("processing", "processing", reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    notice = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notice", "notice", reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    sale = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sale", "sale", reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    createAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createAt", "createAt", reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> availableChannels = nullableListOfExposeChannelAdapter.fromJson(reader)
                18 -> exposeChannels = nullableListOfExposeChannelAdapter.fromJson(reader)
                19 -> {
                    exposeStartAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exposeStartAt", "exposeStartAt", reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> storeProduct = nullableStoreProductAdapter.fromJson(reader)
                21 -> tickets = nullableListOfTicketAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The synthetic default-args constructor is looked up once by reflection and then reused
        // for every later call.
        var ctor = constructorRef
        if (ctor == null) {
            // The parameters are the 22 properties in declaration order, then the Int bitmask and
            // the DefaultConstructorMarker that Kotlin adds for default arguments.
            ctor = StoreStickerV2::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaPrimitiveType,
                String::class.java,
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                List::class.java,
                List::class.java,
                Long::class.javaPrimitiveType,
                StoreProduct::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            constructorRef = ctor
        }
        // This checks only after the whole object is read, so the error reports a key that never
        // appeared, not a JSON null.
        if (representedImageUrl == null) {
            throw Util.missingProperty("representedImageUrl", "representedImageUrl", reader)
        }
        // mask0 is passed as the bitmask, and null fills the marker slot. If every bit is still
        // set (-1), the result is an all-defaults instance apart from representedImageUrl.
        return ctor!!.newInstance(
            packSeq,
            packCode,
            title,
            description,
            stickerCount,
            paidType,
            packVersion,
            zipUrl,
            zipCheckSum,
            representedImageUrl,
            webRepresentedImageUrl,
            animated,
            promotion,
            processing,
            notice,
            sale,
            createAt,
            availableChannels,
            exposeChannels,
            exposeStartAt,
            storeProduct,
            tickets,
            mask0,
            null,
        )
    }

    /**
     * Every property is written, including nulls (subject to the writer's serializeNulls setting),
     * in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value: StoreStickerV2?) {
        // A null top-level value throws here; use nullSafe() to write a JSON null instead.
        val v = value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("packSeq")
        longAdapter.toJson(writer, v.packSeq)
        writer.name("packCode")
        stringAdapter.toJson(writer, v.packCode)
        writer.name("title")
        stringAdapter.toJson(writer, v.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, v.description)
        writer.name("stickerCount")
        longAdapter.toJson(writer, v.stickerCount)
        writer.name("paidType")
        nullableStringAdapter.toJson(writer, v.paidType)
        writer.name("packVersion")
        longAdapter.toJson(writer, v.packVersion)
        writer.name("zipUrl")
        nullableStringAdapter.toJson(writer, v.zipUrl)
        writer.name("zipCheckSum")
        nullableStringAdapter.toJson(writer, v.zipCheckSum)
        writer.name("representedImageUrl")
        stringAdapter.toJson(writer, v.representedImageUrl)
        writer.name("webRepresentedImageUrl")
        nullableStringAdapter.toJson(writer, v.webRepresentedImageUrl)
        writer.name("animated")
        booleanAdapter.toJson(writer, v.animated)
        writer.name("promotion")
        booleanAdapter.toJson(writer, v.promotion)
        writer.name("processing")
        booleanAdapter.toJson(writer, v.processing)
        writer.name("notice")
        booleanAdapter.toJson(writer, v.notice)
        writer.name("sale")
        booleanAdapter.toJson(writer, v.sale)
        writer.name("createAt")
        longAdapter.toJson(writer, v.createAt)
        writer.name("availableChannels")
        nullableListOfExposeChannelAdapter.toJson(writer, v.availableChannels)
        writer.name("exposeChannels")
        nullableListOfExposeChannelAdapter.toJson(writer, v.exposeChannels)
        writer.name("exposeStartAt")
        longAdapter.toJson(writer, v.exposeStartAt)
        writer.name("storeProduct")
        nullableStoreProductAdapter.toJson(writer, v.storeProduct)
        writer.name("tickets")
        nullableListOfTicketAdapter.toJson(writer, v.tickets)
        writer.endObject()
    }
}
