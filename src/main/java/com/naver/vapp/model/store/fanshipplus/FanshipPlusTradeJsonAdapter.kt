package com.naver.vapp.model.store.fanshipplus

import com.naver.vapp.model.TermsAgree
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

/**
 * Moshi adapter for FanshipPlusTrade; reading fills absent optional fields from the data class
 * defaults through the synthetic defaults constructor.
 */
class FanshipPlusTradeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FanshipPlusTrade>() {
    /**
     * Index order here must match the when branches in fromJson, since selectName returns the
     * position in this list.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "tradeSeq",
            "ticket",
            "userRightInventory",
            "userAgreedTermsList",
            "goodsDelivery",
            "couponList",
            "benefitBadge",
            "preSaleTicketList"
        )
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "tradeSeq")
    private val nullableFanshipPlusTicketAdapter: JsonAdapter<FanshipPlusTicket?> =
        moshi.adapter(FanshipPlusTicket::class.java, emptySet(), "ticket")
    private val nullableFanshipPlusUserRightInventoryAdapter: JsonAdapter<FanshipPlusUserRightInventory?> =
        moshi.adapter(FanshipPlusUserRightInventory::class.java, emptySet(), "userRightInventory")
    private val nullableListOfTermsAgreeAdapter: JsonAdapter<List<TermsAgree>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                TermsAgree::class.java
            ), emptySet(), "userAgreedTermsList"
        )
    private val nullableGoodsDeliveryAdapter: JsonAdapter<GoodsDelivery?> =
        moshi.adapter(GoodsDelivery::class.java, emptySet(), "goodsDelivery")
    private val nullableListOfFanshipPlusCouponAdapter: JsonAdapter<List<FanshipPlusCoupon>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                FanshipPlusCoupon::class.java
            ), emptySet(), "couponList"
        )
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ), emptySet(), "benefitBadge"
        )
    private val nullableListOfPreSaleTicketAdapter: JsonAdapter<List<PreSaleTicket>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PreSaleTicket::class.java),
            emptySet(),
            "preSaleTicketList"
        )

    @Volatile
    private var constructorRef: Constructor<FanshipPlusTrade>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("FanshipPlusTrade").append(')')
    }

    override fun fromJson(reader: JsonReader): FanshipPlusTrade {
        var tradeSeq: Long? = null
        var ticket: FanshipPlusTicket? = null
        var userRightInventory: FanshipPlusUserRightInventory? = null
        var userAgreedTermsList: List<TermsAgree>? = null
        var goodsDelivery: GoodsDelivery? = null
        var couponList: List<FanshipPlusCoupon>? = null
        var benefitBadge: List<String>? = null
        var preSaleTicketList: List<PreSaleTicket>? = null
        // Each bit of mask marks a constructor parameter that should take its default; starting at
        // -1 means all default until a field is read. Bit 0 is never cleared because tradeSeq has
        // no default.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped with their values so extra server fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for tradeSeq fails here, while a missing tradeSeq
                    // fails later at construction.
                    tradeSeq = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tradeSeq", "tradeSeq", reader)
                }
                1 -> {
                    ticket = nullableFanshipPlusTicketAdapter.fromJson(reader)
                    // Clears bit 1 (ticket) so even an explicit null is kept instead of the
                    // default; 0xfffffffd is ~(1 shl 1).
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    userRightInventory = nullableFanshipPlusUserRightInventoryAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    userAgreedTermsList = nullableListOfTermsAgreeAdapter.fromJson(reader)
                    // Clears bit 3, so a JSON null stays null rather than becoming emptyList();
                    // the following branches clear bits 4 to 7 the same way.
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    goodsDelivery = nullableGoodsDeliveryAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    couponList = nullableListOfFanshipPlusCouponAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    benefitBadge = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    preSaleTicketList = nullableListOfPreSaleTicketAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // The defaults constructor takes the eight fields plus the mask and a marker argument; it
        // is looked up once and cached, and a race only repeats the same lookup.
        val localConstructor: Constructor<FanshipPlusTrade> = this.constructorRef ?:
                FanshipPlusTrade::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    FanshipPlusTicket::class.java,
                    FanshipPlusUserRightInventory::class.java,
                    List::class.java,
                    GoodsDelivery::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    this.constructorRef = it
                }

        // Argument order must match the data class parameter order exactly, since the constructor
        // is called reflectively.
        return localConstructor.newInstance(
            /* 0: tradeSeq = */
            tradeSeq ?: throw Util.missingProperty("tradeSeq", "tradeSeq", reader),
            /* 1: ticket = */ ticket,
            /* 2: userRightInventory = */ userRightInventory,
            /* 3: userAgreedTermsList = */ userAgreedTermsList,
            /* 4: goodsDelivery = */ goodsDelivery,
            /* 5: couponList = */ couponList,
            /* 6: benefitBadge = */ benefitBadge,
            /* 7: preSaleTicketList = */ preSaleTicketList,
            /* 8: mask = */ mask,
            /* 9: reflectiveConstructorMask = */ null
        )
    }

    override fun toJson(writer: JsonWriter, value: FanshipPlusTrade?) {
        // Null values need nullSafe(); this adapter always writes an object.
        val value = Objects.requireNonNull<FanshipPlusTrade>(value, "value was null! Wrap in .nullSafe() to write nullable values.")

        // Every field is written, including nulls as JSON null when the writer serializes nulls,
        // in the same order as options.
        writer.beginObject()
        writer.name("tradeSeq")
        longAdapter.toJson(writer, value.tradeSeq)
        writer.name("ticket")
        nullableFanshipPlusTicketAdapter.toJson(writer, value.ticket)
        writer.name("userRightInventory")
        nullableFanshipPlusUserRightInventoryAdapter.toJson(writer, value.userRightInventory)
        writer.name("userAgreedTermsList")
        nullableListOfTermsAgreeAdapter.toJson(writer, value.userAgreedTermsList)
        writer.name("goodsDelivery")
        nullableGoodsDeliveryAdapter.toJson(writer, value.goodsDelivery)
        writer.name("couponList")
        nullableListOfFanshipPlusCouponAdapter.toJson(writer, value.couponList)
        writer.name("benefitBadge")
        nullableListOfStringAdapter.toJson(writer, value.benefitBadge)
        writer.name("preSaleTicketList")
        nullableListOfPreSaleTicketAdapter.toJson(writer, value.preSaleTicketList)
        writer.endObject()
    }
}
