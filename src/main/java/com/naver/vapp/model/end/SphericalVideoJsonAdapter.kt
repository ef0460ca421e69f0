package com.naver.vapp.model.end

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

class SphericalVideoJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SphericalVideo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("projectionType",
            "stereoMode", "projectionHeader")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "projectionType")

    private val nullableProjectionHeaderAdapter: JsonAdapter<ProjectionHeader?> =
            moshi.adapter(ProjectionHeader::class.java, emptySet(), "projectionHeader")

    @Volatile
    private var constructorRef: Constructor<SphericalVideo>? = null

    override fun toString(): String =
            buildString(36) {
                append("GeneratedJsonAdapter(").append("SphericalVideo").append(')')
            }

    override fun fromJson(reader: JsonReader): SphericalVideo {
        var projectionType: String? = null
        var stereoMode: String? = null
        var projectionHeader: ProjectionHeader? = null
        // A set bit means the field was absent and the constructor applies its default, for
        // example an empty string.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Null is refused here because projectionType is non-null, even though it has
                    // a default when the key is absent.
                    projectionType = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("projectionType",
                                    "projectionType", reader)
                    // Bit 0 is projectionType; bits 1 and 2 follow the same index order as the
                    // names in options.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    stereoMode = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("stereoMode",
                                    "stereoMode", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // Unlike the strings, an explicit null is accepted, and the bit is still
                    // cleared, so null is kept as given.
                    projectionHeader = nullableProjectionHeaderAdapter.fromJson(reader)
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
        val localConstructor: Constructor<SphericalVideo> =
                this.constructorRef ?:
                SphericalVideo::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        ProjectionHeader::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Caching avoids repeating the reflective lookup on every parse; @Volatile
                    // makes the stored constructor visible across threads.
                    this.constructorRef = it }
        return localConstructor.newInstance(
                projectionType,
                stereoMode,
                projectionHeader,
                mask0 as Any,
                null)
    }

    override fun toJson(writer: JsonWriter, value: SphericalVideo?) {
        Objects.requireNonNull(value) {
            "value was null! Wrap in .nullSafe() to write nullable values."
        }
        writer.beginObject()
        writer.name("projectionType")
        stringAdapter.toJson(writer, value!!.projectionType)
        writer.name("stereoMode")
        stringAdapter.toJson(writer, value.stereoMode)
        writer.name("projectionHeader")
        // The header is always written, as a JSON null when absent, so the output contains all
        // three keys.
        nullableProjectionHeaderAdapter.toJson(writer, value.projectionHeader)
        writer.endObject()
    }
}
