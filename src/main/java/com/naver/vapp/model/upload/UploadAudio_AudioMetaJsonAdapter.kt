package com.naver.vapp.model.upload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes UploadAudio.AudioMeta. Unrecognised keys are skipped, and every property is
 * written on output, including nulls.
 */
class UploadAudio_AudioMetaJsonAdapter(moshi: Moshi) :
        JsonAdapter<UploadAudio.AudioMeta>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "artistName",
      "groupName", "groupImageUrl", "groupNo", "groupOrderNo", "groupArtistName", "releaseYmd",
      "genre", "script", "providerName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
      String::class.java, emptySet(), "artistName")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "groupNo")

  @Volatile
  private var constructorRef: Constructor<UploadAudio.AudioMeta>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("UploadAudio.AudioMeta").append(')') }

  override fun fromJson(reader: JsonReader): UploadAudio.AudioMeta {
    var title: String? = null
    var artistName: String? = null
    var groupName: String? = null
    var groupImageUrl: String? = null
    // These start at 0L only because a primitive long cannot be null; when "groupNo" is absent,
    // bit 4 stays set, so the constructor default applies instead of this 0.
    var groupNo: Long = 0L
    var groupOrderNo: Long = 0L
    var groupArtistName: String? = null
    var releaseYmd: String? = null
    var genre: String? = null
    var script: String? = null
    var providerName: String? = null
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
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
          // The bit index follows the constructor parameter position: title is 0, artistName is 1,
          // and so on up to providerName at 10 (0xfffffbff).
          mask = mask and 0xfffffffeL.toInt()
        }
        1 -> {
          artistName = nullableStringAdapter.fromJson(reader)
          // An explicit JSON null is stored and its bit is cleared, so null overrides any non-null
          // default.
          mask = mask and 0xfffffffdL.toInt()
        }
        2 -> {
          groupName = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffbL.toInt()
        }
        3 -> {
          groupImageUrl = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7L.toInt()
        }
        4 -> {
          // Null is rejected here, although the key itself may be missing, because the parameter
          // is a primitive long.
          groupNo = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupNo", "groupNo",
              reader)
          mask = mask and 0xffffffefL.toInt()
        }
        5 -> {
          groupOrderNo = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupOrderNo",
              "groupOrderNo", reader)
          mask = mask and 0xffffffdfL.toInt()
        }
        6 -> {
          groupArtistName = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffbfL.toInt()
        }
        7 -> {
          releaseYmd = nullableStringAdapter.fromJson(reader)
        }
        8 -> {
          genre = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffeffL.toInt()
        }
        9 -> {
          script = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffdffL.toInt()
        }
        10 -> {
          providerName = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffbffL.toInt()
        }
      }
    }
    reader.endObject()
    // The parameter types must match the declared order exactly (eleven values, then the mask int
    // and the marker), or getDeclaredConstructor throws NoSuchMethodException.
    val localConstructor: Constructor<UploadAudio.AudioMeta> = this.constructorRef ?:
        UploadAudio.AudioMeta::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, Long::class.javaPrimitiveType,
        Long::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Each set bit in mask makes the constructor ignore the passed value and use that parameter's
    // default. For example, JSON with only "title" clears just bit 0, so the mask is 0xfffffffe.
    return localConstructor.newInstance(
        title,
        artistName,
        groupName,
        groupImageUrl,
        groupNo,
        groupOrderNo,
        groupArtistName,
        releaseYmd,
        genre,
        script,
        providerName,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: UploadAudio.AudioMeta?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("artistName")
    nullableStringAdapter.toJson(writer, value.artistName)
    writer.name("groupName")
    nullableStringAdapter.toJson(writer, value.groupName)
    writer.name("groupImageUrl")
    nullableStringAdapter.toJson(writer, value.groupImageUrl)
    writer.name("groupNo")
    longAdapter.toJson(writer, value.groupNo)
    writer.name("groupOrderNo")
    longAdapter.toJson(writer, value.groupOrderNo)
    writer.name("groupArtistName")
    nullableStringAdapter.toJson(writer, value.groupArtistName)
    writer.name("releaseYmd")
    nullableStringAdapter.toJson(writer, value.releaseYmd)
    writer.name("genre")
    nullableStringAdapter.toJson(writer, value.genre)
    writer.name("script")
    nullableStringAdapter.toJson(writer, value.script)
    writer.name("providerName")
    nullableStringAdapter.toJson(writer, value.providerName)
    writer.endObject()
  }
}
