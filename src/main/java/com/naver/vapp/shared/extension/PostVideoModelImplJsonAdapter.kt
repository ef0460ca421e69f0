package com.naver.vapp.shared.extension

import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.playback.model.VideoModelType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for PostVideoModelImpl; "model", "videoModelType" and "errorCode" must appear in
 * the JSON, while "isRehearsal" may be left out and then takes the constructor default.
 */
class PostVideoModelImplJsonAdapter(
        moshi: Moshi
) : JsonAdapter<PostVideoModelImpl>() {
  private val options: JsonReader.Options = JsonReader.Options.of("model",
      "isRehearsal",
      "videoModelType",
      "errorCode")

  private val postAdapter: JsonAdapter<Post> = moshi.adapter<Post>(Post::class.java, emptySet(),
      "model")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isRehearsal")

  private val videoModelTypeAdapter: JsonAdapter<VideoModelType> =
      moshi.adapter<VideoModelType>(VideoModelType::class.java, emptySet(), "videoModelType")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "errorCode")

  @Volatile
  private var constructorRef: Constructor<PostVideoModelImpl>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PostVideoModelImpl").append(')') }

  override fun fromJson(reader: JsonReader): PostVideoModelImpl {
    var isRehearsal: Boolean? = false
    reader.beginObject()
    var model: Post? = null
    // Bit mask for the synthetic default-arguments constructor: a set bit means "use the default
    // for that parameter"; starting at -1 marks every parameter as defaulted.
    var _mask0 = -1
    var videoModelType: VideoModelType? = null
    var errorCode: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> model = postAdapter.fromJson(reader) ?: throw Util.unexpectedNull("model", "model",
            reader)
        1 -> {
          // An explicit JSON null is rejected here rather than falling back to the default.
          isRehearsal = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRehearsal",
              "isRehearsal", reader)
          // isRehearsal was present, so its default value is not used
          _mask0 = _mask0 and 0xfffffffd.toInt()
        }
        2 -> videoModelType = videoModelTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoModelType", "videoModelType", reader)
        3 -> errorCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode", "errorCode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The reflective constructor lookup is cached in a volatile field; concurrent first calls may
    // each look it up, which only repeats the work.
    val localConstructor: Constructor<PostVideoModelImpl> = this.constructorRef ?:
    PostVideoModelImpl::class.java.getDeclaredConstructor(Post::class.java, Boolean::class.java,
        VideoModelType::class.java, Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the DefaultConstructorMarker slot; _mask0 tells the constructor
    // which arguments to replace with defaults.
    return localConstructor.newInstance(
        model ?: throw Util.missingProperty("model", "model", reader),
        isRehearsal,
        videoModelType ?: throw Util.missingProperty("videoModelType", "videoModelType", reader),
        errorCode ?: throw Util.missingProperty("errorCode", "errorCode", reader),
        _mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: PostVideoModelImpl?) {
    // Null is not written as JSON null; callers needing that must use nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("model")
    postAdapter.toJson(writer, value.model)
    writer.name("isRehearsal")
    booleanAdapter.toJson(writer, value.isRehearsal)
    writer.name("videoModelType")
    videoModelTypeAdapter.toJson(writer, value.videoModelType)
    writer.name("errorCode")
    intAdapter.toJson(writer, value.errorCode)
    writer.endObject()
  }
}
