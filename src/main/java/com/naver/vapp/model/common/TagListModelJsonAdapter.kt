package com.naver.vapp.model.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "RedundantVisibilityModifier", "RedundantUnitReturnType",
        "RedundantSemicolon", "UnnecessaryOptInAnnotation", "UnnecessaryOptInAnnotation",
        "RedundantLabel")
public class TagListModelJsonAdapter : JsonAdapter<TagListModel> {
  private val options: JsonReader.Options

  private val listOfTagModelAdapter: JsonAdapter<List<TagModel>>

  @Volatile
  private var constructorRef: Constructor<TagListModel>? = null

  public constructor(moshi: Moshi): super() {
    this.options = JsonReader.Options.of("tagList")
    this.listOfTagModelAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, TagModel::class.java),
        emptySet(), "tagList")
  }

  override fun toString(): String {
    val result = StringBuilder(34)
    result.append("GeneratedJsonAdapter(").append("TagListModel").append(')')
    return result.toString()
  }

  override fun fromJson(reader: JsonReader): TagListModel {
    // With a single field, only bit 0 matters: if "tagList" is missing it stays set and the
    // default empty ArrayList is used.
    var mask__ = -1
    var tagList: List<TagModel>? = null
    reader.beginObject();
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped along with their whole value, nested or not.
          reader.skipValue()
        }
        0 -> {
          // A JSON null for tagList throws instead of yielding an empty list.
          tagList = listOfTagModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagList", "tagList",
              reader)
          mask__ = mask__ and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // Cached lookup of the synthetic default constructor (list, mask, marker), done once per
    // adapter instance.
    val constructorRef = this.constructorRef ?: TagListModel::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return constructorRef.newInstance(
        tagList,
        mask__,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: TagListModel?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("tagList")
    listOfTagModelAdapter.toJson(writer, value.tagList)
    writer.endObject()
  }
}
