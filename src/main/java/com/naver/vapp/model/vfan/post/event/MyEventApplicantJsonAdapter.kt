package com.naver.vapp.model.vfan.post.event

import com.naver.vapp.model.vfan.post.Event
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class MyEventApplicantJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MyEventApplicant>() {

  private val options: Options = Options.of(
    "userSeq",
    "nickname",
    "applyAt",
    "profileImg",
    "applyStatus",
    "winStatus",
    "fanEvent"
  )

  private val longAdapter: JsonAdapter<Long> =
    moshi.adapter(Long::class.java, emptySet(), "userSeq")
  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "nickname")
  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "profileImg")
  private val applyStatusAdapter: JsonAdapter<ApplyStatus> =
    moshi.adapter(ApplyStatus::class.java, emptySet(), "applyStatus")
  private val nullableWinStatusAdapter: JsonAdapter<WinStatus?> =
    moshi.adapter(WinStatus::class.java, emptySet(), "winStatus")
  private val nullableEventAdapter: JsonAdapter<Event?> =
    moshi.adapter(Event::class.java, emptySet(), "fanEvent")

  @Volatile
  private var constructorRef: Constructor<MyEventApplicant>? = null

  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(")
    append("MyEventApplicant")
    append(')')
  }

  override fun fromJson(reader: JsonReader): MyEventApplicant {
    // Each set bit makes the constructor use that parameter's default. Starting at -1 (all bits
    // set) means every defaulted property not read from JSON gets its default.
    var i = -1
    var userSeq: Long? = null
    var nickname: String? = null
    var applyAt: Long? = null
    var profileImg: String? = null
    var applyStatus: ApplyStatus? = null
    var winStatus: WinStatus? = null
    var fanEvent: Event? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userSeq = longAdapter.fromJson(reader)
          ?: throw unexpectedNull("userSeq", "userSeq", reader)
        1 -> nickname = stringAdapter.fromJson(reader)
          ?: throw unexpectedNull("nickname", "nickname", reader)
        2 -> applyAt = longAdapter.fromJson(reader)
          ?: throw unexpectedNull("applyAt", "applyAt", reader)
        // profileImg and fanEvent have no default, so a missing key leaves them null.
        3 -> profileImg = nullableStringAdapter.fromJson(reader)
        4 -> {
          applyStatus =
            applyStatusAdapter.fromJson(reader) ?: throw unexpectedNull("applyStatus", "applyStatus", reader)
          // Clearing bit 4 (mask 0xFFFFFFEF) tells the defaults constructor that applyStatus, the
          // fifth parameter, was supplied, so its default is not applied.
          i = i and 4294967279L.toInt()
        }
        5 -> {
          winStatus = nullableWinStatusAdapter.fromJson(reader)
          // Clearing bit 5 (mask 0xFFFFFFDF) marks winStatus as supplied, so an explicit JSON null
          // stays null instead of becoming UNKNOWN.
          i = i and 4294967263L.toInt()
        }
        6 -> fanEvent = nullableEventAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys are skipped so that new server fields do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // The lookup is cached. A race only repeats the lookup, because any thread's result is the
    // same constructor.
    val localConstructor: Constructor<MyEventApplicant> = this.constructorRef ?: MyEventApplicant::class.java.getDeclaredConstructor(
      Long::class.javaPrimitiveType,
      String::class.java,
      Long::class.javaPrimitiveType,
      String::class.java,
      ApplyStatus::class.java,
      WinStatus::class.java,
      Event::class.java,
      Int::class.javaPrimitiveType,
      Util.DEFAULT_CONSTRUCTOR_MARKER
    )
      .also { this.constructorRef = it }

    // The trailing Int mask and null marker select the synthetic constructor that fills in Kotlin
    // default values.
    return localConstructor.newInstance(
      userSeq ?: throw missingProperty("userSeq", "userSeq", reader),
      nickname ?: throw missingProperty("nickname", "nickname", reader),
      applyAt ?: throw missingProperty("applyAt", "applyAt", reader),
      profileImg,
      applyStatus,
      winStatus,
      fanEvent,
      i,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value: MyEventApplicant?) {
    if (value == null) {
      // This adapter never writes JSON null itself. Callers must use nullSafe() for that.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userSeq")
    longAdapter.toJson(writer, value.userSeq)
    writer.name("nickname")
    stringAdapter.toJson(writer, value.nickname)
    writer.name("applyAt")
    longAdapter.toJson(writer, value.applyAt)
    writer.name("profileImg")
    nullableStringAdapter.toJson(writer, value.profileImg)
    writer.name("applyStatus")
    applyStatusAdapter.toJson(writer, value.applyStatus)
    writer.name("winStatus")
    nullableWinStatusAdapter.toJson(writer, value.winStatus)
    writer.name("fanEvent")
    nullableEventAdapter.toJson(writer, value.fanEvent)
    writer.endObject()
  }
}
