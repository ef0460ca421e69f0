package com.naver.vapp.model.store

import com.naver.vapp.model.store.main.RelatedCoupon
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class ProductJsonAdapter(moshi: Moshi) : JsonAdapter<Product>() {

    /**
     * Index order here defines the selectName results handled in fromJson.
     */
    private val options = JsonReader.Options.of("productId", "title", "description", "notice", "cpId",
        "thumbUrl", "imageUrl", "supportDevice", "parentProductName", "saleStatus",
        "data", "pricePolicies", "rights", "relatedTickets", "relatedCoupons", "usableCoupons",
        "categoryId", "productName", "purchasedNop", "allowAge")

    /**
     * One String adapter serves every String field, so all of them accept JSON null.
     */
    private val nullableStringAdapter = moshi.adapter<String>(String::class.java,
        emptySet(), "productId")

    private val nullableSaleStatusAdapter = moshi.adapter<SaleStatus>(SaleStatus::class.java,
        emptySet(), "saleStatus")

    private val nullableProductMetaAdapter = moshi.adapter<ProductMeta>(ProductMeta::class.java,
        emptySet(), "data")

    private val nullableListOfProductPricePolicyAdapter = moshi.adapter<List<ProductPricePolicy>>(
        Types.newParameterizedType(List::class.java, ProductPricePolicy::class.java),
        emptySet(), "pricePolicies")

    private val nullableListOfRightTypeAdapter = moshi.adapter<List<RightType>>(
        Types.newParameterizedType(List::class.java, RightType::class.java),
        emptySet(), "rights")

    private val nullableListOfTicketV2Adapter = moshi.adapter<List<TicketV2>>(
        Types.newParameterizedType(List::class.java, TicketV2::class.java),
        emptySet(), "relatedTickets")

    private val nullableListOfRelatedCouponAdapter = moshi.adapter<List<RelatedCoupon>>(
        Types.newParameterizedType(List::class.java, RelatedCoupon::class.java),
        emptySet(), "relatedCoupons")

    private val nullableListOfCouponAdapter = moshi.adapter<List<Coupon>>(
        Types.newParameterizedType(List::class.java, Coupon::class.java),
        emptySet(), "usableCoupons")

    /**
     * Primitive adapters reject JSON null, so fromJson throws for null purchasedNop or allowAge
     * instead of storing 0.
     */
    private val longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType,
        emptySet(), "purchasedNop")

    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType,
        emptySet(), "allowAge")

    @Volatile private var constructorRef: Constructor<Product>? = null
    override fun toString() = "GeneratedJsonAdapter(Product)"

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): Product {
        var productId: String? = null
        var title: String? = null
        var description: String? = null
        var notice: String? = null
        var cpId: String? = null
        var thumbUrl: String? = null
        var imageUrl: String? = null
        var supportDevice: String? = null
        var parentProductName: String? = null
        var saleStatus: SaleStatus? = null
        var data: ProductMeta? = null
        var pricePolicies: List<ProductPricePolicy>? = null
        var rights: List<RightType>? = null
        var relatedTickets: List<TicketV2>? = null
        var relatedCoupons: List<RelatedCoupon>? = null
        var usableCoupons: List<Coupon>? = null
        var categoryId: String? = null
        var productName: String? = null
        var purchasedNop: Long = 0L
        var allowAge: Int = 0

        reader.beginObject()
        // Bit n corresponds to option index n; the field order in options, the when branches, the
        // mask constants and the constructor arguments must all stay aligned.
        var mask0 = -1
        while (reader.hasNext()) {
            // An unmatched name returns -1 without consuming it, so the name and value must both
            // be skipped.
            when (reader.selectName(options)) {
                0 -> {
                    productId = nullableStringAdapter.fromJson(reader)
                    // Clearing the bit even when the value is null means an explicit null
                    // overrides any constructor default.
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
                    notice = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    cpId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    thumbUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    supportDevice = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    parentProductName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    saleStatus = nullableSaleStatusAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    data = nullableProductMetaAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    pricePolicies = nullableListOfProductPricePolicyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    rights = nullableListOfRightTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    relatedTickets = nullableListOfTicketV2Adapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    relatedCoupons = nullableListOfRelatedCouponAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    usableCoupons = nullableListOfCouponAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    categoryId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    productName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    // A present key with a null value throws; an absent key leaves the mask bit
                    // set so Product's default applies.
                    purchasedNop = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("purchasedNop", "purchasedNop", reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    allowAge = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("allowAge", "allowAge", reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The synthetic constructor takes the 20 field values, then one Int mask per 32
        // parameters, then a marker; its signature must match Product's Kotlin constructor exactly
        // or lookup throws NoSuchMethodException.
        val localConstructor: Constructor<Product> = this.constructorRef ?:
            Product::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, SaleStatus::class.java, ProductMeta::class.java, List::class.java, List::class.java, List::class.java, List::class.java, List::class.java, String::class.java, String::class.java, Long::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // mask0 starts as -1 (all bits set) and each key read clears its bit, so a set bit tells
        // the constructor to use the Kotlin default. Example: if only productId and allowAge
        // arrive, bits 0 and 19 are cleared, giving 0xfff7fffe.
        return localConstructor.newInstance(productId, title, description, notice, cpId, thumbUrl, imageUrl, supportDevice, parentProductName, saleStatus, data, pricePolicies, rights, relatedTickets, relatedCoupons, usableCoupons, categoryId, productName, purchasedNop, allowAge, mask0, null)
    }

    /**
     * Every field is written, including nulls for nullable ones, in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value: Product?) {
        // This adapter is not null-safe by itself; callers must wrap it with nullSafe() to accept
        // null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("productId")
        nullableStringAdapter.toJson(writer, value.productId)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)

        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)

        writer.name("notice")
        nullableStringAdapter.toJson(writer, value.notice)

        writer.name("cpId")
        nullableStringAdapter.toJson(writer, value.cpId)

        writer.name("thumbUrl")
        nullableStringAdapter.toJson(writer, value.thumbUrl)

        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)

        writer.name("supportDevice")
        nullableStringAdapter.toJson(writer, value.supportDevice)

        writer.name("parentProductName")
        nullableStringAdapter.toJson(writer, value.parentProductName)

        writer.name("saleStatus")
        nullableSaleStatusAdapter.toJson(writer, value.saleStatus)

        writer.name("data")
        nullableProductMetaAdapter.toJson(writer, value.data)

        writer.name("pricePolicies")
        nullableListOfProductPricePolicyAdapter.toJson(writer, value.pricePolicies)

        writer.name("rights")
        nullableListOfRightTypeAdapter.toJson(writer, value.rights)

        writer.name("relatedTickets")
        nullableListOfTicketV2Adapter.toJson(writer, value.relatedTickets)

        writer.name("relatedCoupons")
        nullableListOfRelatedCouponAdapter.toJson(writer, value.relatedCoupons)

        writer.name("usableCoupons")
        nullableListOfCouponAdapter.toJson(writer, value.usableCoupons)

        writer.name("categoryId")
        nullableStringAdapter.toJson(writer, value.categoryId)

        writer.name("productName")
        nullableStringAdapter.toJson(writer, value.productName)

        writer.name("purchasedNop")
        longAdapter.toJson(writer, value.purchasedNop)

        writer.name("allowAge")
        intAdapter.toJson(writer, value.allowAge)

        writer.endObject()
    }
}
