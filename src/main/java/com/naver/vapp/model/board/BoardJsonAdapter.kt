package com.naver.vapp.model.board

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for Board; each JSON key maps to one constructor argument, and a key that is
 * absent leaves that argument to the Kotlin default.
 */
class BoardJsonAdapter(moshi: Moshi) : JsonAdapter<Board>() {
  /**
   * The order of these names fixes the index selectName returns, so reordering them breaks the
   * when branches and the mask bits below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("boardId", "title", "boardType", "readAllowedLabel",
      "includedCountries", "excludedCountries", "useStarFilter", "payRequired", "expose", "channelCode", "lastUpdatedAt",
      "createdAt", "availableActions", "openType")

  /**
   * The primitive long adapter rejects a JSON null, which is why boardId fails instead of falling
   * back.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "boardId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  private val boardTypeAdapter: JsonAdapter<BoardType> = moshi.adapter(BoardType::class.java, emptySet(), "boardType")

  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "includedCountries")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
      "useStarFilter")

  /**
   * Boxed Long, so a JSON null is accepted here and stored as null rather than thrown.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "lastUpdatedAt")

  private val listOfBoardAvailableActionsAdapter: JsonAdapter<List<BoardAvailableActions>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BoardAvailableActions::class.java), emptySet(),
      "availableActions")

  private val openTypeAdapter: JsonAdapter<OpenType> = moshi.adapter(OpenType::class.java, emptySet(), "openType")

  /**
   * Cached reflectively found constructor; volatile so another thread sees it once set, and a race
   * only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Board>? = null

  override fun toString(): String {
    return buildString {append("GeneratedJsonAdapter(").append("Board").append(')')  }
  }

  override fun fromJson(reader: JsonReader): Board {
    // Primitives start at zero or false only as placeholders; when their key is absent, the mask
    // bit tells the constructor to use the declared default instead.
    var boardId: Long = 0L
    var title: String? = null
    var boardType: BoardType? = null
    var readAllowedLabel: String? = null
    var includedCountries: List<String>? = null
    var excludedCountries: List<String>? = null
    var useStarFilter: Boolean = false
    var payRequired: Boolean = false
    var expose: Boolean = false
    var channelCode: String? = null
    var lastUpdatedAt: Long? = null
    var createdAt: Long? = null
    var availableActions: List<BoardAvailableActions>? = null
    var openType: OpenType? = null
    // All bits set means every argument takes its default; each key read clears its own bit, e.g.
    // reading only boardId and title leaves mask as 0xfffffffc.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed whole, so new server fields do not break parsing.
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a non-null field throws rather than silently using the
          // default.
          boardId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("boardId", "boardId", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          boardType = boardTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("boardType", "boardType", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          readAllowedLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("readAllowedLabel",
              "readAllowedLabel", reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          includedCountries = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("includedCountries",
              "includedCountries", reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          excludedCountries = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("excludedCountries",
              "excludedCountries", reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          useStarFilter = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useStarFilter", "useStarFilter",
              reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          payRequired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payRequired", "payRequired",
              reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          expose = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expose", "expose", reader)
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          channelCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelCode", "channelCode", reader)
          mask = mask and 0xfffffdff.toInt()
        }
        10 -> {
          // No null check: an explicit null is a valid value, and it still clears the bit, so null
          // wins over any default.
          lastUpdatedAt = nullableLongAdapter.fromJson(reader)
          mask = mask and 0xfffffbff.toInt()
        }
        11 -> {
          createdAt = nullableLongAdapter.fromJson(reader)
          mask = mask and 0xfffff7ff.toInt()
        }
        12 -> {
          availableActions = listOfBoardAvailableActionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "availableActions", "availableActions", reader)
          mask = mask and 0xffffefff.toInt()
        }
        13 -> {
          openType = openTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openType", "openType", reader)
          mask = mask and 0xffffdfff.toInt()
        }
      }
    }
    reader.endObject()
    // Read the field once so the null check and the call use the same reference.
    val localConstructor: Constructor<Board>? = this.constructorRef
    return if (localConstructor == null) {
      // Synthetic defaults constructor: the regular arguments, then the Int mask, then the marker,
      // which is passed as null.
      val constructor = Board::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, String::class.java,
          BoardType::class.java, String::class.java, List::class.java, List::class.java, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java, Long::class.javaObjectType,
          Long::class.javaObjectType, List::class.java, OpenType::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructor
      constructor.newInstance(boardId, title, boardType, readAllowedLabel, includedCountries, excludedCountries, useStarFilter,
          payRequired, expose, channelCode, lastUpdatedAt, createdAt, availableActions, openType, mask, null)
    } else {
      localConstructor.newInstance(boardId, title, boardType, readAllowedLabel, includedCountries, excludedCountries,
          useStarFilter, payRequired, expose, channelCode, lastUpdatedAt, createdAt, availableActions, openType, mask,
          null)
    }
  }

  /**
   * Every field is always written, including null timestamps, since the writer is not told to skip
   * nulls here.
   */
  override fun toJson(writer: JsonWriter, value_: Board?) {
    // Writing a null Board needs the nullSafe wrapper; the bare adapter refuses it.
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("boardId")
    longAdapter.toJson(writer, value_.boardId)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("boardType")
    boardTypeAdapter.toJson(writer, value_.boardType)
    writer.name("readAllowedLabel")
    stringAdapter.toJson(writer, value_.readAllowedLabel)
    writer.name("includedCountries")
    listOfStringAdapter.toJson(writer, value_.includedCountries)
    writer.name("excludedCountries")
    listOfStringAdapter.toJson(writer, value_.excludedCountries)
    writer.name("useStarFilter")
    booleanAdapter.toJson(writer, value_.useStarFilter)
    writer.name("payRequired")
    booleanAdapter.toJson(writer, value_.payRequired)
    writer.name("expose")
    booleanAdapter.toJson(writer, value_.expose)
    writer.name("channelCode")
    stringAdapter.toJson(writer, value_.channelCode)
    writer.name("lastUpdatedAt")
    nullableLongAdapter.toJson(writer, value_.lastUpdatedAt)
    writer.name("createdAt")
    nullableLongAdapter.toJson(writer, value_.createdAt)
    writer.name("availableActions")
    listOfBoardAvailableActionsAdapter.toJson(writer, value_.availableActions)
    writer.name("openType")
    openTypeAdapter.toJson(writer, value_.openType)
    writer.endObject()
  }
}
