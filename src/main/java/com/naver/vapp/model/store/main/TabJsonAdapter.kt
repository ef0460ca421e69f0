package com.naver.vapp.model.store.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TabJsonAdapter(moshi: Moshi) : JsonAdapter<Tab>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "name")

  private val codeAdapter: JsonAdapter<Tab.Code> = moshi.adapter(Tab.Code::class.java, emptySet(),
      "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  override fun toString(): String = "GeneratedJsonAdapter(Tab)"

  override fun fromJson(reader: JsonReader): Tab {
    reader.beginObject()
    var code: Tab.Code? = null
    var name: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for code throws at once instead of being treated as absent.
        0 -> code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped whole, so extra server fields never fail parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Code has no default, so a body without "code" fails with missingProperty; name may be absent
    // and stays null.
    return Tab(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        name = name)
  }

  override fun toJson(writer: JsonWriter, value: Tab?) {
    if (value == null) {
      // Writing a null Tab throws; callers wanting null output must wrap this adapter in
      // nullSafe().
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    // Name is always written, as JSON null when unset, so output always carries both keys.
    codeAdapter.toJson(writer, value.code)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.endObject()
  }
}
