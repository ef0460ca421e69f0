package com.naver.vapp.model.feed

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for PeopleModel; option indices 0 to 5 follow the order of names in options, and
 * each index owns one bit of the defaults mask.
 */
class PeopleModelJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<PeopleModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("peopleSeq", "name", "imageUrl",
      "birth", "channelList", "_extra")

  private val intAdapter: com.squareup.moshi.JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "peopleSeq")

  private val stringAdapter: com.squareup.moshi.JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val listOfChannelModelAdapter: com.squareup.moshi.JsonAdapter<List<com.naver.vapp.model.ChannelModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, com.naver.vapp.model.ChannelModel::class.java), emptySet(),
      "channelList")

  private val nullableExtraAdapter: com.squareup.moshi.JsonAdapter<Extra?> =
      moshi.adapter(Extra::class.java, emptySet(), "_extra")

  @Volatile
  private var constructorRef: Constructor<PeopleModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(PeopleModel)"

  override fun fromJson(reader: JsonReader): PeopleModel {
    // Starts at 0 rather than null so the constructor gets a primitive int even when peopleSeq is
    // absent; its bit stays set, so the default value is used anyway.
    var peopleSeq: Int? = 0
    var name: String? = null
    var imageUrl: String? = null
    var birth: String? = null
    var channelList: List<com.naver.vapp.model.ChannelModel>? = null
    var _extra: Extra? = null
    // Each property read clears its bit; bits still set make the constructor use the default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null is rejected here, while an absent key falls back to the default
          // value.
          peopleSeq = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("peopleSeq", "peopleSeq", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          birth = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birth", "birth", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          channelList = listOfChannelModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelList",
              "channelList", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // Only _extra accepts JSON null; it still clears its bit, so an explicit null overrides
          // the default.
          _extra = nullableExtraAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // Read once into a local so a concurrent write to the volatile field cannot change it between
    // the check and the call.
    val localConstructor = constructorRef
    val result: PeopleModel
    if (localConstructor == null) {
      // This is the synthetic defaults constructor: the real parameters, then the int mask, then
      // the marker, passed as null. The parameter types must match the declared properties
      // exactly.
      val constructorRef = PeopleModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, List::class.java,
          Extra::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      // Concurrent callers may each look up the constructor; whichever write wins is equivalent.
      this.constructorRef = constructorRef
      result = constructorRef
        .newInstance(peopleSeq, name, imageUrl, birth, channelList, _extra, mask0, null)
    } else {
      result = localConstructor.newInstance(peopleSeq, name, imageUrl, birth, channelList, _extra,
          mask0, null)
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: PeopleModel?) {
    if (value == null) {
      // Non-null adapter; callers writing a possibly null PeopleModel must use nullSafe().
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("peopleSeq")
    intAdapter.toJson(writer, value.peopleSeq)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value.imageUrl)
    writer.name("birth")
    stringAdapter.toJson(writer, value.birth)
    writer.name("channelList")
    listOfChannelModelAdapter.toJson(writer, value.channelList)
    writer.name("_extra")
    nullableExtraAdapter.toJson(writer, value._extra)
    writer.endObject()
  }
}
