package com.naver.vapp.model.schedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AlarmJsonAdapter(moshi: Moshi) : JsonAdapter<Alarm>() {
    private val options: JsonReader.Options = JsonReader.Options.of("unitType", "amount", "isCustomAlarm")

    private val nullableUnitTypeAdapter: JsonAdapter<UnitType?> = moshi.adapter(UnitType::class.java, emptySet(), "unitType")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "amount")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isCustomAlarm")

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Alarm").append(')')
    }

    /**
     * Each key must be applied once; repeated keys overwrite earlier values, and unknown keys are
     * skipped with their values.
     */
    override fun fromJson(reader: JsonReader): Alarm {
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        var unitType: UnitType? = null
        var amount: Int = -1
        var isCustomAlarm: Boolean = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is kept as null and still counts as present, so it
                    // does not fall back to NONE.
                    unitType = nullableUnitTypeAdapter.fromJson(reader)
                    // Bit 0 tracks unitType, bit 1 tracks amount and bit 2 tracks isCustomAlarm,
                    // matching the option indexes 0, 1 and 2.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    amount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("amount", "amount", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    isCustomAlarm = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isCustomAlarm", "isCustomAlarm", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }

        reader.endObject()
        // All three bits cleared leaves 0xfffffff8, meaning every property was present and no
        // default is needed.
        return if (mask0 == 0xfffffff8.toInt()) {
            Alarm(
                unitType = unitType,
                amount = amount,
                isCustomAlarm = isCustomAlarm
            )
        } else {
            // A set bit means the key was absent, so the constructor default is used, for example
            // NONE, -1 or false.
            val localUnitType: UnitType? = if ((mask0 and 1) == 0) unitType else UnitType.NONE
            val localAmount: Int = if ((mask0 and 2) == 0) amount else -1
            val localIsCustomAlarm: Boolean = if ((mask0 and 4) == 0) isCustomAlarm else false
            Alarm(
                localUnitType,
                localAmount,
                localIsCustomAlarm
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Alarm?) {
        if (value == null) {
            // Writing null is refused here; callers that need null output must wrap the adapter
            // with nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("unitType")
        nullableUnitTypeAdapter.toJson(writer, value.unitType)
        writer.name("amount")
        intAdapter.toJson(writer, value.amount)
        writer.name("isCustomAlarm")
        booleanAdapter.toJson(writer, value.isCustomAlarm)
        writer.endObject()
    }
}
