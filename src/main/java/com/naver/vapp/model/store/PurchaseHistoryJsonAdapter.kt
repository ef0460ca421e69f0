package com.naver.vapp.model.store

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter that reads and writes PurchaseHistory by hand; the first four fields are required
 * and the last five may be null or absent.
 */
class PurchaseHistoryJsonAdapter(moshi: Moshi) : JsonAdapter<PurchaseHistory>() {

    /**
     * Order matters: selectName returns the index in this list, and the when branches in fromJson
     * map those indices to fields.
     */
    private val options = JsonReader.Options.of(
        "purchaseHistorySeq",
        "purchaseNo",
        "createYmdt",
        "paymentStatus",
        "rightGrantStatus",
        "confirmStatus",
        "confirmScheduleYmdt",
        "userStep",
        "purchaseRefundmentPrice",
    )

    /**
     * Reads a primitive long, so it never yields a value for JSON null; the elvis throws are the
     * null check for both Long fields.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(java.lang.Long.TYPE, emptySet(), "purchaseHistorySeq")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "createYmdt")

    private val paymentStatusAdapter: JsonAdapter<CoinUsage.PaymentStatus> =
        moshi.adapter(CoinUsage.PaymentStatus::class.java, emptySet(), "paymentStatus")

    private val nullableRightGrantStatusAdapter: JsonAdapter<RightGrantStatus?> =
        moshi.adapter(RightGrantStatus::class.java, emptySet(), "rightGrantStatus")

    private val nullablePurchaseConfirmStatusAdapter: JsonAdapter<PurchaseConfirmStatus?> =
        moshi.adapter(PurchaseConfirmStatus::class.java, emptySet(), "confirmStatus")

    /**
     * Shared by confirmScheduleYmdt and userStep; the name passed here only labels errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "confirmScheduleYmdt")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(java.lang.Long::class.java, emptySet(), "purchaseRefundmentPrice")

    override fun toString() = "GeneratedJsonAdapter(PurchaseHistory)".toString()

    /**
     * Duplicate keys overwrite earlier values, so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): PurchaseHistory {
        reader.beginObject()
        var purchaseHistorySeq: Long? = null
        var purchaseNo: Long? = null
        var createYmdt: String? = null
        var paymentStatus: CoinUsage.PaymentStatus? = null
        var rightGrantStatus: RightGrantStatus? = null
        var confirmStatus: PurchaseConfirmStatus? = null
        var confirmScheduleYmdt: String? = null
        var userStep: String? = null
        var purchaseRefundmentPrice: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required field fails here with unexpectedNull, which
                // differs from the missingProperty error raised when the key is absent.
                0 -> purchaseHistorySeq = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "purchaseHistorySeq",
                    "purchaseHistorySeq",
                    reader
                )
                1 -> purchaseNo = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "purchaseNo",
                    "purchaseNo",
                    reader
                )
                2 -> createYmdt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "createYmdt",
                    "createYmdt",
                    reader
                )
                3 -> paymentStatus = paymentStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "paymentStatus",
                    "paymentStatus",
                    reader
                )
                // Optional fields stay null both when the key is absent and when the value is JSON
                // null.
                4 -> rightGrantStatus = nullableRightGrantStatusAdapter.fromJson(reader)
                5 -> confirmStatus = nullablePurchaseConfirmStatusAdapter.fromJson(reader)
                6 -> confirmScheduleYmdt = nullableStringAdapter.fromJson(reader)
                7 -> userStep = nullableStringAdapter.fromJson(reader)
                8 -> purchaseRefundmentPrice = nullableLongAdapter.fromJson(reader)
            }
        }
        // Required fields are checked only after the whole object is read, so a missing key is
        // reported once the object is closed.
        reader.endObject()
        return PurchaseHistory(
            purchaseHistorySeq = purchaseHistorySeq ?: throw Util.missingProperty(
                "purchaseHistorySeq",
                "purchaseHistorySeq",
                reader
            ),
            purchaseNo = purchaseNo ?: throw Util.missingProperty(
                "purchaseNo",
                "purchaseNo",
                reader
            ),
            createYmdt = createYmdt ?: throw Util.missingProperty(
                "createYmdt",
                "createYmdt",
                reader
            ),
            paymentStatus = paymentStatus ?: throw Util.missingProperty(
                "paymentStatus",
                "paymentStatus",
                reader
            ),
            rightGrantStatus = rightGrantStatus,
            confirmStatus = confirmStatus,
            confirmScheduleYmdt = confirmScheduleYmdt,
            userStep = userStep,
            purchaseRefundmentPrice = purchaseRefundmentPrice
        )
    }

    override fun toJson(writer: JsonWriter, value: PurchaseHistory?) {
        // This adapter rejects a null root value; callers that need null support must wrap it with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All nine keys are always written, and nullable fields are written as JSON null rather
        // than omitted.
        writer.beginObject()
        writer.name("purchaseHistorySeq")
        longAdapter.toJson(writer, value.purchaseHistorySeq)
        writer.name("purchaseNo")
        longAdapter.toJson(writer, value.purchaseNo)
        writer.name("createYmdt")
        stringAdapter.toJson(writer, value.createYmdt)
        writer.name("paymentStatus")
        paymentStatusAdapter.toJson(writer, value.paymentStatus)
        writer.name("rightGrantStatus")
        nullableRightGrantStatusAdapter.toJson(writer, value.rightGrantStatus)
        writer.name("confirmStatus")
        nullablePurchaseConfirmStatusAdapter.toJson(writer, value.confirmStatus)
        writer.name("confirmScheduleYmdt")
        nullableStringAdapter.toJson(writer, value.confirmScheduleYmdt)
        writer.name("userStep")
        nullableStringAdapter.toJson(writer, value.userStep)
        writer.name("purchaseRefundmentPrice")
        nullableLongAdapter.toJson(writer, value.purchaseRefundmentPrice)
        writer.endObject()
    }
}
