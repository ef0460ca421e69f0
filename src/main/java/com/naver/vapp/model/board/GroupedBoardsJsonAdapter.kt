package com.naver.vapp.model.board

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for GroupedBoards; missing keys fall back to an empty title and an empty list.
 */
class GroupedBoardsJsonAdapter(moshi: Moshi) : JsonAdapter<GroupedBoards>() {
  /**
   * Index order here must match the when branches and mask bits in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("groupTitle", "boards")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "groupTitle")

  private val listOfBoardAdapter: JsonAdapter<List<Board>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Board::class.java), emptySet(), "boards")

  @Volatile
  private var constructorRef: Constructor<GroupedBoards>? = null

  override fun toString(): String = buildString { append("GeneratedJsonAdapter(").append("GroupedBoards").append(')') }

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): GroupedBoards {
    var groupTitle: String? = null
    var boards: List<Board>? = null
    // Bit 0 is groupTitle, bit 1 is boards; a cleared bit means the parsed value is used, e.g.
    // only groupTitle read gives 0xfffffffe.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A present but null groupTitle throws instead of becoming the empty default.
          groupTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupTitle", "groupTitle", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          // The list parsed here is not necessarily mutable, although the property is typed
          // MutableList; the unchecked cast is suppressed above.
          boards = listOfBoardAdapter.fromJson(reader) ?: throw Util.unexpectedNull("boards", "boards", reader)
          mask = mask and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<GroupedBoards>? = this.constructorRef
    return if (localConstructor == null) {
      // Defaults constructor takes both fields, the Int mask and a null marker.
      val constructor = GroupedBoards::class.java.getDeclaredConstructor(String::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructor
      constructor.newInstance(groupTitle, boards, mask, null)
    } else {
      localConstructor.newInstance(groupTitle, boards, mask, null)
    }
  }

  /**
   * Both keys are always written; a null value throws unless wrapped with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: GroupedBoards?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("groupTitle")
    stringAdapter.toJson(writer, value_.groupTitle)
    writer.name("boards")
    listOfBoardAdapter.toJson(writer, value_.boards)
    writer.endObject()
  }
}
