package com.naver.vapp.model.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [ProductBadge].
 */
@Suppress("DEPRECATION")
public class ProductBadgeJsonAdapter(moshi: Moshi) : JsonAdapter<ProductBadge>() {
    /**
     * Order fixes selectName indices 0 to 2 used by the branches and mask bits below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productId",
            "badgeType", "badgeName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "productId")

    private val badgeTypeAdapter: JsonAdapter<BadgeType> = moshi.adapter(BadgeType::class.java,
            emptySet(), "badgeType")

    @Volatile
    private var constructorRef: Constructor<ProductBadge>? = null

    override fun toString(): String {
        val sb = StringBuilder(34)
        sb.append("GeneratedJsonAdapter(").append("ProductBadge").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): ProductBadge {
        reader.beginObject()

        var productId: String? = null
        var badgeType: BadgeType? = null
        var badgeName: String? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Unlike missing keys, an explicit JSON null fails here because the properties
                    // are non-null.
                    productId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("productId", "productId", reader)
                    // Clearing bit 0 tells the defaults constructor productId was supplied; bits 1
                    // and 2 do the same for badgeType and badgeName.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    badgeType = badgeTypeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("badgeType", "badgeType", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    badgeName = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("badgeName", "badgeName", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The constructor with the extra int mask and marker parameters is resolved once and
        // cached in the volatile field.
        @Suppress("UNCHECKED_CAST")
        var localConstructor = constructorRef
        if (localConstructor == null) {
            localConstructor = ProductBadge::class.java.getDeclaredConstructor(
                    String::class.java,
                    BadgeType::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        // Example: an empty JSON object keeps mask0 = -1, so all three fields take their declared
        // defaults ("", FANCLUB, "").
        return localConstructor!!.newInstance(
                productId,
                badgeType,
                badgeName,
                mask0, null)
    }

    /**
     * Passing null throws; wrap with nullSafe() to allow it.
     */
    override fun toJson(writer: JsonWriter, value: ProductBadge?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("productId")
        stringAdapter.toJson(writer, value.productId)
        writer.name("badgeType")
        badgeTypeAdapter.toJson(writer, value.badgeType)
        writer.name("badgeName")
        stringAdapter.toJson(writer, value.badgeName)
        writer.endObject()
    }
}
