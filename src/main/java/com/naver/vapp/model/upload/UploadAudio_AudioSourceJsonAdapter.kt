package com.naver.vapp.model.upload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [UploadAudio.AudioSource]; every property has a default, so the
 * synthetic defaults constructor is always used.
 */
class UploadAudio_AudioSourceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UploadAudio.AudioSource>() {
    /**
     * Cached once per adapter; Volatile lets concurrent parsers see the looked-up constructor, and
     * a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UploadAudio.AudioSource>? = null

    /**
     * Option index i corresponds to mask bit i, so order must match the mask constants below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("callbackParam", "filtersetNo", "serviceMode", "drmPackage", "codec")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "callbackParam")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "filtersetNo")

    private val serviceModeAdapter: JsonAdapter<UploadAudio.AudioSource.ServiceMode> =
        moshi.adapter(UploadAudio.AudioSource.ServiceMode::class.java, emptySet(), "serviceMode")

    override fun toString(): String =
        buildString(45) {
            append("GeneratedJsonAdapter(").append("UploadAudio.AudioSource").append(')')
        }

    override fun fromJson(reader: JsonReader): UploadAudio.AudioSource {
        var callbackParam: String? = null
        // 0L is only a placeholder; while bit 1 stays set the constructor ignores it and applies
        // the declared default.
        var filtersetNo: Long = 0L
        var serviceMode: UploadAudio.AudioSource.ServiceMode? = null
        var drmPackage: String? = null
        var codec: String? = null
        // A cleared bit marks a property read from JSON; set bits take the constructor default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    callbackParam = nullableStringAdapter.fromJson(reader)
                    // callbackParam accepts JSON null, and an explicit null still clears the bit,
                    // so the default is not applied.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // filtersetNo is a primitive long, so a JSON null is an error rather than a
                    // default.
                    filtersetNo =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "filtersetNo",
                            "filtersetNo",
                            reader,
                        )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // serviceMode is non-null; null throws, while an absent key falls back to the
                    // default.
                    serviceMode =
                        serviceModeAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("serviceMode", "serviceMode", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    drmPackage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    codec = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The constructor is looked up only after the whole object is consumed, so a malformed
        // body fails before reflection.
        reader.endObject()
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<UploadAudio.AudioSource> =
            this.constructorRef
                ?: UploadAudio.AudioSource::class.java.getDeclaredConstructor(
                    String::class.java, Long::class.javaPrimitiveType,
                    UploadAudio.AudioSource.ServiceMode::class.java, String::class.java, String::class.java,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter that distinguishes the synthetic
        // constructor from the public one.
        return localConstructor.newInstance(
            callbackParam,
            filtersetNo,
            serviceMode,
            drmPackage,
            codec,
            mask0,
            null,
        )
    }

    /**
     * Every property is written, including nulls, so absent input fields come back out with their
     * defaults.
     */
    override fun toJson(
        writer: JsonWriter,
        value: UploadAudio.AudioSource?,
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("callbackParam")
        nullableStringAdapter.toJson(writer, value.callbackParam)
        writer.name("filtersetNo")
        longAdapter.toJson(writer, value.filtersetNo)
        writer.name("serviceMode")
        serviceModeAdapter.toJson(writer, value.serviceMode)
        writer.name("drmPackage")
        nullableStringAdapter.toJson(writer, value.drmPackage)
        writer.name("codec")
        nullableStringAdapter.toJson(writer, value.codec)
        writer.endObject()
    }
}
