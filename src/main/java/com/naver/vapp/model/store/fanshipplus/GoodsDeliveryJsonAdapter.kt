package com.naver.vapp.model.store.fanshipplus

import com.naver.vapp.model.MyFanship
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Fields have Kotlin defaults, so absent keys fall back to those defaults through the synthetic
 * defaults constructor.
 */
class GoodsDeliveryJsonAdapter(moshi: Moshi) : JsonAdapter<GoodsDelivery>() {
    /**
     * Index order here fixes both the when branches and the bit each field clears in mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fanshipKitSeq",
            "fanshipKitDeliverySeq", "applyStartAt", "applyEndAt", "title", "postId", "isApply",
            "deliveryStatus", "dueStartAt", "dueEndAt")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "fanshipKitSeq")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isApply")

    private val nullableDeliveryStatusAdapter: JsonAdapter<MyFanship.DeliveryStatus?> =
            moshi.adapter(MyFanship.DeliveryStatus::class.java, emptySet(), "deliveryStatus")

    /**
     * Boxed long so a JSON null is accepted for dueStartAt and dueEndAt.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "dueStartAt")

    /**
     * Volatile publishes the reflected constructor across threads; a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GoodsDelivery>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("GoodsDelivery")
        append(')')
    }

    override fun fromJson(reader: JsonReader): GoodsDelivery {
        // These initial values are placeholders; for fields whose bit stays set the constructor
        // ignores them and applies the declared default.
        var fanshipKitSeq: Long? = 0L
        var fanshipKitDeliverySeq: Long? = 0L
        var applyStartAt: Long? = 0L
        var applyEndAt: Long? = 0L
        var title: String? = null
        var postId: String? = null
        var isApply: Boolean? = false
        var deliveryStatus: MyFanship.DeliveryStatus? = null
        // A missing dueStartAt becomes the declared default 0, but an explicit JSON null stays
        // null, because the bit is cleared either way.
        var dueStartAt: Long? = null
        var dueEndAt: Long? = null
        // All bits set means every parameter uses its default; each field read clears its bit,
        // e.g. reading only title and isApply gives -1 and not 0x10 and not 0x40, which is
        // 0xFFFFFFAF.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Non-null fields reject an explicit JSON null instead of falling back to the
                    // default.
                    fanshipKitSeq = longAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("fanshipKitSeq", "fanshipKitSeq", reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    fanshipKitDeliverySeq = longAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("fanshipKitDeliverySeq", "fanshipKitDeliverySeq", reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    applyStartAt = longAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("applyStartAt", "applyStartAt", reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    applyEndAt = longAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("applyEndAt", "applyEndAt", reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    title = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("title", "title", reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    postId = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("postId", "postId", reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    isApply = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("isApply", "isApply", reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    // Null is allowed here and still clears the bit, so an explicit null overrides
                    // the default.
                    deliveryStatus = nullableDeliveryStatusAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    dueStartAt = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    dueEndAt = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The synthetic constructor takes the ten fields, an int bitmask and a marker; its
        // signature must track the data class parameters exactly.
        val localConstructor: Constructor<GoodsDelivery> = this.constructorRef ?:
        GoodsDelivery::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                MyFanship.DeliveryStatus::class.java, Long::class.javaObjectType,
                Long::class.javaObjectType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also {
                    this.constructorRef = it
                }
        // The trailing null fills the marker slot; mask0 tells the constructor which arguments to
        // replace with defaults.
        return localConstructor.newInstance(fanshipKitSeq, fanshipKitDeliverySeq, applyStartAt,
                applyEndAt, title, postId, isApply, deliveryStatus, dueStartAt, dueEndAt, mask0,
                null)
    }

    /**
     * Always writes all ten keys, emitting JSON null for a null deliveryStatus, dueStartAt or
     * dueEndAt; showTooltip is never written.
     */
    override fun toJson(writer: JsonWriter, value: GoodsDelivery?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("fanshipKitSeq")
        longAdapter.toJson(writer, value.fanshipKitSeq)
        writer.name("fanshipKitDeliverySeq")
        longAdapter.toJson(writer, value.fanshipKitDeliverySeq)
        writer.name("applyStartAt")
        longAdapter.toJson(writer, value.applyStartAt)
        writer.name("applyEndAt")
        longAdapter.toJson(writer, value.applyEndAt)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("postId")
        stringAdapter.toJson(writer, value.postId)
        writer.name("isApply")
        booleanAdapter.toJson(writer, value.isApply)
        writer.name("deliveryStatus")
        nullableDeliveryStatusAdapter.toJson(writer, value.deliveryStatus)
        writer.name("dueStartAt")
        nullableLongAdapter.toJson(writer, value.dueStartAt)
        writer.name("dueEndAt")
        nullableLongAdapter.toJson(writer, value.dueEndAt)
        writer.endObject()
    }
}
