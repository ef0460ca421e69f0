package com.naver.vapp.model.upload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes EventLog. All eight keys are required and non-null, and unknown keys are
 * skipped.
 */
class EventLogJsonAdapter(moshi: Moshi) : JsonAdapter<EventLog>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tid", "cid", "aid", "did", "pt",
      "evt", "cno", "reg")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "tid")

  /**
   * Double::class.javaPrimitiveType asks Moshi for the primitive double adapter, which rejects
   * JSON null instead of returning it.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(
      Double::class.javaPrimitiveType, emptySet(), "pt")

  private val eventDataAdapter: JsonAdapter<EventData> = moshi.adapter<EventData>(
      EventData::class.java, emptySet(), "evt")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "cno")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("EventLog").append(')') }

  override fun fromJson(reader: JsonReader): EventLog {
    var tid: String? = null
    var cid: String? = null
    var aid: String? = null
    var did: String? = null
    var pt: Double? = null
    var evt: EventData? = null
    var cno: Long? = null
    var reg: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName matches against the precomputed options, so the index order here must match the
      // order in Options.of.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null throws JsonDataException right away, which is a different error
        // from a missing key.
        0 -> tid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tid", "tid", reader)
        1 -> cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid", reader)
        2 -> aid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aid", "aid", reader)
        3 -> did = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("did", "did", reader)
        4 -> pt = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pt", "pt", reader)
        5 -> evt = eventDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("evt", "evt", reader)
        6 -> cno = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cno", "cno", reader)
        7 -> reg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reg", "reg", reader)
      }
    }
    reader.endObject()
    // A missing key is only detected after the whole object has been read; the first absent
    // property in this list is the one reported.
    return EventLog(
        tid = tid ?: throw Util.missingProperty("tid", "tid", reader),
        cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
        aid = aid ?: throw Util.missingProperty("aid", "aid", reader),
        did = did ?: throw Util.missingProperty("did", "did", reader),
        pt = pt ?: throw Util.missingProperty("pt", "pt", reader),
        evt = evt ?: throw Util.missingProperty("evt", "evt", reader),
        cno = cno ?: throw Util.missingProperty("cno", "cno", reader),
        reg = reg ?: throw Util.missingProperty("reg", "reg", reader)
    )
  }

  /**
   * Output key order is fixed as tid through reg, whatever order the keys were read in.
   */
  override fun toJson(writer: JsonWriter, value: EventLog?) {
    if (value == null) {
      // Null is rejected here; callers wanting null output must wrap this adapter with nullSafe().
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tid")
    stringAdapter.toJson(writer, value.tid)
    writer.name("cid")
    stringAdapter.toJson(writer, value.cid)
    writer.name("aid")
    stringAdapter.toJson(writer, value.aid)
    writer.name("did")
    stringAdapter.toJson(writer, value.did)
    writer.name("pt")
    doubleAdapter.toJson(writer, value.pt)
    writer.name("evt")
    eventDataAdapter.toJson(writer, value.evt)
    writer.name("cno")
    longAdapter.toJson(writer, value.cno)
    writer.name("reg")
    stringAdapter.toJson(writer, value.reg)
    writer.endObject()
  }
}
