package com.naver.vapp.model.store

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class OrderResultPurchaseJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrderResultPurchase>() {
  /**
   * Order matters: fromJson matches keys by their index in this list, not by text, so reordering
   * or inserting a name requires renumbering the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("purchaseNo", "userId",
      "createYmdt", "purchaseCurrency", "purchasePrice", "directPurchasePrice",
      "directPurchaseUserExemption", "giftYn", "paymentStatus", "purchaseProductType", "productId",
      "ticketId", "userSubscribeNo", "subscriptionOrder", "purchaseQuantity",
      "rightGrantStatus", "confirmStatus", "confirmScheduleYmdt", "payment", "userInventories",
      "purchaseHistories", "coinInventories", "purchaseItem")

  /**
   * The same non-null adapter instance serves every field of that type; the name passed here only
   * labels the adapter and does not restrict which fields it is used for.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "purchaseNo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "purchasePrice")

  /**
   * javaObjectType requests the boxed Float so this adapter can yield null; the primitive adapter
   * above never returns null for a missing value.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "directPurchasePrice")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "directPurchaseUserExemption")

  private val paymentStatusAdapter: JsonAdapter<CoinUsage.PaymentStatus> =
      moshi.adapter(CoinUsage.PaymentStatus::class.java, emptySet(), "paymentStatus")

  private val purchaseProductTypeAdapter: JsonAdapter<ItemPurchase.PurchaseProductType> =
      moshi.adapter(ItemPurchase.PurchaseProductType::class.java, emptySet(), "purchaseProductType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "productId")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "purchaseQuantity")

  private val nullableRightGrantStatusAdapter: JsonAdapter<RightGrantStatus?> =
      moshi.adapter(RightGrantStatus::class.java, emptySet(), "rightGrantStatus")

  private val nullablePurchaseConfirmStatusAdapter: JsonAdapter<PurchaseConfirmStatus?> =
      moshi.adapter(PurchaseConfirmStatus::class.java, emptySet(), "confirmStatus")

  private val nullableOrderResultPaymentAdapter: JsonAdapter<OrderResultPayment?> =
      moshi.adapter(OrderResultPayment::class.java, emptySet(), "payment")

  private val nullableListOfUserRightInventoryAdapter:
      JsonAdapter<List<UserRightInventory>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserRightInventory::class.java)
      , emptySet(), "userInventories")

  private val nullableListOfPurchaseHistoryAdapter: JsonAdapter<List<PurchaseHistory>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PurchaseHistory::class.java),
          emptySet(), "purchaseHistories")

  private val nullableListOfCoinInventoryAdapter: JsonAdapter<List<CoinInventory>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CoinInventory::class.java),
          emptySet(), "coinInventories")

  /**
   * purchaseItem uses a non-null adapter, so every order result must carry a TicketV2 object; a
   * null or absent purchaseItem rejects the whole purchase.
   */
  private val ticketV2Adapter: JsonAdapter<TicketV2> = moshi.adapter(TicketV2::class.java,
      emptySet(), "purchaseItem")

  /**
   * The capacity of 41 matches the length of the built text, "GeneratedJsonAdapter(" plus
   * "OrderResultPurchase" plus ")".
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("OrderResultPurchase").append(')') }

  public override fun fromJson(reader: JsonReader): OrderResultPurchase {
    var purchaseNo: Long? = null
    var userId: String? = null
    var createYmdt: String? = null
    var purchaseCurrency: String? = null
    var purchasePrice: Float? = null
    var directPurchasePrice: Float? = null
    var directPurchaseUserExemption: Long? = null
    var giftYn: String? = null
    var paymentStatus: CoinUsage.PaymentStatus? = null
    var purchaseProductType: ItemPurchase.PurchaseProductType? = null
    var productId: String? = null
    var ticketId: String? = null
    var userSubscribeNo: Long? = null
    var subscriptionOrder: Long? = null
    var purchaseQuantity: Int? = null
    var rightGrantStatus: RightGrantStatus? = null
    var confirmStatus: PurchaseConfirmStatus? = null
    var confirmScheduleYmdt: String? = null
    var payment: OrderResultPayment? = null
    var userInventories: List<UserRightInventory>? = null
    var purchaseHistories: List<PurchaseHistory>? = null
    var coinInventories: List<CoinInventory>? = null
    var purchaseItem: TicketV2? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the position of the matched key in options, so each branch index must
      // stay aligned with the order of names in Options.of; inserting a name shifts every later
      // index.
      when (reader.selectName(options)) {
        // A required field that is present but JSON null fails immediately here with
        // unexpectedNull, before the object is finished; a required field that is simply absent
        // fails later with missingProperty.
        0 -> purchaseNo = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("purchaseNo", "purchaseNo", reader)
        1 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
            "userId", reader)
        2 -> createYmdt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createYmdt",
            "createYmdt", reader)
        3 -> purchaseCurrency = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("purchaseCurrency", "purchaseCurrency", reader)
        4 -> purchasePrice = floatAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("purchasePrice", "purchasePrice", reader)
        // Optional fields take a JSON null without error, and a later duplicate key overwrites an
        // earlier one because each branch just reassigns the local.
        5 -> directPurchasePrice = nullableFloatAdapter.fromJson(reader)
        6 -> directPurchaseUserExemption = nullableLongAdapter.fromJson(reader)
        7 -> giftYn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("giftYn", "giftYn",
            reader)
        8 -> paymentStatus = paymentStatusAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("paymentStatus", "paymentStatus", reader)
        9 -> purchaseProductType = purchaseProductTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("purchaseProductType", "purchaseProductType", reader)
        10 -> productId = nullableStringAdapter.fromJson(reader)
        11 -> ticketId = nullableStringAdapter.fromJson(reader)
        12 -> userSubscribeNo = nullableLongAdapter.fromJson(reader)
        13 -> subscriptionOrder = nullableLongAdapter.fromJson(reader)
        14 -> purchaseQuantity = nullableIntAdapter.fromJson(reader)
        15 -> rightGrantStatus = nullableRightGrantStatusAdapter.fromJson(reader)
        16 -> confirmStatus = nullablePurchaseConfirmStatusAdapter.fromJson(reader)
        17 -> confirmScheduleYmdt = nullableStringAdapter.fromJson(reader)
        18 -> payment = nullableOrderResultPaymentAdapter.fromJson(reader)
        19 -> userInventories = nullableListOfUserRightInventoryAdapter.fromJson(reader)
        20 -> purchaseHistories = nullableListOfPurchaseHistoryAdapter.fromJson(reader)
        21 -> coinInventories = nullableListOfCoinInventoryAdapter.fromJson(reader)
        22 -> purchaseItem = ticketV2Adapter.fromJson(reader) ?: throw
            Util.unexpectedNull("purchaseItem", "purchaseItem", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its value are both skipped so unknown keys sent by the server never fail
          // the parse; removing skipValue would leave the reader positioned on the value and break
          // the next selectName.
          reader.skipValue()
        }
      }
    }
    // endObject must follow the loop so the reader is left after the closing brace for whatever
    // encloses this object.
    reader.endObject()
    // Required fields still null at this point were never sent, so construction fails with
    // missingProperty; optional fields pass through as null, and an empty list stays an empty list
    // rather than becoming null.
    return OrderResultPurchase(
        purchaseNo = purchaseNo ?: throw Util.missingProperty("purchaseNo", "purchaseNo", reader),
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        createYmdt = createYmdt ?: throw Util.missingProperty("createYmdt", "createYmdt", reader),
        purchaseCurrency = purchaseCurrency ?: throw Util.missingProperty("purchaseCurrency",
            "purchaseCurrency", reader),
        purchasePrice = purchasePrice ?: throw Util.missingProperty("purchasePrice",
            "purchasePrice", reader),
        directPurchasePrice = directPurchasePrice,
        directPurchaseUserExemption = directPurchaseUserExemption,
        giftYn = giftYn ?: throw Util.missingProperty("giftYn", "giftYn", reader),
        paymentStatus = paymentStatus ?: throw Util.missingProperty("paymentStatus",
            "paymentStatus", reader),
        purchaseProductType = purchaseProductType ?: throw
            Util.missingProperty("purchaseProductType", "purchaseProductType", reader),
        productId = productId,
        ticketId = ticketId,
        userSubscribeNo = userSubscribeNo,
        subscriptionOrder = subscriptionOrder,
        purchaseQuantity = purchaseQuantity,
        rightGrantStatus = rightGrantStatus,
        confirmStatus = confirmStatus,
        confirmScheduleYmdt = confirmScheduleYmdt,
        payment = payment,
        userInventories = userInventories,
        purchaseHistories = purchaseHistories,
        coinInventories = coinInventories,
        purchaseItem = purchaseItem ?: throw Util.missingProperty("purchaseItem", "purchaseItem",
            reader)
    )
  }

  /**
   * Every field, including null optional ones, is written, so output always contains all 23 keys
   * in the same order as options.
   */
  public override fun toJson(writer: JsonWriter, value: OrderResultPurchase?) {
    if (value == null) {
      // A null value is rejected here rather than written as JSON null; callers that need null
      // output must wrap this adapter with nullSafe().
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("purchaseNo")
    longAdapter.toJson(writer, value.purchaseNo)
    writer.name("userId")
    stringAdapter.toJson(writer, value.userId)
    writer.name("createYmdt")
    stringAdapter.toJson(writer, value.createYmdt)
    writer.name("purchaseCurrency")
    stringAdapter.toJson(writer, value.purchaseCurrency)
    writer.name("purchasePrice")
    floatAdapter.toJson(writer, value.purchasePrice)
    writer.name("directPurchasePrice")
    nullableFloatAdapter.toJson(writer, value.directPurchasePrice)
    writer.name("directPurchaseUserExemption")
    nullableLongAdapter.toJson(writer, value.directPurchaseUserExemption)
    writer.name("giftYn")
    stringAdapter.toJson(writer, value.giftYn)
    writer.name("paymentStatus")
    paymentStatusAdapter.toJson(writer, value.paymentStatus)
    writer.name("purchaseProductType")
    purchaseProductTypeAdapter.toJson(writer, value.purchaseProductType)
    writer.name("productId")
    nullableStringAdapter.toJson(writer, value.productId)
    writer.name("ticketId")
    nullableStringAdapter.toJson(writer, value.ticketId)
    writer.name("userSubscribeNo")
    nullableLongAdapter.toJson(writer, value.userSubscribeNo)
    writer.name("subscriptionOrder")
    nullableLongAdapter.toJson(writer, value.subscriptionOrder)
    writer.name("purchaseQuantity")
    nullableIntAdapter.toJson(writer, value.purchaseQuantity)
    writer.name("rightGrantStatus")
    nullableRightGrantStatusAdapter.toJson(writer, value.rightGrantStatus)
    writer.name("confirmStatus")
    nullablePurchaseConfirmStatusAdapter.toJson(writer, value.confirmStatus)
    writer.name("confirmScheduleYmdt")
    nullableStringAdapter.toJson(writer, value.confirmScheduleYmdt)
    writer.name("payment")
    nullableOrderResultPaymentAdapter.toJson(writer, value.payment)
    writer.name("userInventories")
    nullableListOfUserRightInventoryAdapter.toJson(writer, value.userInventories)
    writer.name("purchaseHistories")
    nullableListOfPurchaseHistoryAdapter.toJson(writer, value.purchaseHistories)
    writer.name("coinInventories")
    nullableListOfCoinInventoryAdapter.toJson(writer, value.coinInventories)
    writer.name("purchaseItem")
    ticketV2Adapter.toJson(writer, value.purchaseItem)
    writer.endObject()
  }
}
