package com.naver.vapp.model.end

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes EndVodPlayInfoMetaModel; properties absent from the JSON fall back to the
 * constructor defaults through a bitmask of present fields.
 */
class EndVodPlayInfoMetaModelJsonAdapter(moshi: Moshi) : JsonAdapter<EndVodPlayInfoMetaModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("masterVideoId", "serviceId",
      "contentId", "url", "apiList")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "masterVideoId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "contentId")

  private val listOfApiListAdapter: JsonAdapter<List<EndVodPlayInfoMetaModel.ApiList>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EndVodPlayInfoMetaModel.ApiList::class.java), emptySet(),
      "apiList")

  @Volatile
  private var constructorRef: Constructor<EndVodPlayInfoMetaModel>? = null

  override fun toString(): String {
    return StringBuilder(45)
        .append("GeneratedJsonAdapter(").append("EndVodPlayInfoMetaModel").append(')').toString()
  }


  override fun fromJson(reader: JsonReader): EndVodPlayInfoMetaModel {
    var masterVideoId: String? = null
    var serviceId: String? = null
    var contentId: String? = null
    var url: String? = null
    var apiList: List<EndVodPlayInfoMetaModel.ApiList>? = null
    // Every bit starts set, meaning "use default"; clearing a bit marks that parameter as
    // supplied. Bit 0 is masterVideoId, 1 serviceId, 3 url.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys have their value skipped so the next selectName sees a name token again.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          masterVideoId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("masterVideoId", "masterVideoId", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          serviceId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("serviceId", "serviceId", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        // contentId never clears a mask bit, so an absent key passes null rather than any declared
        // default.
        2 -> contentId = nullableStringAdapter.fromJson(reader)
        3 -> {
          url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
          // Clears bit 3, not bit 2, so a read url keeps its value while contentId stays untouched
          // in the mask.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        // apiList clears no bit, so an absent key cannot use a default and is rejected below as a
        // missing property.
        4 -> apiList = listOfApiListAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("apiList", "apiList", reader)
      }
    }
    reader.endObject()
    // The synthetic default-argument constructor is looked up once and cached; a race only repeats
    // the same lookup.
    val localConstructor = constructorRef ?:
        EndVodPlayInfoMetaModel::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, List::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    return localConstructor.newInstance(
        masterVideoId,
        serviceId,
        contentId,
        url,
        apiList ?: throw Util.missingProperty("apiList", "apiList", reader),
        mask0,
        null
    )
  }


  override fun toJson(writer: JsonWriter, value: EndVodPlayInfoMetaModel?) {
    if (value == null) {
      // Nulls are rejected here; a nullable wrapper must handle them before this adapter is
      // reached.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("masterVideoId")
    stringAdapter.toJson(writer, value.masterVideoId)

    writer.name("serviceId")
    stringAdapter.toJson(writer, value.serviceId)

    writer.name("contentId")
    nullableStringAdapter.toJson(writer, value.contentId)

    writer.name("url")
    stringAdapter.toJson(writer, value.url)

    writer.name("apiList")
    listOfApiListAdapter.toJson(writer, value.apiList)

    writer.endObject()
  }
}
