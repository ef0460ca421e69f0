package com.naver.vapp.model.store

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

/**
 * Moshi adapter for IabCoin; both "coin" and "product" are required and neither may be JSON null,
 * and unknown names are skipped.
 */
class IabCoinJsonAdapter(moshi: Moshi) : JsonAdapter<IabCoin>() {
    /**
     * Option order fixes the indices that selectName returns below: 0 is "coin", 1 is "product".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("coin", "product")

    private val coinAdapter: JsonAdapter<Coin> = moshi.adapter(Coin::class.java, emptySet(), "coin")

    private val iabProductAdapter: JsonAdapter<IabProduct> =
            moshi.adapter(IabProduct::class.java, emptySet(), "product")

    override fun fromJson(reader: JsonReader): IabCoin {
        reader.beginObject()
        var coin: Coin? = null
        var product: IabProduct? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null fails right away with unexpectedNull, while an absent name
                    // is caught after the loop as missingProperty.
                    coin = coinAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coin", "coin", reader)
                }
                1 -> {
                    product = iabProductAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product", "product", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Both required checks run only after the whole object is consumed, so a missing field is
        // reported at the object's end.
        reader.endObject()
        if (coin == null) {
            throw Util.missingProperty("coin", "coin", reader)
        }
        if (product == null) {
            throw Util.missingProperty("product", "product", reader)
        }
        return IabCoin(
                coin,
                product
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: IabCoin?) {
        // This adapter does not write JSON null itself; callers that allow null must wrap it with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coin")
        coinAdapter.toJson(writer, value.coin)
        writer.name("product")
        iabProductAdapter.toJson(writer, value.product)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "IabCoin" + ")")
    }
}
