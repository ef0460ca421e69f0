package com.naver.vapp.model.store

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

class OrderResultPaymentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderResultPayment>() {
    /**
     * Index order here must match the when branches in fromJson; inserting a name shifts every
     * later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "paymentNo", "paymentYmdt", "paymentPlatformType", "paymentPriceCurrency", "paymentPrice",
        "usedCoinPrice", "usedCoinCurrency", "directPaymentPrice", "directPaymentUserExemption",
        "refundmentYmdt", "refundmentPrice", "refundmentCoinPrice", "refundmentDirectPrice",
        "giftYn", "paymentStatus", "paymentCountry", "languageCode", "mileageAmount"
    )

    /**
     * The primitive long adapter rejects JSON null, while the boxed one below allows it.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "paymentNo")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "paymentYmdt")

    private val currencyAdapter: JsonAdapter<Currency> =
        moshi.adapter(Currency::class.java, emptySet(), "paymentPriceCurrency")

    /**
     * Prices are parsed as Float, so values beyond about seven significant digits lose precision;
     * 12345678.9 reads back as 12345679.
     */
    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(), "paymentPrice")

    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "directPaymentPrice")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "directPaymentUserExemption")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "refundmentYmdt")

    private val paymentStatusAdapter: JsonAdapter<CoinUsage.PaymentStatus> =
        moshi.adapter(CoinUsage.PaymentStatus::class.java, emptySet(), "paymentStatus")

    /**
     * Required keys fail twice over: an explicit null throws during the loop, and a key that never
     * appears throws when the object is built.
     */
    override fun fromJson(reader: JsonReader): OrderResultPayment {
        reader.beginObject()
        var paymentNo: Long? = null
        var paymentYmdt: String? = null
        var paymentPlatformType: String? = null
        var paymentPriceCurrency: Currency? = null
        var paymentPrice: Float? = null
        var usedCoinPrice: Float? = null
        var usedCoinCurrency: Currency? = null
        var directPaymentPrice: Float? = null
        var directPaymentUserExemption: Long? = null
        var refundmentYmdt: String? = null
        var refundmentPrice: Float? = null
        var refundmentCoinPrice: Float? = null
        var refundmentDirectPrice: Float? = null
        var giftYn: String? = null
        var paymentStatus: CoinUsage.PaymentStatus? = null
        var paymentCountry: String? = null
        var languageCode: String? = null
        var mileageAmount: Float? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The non-null adapters return null only for a JSON null, which the elvis turns
                // into a named error instead of a later crash.
                0 -> paymentNo = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "paymentNo",
                    "paymentNo",
                    reader
                )
                1 -> paymentYmdt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "paymentYmdt",
                    "paymentYmdt",
                    reader
                )
                2 -> paymentPlatformType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "paymentPlatformType",
                    "paymentPlatformType",
                    reader
                )
                3 -> paymentPriceCurrency = currencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "paymentPriceCurrency",
                    "paymentPriceCurrency",
                    reader
                )
                4 -> paymentPrice = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "paymentPrice",
                    "paymentPrice",
                    reader
                )
                5 -> usedCoinPrice = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "usedCoinPrice",
                    "usedCoinPrice",
                    reader
                )
                6 -> usedCoinCurrency = currencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "usedCoinCurrency",
                    "usedCoinCurrency",
                    reader
                )
                // Nullable fields accept both JSON null and absence; either way the constructor
                // receives null.
                7 -> directPaymentPrice = nullableFloatAdapter.fromJson(reader)
                8 -> directPaymentUserExemption = nullableLongAdapter.fromJson(reader)
                9 -> refundmentYmdt = nullableStringAdapter.fromJson(reader)
                10 -> refundmentPrice = nullableFloatAdapter.fromJson(reader)
                11 -> refundmentCoinPrice = nullableFloatAdapter.fromJson(reader)
                12 -> refundmentDirectPrice = nullableFloatAdapter.fromJson(reader)
                13 -> giftYn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "giftYn",
                    "giftYn",
                    reader
                )
                14 -> paymentStatus = paymentStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "paymentStatus",
                    "paymentStatus",
                    reader
                )
                15 -> paymentCountry = nullableStringAdapter.fromJson(reader)
                16 -> languageCode = nullableStringAdapter.fromJson(reader)
                17 -> mileageAmount = nullableFloatAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and its value must be skipped, or the reader would be left
                    // inside the unknown entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Non-nullable constructor parameters have no defaults, so every required key must have
        // been seen by this point.
        return OrderResultPayment(
                paymentNo = paymentNo ?: throw Util.missingProperty("paymentNo", "paymentNo", reader),
                paymentYmdt = paymentYmdt ?: throw Util.missingProperty("paymentYmdt", "paymentYmdt", reader),
                paymentPlatformType = paymentPlatformType ?: throw Util.missingProperty("paymentPlatformType", "paymentPlatformType",
                reader),
                paymentPriceCurrency = paymentPriceCurrency ?: throw Util.missingProperty("paymentPriceCurrency", "paymentPriceCurrency",
                reader),
                paymentPrice = paymentPrice ?: throw Util.missingProperty("paymentPrice", "paymentPrice", reader),
                usedCoinPrice = usedCoinPrice ?: throw Util.missingProperty("usedCoinPrice", "usedCoinPrice", reader),
                usedCoinCurrency = usedCoinCurrency ?: throw Util.missingProperty("usedCoinCurrency", "usedCoinCurrency", reader),
                directPaymentPrice = directPaymentPrice,
                directPaymentUserExemption = directPaymentUserExemption,
                refundmentYmdt = refundmentYmdt,
                refundmentPrice = refundmentPrice,
                refundmentCoinPrice = refundmentCoinPrice,
                refundmentDirectPrice = refundmentDirectPrice,
                giftYn = giftYn ?: throw Util.missingProperty("giftYn", "giftYn", reader),
                paymentStatus = paymentStatus ?: throw Util.missingProperty("paymentStatus", "paymentStatus",
                reader),
                paymentCountry = paymentCountry,
                languageCode = languageCode,
                mileageAmount = mileageAmount
        )
    }

    /**
     * Every property is written, including nulls as JSON null, in the same order as the options
     * list.
     */
    override fun toJson(writer: JsonWriter, value: OrderResultPayment?) {
        Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("paymentNo")
        longAdapter.toJson(writer, value!!.paymentNo)
        writer.name("paymentYmdt")
        stringAdapter.toJson(writer, value.paymentYmdt)
        writer.name("paymentPlatformType")
        stringAdapter.toJson(writer, value.paymentPlatformType)
        writer.name("paymentPriceCurrency")
        currencyAdapter.toJson(writer, value.paymentPriceCurrency)
        writer.name("paymentPrice")
        floatAdapter.toJson(writer, value.paymentPrice)
        writer.name("usedCoinPrice")
        floatAdapter.toJson(writer, value.usedCoinPrice)
        writer.name("usedCoinCurrency")
        currencyAdapter.toJson(writer, value.usedCoinCurrency)
        writer.name("directPaymentPrice")
        nullableFloatAdapter.toJson(writer, value.directPaymentPrice)
        writer.name("directPaymentUserExemption")
        nullableLongAdapter.toJson(writer, value.directPaymentUserExemption)
        writer.name("refundmentYmdt")
        nullableStringAdapter.toJson(writer, value.refundmentYmdt)
        writer.name("refundmentPrice")
        nullableFloatAdapter.toJson(writer, value.refundmentPrice)
        writer.name("refundmentCoinPrice")
        nullableFloatAdapter.toJson(writer, value.refundmentCoinPrice)
        writer.name("refundmentDirectPrice")
        nullableFloatAdapter.toJson(writer, value.refundmentDirectPrice)
        writer.name("giftYn")
        stringAdapter.toJson(writer, value.giftYn)
        writer.name("paymentStatus")
        paymentStatusAdapter.toJson(writer, value.paymentStatus)
        writer.name("paymentCountry")
        nullableStringAdapter.toJson(writer, value.paymentCountry)
        writer.name("languageCode")
        nullableStringAdapter.toJson(writer, value.languageCode)
        writer.name("mileageAmount")
        nullableFloatAdapter.toJson(writer, value.mileageAmount)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrderResultPayment)"
}
