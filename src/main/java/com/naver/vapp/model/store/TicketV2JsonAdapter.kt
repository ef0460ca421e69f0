package com.naver.vapp.model.store

import com.naver.vapp.model.Channelplus
import com.naver.vapp.model.store.main.RelatedCoupon
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TicketV2JsonAdapter(
    moshi: Moshi
) : JsonAdapter<TicketV2>() {
    /**
     * The position of each name in this list is the index selectName returns, and fromJson's cases
     * and mask bits are keyed to it. Index n clears bit n of mask0 for n below 32, and bit n - 32
     * of mask1 above that, so inserting or reordering a name shifts every later case and bit.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "ticketId",
            "title",
            "description",
            "thumbUrl",
            "imageUrl",
            "supportDevice",
            "notice",
            "saleStatus",
            "ticketPriceCurrency",
            "ticketSaleType",
            "ticketSubType",
            "platformType",
            "purchaseCode",
            "ticketPrice",
            "ticketCostPrice",
            "ticketPriceDcRate",
            "dupSaleType",
            "data",
            "purchased",
            "containsRedeem",
            "policies",
            "relatedProducts",
            "relatedTickets",
            "relatedCoupons",
            "usableCoupons",
            "additionProducts",
            "allowAge",
            "inAppItemId",
            "paymentType",
            "categories",
            "standardPriceCurrency",
            "standardPriceDcAmount",
            "standardPrice",
            "standardCostPrice",
            "standardTotalPaymentPrice",
            "standardTotalPaymentCostPrice",
            "externalPaymentPlatformType"
        )

    /**
     * One String adapter serves every nullable String property; the name passed is only the first
     * property that uses it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet<Annotation>(),
            "ticketId"
        )

    private val nullableTicketSaleStatusAdapter: JsonAdapter<TicketSaleStatus?> =
        moshi.adapter(
            TicketSaleStatus::class.java,
            emptySet<Annotation>(),
            "saleStatus"
        )

    private val nullableTicketSaleTypeAdapter: JsonAdapter<TicketSaleType?> =
        moshi.adapter(
            TicketSaleType::class.java,
            emptySet<Annotation>(),
            "ticketSaleType"
        )

    private val nullableTicketSubTypeAdapter: JsonAdapter<TicketSubType?> =
        moshi.adapter(
            TicketSubType::class.java,
            emptySet<Annotation>(),
            "ticketSubType"
        )

    private val nullablePlatformAdapter: JsonAdapter<Channelplus.Item.Platform?> =
        moshi.adapter(
            Channelplus.Item.Platform::class.java,
            emptySet<Annotation>(),
            "platformType"
        )

    /**
     * Int, Float and Boolean use primitive class tokens, so these adapters yield non-null values
     * for present numbers and booleans; null input is handled by the throws in fromJson.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType,
            emptySet<Annotation>(),
            "purchaseCode"
        )

    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(
            Float::class.javaPrimitiveType,
            emptySet<Annotation>(),
            "ticketPrice"
        )

    private val nullableTicketMetaAdapter: JsonAdapter<TicketMeta?> =
        moshi.adapter(
            TicketMeta::class.java,
            emptySet<Annotation>(),
            "data"
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet<Annotation>(),
            "purchased"
        )

    /**
     * List element types are built with Types.newParameterizedType so Moshi resolves the adapter
     * for the element type rather than a raw List.
     */
    private val nullableListOfPolicyAdapter: JsonAdapter<List<Policy>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Policy::class.java),
            emptySet<Annotation>(),
            "policies"
        )

    private val nullableListOfProductAdapter: JsonAdapter<List<Product>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Product::class.java),
            emptySet<Annotation>(),
            "relatedProducts"
        )

    private val nullableListOfTicketV2Adapter: JsonAdapter<List<TicketV2>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TicketV2::class.java),
            emptySet<Annotation>(),
            "relatedTickets"
        )

    private val nullableListOfRelatedCouponAdapter: JsonAdapter<List<RelatedCoupon>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, RelatedCoupon::class.java),
            emptySet<Annotation>(),
            "relatedCoupons"
        )

    private val nullableListOfCouponAdapter: JsonAdapter<List<Coupon>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Coupon::class.java),
            emptySet<Annotation>(),
            "usableCoupons"
        )

    private val nullableListOfAdditionProductAdapter: JsonAdapter<List<AdditionProduct>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AdditionProduct::class.java),
            emptySet<Annotation>(),
            "additionProducts"
        )

    private val nullableTicketPaymentTypeAdapter: JsonAdapter<TicketPaymentType?> =
        moshi.adapter(
            TicketPaymentType::class.java,
            emptySet<Annotation>(),
            "paymentType"
        )

    private val nullableListOfCategoryAdapter: JsonAdapter<List<Category>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Category::class.java),
            emptySet<Annotation>(),
            "categories"
        )

    /**
     * Volatile so a constructor stored by one thread is visible to others without locking.
     */
    @Volatile
    private var constructorRef: Constructor<TicketV2>? = null

    /**
     * The capacity 30 covers "GeneratedJsonAdapter(TicketV2)", which is 30 characters.
     */
    override fun toString(): String =
        buildString(30) {
            append("GeneratedJsonAdapter(")
            append("TicketV2")
            append(')')
        }

    /**
     * Reads a single JSON object into a TicketV2. Each property starts as a placeholder and is
     * overwritten only when its key appears; missing keys are resolved by the constructor through
     * the masks.
     */
    override fun fromJson(reader: JsonReader): TicketV2 {
        var ticketId: String? = null
        var title: String? = null
        var description: String? = null
        var thumbUrl: String? = null
        var imageUrl: String? = null
        var supportDevice: String? = null
        var notice: String? = null
        var saleStatus: TicketSaleStatus? = null
        var ticketPriceCurrency: String? = null
        var ticketSaleType: TicketSaleType? = null
        var ticketSubType: TicketSubType? = null
        var platformType: Channelplus.Item.Platform? = null
        // Primitive locals start at 0, 0f or false only as placeholders; when a key is absent its
        // mask bit stays set and the constructor ignores the placeholder.
        var purchaseCode: Int = 0
        var ticketPrice: Float = 0.toFloat()
        var ticketCostPrice: Float = 0.toFloat()
        var ticketPriceDcRate: Int = 0
        var dupSaleType: String? = null
        var data: TicketMeta? = null
        var purchased: Boolean = false
        var containsRedeem: Boolean = false
        var policies: List<Policy>? = null
        var relatedProducts: List<Product>? = null
        var relatedTickets: List<TicketV2>? = null
        var relatedCoupons: List<RelatedCoupon>? = null
        var usableCoupons: List<Coupon>? = null
        var additionProducts: List<AdditionProduct>? = null
        var allowAge: Int = 0
        var inAppItemId: String? = null
        var paymentType: TicketPaymentType? = null
        var categories: List<Category>? = null
        var standardPriceCurrency: String? = null
        var standardPriceDcAmount: Float = 0.toFloat()
        var standardPrice: Float = 0.toFloat()
        var standardCostPrice: Float = 0.toFloat()
        var standardTotalPaymentPrice: Float = 0.toFloat()
        var standardTotalPaymentCostPrice: Float = 0.toFloat()
        var externalPaymentPlatformType: String? = null
        // A cleared bit marks a property read from JSON; set bits let the constructor apply defaults.
        var mask0 = -1
        var mask1 = -1
        // beginObject throws if the next token is not an object, so a JSON null at this level
        // fails here.
        reader.beginObject()
        while (reader.hasNext()) {
            // A key not in options returns -1 and is skipped with its value, so unknown fields
            // never fail parsing. A duplicated key is read again and the later value wins; its bit
            // is simply cleared twice.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    ticketId = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 records that ticketId came from JSON, even when its value is
                    // JSON null, so the constructor keeps that null instead of the declared
                    // default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    thumbUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    supportDevice = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    notice = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    saleStatus = nullableTicketSaleStatusAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    ticketPriceCurrency = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    ticketSaleType = nullableTicketSaleTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    ticketSubType = nullableTicketSubTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    platformType = nullablePlatformAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    // Primitive properties reject a JSON null with an error naming the property
                    // and the reader's path, since an Int cannot hold null. A missing key is
                    // different: it leaves the bit set so the default applies.
                    purchaseCode =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "purchaseCode",
                            "purchaseCode",
                            reader
                        )
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    // ticketPrice and the other Float fields share one adapter; the value goes
                    // through Float, so a JSON number with more digits than a Float holds loses
                    // precision.
                    ticketPrice =
                        floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "ticketPrice",
                            "ticketPrice",
                            reader
                        )
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    ticketCostPrice =
                        floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "ticketCostPrice",
                            "ticketCostPrice",
                            reader
                        )
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    ticketPriceDcRate =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "ticketPriceDcRate",
                            "ticketPriceDcRate",
                            reader
                        )
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    dupSaleType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    data = nullableTicketMetaAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                // Like the Int and Float fields, purchased and containsRedeem throw on JSON null
                // rather than falling back to false.
                18 -> {
                    purchased =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "purchased",
                            "purchased",
                            reader
                        )
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    containsRedeem =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "containsRedeem",
                            "containsRedeem",
                            reader
                        )
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    policies = nullableListOfPolicyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    relatedProducts = nullableListOfProductAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    // relatedTickets is decoded with a TicketV2 list adapter obtained from Moshi,
                    // so nested tickets follow these same rules at each level.
                    relatedTickets = nullableListOfTicketV2Adapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    relatedCoupons = nullableListOfRelatedCouponAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    usableCoupons = nullableListOfCouponAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    additionProducts = nullableListOfAdditionProductAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    allowAge =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "allowAge",
                            "allowAge",
                            reader
                        )
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    inAppItemId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 -> {
                    paymentType = nullableTicketPaymentTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                29 -> {
                    categories = nullableListOfCategoryAdapter.fromJson(reader)
                    mask0 = mask0 and 0xdfffffff.toInt()
                }
                30 -> {
                    standardPriceCurrency = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xbfffffff.toInt()
                }
                31 -> {
                    standardPriceDcAmount =
                        floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "standardPriceDcAmount",
                            "standardPriceDcAmount",
                            reader
                        )
                    // Bit 31 is the sign bit, so 0x7fffffff fits in Int without the conversion the
                    // other masks need.
                    mask0 = mask0 and 0x7fffffff
                }
                32 -> {
                    standardPrice =
                        floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "standardPrice",
                            "standardPrice",
                            reader
                        )
                    // Index 32 wraps to bit 0 of the second mask; each case clears bit (index -
                    // 32) here.
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                33 -> {
                    standardCostPrice =
                        floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "standardCostPrice",
                            "standardCostPrice",
                            reader
                        )
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                34 -> {
                    standardTotalPaymentPrice =
                        floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "standardTotalPaymentPrice",
                            "standardTotalPaymentPrice",
                            reader
                        )
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                35 -> {
                    standardTotalPaymentCostPrice =
                        floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "standardTotalPaymentCostPrice",
                            "standardTotalPaymentCostPrice",
                            reader
                        )
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
                36 -> {
                    externalPaymentPlatformType = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffef.toInt()
                }
            }
        }
        // endObject consumes the closing brace so the reader is positioned after this ticket for
        // the caller.
        reader.endObject()

        // The constructor is looked up once and cached in the volatile field; two threads racing
        // here may both look it up, which is harmless since they find the same constructor. Its
        // parameter list must match the synthetic defaults constructor of TicketV2 exactly: the 37
        // properties in declaration order, then one Int mask per 32 properties (two here), then
        // the marker type.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<TicketV2> =
            this.constructorRef ?: TicketV2::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                TicketSaleStatus::class.java,
                String::class.java,
                TicketSaleType::class.java,
                TicketSubType::class.java,
                Channelplus.Item.Platform::class.java,
                Int::class.javaPrimitiveType,
                Float::class.javaPrimitiveType,
                Float::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                TicketMeta::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                MutableList::class.java,
                MutableList::class.java,
                MutableList::class.java,
                MutableList::class.java,
                MutableList::class.java,
                MutableList::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                TicketPaymentType::class.java,
                MutableList::class.java,
                String::class.java,
                Float::class.javaPrimitiveType,
                Float::class.javaPrimitiveType,
                Float::class.javaPrimitiveType,
                Float::class.javaPrimitiveType,
                Float::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Passing mask0 and mask1 lets the synthetic constructor substitute the declared default
        // for every property whose bit is still set, so an absent key and a key read as 0 or false
        // stay distinct. The trailing null fills the marker parameter.
        return localConstructor.newInstance(
                ticketId,title,description,thumbUrl,imageUrl,supportDevice,notice,saleStatus,ticketPriceCurrency,ticketSaleType,ticketSubType,platformType,purchaseCode,ticketPrice,ticketCostPrice,ticketPriceDcRate,dupSaleType,data,purchased,containsRedeem,policies,relatedProducts,relatedTickets,relatedCoupons,usableCoupons,additionProducts,allowAge,inAppItemId,paymentType,categories,standardPriceCurrency,standardPriceDcAmount,standardPrice,standardCostPrice,standardTotalPaymentPrice,standardTotalPaymentCostPrice,externalPaymentPlatformType,mask0,mask1,null
        )

    }

    /**
     * Writes every property, including nulls, always in the same order as the options list;
     * whether a null is emitted or dropped is decided by the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value: TicketV2?
    ) {
        // The value itself must not be null; nullable TicketV2 values go through nullSafe(), which
        // handles null before calling this method.
        val input: TicketV2 = value
            ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("ticketId")
        nullableStringAdapter.toJson(writer, input.ticketId)
        writer.name("title")
        nullableStringAdapter.toJson(writer, input.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, input.description)
        writer.name("thumbUrl")
        nullableStringAdapter.toJson(writer, input.thumbUrl)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, input.imageUrl)
        writer.name("supportDevice")
        nullableStringAdapter.toJson(writer, input.supportDevice)
        writer.name("notice")
        nullableStringAdapter.toJson(writer, input.notice)
        writer.name("saleStatus")
        nullableTicketSaleStatusAdapter.toJson(writer, input.saleStatus)
        writer.name("ticketPriceCurrency")
        nullableStringAdapter.toJson(writer, input.ticketPriceCurrency)
        writer.name("ticketSaleType")
        nullableTicketSaleTypeAdapter.toJson(writer, input.ticketSaleType)
        writer.name("ticketSubType")
        nullableTicketSubTypeAdapter.toJson(writer, input.ticketSubType)
        writer.name("platformType")
        nullablePlatformAdapter.toJson(writer, input.platformType)
        writer.name("purchaseCode")
        // Primitive properties are boxed and always written, so a default 0 or false is
        // indistinguishable in output from a value read from JSON.
        intAdapter.toJson(writer, input.purchaseCode)
        writer.name("ticketPrice")
        floatAdapter.toJson(writer, input.ticketPrice)
        writer.name("ticketCostPrice")
        floatAdapter.toJson(writer, input.ticketCostPrice)
        writer.name("ticketPriceDcRate")
        intAdapter.toJson(writer, input.ticketPriceDcRate)
        writer.name("dupSaleType")
        nullableStringAdapter.toJson(writer, input.dupSaleType)
        writer.name("data")
        nullableTicketMetaAdapter.toJson(writer, input.data)
        writer.name("purchased")
        booleanAdapter.toJson(writer, input.purchased)
        writer.name("containsRedeem")
        booleanAdapter.toJson(writer, input.containsRedeem)
        writer.name("policies")
        nullableListOfPolicyAdapter.toJson(writer, input.policies)
        writer.name("relatedProducts")
        nullableListOfProductAdapter.toJson(writer, input.relatedProducts)
        writer.name("relatedTickets")
        nullableListOfTicketV2Adapter.toJson(writer, input.relatedTickets)
        writer.name("relatedCoupons")
        nullableListOfRelatedCouponAdapter.toJson(writer, input.relatedCoupons)
        writer.name("usableCoupons")
        nullableListOfCouponAdapter.toJson(writer, input.usableCoupons)
        writer.name("additionProducts")
        nullableListOfAdditionProductAdapter.toJson(writer, input.additionProducts)
        writer.name("allowAge")
        intAdapter.toJson(writer, input.allowAge)
        writer.name("inAppItemId")
        nullableStringAdapter.toJson(writer, input.inAppItemId)
        writer.name("paymentType")
        nullableTicketPaymentTypeAdapter.toJson(writer, input.paymentType)
        writer.name("categories")
        nullableListOfCategoryAdapter.toJson(writer, input.categories)
        writer.name("standardPriceCurrency")
        nullableStringAdapter.toJson(writer, input.standardPriceCurrency)
        writer.name("standardPriceDcAmount")
        floatAdapter.toJson(writer, input.standardPriceDcAmount)
        writer.name("standardPrice")
        floatAdapter.toJson(writer, input.standardPrice)
        writer.name("standardCostPrice")
        floatAdapter.toJson(writer, input.standardCostPrice)
        writer.name("standardTotalPaymentPrice")
        floatAdapter.toJson(writer, input.standardTotalPaymentPrice)
        writer.name("standardTotalPaymentCostPrice")
        floatAdapter.toJson(writer, input.standardTotalPaymentCostPrice)
        writer.name("externalPaymentPlatformType")
        nullableStringAdapter.toJson(writer, input.externalPaymentPlatformType)
        writer.endObject()
    }
}
