package com.naver.vapp.model.myfanship.welcomekit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

/**
 * Moshi adapter for DeliveryFee that reads and writes the keys "ticketId", "currency" and "price".
 */
public class DeliveryFeeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeliveryFee>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ticketId",
            "currency", "price")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "ticketId")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
            emptySet(), "price")

    @Volatile
    private var constructorRef: Constructor<DeliveryFee>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("DeliveryFee").append(')') }

    override fun fromJson(reader: JsonReader): DeliveryFee {
        var ticketId: String? = null
        var currency: String? = null
        var price: Float = 0.0F

        // Each bit of the mask stays set for a field that was absent, so the synthetic constructor
        // uses the Kotlin default for it. For example, reading only "price" leaves -1 and
        // 0xfffffffb, which is 0xfffffffb.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ticketId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    currency = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // A JSON null for price is rejected, because the Float is a primitive and has
                    // no null value.
                    price = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
                        "price", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The constructor is looked up once and cached. A race between threads at worst repeats
        // the reflective lookup.
        val localConstructor: Constructor<DeliveryFee>? = constructorRef
        return if (localConstructor == null) {
            // The signature is the three fields, the Int mask and the marker type that Kotlin adds
            // to the defaults constructor. It must change whenever DeliveryFee's parameters
            // change.
            val constructor = DeliveryFee::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Float::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = constructor
            constructor.newInstance(ticketId, currency, price, mask0, null)
        } else {
            localConstructor.newInstance(ticketId, currency, price, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: DeliveryFee?) {
        // Writing null is refused here, so nullable values have to go through nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ticketId")
        nullableStringAdapter.toJson(writer, value.ticketId)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value.currency)
        writer.name("price")
        floatAdapter.toJson(writer, value.price)
        writer.endObject()
    }
}
