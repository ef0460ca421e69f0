package com.naver.vapp.model.store

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for AdditionProduct; every field is nullable, so a missing key and an explicit
 * JSON null both end up as null in the object, but only a missing key lets the constructor default
 * apply.
 */
class AdditionProductJsonAdapter(moshi: Moshi) : JsonAdapter<AdditionProduct>() {
    /**
     * Index order here fixes the selectName results in fromJson and the bit each field uses in
     * mask0; reordering names breaks both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("additionProductPolicyId", "productId",
            "categoryId", "rights", "giveStartYmdt", "giveEndYmdt", "description", "supportDevice", "title",
            "thumbUrl", "notice", "imageUrl", "data")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "additionProductPolicyId")

    private val nullableListOfRightTypeAdapter: JsonAdapter<List<RightType>?> = moshi.adapter(Types.newParameterizedType(List::class.java, RightType::class.java), emptySet(), "rights")

    private val nullableStickerProductMetaAdapter: JsonAdapter<StickerProductMeta?> = moshi.adapter(StickerProductMeta::class.java, emptySet(), "data")

    /**
     * Cached after the first reflective lookup; concurrent first calls may each look it up, which
     * is harmless since they find the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<AdditionProduct>? = null

    /**
     * Capacity 37 is exactly the length of "GeneratedJsonAdapter(AdditionProduct)".
     */
    override fun toString(): String {
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("AdditionProduct").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): AdditionProduct {
        var additionProductPolicyId: String? = null
        var productId: String? = null
        var categoryId: String? = null
        var rights: List<RightType>? = null
        var giveStartYmdt: String? = null
        var giveEndYmdt: String? = null
        var description: String? = null
        var supportDevice: String? = null
        var title: String? = null
        var thumbUrl: String? = null
        var notice: String? = null
        var imageUrl: String? = null
        var data: StickerProductMeta? = null
        // Bit n set means parameter n was absent and the constructor should use its default;
        // starting at -1 marks all thirteen as absent. Example: only "productId" and "data"
        // present clears bits 1 and 12, leaving mask0 = -1 and not (2 or 4096) = -4099.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    additionProductPolicyId = nullableStringAdapter.fromJson(reader)
                    // Cleared even when the value is JSON null, so an explicit null overrides any
                    // default rather than falling back to it.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    productId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    categoryId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    rights = nullableListOfRightTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    giveStartYmdt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    giveEndYmdt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    supportDevice = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    thumbUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    notice = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    data = nullableStickerProductMetaAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
                -1 -> {
                    // Unknown keys are dropped with their whole value, nested or not, so extra
                    // server fields never fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The synthetic defaults constructor takes the thirteen fields, then the presence mask as
        // a primitive int, then the marker; the parameter types here must match that order exactly
        // or the lookup fails.
        @Suppress("UNCHECKED_CAST")
        val localConstructor = constructorRef
                ?: AdditionProduct::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        StickerProductMeta::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { constructorRef = it }
        // The trailing null fills the marker slot; mask0 tells the constructor which arguments to
        // replace with their defaults.
        return localConstructor.newInstance(additionProductPolicyId, productId, categoryId, rights, giveStartYmdt, giveEndYmdt, description, supportDevice, title, thumbUrl, notice, imageUrl, data, mask0, null)
    }

    /**
     * Writes every field, including nulls as JSON null, in the same order as the options list.
     */
    override fun toJson(writer: JsonWriter, value: AdditionProduct?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("additionProductPolicyId")
        nullableStringAdapter.toJson(writer, value.additionProductPolicyId)
        writer.name("productId")
        nullableStringAdapter.toJson(writer, value.productId)
        writer.name("categoryId")
        nullableStringAdapter.toJson(writer, value.categoryId)
        writer.name("rights")
        nullableListOfRightTypeAdapter.toJson(writer, value.rights)
        writer.name("giveStartYmdt")
        nullableStringAdapter.toJson(writer, value.giveStartYmdt)
        writer.name("giveEndYmdt")
        nullableStringAdapter.toJson(writer, value.giveEndYmdt)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("supportDevice")
        nullableStringAdapter.toJson(writer, value.supportDevice)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("thumbUrl")
        nullableStringAdapter.toJson(writer, value.thumbUrl)
        writer.name("notice")
        nullableStringAdapter.toJson(writer, value.notice)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("data")
        nullableStickerProductMetaAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
