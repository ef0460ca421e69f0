package com.naver.vapp.model.store

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for Coupon that falls back to the constructor's default values for any property
 * absent from the JSON, by calling the synthetic defaults constructor.
 */
class CouponJsonAdapter(moshi: Moshi) : JsonAdapter<Coupon>() {

    /**
     * Index order here must match the when branches and mask bits in fromJson: index n clears bit
     * n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "couponNo",
        "couponStatus",
        "discountType",
        "discountValue",
        "discountCurrency",
        "giveStartYmdt",
        "giveEndYmdt",
        "title",
        "description"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "couponNo")

    private val nullableStatusAdapter: JsonAdapter<Coupon.Status?> = moshi.adapter(Coupon.Status::class.java, emptySet(), "couponStatus")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "discountType")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "discountValue")

    private val nullableCurrencyAdapter: JsonAdapter<Currency?> = moshi.adapter(Currency::class.java, emptySet(), "discountCurrency")

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Coupon").append(')')
    }

    @Volatile
    private var constructorRef: Constructor<Coupon>? = null

    /**
     * Unknown names are skipped. A missing couponNo or discountValue falls back to its default,
     * but an explicit JSON null for either throws.
     */
    override fun fromJson(reader: JsonReader): Coupon {
        var couponNo: Int = 0
        var couponStatus: Coupon.Status? = null
        var discountType: String? = null
        var discountValue: Long = 0L
        var discountCurrency: Currency? = null
        var giveStartYmdt: String? = null
        var giveEndYmdt: String? = null
        var title: String? = null
        var description: String? = null
        // Each read property clears its bit; set bits tell the constructor to use the default value
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    couponNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("couponNo", "couponNo", reader)
                    // -2 clears bit 0; each later branch clears the next bit, e.g. -9 clears bit 3
                    // for discountValue.
                    mask = mask and -2
                }

                1 -> {
                    couponStatus = nullableStatusAdapter.fromJson(reader)
                    mask = mask and -3
                }

                2 -> {
                    discountType = nullableStringAdapter.fromJson(reader)
                    mask = mask and -5
                }

                3 -> {
                    discountValue = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discountValue", "discountValue", reader)
                    mask = mask and -9
                }

                4 -> {
                    discountCurrency = nullableCurrencyAdapter.fromJson(reader)
                    mask = mask and -17
                }

                5 -> {
                    giveStartYmdt = nullableStringAdapter.fromJson(reader)
                    mask = mask and -33
                }

                6 -> {
                    giveEndYmdt = nullableStringAdapter.fromJson(reader)
                    mask = mask and -65
                }

                7 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and -129
                }

                8 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and -257
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The reflective lookup is cached in a volatile field; two threads may both look it up on
        // first use, which only repeats the same work.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<Coupon> = constructorRef ?: Coupon::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType,
            Coupon.Status::class.java,
            String::class.java,
            Long::class.javaPrimitiveType,
            Currency::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The values passed for properties whose bit is still set are placeholders the constructor
        // replaces with defaults. The trailing null fills the marker parameter that tells this
        // overload apart.
        return localConstructor.newInstance(
            couponNo,
            couponStatus,
            discountType,
            discountValue,
            discountCurrency,
            giveStartYmdt,
            giveEndYmdt,
            title,
            description,
            mask,
            null
        )
    }

    /**
     * Writes every property, including nulls as JSON null, in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value: Coupon?) {
        if (value == null) {
            // This adapter rejects a null root value; callers must use nullSafe() to allow one.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("couponNo")
        intAdapter.toJson(writer, value.couponNo)
        writer.name("couponStatus")
        nullableStatusAdapter.toJson(writer, value.couponStatus)
        writer.name("discountType")
        nullableStringAdapter.toJson(writer, value.discountType)
        writer.name("discountValue")
        longAdapter.toJson(writer, value.discountValue)
        writer.name("discountCurrency")
        nullableCurrencyAdapter.toJson(writer, value.discountCurrency)
        writer.name("giveStartYmdt")
        nullableStringAdapter.toJson(writer, value.giveStartYmdt)
        writer.name("giveEndYmdt")
        nullableStringAdapter.toJson(writer, value.giveEndYmdt)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.endObject()
    }
}
