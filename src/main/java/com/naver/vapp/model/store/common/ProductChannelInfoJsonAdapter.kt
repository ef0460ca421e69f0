package com.naver.vapp.model.store.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductChannelInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductChannelInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("productId", "productType", "channel")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "productId")

    private val nullableChannelAdapter: JsonAdapter<ProductChannelInfo.Channel?> =
        moshi.adapter(ProductChannelInfo.Channel::class.java, emptySet(), "channel")

    @Volatile
    private var constructorRef: Constructor<ProductChannelInfo>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ProductChannelInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): ProductChannelInfo {
        reader.beginObject()
        var productId: String? = null
        var productType: String? = null
        var channel: ProductChannelInfo.Channel? = null
        // A cleared bit marks a parameter read from JSON; set bits let the constructor use its default.
        var mask = -1
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            // Unknown keys are skipped with their values so extra server fields do not break
            // parsing.
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }
            when (index) {
                // An explicit JSON null for productId is rejected immediately rather than treated
                // as missing.
                0 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId", "productId", reader)
                1 -> {
                    productType = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("productType", "productType",
                                    reader)
                    // Clearing bit 1 marks productType as supplied, so the synthetic constructor
                    // keeps the parsed value instead of the default empty string.
                    mask = mask and 0xFFFFFFFDL.toInt()
                }
                2 -> {
                    channel = nullableChannelAdapter.fromJson(reader)
                    // Clearing bit 2 marks channel as supplied, even when the JSON value was null,
                    // so an explicit null overrides the default.
                    mask = mask and 0xFFFFFFFBL.toInt()
                }
            }
        }
        reader.endObject()
        // The defaults constructor is looked up once by reflection and cached; a race only repeats
        // the lookup, and @Volatile publishes the result to other threads.
        val localConstructor = constructorRef
                ?: ProductChannelInfo::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        ProductChannelInfo.Channel::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
        // A missing productId fails here, after the whole object is consumed; productType may
        // still be null, which is fine when its mask bit tells the constructor to use the default.
        return localConstructor.newInstance(
                productId ?: throw Util.missingProperty("productId", "productId", reader),
                productType,
                channel,
                mask,
                null
        )
    }

    /**
     * Every field is always written, so an absent channel serializes as an explicit null.
     */
    override fun toJson(writer: JsonWriter, value: ProductChannelInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productId")
        stringAdapter.toJson(writer, value.productId)
        writer.name("productType")
        stringAdapter.toJson(writer, value.productType)
        writer.name("channel")
        nullableChannelAdapter.toJson(writer, value.channel)
        writer.endObject()
    }
}
