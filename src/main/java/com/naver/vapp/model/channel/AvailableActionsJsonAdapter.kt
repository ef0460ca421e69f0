package com.naver.vapp.model.channel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

/**
 * Moshi adapter for AvailableActions that reads unknown keys by skipping them and leaves absent
 * flags to the constructor defaults.
 */
class AvailableActionsJsonAdapter(moshi: Moshi) : JsonAdapter<AvailableActions>() {
    /**
     * Index order here must match the selectName branches below: 0 is LIVE, 1 is WRITE_POST, 2 is
     * WRITE_SCHEDULE.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("LIVE", "WRITE_POST", "WRITE_SCHEDULE")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "LIVE")

    @Volatile
    private var constructorRef: Constructor<AvailableActions>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "AvailableActions" + ')'.toString()
    }

    /**
     * A present key with JSON null throws rather than falling back to false; a missing key falls
     * back to false.
     */
    override fun fromJson(reader: JsonReader): AvailableActions {
        reader.beginObject()
        // Each property read clears its bit; bits left set use the constructor's defaults
        var mask: Int = -1
        var LIVE: Boolean? = false
        var WRITE_POST: Boolean? = false
        var WRITE_SCHEDULE: Boolean? = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
               -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    LIVE = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("LIVE", "LIVE", reader)
                    // Clears bit 0 (mask becomes ...11110), so the constructor keeps the parsed
                    // LIVE value.
                    mask = mask and 4294967294.toInt()
                }
                1 -> {
                    WRITE_POST = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("WRITE_POST", "WRITE_POST", reader)
                    // Clears bit 1; if all three keys are read the mask ends as -8 (low three bits
                    // zero).
                    mask = mask and 4294967293.toInt()
                }
                2 -> {
                    WRITE_SCHEDULE = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("WRITE_SCHEDULE", "WRITE_SCHEDULE", reader)
                    // Clears bit 2, which marks WRITE_SCHEDULE as supplied.
                    mask = mask and 4294967291.toInt()
                }
            }
        }
        reader.endObject()
        // Looking up the synthetic defaults constructor is costly, so it is found once and cached;
        // a race only repeats the lookup.
        var localConstructor = constructorRef
        if (localConstructor == null) {
            localConstructor = AvailableActions::class.java.getDeclaredConstructor(
                    Boolean::class.java, Boolean::class.java, Boolean::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = localConstructor
        }
        // The trailing null fills the marker parameter that sets this constructor apart from the
        // public one.
        return localConstructor!!.newInstance(LIVE, WRITE_POST, WRITE_SCHEDULE, mask, null)
    }

    /**
     * Writes all three flags every time, including false ones, so the output always has three
     * keys.
     */
    override fun toJson(writer: JsonWriter, value: AvailableActions?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("LIVE")
        booleanAdapter.toJson(writer, value.LIVE)

        writer.name("WRITE_POST")
        booleanAdapter.toJson(writer, value.WRITE_POST)

        writer.name("WRITE_SCHEDULE")
        booleanAdapter.toJson(writer, value.WRITE_SCHEDULE)

        writer.endObject()
    }
}
