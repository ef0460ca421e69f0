package com.naver.vapp.model.store.main

import com.naver.vapp.model.MyFanship
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for FanshipTicket; every field is optional in the JSON, and absent ones fall back
 * to the class's own defaults through the synthetic defaults constructor.
 */
public class FanshipTicketJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FanshipTicket>() {
  /**
   * The index of each name here is the selectName result handled in fromJson and the bit cleared
   * in mask0, so the order must match both the when branches and the constructor's parameter
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("winStatus", "eventTitle",
      "eventPostId", "userSeq", "userCode", "eventAt", "userTicketNo", "userCanUseQr")

  private val winStatusAdapter: JsonAdapter<MyFanship.WinStatus> =
      moshi.adapter(MyFanship.WinStatus::class.java,
      emptySet(), "winStatus")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "eventTitle")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "userSeq")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "userCanUseQr")

  @Volatile
  private var constructorRef: Constructor<FanshipTicket>? = null

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("FanshipTicket").append(')') }

  public override fun fromJson(reader: JsonReader): FanshipTicket {
    var winStatus: MyFanship.WinStatus? = null
    var eventTitle: String? = null
    var eventPostId: String? = null
    var userSeq: Int? = 0
    var userCode: String? = null
    var eventAt: String? = null
    var userTicketNo: Int? = 0
    var userCanUseQr: Boolean? = false
    // Each set bit tells the defaults constructor to use that parameter's default; all 32 bits
    // start set, meaning "use every default".
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null is rejected instead of being treated as absent; only a missing
          // key falls back to the default.
          winStatus = winStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("winStatus", "winStatus",
              reader)
          // Clears bit 0 for the first parameter. Bit n goes with option n, so 0xfffffffd clears
          // bit 1, 0xfffffffb clears bit 2, and 0xffffff7f clears bit 7.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          eventTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventTitle", "eventTitle",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          eventPostId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventPostId", "eventPostId",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          userSeq = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userSeq", "userSeq", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          userCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userCode", "userCode", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          eventAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventAt", "eventAt", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          userTicketNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userTicketNo", "userTicketNo",
              reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          userCanUseQr = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userCanUseQr",
              "userCanUseQr", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorRef ?:
        FanshipTicket::class.java.getDeclaredConstructor(MyFanship.WinStatus::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also {
        this.constructorRef = it }
    // The placeholder values in unread locals are ignored, because mask0 still has their bits set;
    // the trailing null fills the marker parameter.
    return localConstructor.newInstance(
        winStatus,
        eventTitle,
        eventPostId,
        userSeq,
        userCode,
        eventAt,
        userTicketNo,
        userCanUseQr,
        mask0,
        null
    )
  }

  /**
   * Writes every field, including ones that held defaults, so a round trip always produces all
   * eight keys.
   */
  public override fun toJson(writer: JsonWriter, value: FanshipTicket?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("winStatus")
    winStatusAdapter.toJson(writer, value.winStatus)
    writer.name("eventTitle")
    stringAdapter.toJson(writer, value.eventTitle)
    writer.name("eventPostId")
    stringAdapter.toJson(writer, value.eventPostId)
    writer.name("userSeq")
    intAdapter.toJson(writer, value.userSeq)
    writer.name("userCode")
    stringAdapter.toJson(writer, value.userCode)
    writer.name("eventAt")
    stringAdapter.toJson(writer, value.eventAt)
    writer.name("userTicketNo")
    intAdapter.toJson(writer, value.userTicketNo)
    writer.name("userCanUseQr")
    booleanAdapter.toJson(writer, value.userCanUseQr)
    writer.endObject()
  }
}
