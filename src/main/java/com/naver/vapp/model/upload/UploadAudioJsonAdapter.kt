package com.naver.vapp.model.upload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes UploadAudio. Unknown names are skipped, and "right" must be present and
 * non-null; the other parameters can fall back to constructor defaults.
 */
class UploadAudioJsonAdapter(moshi: Moshi) : JsonAdapter<UploadAudio>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cpContentId",
      "cpContentGroupId", "right", "meta", "source")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "cpContentId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
      String::class.java, emptySet(), "cpContentGroupId")

  private val audioRightAdapter: JsonAdapter<UploadAudio.AudioRight> =
      moshi.adapter<UploadAudio.AudioRight>(UploadAudio.AudioRight::class.java, emptySet(), "right")

  private val nullableAudioMetaAdapter: JsonAdapter<UploadAudio.AudioMeta?> =
      moshi.adapter<UploadAudio.AudioMeta?>(UploadAudio.AudioMeta::class.java, emptySet(), "meta")

  private val nullableAudioSourceAdapter: JsonAdapter<UploadAudio.AudioSource?> =
      moshi.adapter<UploadAudio.AudioSource?>(UploadAudio.AudioSource::class.java, emptySet(),
      "source")

  @Volatile
  private var constructorRef: Constructor<UploadAudio>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("UploadAudio").append(')') }

  override fun fromJson(reader: JsonReader): UploadAudio {
    var cpContentId: String? = null
    var cpContentGroupId: String? = null
    var right: UploadAudio.AudioRight? = null
    var meta: UploadAudio.AudioMeta? = null
    var source: UploadAudio.AudioSource? = null
    // A cleared bit marks a parameter that was read; set bits fall back to the default value
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          cpContentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cpContentId",
              "cpContentId", reader)
          // Clearing bit 0 (0xfffffffe) tells the synthetic constructor that cpContentId was
          // supplied, so its Kotlin default is not applied.
          mask = mask and 0xfffffffeL.toInt()
        }
        1 -> {
          cpContentGroupId = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value read is JSON null, so an explicit null replaces
          // the default instead of falling back to it.
          mask = mask and 0xfffffffdL.toInt()
        }
        2 -> right = audioRightAdapter.fromJson(reader) ?: throw Util.unexpectedNull("right",
            "right", reader)
        3 -> {
          meta = nullableAudioMetaAdapter.fromJson(reader)
          // Bit 3 (0xfffffff7) is meta's position in the constructor's parameter list, counting
          // from cpContentId as bit 0.
          mask = mask and 0xfffffff7L.toInt()
        }
        4 -> {
          source = nullableAudioSourceAdapter.fromJson(reader)
          // Bit 4 (0xffffffef) matches source, the fifth constructor parameter.
          mask = mask and 0xffffffefL.toInt()
        }
      }
    }
    reader.endObject()
    // The reflective lookup of the synthetic default-argument constructor is cached in a volatile
    // field; two threads racing here may both look it up, but they store the same constructor, so
    // either write is fine.
    val localConstructor: Constructor<UploadAudio> = this.constructorRef ?:
        UploadAudio::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, UploadAudio.AudioRight::class.java, UploadAudio.AudioMeta::class.java,
        UploadAudio.AudioSource::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER slot, and mask tells the constructor
    // which defaults to use. For example, if only "right" was present, mask stays -1 and every
    // other parameter takes its default.
    return localConstructor.newInstance(
        cpContentId,
        cpContentGroupId,
        right ?: throw Util.missingProperty("right", "right", reader),
        meta,
        source,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: UploadAudio?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cpContentId")
    stringAdapter.toJson(writer, value.cpContentId)
    writer.name("cpContentGroupId")
    nullableStringAdapter.toJson(writer, value.cpContentGroupId)
    writer.name("right")
    audioRightAdapter.toJson(writer, value.right)
    writer.name("meta")
    nullableAudioMetaAdapter.toJson(writer, value.meta)
    writer.name("source")
    nullableAudioSourceAdapter.toJson(writer, value.source)
    writer.endObject()
  }
}
