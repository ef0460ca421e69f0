package com.naver.vapp.model.feed

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for RehearsalListModel, with a single option whose bit 0 tracks whether the list
 * was read.
 */
class RehearsalListModelJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<RehearsalListModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rehearsalList")

  private val listOfDeprecatedRehearsalModelAdapter:
      com.squareup.moshi.JsonAdapter<List<DeprecatedRehearsalModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DeprecatedRehearsalModel::class.java), emptySet(),
      "rehearsalList")

  @Volatile
  private var constructorRef: Constructor<RehearsalListModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(RehearsalListModel)"

  override fun fromJson(reader: JsonReader): RehearsalListModel {
    var rehearsalList: List<DeprecatedRehearsalModel>? = null
    // The bit is cleared once the list is read; if still set the constructor uses the default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // JSON null is rejected; only a missing key yields the default empty list.
          rehearsalList = listOfDeprecatedRehearsalModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "rehearsalList", "rehearsalList", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // A local copy keeps the null check and the use consistent under concurrent calls.
    val localConstructor = constructorRef
    val result: RehearsalListModel
    if (localConstructor == null) {
      // The Kotlin List parameter is looked up as MutableList::class.java, which is java.util.List
      // at runtime, followed by the int mask and the marker.
      val constructorRef = RehearsalListModel::class.java.getDeclaredConstructor(MutableList::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructorRef
      result = constructorRef.newInstance(rehearsalList, mask0, null)
    } else {
      result = localConstructor.newInstance(rehearsalList, mask0, null)
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: RehearsalListModel?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rehearsalList")
    listOfDeprecatedRehearsalModelAdapter.toJson(writer, value.rehearsalList)
    writer.endObject()
  }
}
