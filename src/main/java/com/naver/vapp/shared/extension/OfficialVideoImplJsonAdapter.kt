package com.naver.vapp.shared.extension

import com.naver.vapp.model.vfan.post.OfficialVideo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
    "DEPRECATION",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
/**
 * Reads and writes OfficialVideoImpl as a JSON object with exactly the keys "model", "isRehearsal"
 * and "postId"; all three are required on read.
 */
class OfficialVideoImplJsonAdapter(
            moshi: Moshi
    ) : JsonAdapter<OfficialVideoImpl>() {
                /**
                 * Order of these names fixes the indices matched in fromJson: 0 is model, 1
                 * isRehearsal, 2 postId.
                 */
                private val options: JsonReader.Options = 
        JsonReader.Options.of("model",
                              "isRehearsal",
                              "postId")
        
        private val officialVideoAdapter: JsonAdapter<OfficialVideo> =
          moshi.adapter<OfficialVideo>(OfficialVideo::class.java, emptySet(), "model")
        
        private val booleanAdapter: JsonAdapter<Boolean> =
          moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "isRehearsal")
        
        private val stringAdapter: JsonAdapter<String> =
          moshi.adapter<String>(String::class.java, emptySet(), "postId")
        
        override fun fromJson(reader: JsonReader): OfficialVideoImpl {
          
          var officialVideo: OfficialVideo? = null
          var isRehearsal: Boolean? = null
          var postId: String? = null
          
          reader.beginObject()
          while (reader.hasNext()) {
            when (reader.selectName(options)) {
              // A key present with a null value fails at once with unexpectedNull, distinct from a
              // missing key.
              0 -> officialVideo = officialVideoAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("model", "model", reader)
              1 -> isRehearsal = booleanAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("isRehearsal", "isRehearsal", reader)
              2 -> postId = stringAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("postId", "postId", reader)
              -1 -> { 
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
              }
            }
          }
          reader.endObject()
          // Any of the three keys absent by end of object throws missingProperty; there are no
          // defaults.
          return OfficialVideoImpl(
                  model = officialVideo ?: throw Util.missingProperty("model", "model", reader),
                  isRehearsal = isRehearsal ?: throw Util.missingProperty("isRehearsal", "isRehearsal", reader),
                  postId = postId ?: throw Util.missingProperty("postId", "postId", reader)
          )
        }
        
        override fun toJson(writer: JsonWriter, value: OfficialVideoImpl?) {
          // Null values are rejected; callers needing null output must wrap this adapter with
          // nullSafe().
          if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
          }
          
          writer.beginObject()
          writer.name("model")
          officialVideoAdapter.toJson(writer, value.model)
          writer.name("isRehearsal")
          booleanAdapter.toJson(writer, value.isRehearsal)
          writer.name("postId")
          stringAdapter.toJson(writer, value.postId)
          writer.endObject()
        }
        
        override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("OfficialVideoImpl").append(')') }
  }
