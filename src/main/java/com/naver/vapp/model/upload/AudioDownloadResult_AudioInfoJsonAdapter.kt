package com.naver.vapp.model.upload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes AudioInfo; fields left out of the JSON fall back to the constructor defaults of
 * the class.
 */
class AudioDownloadResult_AudioInfoJsonAdapter(moshi: Moshi) :
        JsonAdapter<AudioDownloadResult.AudioInfo>() {
    /**
     * Indexes 0 to 9 of these names are the cases in fromJson and also the bit positions cleared
     * in mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("audioId", "type", "url",
            "duration", "expireTime", "codec", "kbps", "cpNo", "cpContentId", "region")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "audioId")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
            emptySet(), "duration")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "expireTime")

    @Volatile
    private var constructorRef: Constructor<AudioDownloadResult.AudioInfo>? = null

    override fun toString(): String = buildString(capacity = 51) {
        append("GeneratedJsonAdapter(").append("AudioDownloadResult.AudioInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): AudioDownloadResult.AudioInfo {
        var audioId: String? = null
        var type: String? = null
        var url: String? = null
        var duration: Double = 0.0
        var expireTime: Long = 0L
        var codec: String? = null
        var kbps: Long = 0L
        var cpNo: Long = 0L
        var cpContentId: String? = null
        var region: String? = null
        // Every bit starts set, meaning "use the default"; each key read clears its own bit. For
        // example, reading only "audioId" and "url" clears bits 0 and 2, so mask0 becomes
        // 0xfffffffa.
        var mask0: Int = -1
        reader.beginObject()
        while(reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    audioId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("audioId", "audioId", reader)
                    // Bit 0 belongs to audioId; each later case clears the bit matching its index
                    // in options.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    url = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("url", "url", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // A JSON null for a primitive field throws rather than keeping the 0.0
                    // placeholder.
                    duration = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
                            "duration", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    expireTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expireTime",
                            "expireTime", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    codec = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("codec", "codec", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    kbps = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kbps", "kbps",
                            reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    cpNo = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cpNo", "cpNo",
                            reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    cpContentId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("cpContentId", "cpContentId", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    region = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region",
                            "region", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The defaults-aware constructor takes the ten fields, then the Int mask, then a marker
        // argument. It is looked up once and cached; a race between threads only repeats the
        // lookup.
        val localConstructor: Constructor<AudioDownloadResult.AudioInfo> = this.constructorRef ?:
                AudioDownloadResult.AudioInfo::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, Double::class.javaPrimitiveType,
                Long::class.javaPrimitiveType, String::class.java, Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // The trailing null fills the marker parameter; placeholders such as 0.0 or 0L are ignored
        // wherever the mask bit is still set.
        return localConstructor.newInstance(audioId, type, url, duration, expireTime, codec, kbps,
                cpNo, cpContentId, region, mask0, null)
    }

    /**
     * Writes all ten fields in the same order as options, so written output always holds every
     * key.
     */
    override fun toJson(writer: JsonWriter, value: AudioDownloadResult.AudioInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("audioId")
        stringAdapter.toJson(writer, value.audioId)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("duration")
        doubleAdapter.toJson(writer, value.duration)
        writer.name("expireTime")
        longAdapter.toJson(writer, value.expireTime)
        writer.name("codec")
        stringAdapter.toJson(writer, value.codec)
        writer.name("kbps")
        longAdapter.toJson(writer, value.kbps)
        writer.name("cpNo")
        longAdapter.toJson(writer, value.cpNo)
        writer.name("cpContentId")
        stringAdapter.toJson(writer, value.cpContentId)
        writer.name("region")
        stringAdapter.toJson(writer, value.region)
        writer.endObject()
    }
}
