package com.naver.vapp.model.store

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Field names in options and their indexes in fromJson must stay in the same order; a mismatch
 * assigns values to the wrong property.
 */
class PolicyJsonAdapter(moshi: Moshi) : JsonAdapter<Policy>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("rightType", "rightAmount", "extraRightAmount", "periodUnit",
                    "periodAmount", "rightExpireYmdt", "policyStartYmdt", "policyEndYmdt",
                    "policyGroupId")

    /**
     * One String adapter serves all five nullable string fields; the name argument only labels
     * errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "rightType")

    /**
     * Uses the primitive int adapter, which reports JSON null through the explicit unexpectedNull
     * checks below.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
            emptySet(), "rightAmount")

    override fun toString(): String {
        // Capacity 28 fits "GeneratedJsonAdapter(Policy)" exactly: 21 + 6 + 1 characters.
        val sb =  StringBuilder(28)
        sb.append("GeneratedJsonAdapter(")
        sb.append("Policy")
        sb.append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): Policy {
        var rightType: String? = null
        // Boxed so a still-null value after the loop means the key never appeared, separate from a
        // present zero.
        var rightAmount: Int? = null
        var extraRightAmount: Int? = null
        var periodUnit: String? = null
        var periodAmount: Int? = null
        var rightExpireYmdt: String? = null
        var policyStartYmdt: String? = null
        var policyEndYmdt: String? = null
        var policyGroupId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> rightType = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null fails here; a missing key fails later via missingProperty.
                1 -> rightAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rightAmount", "rightAmount", reader)
                2 -> extraRightAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extraRightAmount", "extraRightAmount", reader)
                3 -> periodUnit = nullableStringAdapter.fromJson(reader)
                4 -> periodAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("periodAmount", "periodAmount", reader)
                5 -> rightExpireYmdt = nullableStringAdapter.fromJson(reader)
                6 -> policyStartYmdt = nullableStringAdapter.fromJson(reader)
                7 -> policyEndYmdt = nullableStringAdapter.fromJson(reader)
                8 -> policyGroupId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both name and value are skipped so the reader stays aligned for the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Nullable strings stay null when absent; only the three Ints are required.
        return Policy(
                rightType = rightType,
                rightAmount = rightAmount ?: throw Util.missingProperty("rightAmount", "rightAmount",
                        reader),
                extraRightAmount = extraRightAmount ?: throw Util.missingProperty("extraRightAmount",
                        "extraRightAmount", reader),
                periodUnit = periodUnit,
                periodAmount = periodAmount ?: throw Util.missingProperty("periodAmount",
                        "periodAmount", reader),
                rightExpireYmdt = rightExpireYmdt,
                policyStartYmdt = policyStartYmdt,
                policyEndYmdt = policyEndYmdt,
                policyGroupId = policyGroupId
        )
    }

    override fun toJson(writer: JsonWriter, value: Policy?) {
        // Non-null by contract; callers writing nullable values must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every field is written even when null, so output always carries all nine keys.
        writer.name("rightType")
        nullableStringAdapter.toJson(writer, value.rightType)
        writer.name("rightAmount")
        intAdapter.toJson(writer, value.rightAmount)
        writer.name("extraRightAmount")
        intAdapter.toJson(writer, value.extraRightAmount)
        writer.name("periodUnit")
        nullableStringAdapter.toJson(writer, value.periodUnit)
        writer.name("periodAmount")
        intAdapter.toJson(writer, value.periodAmount)
        writer.name("rightExpireYmdt")
        nullableStringAdapter.toJson(writer, value.rightExpireYmdt)
        writer.name("policyStartYmdt")
        nullableStringAdapter.toJson(writer, value.policyStartYmdt)
        writer.name("policyEndYmdt")
        nullableStringAdapter.toJson(writer, value.policyEndYmdt)
        writer.name("policyGroupId")
        nullableStringAdapter.toJson(writer, value.policyGroupId)
        writer.endObject()
    }
}
