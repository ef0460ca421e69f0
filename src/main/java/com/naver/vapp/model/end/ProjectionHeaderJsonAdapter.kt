package com.naver.vapp.model.end

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

class ProjectionHeaderJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ProjectionHeader>() {
    /**
     * The index of each name here is the branch number in fromJson, so reordering this list
     * requires reordering the branches and mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("roll",
            "pitch", "yaw")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
            emptySet(), "roll")

    @Volatile
    private var constructorRef: Constructor<ProjectionHeader>? = null

    override fun toString(): String =
            buildString(38) {
                append("GeneratedJsonAdapter(").append("ProjectionHeader").append(')')
            }

    /**
     * Repeated names are not rejected; the last value read wins.
     */
    override fun fromJson(reader: JsonReader): ProjectionHeader {
        var roll: Float? = 0f
        var pitch: Float? = 0f
        var yaw: Float? = 0f
        // All bits start set, so every parameter uses its declared default until its name is read;
        // an empty object yields all defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for roll is rejected rather than treated as absent, because the
                    // property is a non-null Float.
                    roll = floatAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("roll",
                                    "roll", reader)
                    // Clearing bit 0 marks roll as supplied; the defaults constructor only
                    // substitutes a default for parameters whose bit is still set.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    pitch = floatAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("pitch",
                                    "pitch", reader)
                    // Bit 1 belongs to pitch, so 0xfffffffd clears only that bit; with all three
                    // read the low bits are 000 and the mask is -8.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    yaw = floatAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("yaw",
                                    "yaw", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reflectively invoke the synthetic defaults constructor; the mask marks
        // which parameters were absent and take their defaults.
        val localConstructor: Constructor<ProjectionHeader> =
                this.constructorRef ?:
                ProjectionHeader::class.java.getDeclaredConstructor(
                        Float::class.javaPrimitiveType,
                        Float::class.javaPrimitiveType,
                        Float::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // The lookup is cached; a race between threads only repeats the lookup and
                    // stores an equivalent constructor.
                    this.constructorRef = it }
        // Argument order must match the constructor signature: three floats, the mask, then null
        // for the marker parameter.
        return localConstructor.newInstance(
                roll,
                pitch,
                yaw,
                mask0 as Any,
                null)
    }

    override fun toJson(writer: JsonWriter, value: ProjectionHeader?) {
        // Only a non-null value can be written; nullability is handled by wrapping with
        // nullSafe().
        Objects.requireNonNull(value) {
            "value was null! Wrap in .nullSafe() to write nullable values."
        }
        writer.beginObject()
        writer.name("roll")
        floatAdapter.toJson(writer, value!!.roll)
        writer.name("pitch")
        floatAdapter.toJson(writer, value.pitch)
        writer.name("yaw")
        floatAdapter.toJson(writer, value.yaw)
        writer.endObject()
    }
}
