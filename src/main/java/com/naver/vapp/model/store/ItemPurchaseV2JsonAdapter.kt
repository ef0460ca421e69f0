package com.naver.vapp.model.store

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for ItemPurchaseV2. Fields are read in any order and written back in one fixed
 * order. It builds the object through the Kotlin default-arguments constructor, so keys that are
 * absent keep their declared defaults.
 */
class ItemPurchaseV2JsonAdapter(moshi: Moshi) : JsonAdapter<ItemPurchaseV2>() {
    /**
     * The index of each name here is the case number in fromJson. Reordering or inserting names
     * would send values to the wrong fields and shift the mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "purchaseNo", "userSeq", "productId", "targetId", "image",
        "channelSeq", "channel", "productType", "startAt", "endAt", "name", "targetSeq", "bundle",
        "purchaseCurrency", "purchasePrice", "subscribeNo", "periodUnit", "periodAmount", "refunded",
        "subscribeStatus", "products", "playTime", "rights", "animated", "videoCount", "rentalYn",
        "publicOpenAt", "videoType", "ppUseStatus", "onAirStartAt", "eventUrl", "downloadable",
        "encodingStatus", "zipUrl", "zipCheckSum", "packVersion", "packCode"
    )

    /**
     * One adapter serves every field of the same type. The name argument only labels the field in
     * error messages.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "purchaseNo")

    /**
     * This adapter is non-null, so a JSON null for productId is rejected rather than stored.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "productId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "targetId")

    private val nullableChannelAdapter: JsonAdapter<Channel?> =
        moshi.adapter(Channel::class.java, emptySet(), "channel")

    private val nullableProductTypeAdapter: JsonAdapter<ProductType?> =
        moshi.adapter(ProductType::class.java, emptySet(), "productType")

    private val nullableBundleAdapter: JsonAdapter<Bundle?> =
        moshi.adapter(Bundle::class.java, emptySet(), "bundle")

    private val nullableCurrencyAdapter: JsonAdapter<Currency?> =
        moshi.adapter(Currency::class.java, emptySet(), "purchaseCurrency")

    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "purchasePrice")

    private val nullablePeriodUnitAdapter: JsonAdapter<PeriodUnit?> =
        moshi.adapter(PeriodUnit::class.java, emptySet(), "periodUnit")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "periodAmount")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "refunded")

    /**
     * This adapter is recursive: nested products are decoded by another ItemPurchaseV2 adapter
     * from the same Moshi instance.
     */
    private val nullableListOfItemPurchaseV2Adapter: JsonAdapter<List<ItemPurchaseV2>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ItemPurchaseV2::class.java), emptySet(), "products")

    private val nullableListOfUserRightInventoryAdapter: JsonAdapter<List<UserRightInventory>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, UserRightInventory::class.java), emptySet(), "rights")

    /**
     * Caches the reflective constructor lookup across calls. The field is volatile, so a racing
     * thread sees either null or a complete reference; at worst the lookup runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<ItemPurchaseV2>? = null

    /**
     * The capacity of 36 is only a builder size hint, not a limit.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ItemPurchaseV2").append(')')
    }

    /**
     * Requires a JSON object. Unknown keys are skipped, and a missing or null productId throws a
     * JsonDataException.
     */
    override fun fromJson(reader: JsonReader): ItemPurchaseV2 {
        reader.beginObject()
        // Bit masks marking which constructor parameters fall back to their defaults
        var mask0 = -1
        // mask0 covers parameters 0 to 31 and mask1 covers 32 to 36. All bits start set, meaning
        // "use the default". A bit is cleared when its key is present, even if the value is null.
        var mask1 = -1
        var purchaseNo: Long? = null
        var userSeq: Long? = null
        var productId: String? = null
        var targetId: String? = null
        var image: String? = null
        var channelSeq: Long? = null
        var channel: Channel? = null
        var productType: ProductType? = null
        var startAt: Long? = null
        var endAt: Long? = null
        var name: String? = null
        var targetSeq: Long? = null
        var bundle: Bundle? = null
        var purchaseCurrency: Currency? = null
        var purchasePrice: Float? = null
        var subscribeNo: Long? = null
        var periodUnit: PeriodUnit? = null
        var periodAmount: Int? = null
        var refunded: Boolean? = null
        var subscribeStatus: String? = null
        var products: List<ItemPurchaseV2>? = null
        var playTime: Long? = null
        var rights: List<UserRightInventory>? = null
        var animated: Boolean? = null
        var videoCount: Int? = null
        var rentalYn: Boolean? = null
        var publicOpenAt: Long? = null
        var videoType: String? = null
        var ppUseStatus: String? = null
        var onAirStartAt: Long? = null
        var eventUrl: String? = null
        var downloadable: Boolean? = null
        var encodingStatus: String? = null
        var zipUrl: String? = null
        var zipCheckSum: String? = null
        var packVersion: Int? = null
        var packCode: String? = null
        // The last value wins if a key appears more than once.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> purchaseNo = nullableLongAdapter.fromJson(reader)
                1 -> userSeq = nullableLongAdapter.fromJson(reader)
                2 -> productId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("productId", "productId", reader)
                3 -> targetId = nullableStringAdapter.fromJson(reader)
                4 -> image = nullableStringAdapter.fromJson(reader)
                5 -> channelSeq = nullableLongAdapter.fromJson(reader)
                6 -> channel = nullableChannelAdapter.fromJson(reader)
                7 -> productType = nullableProductTypeAdapter.fromJson(reader)
                8 -> startAt = nullableLongAdapter.fromJson(reader)
                9 -> endAt = nullableLongAdapter.fromJson(reader)
                10 -> name = nullableStringAdapter.fromJson(reader)
                11 -> targetSeq = nullableLongAdapter.fromJson(reader)
                12 -> bundle = nullableBundleAdapter.fromJson(reader)
                13 -> purchaseCurrency = nullableCurrencyAdapter.fromJson(reader)
                14 -> purchasePrice = nullableFloatAdapter.fromJson(reader)
                15 -> {
                    subscribeNo = nullableLongAdapter.fromJson(reader)
                    // Clears bit 15 (0x8000), so the subscribeNo value read here replaces the
                    // default, even when it is null.
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> periodUnit = nullablePeriodUnitAdapter.fromJson(reader)
                17 -> periodAmount = nullableIntAdapter.fromJson(reader)
                18 -> refunded = nullableBooleanAdapter.fromJson(reader)
                19 -> subscribeStatus = nullableStringAdapter.fromJson(reader)
                20 -> products = nullableListOfItemPurchaseV2Adapter.fromJson(reader)
                21 -> playTime = nullableLongAdapter.fromJson(reader)
                22 -> rights = nullableListOfUserRightInventoryAdapter.fromJson(reader)
                23 -> animated = nullableBooleanAdapter.fromJson(reader)
                24 -> {
                    videoCount = nullableIntAdapter.fromJson(reader)
                    // Clears bit 24 (0x01000000) for videoCount, parameter 24.
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    rentalYn = nullableBooleanAdapter.fromJson(reader)
                    // Clears bit 25 (0x02000000) for rentalYn, parameter 25.
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> publicOpenAt = nullableLongAdapter.fromJson(reader)
                27 -> videoType = nullableStringAdapter.fromJson(reader)
                28 -> ppUseStatus = nullableStringAdapter.fromJson(reader)
                29 -> onAirStartAt = nullableLongAdapter.fromJson(reader)
                30 -> eventUrl = nullableStringAdapter.fromJson(reader)
                31 -> downloadable = nullableBooleanAdapter.fromJson(reader)
                32 -> encodingStatus = nullableStringAdapter.fromJson(reader)
                33 -> {
                    zipUrl = nullableStringAdapter.fromJson(reader)
                    // Parameter 33 maps to mask1 bit 1 (33 - 32), which is 0x2.
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                34 -> {
                    zipCheckSum = nullableStringAdapter.fromJson(reader)
                    // Parameter 34 maps to mask1 bit 2 (0x4).
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                35 -> {
                    packVersion = nullableIntAdapter.fromJson(reader)
                    // Parameter 35 maps to mask1 bit 3 (0x8).
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
                36 -> {
                    packCode = nullableStringAdapter.fromJson(reader)
                    // Parameter 36 maps to mask1 bit 4 (0x10).
                    mask1 = mask1 and 0xffffffef.toInt()
                }
                -1 -> {
                    // A name that is not in options must be skipped along with its value, or the
                    // reader would be left in the wrong position.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object must be fully consumed before the constructor runs, so that reader errors
        // point at the right place.
        reader.endObject()
        // The parameter types must match the synthetic constructor exactly: 37 fields, then two
        // int masks, then the marker. Boxed types are used for the nullable fields.
        val localConstructor: Constructor<ItemPurchaseV2> = this.constructorRef
            ?: ItemPurchaseV2::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaObjectType,
                Channel::class.java,
                ProductType::class.java,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                String::class.java,
                Long::class.javaObjectType,
                Bundle::class.java,
                Currency::class.java,
                Float::class.javaObjectType,
                Long::class.javaObjectType,
                PeriodUnit::class.java,
                Int::class.javaObjectType,
                Boolean::class.javaObjectType,
                String::class.java,
                List::class.java,
                Long::class.javaObjectType,
                List::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaObjectType,
                Boolean::class.javaObjectType,
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                Long::class.javaObjectType,
                String::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Arguments are positional and must follow the options order, followed by mask0, mask1 and
        // a null marker.
        return localConstructor.newInstance(
            purchaseNo,
            userSeq,
            productId ?: throw Util.missingProperty("productId", "productId", reader),
            targetId,
            image,
            channelSeq,
            channel,
            productType,
            startAt,
            endAt,
            name,
            targetSeq,
            bundle,
            purchaseCurrency,
            purchasePrice,
            subscribeNo,
            periodUnit,
            periodAmount,
            refunded,
            subscribeStatus,
            products,
            playTime,
            rights,
            animated,
            videoCount,
            rentalYn,
            publicOpenAt,
            videoType,
            ppUseStatus,
            onAirStartAt,
            eventUrl,
            downloadable,
            encodingStatus,
            zipUrl,
            zipCheckSum,
            packVersion,
            packCode,
            mask0,
            mask1,
            null
        )
    }

    /**
     * Every field is written, including nulls. Whether a null is actually emitted depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ItemPurchaseV2?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("purchaseNo")
        nullableLongAdapter.toJson(writer, value.purchaseNo)
        writer.name("userSeq")
        nullableLongAdapter.toJson(writer, value.userSeq)
        writer.name("productId")
        stringAdapter.toJson(writer, value.productId)
        writer.name("targetId")
        nullableStringAdapter.toJson(writer, value.targetId)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value.image)
        writer.name("channelSeq")
        nullableLongAdapter.toJson(writer, value.channelSeq)
        writer.name("channel")
        nullableChannelAdapter.toJson(writer, value.channel)
        writer.name("productType")
        nullableProductTypeAdapter.toJson(writer, value.productType)
        writer.name("startAt")
        nullableLongAdapter.toJson(writer, value.startAt)
        writer.name("endAt")
        nullableLongAdapter.toJson(writer, value.endAt)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("targetSeq")
        nullableLongAdapter.toJson(writer, value.targetSeq)
        writer.name("bundle")
        nullableBundleAdapter.toJson(writer, value.bundle)
        writer.name("purchaseCurrency")
        nullableCurrencyAdapter.toJson(writer, value.purchaseCurrency)
        writer.name("purchasePrice")
        nullableFloatAdapter.toJson(writer, value.purchasePrice)
        writer.name("subscribeNo")
        nullableLongAdapter.toJson(writer, value.subscribeNo)
        writer.name("periodUnit")
        nullablePeriodUnitAdapter.toJson(writer, value.periodUnit)
        writer.name("periodAmount")
        nullableIntAdapter.toJson(writer, value.periodAmount)
        writer.name("refunded")
        nullableBooleanAdapter.toJson(writer, value.refunded)
        writer.name("subscribeStatus")
        nullableStringAdapter.toJson(writer, value.subscribeStatus)
        writer.name("products")
        nullableListOfItemPurchaseV2Adapter.toJson(writer, value.products)
        writer.name("playTime")
        nullableLongAdapter.toJson(writer, value.playTime)
        writer.name("rights")
        nullableListOfUserRightInventoryAdapter.toJson(writer, value.rights)
        writer.name("animated")
        nullableBooleanAdapter.toJson(writer, value.animated)
        writer.name("videoCount")
        nullableIntAdapter.toJson(writer, value.videoCount)
        writer.name("rentalYn")
        nullableBooleanAdapter.toJson(writer, value.rentalYn)
        writer.name("publicOpenAt")
        nullableLongAdapter.toJson(writer, value.publicOpenAt)
        writer.name("videoType")
        nullableStringAdapter.toJson(writer, value.videoType)
        writer.name("ppUseStatus")
        nullableStringAdapter.toJson(writer, value.ppUseStatus)
        writer.name("onAirStartAt")
        nullableLongAdapter.toJson(writer, value.onAirStartAt)
        writer.name("eventUrl")
        nullableStringAdapter.toJson(writer, value.eventUrl)
        writer.name("downloadable")
        nullableBooleanAdapter.toJson(writer, value.downloadable)
        writer.name("encodingStatus")
        nullableStringAdapter.toJson(writer, value.encodingStatus)
        writer.name("zipUrl")
        nullableStringAdapter.toJson(writer, value.zipUrl)
        writer.name("zipCheckSum")
        nullableStringAdapter.toJson(writer, value.zipCheckSum)
        writer.name("packVersion")
        nullableIntAdapter.toJson(writer, value.packVersion)
        writer.name("packCode")
        nullableStringAdapter.toJson(writer, value.packCode)
        writer.endObject()
    }
}
