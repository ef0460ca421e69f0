package com.naver.vapp.model.myfanship.welcomekit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

/**
 * Unlike the country code adapter, a JSON null is accepted and stored as null, while a missing key
 * keeps the "" default.
 */
class AddressJsonAdapter(moshi: Moshi) : JsonAdapter<Address>() {
    private val options: JsonReader.Options = JsonReader.Options.of("zipCode", "zipcdIdx", "roadZipcode", "oldAddress", "newAddress")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "zipCode")

    @Volatile
    private var constructorRef: Constructor<Address>? = null

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Address").append(')')
    }

    override fun fromJson(reader: JsonReader): Address {
        // Bits 0x1 to 0x10 map to the five fields in declaration order; after reading only zipCode
        // and newAddress the mask is -18, so the other three stay "".
        var mask = -1
        var zipCode: String? = null
        var zipcdIdx: String? = null
        var roadZipcode: String? = null
        var oldAddress: String? = null
        var newAddress: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers must match the key order given to options.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null clears the bit too, so the field becomes null, not "".
                    zipCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1L.inv().toInt()
                }
                1 -> {
                    zipcdIdx = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2L.inv().toInt()
                }
                2 -> {
                    roadZipcode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4L.inv().toInt()
                }
                3 -> {
                    oldAddress = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8L.inv().toInt()
                }
                4 -> {
                    newAddress = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10L.inv().toInt()
                }
            }
        }
        reader.endObject()
        // The synthetic constructor takes the five strings, the int mask and the marker, so its
        // parameter list must track the data class fields exactly.
        val localConstructor: Constructor<Address> = run {
            return@run constructorRef ?:
            Address::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
        }
        // Argument order must match the constructor order of Address, not the JSON order.
        val result = localConstructor.newInstance(zipCode, zipcdIdx, roadZipcode, oldAddress,
                newAddress, mask, null)
        return result
    }

    override fun toJson(writer: JsonWriter, value: Address?) {
        // Writing always emits all five keys, including null ones as JSON null.
        Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("zipCode")
        nullableStringAdapter.toJson(writer, value!!.zipCode)
        writer.name("zipcdIdx")
        nullableStringAdapter.toJson(writer, value.zipcdIdx)
        writer.name("roadZipcode")
        nullableStringAdapter.toJson(writer, value.roadZipcode)
        writer.name("oldAddress")
        nullableStringAdapter.toJson(writer, value.oldAddress)
        writer.name("newAddress")
        nullableStringAdapter.toJson(writer, value.newAddress)
        writer.endObject()
    }
}
