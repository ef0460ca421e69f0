package com.naver.vapp.ui.playback.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class VLiveMultiViewLayout_MultiviewGuideJsonAdapter(
        moshi: Moshi
) : JsonAdapter<VLiveMultiViewLayout.MultiviewGuide>() {
    private val options: JsonReader.Options = JsonReader.Options.of("grid",
            "full",
            "maximizedGrid",
            "maximizeFull")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "grid")

    @Volatile
    private var constructorRef: Constructor<VLiveMultiViewLayout.MultiviewGuide>? = null

    override fun fromJson(reader: JsonReader): VLiveMultiViewLayout.MultiviewGuide {
        reader.beginObject()
        // The false starting values are placeholders. While a field's bit stays set, the
        // constructor uses its own default instead.
        var grid: Boolean? = false
        var full: Boolean? = false
        var maximizedGrid: Boolean? = false
        var maximizeFull: Boolean? = false
        // Each property read clears its bit; properties whose bit stays set take the constructor default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here rather than falling back to the default.
                    // Only a missing key gets the default.
                    grid = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("grid", "grid", reader)
                    // Clears bit 0 for grid. Bits 1, 2 and 3 do the same for full, maximizedGrid
                    // and maximizeFull, so with all four keys present mask0 ends at 0xfffffff0,
                    // which is -16.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    full = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("full", "full", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    maximizedGrid = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("maximizedGrid", "maximizedGrid", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    maximizeFull = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("maximizeFull", "maximizeFull", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The reflective lookup is cached without a lock. Two threads may both look it up, and
        // either result works.
        val localConstructor: Constructor<VLiveMultiViewLayout.MultiviewGuide> = this.constructorRef
                ?: VLiveMultiViewLayout.MultiviewGuide::class.java.getDeclaredConstructor(
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The final null fills the default-constructor marker parameter.
        return localConstructor.newInstance(
                grid,
                full,
                maximizedGrid,
                maximizeFull,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: VLiveMultiViewLayout.MultiviewGuide?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four fields are always written, including ones equal to their defaults.
        writer.beginObject()
        writer.name("grid")
        booleanAdapter.toJson(writer, value.grid)
        writer.name("full")
        booleanAdapter.toJson(writer, value.full)
        writer.name("maximizedGrid")
        booleanAdapter.toJson(writer, value.maximizedGrid)
        writer.name("maximizeFull")
        booleanAdapter.toJson(writer, value.maximizeFull)
        writer.endObject()
    }

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("VLiveMultiViewLayout.MultiviewGuide").append(')')
    }
}
