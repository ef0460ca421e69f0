package com.naver.vapp.model.store.fanshipplus

import com.naver.vapp.model.store.main.Fanship
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PreSaleTicketJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PreSaleTicket>() {
    /**
     * The order of these names fixes the indices returned by selectName and the bit positions in
     * the mask; reordering breaks both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "certificateStartAt",
            "certificateEndAt", "preSaleStartAt", "preSaleEndAt", "performanceStartAt",
            "performanceEndAt", "postAppUrl", "ticketUrl", "clientLogoUrl", "isLast",
            "fanshipType", "channelCode")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isLast")

    private val nullableProductPackageTypeAdapter: JsonAdapter<Fanship.ProductPackageType?> =
            moshi.adapter(Fanship.ProductPackageType::class.java, emptySet(), "fanshipType")

    @Volatile
    private var constructorRef: Constructor<PreSaleTicket>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PreSaleTicket)"

    override fun fromJson(reader: JsonReader): PreSaleTicket {
        var title: String? = null
        var certificateStartAt: String? = null
        var certificateEndAt: String? = null
        var preSaleStartAt: String? = null
        var preSaleEndAt: String? = null
        var performanceStartAt: String? = null
        var performanceEndAt: String? = null
        var postAppUrl: String? = null
        var ticketUrl: String? = null
        var clientLogoUrl: String? = null
        var isLast: Boolean? = null
        var fanshipType: Fanship.ProductPackageType? = null
        var channelCode: String? = null
        // Each property read clears its bit; bits still set make the constructor use the default value
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A duplicate key overwrites the earlier value, and the last one wins.
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    // Bit n matches option index n; an explicit JSON null still clears the bit, so
                    // the property becomes null instead of its default "" or false.
                    mask = mask and 0xFFFFFFFEL.toInt()
                }

                1 -> {
                    certificateStartAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFDL.toInt()
                }

                2 -> {
                    certificateEndAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFBL.toInt()
                }

                3 -> {
                    preSaleStartAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7L.toInt()
                }

                4 -> {
                    preSaleEndAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEFL.toInt()
                }

                5 -> {
                    performanceStartAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFDFL.toInt()
                }

                6 -> {
                    performanceEndAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFBFL.toInt()
                }

                7 -> {
                    postAppUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFF7FL.toInt()
                }

                8 -> {
                    ticketUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFEFFL.toInt()
                }

                9 -> {
                    clientLogoUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFDFFL.toInt()
                }

                10 -> {
                    isLast = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFBFFL.toInt()
                }

                11 -> {
                    fanshipType = nullableProductPackageTypeAdapter.fromJson(reader)
                    mask = mask and 0xFFFFF7FFL.toInt()
                }

                12 -> {
                    channelCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFEFFFL.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reflective lookup runs only on the first parse; the volatile field lets later calls
        // reuse the cached constructor without locking.
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // Kotlin's synthetic defaults constructor takes the thirteen properties, then an Int
            // bitmask of defaulted parameters and a marker, so the argument types must match the
            // declared property types and order exactly.
            localConstructor = PreSaleTicket::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Boolean::class.javaObjectType, Fanship.ProductPackageType::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        // The trailing null fills the marker slot. Example: if only "title" and "isLast" were
        // read, mask is -1 with bits 0 and 10 cleared (0xFFFFFBFE), so the other eleven properties
        // take their declared defaults.
        return localConstructor!!.newInstance(title, certificateStartAt, certificateEndAt,
                preSaleStartAt, preSaleEndAt, performanceStartAt, performanceEndAt, postAppUrl,
                ticketUrl, clientLogoUrl, isLast, fanshipType, channelCode, mask, null)
    }

    override fun toJson(writer: JsonWriter,
                        value_: PreSaleTicket?) {
        // A null top-level value is rejected here, and nullSafe() must wrap the adapter to allow
        // it. Null properties are still written as JSON null rather than omitted.
        val value = value_ ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)

        writer.name("certificateStartAt")
        nullableStringAdapter.toJson(writer, value.certificateStartAt)

        writer.name("certificateEndAt")
        nullableStringAdapter.toJson(writer, value.certificateEndAt)

        writer.name("preSaleStartAt")
        nullableStringAdapter.toJson(writer, value.preSaleStartAt)

        writer.name("preSaleEndAt")
        nullableStringAdapter.toJson(writer, value.preSaleEndAt)

        writer.name("performanceStartAt")
        nullableStringAdapter.toJson(writer, value.performanceStartAt)

        writer.name("performanceEndAt")
        nullableStringAdapter.toJson(writer, value.performanceEndAt)

        writer.name("postAppUrl")
        nullableStringAdapter.toJson(writer, value.postAppUrl)

        writer.name("ticketUrl")
        nullableStringAdapter.toJson(writer, value.ticketUrl)

        writer.name("clientLogoUrl")
        nullableStringAdapter.toJson(writer, value.clientLogoUrl)

        writer.name("isLast")
        nullableBooleanAdapter.toJson(writer, value.isLast)

        writer.name("fanshipType")
        nullableProductPackageTypeAdapter.toJson(writer, value.fanshipType)

        writer.name("channelCode")
        nullableStringAdapter.toJson(writer, value.channelCode)

        writer.endObject()
    }
}
