package com.naver.vapp.model.end

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for EndLiveThumbnail; all three keys are non-null strings or lists, and absent
 * keys fall back to the class's own defaults through the synthetic constructor.
 */
class EndLiveThumbnailJsonAdapter(moshi: Moshi) : JsonAdapter<EndLiveThumbnail>() {
    /**
     * The order of these names fixes the indexes 0, 1 and 2 that selectName returns in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("snapshotThumbnailTemplate", "timeMachineThumbnailTemplate", "types")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "snapshotThumbnailTemplate")
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "types")

    /**
     * Volatile so a constructor looked up on one thread is seen by others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<EndLiveThumbnail>? = null

    override fun toString(): String {
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("EndLiveThumbnail").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): EndLiveThumbnail {
        reader.beginObject()

        var snapshotThumbnailTemplate: String? = null
        var timeMachineThumbnailTemplate: String? = null
        var types: List<String>? = null
        // Each clear bit marks a field read from JSON; a set bit tells the synthetic constructor
        // to use that parameter's default.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped so extra server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    snapshotThumbnailTemplate = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected rather than replaced by the default.
                    if (snapshotThumbnailTemplate == null) {
                        throw Util.unexpectedNull("snapshotThumbnailTemplate", "snapshotThumbnailTemplate", reader)
                    }
                    // Clears bit 0; if only this key is present, mask ends as -2.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    timeMachineThumbnailTemplate = stringAdapter.fromJson(reader)
                    if (timeMachineThumbnailTemplate == null) {
                        throw Util.unexpectedNull("timeMachineThumbnailTemplate", "timeMachineThumbnailTemplate", reader)
                    }
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    types = listOfStringAdapter.fromJson(reader)
                    if (types == null) {
                        throw Util.unexpectedNull("types_", "types", reader)
                    }
                    // Clears bit 2; with all three keys present, mask becomes -8 and no defaults
                    // apply.
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }

        reader.endObject()

        var constructor = constructorRef
        if (constructor == null) {
            // Looks up the synthetic defaults constructor: the real parameters, then the int mask,
            // then a marker type.
            constructor = EndLiveThumbnail::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = constructor
        }

        // Fields never read are still passed as null; their set mask bits make the constructor
        // ignore them.
        return constructor!!.newInstance(
            snapshotThumbnailTemplate,
            timeMachineThumbnailTemplate,
            types,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: EndLiveThumbnail?) {
        // Null is refused here; callers needing null output must wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("snapshotThumbnailTemplate")
        stringAdapter.toJson(writer, value.snapshotThumbnailTemplate)

        writer.name("timeMachineThumbnailTemplate")
        stringAdapter.toJson(writer, value.timeMachineThumbnailTemplate)

        writer.name("types")
        listOfStringAdapter.toJson(writer, value.types)

        writer.endObject()
    }
}
