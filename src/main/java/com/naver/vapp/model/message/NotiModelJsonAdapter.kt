package com.naver.vapp.model.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for NotiModel that reads only "activities" and skips any other name in the object.
 */
class NotiModelJsonAdapter(moshi: Moshi) : JsonAdapter<NotiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("activities")

  private val listOfMessageAdapter: JsonAdapter<List<Message>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Message::class.java),
      emptySet(), "activities")

  @Volatile
  private var constructorRef: Constructor<NotiModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(NotiModel)"

  override fun fromJson(reader: JsonReader): NotiModel {
    reader.beginObject()
    var activities: List<Message>? = null
    // Bit set for each property that was not read, so its default value is used
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for "activities" throws rather than falling back to the default.
          activities = listOfMessageAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("activities", "activities", reader)
          // Clearing bit 0 marks "activities" as present, so the synthetic constructor keeps the
          // parsed list instead of its default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The reflective constructor is looked up once and cached; a race only repeats the lookup,
    // which gives the same result.
    val localConstructor: Constructor<NotiModel> = this.constructorRef
        ?: NotiModel::class.java.getDeclaredConstructor(List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
    // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER slot of the Kotlin synthetic defaults
    // constructor.
    return localConstructor.newInstance(
        activities,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: NotiModel?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("activities")
    listOfMessageAdapter.toJson(writer, value.activities)
    writer.endObject()
  }
}
