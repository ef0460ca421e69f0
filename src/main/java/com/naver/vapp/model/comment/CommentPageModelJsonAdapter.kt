package com.naver.vapp.model.comment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommentPageModelJsonAdapter(moshi: Moshi) : JsonAdapter<CommentPageModel>() {
    /**
     * Option order fixes the selectName index and the mask bit for each field: "page" is index 0
     * and bit 0, up to "lastPage" at index 11 and bit 11.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("page", "pageSize", "indexSize", "startRow", "endRow", "totalRows", "startIndex", "totalPages", "firstPage", "prevPage", "nextPage", "lastPage")
    /**
     * One Int adapter serves all twelve fields. Explicit JSON nulls are rejected below instead of
     * being mapped to a default.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "page")

    /**
     * The constructor is looked up lazily and cached. Concurrent first calls may each look it up,
     * but they store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CommentPageModel>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(CommentPageModel)"
    }

    /**
     * Absent keys fall back to the model's own defaults through the mask. Unknown keys are
     * skipped, and a null value for any known key throws.
     */
    override fun fromJson(reader: JsonReader): CommentPageModel {
        // These zeros are only placeholders. The synthetic constructor ignores an argument whose
        // mask bit is still set.
        var localPage: Int? = 0

        var localPagesize: Int? = 0

        var localIndexsize: Int? = 0

        var localStartrow: Int? = 0

        var localEndrow: Int? = 0

        var localTotalrows: Int? = 0

        var localStartindex: Int? = 0

        var localTotalpages: Int? = 0

        var localFirstpage: Int? = 0

        var localPrevpage: Int? = 0

        var localNextpage: Int? = 0

        var localLastpage: Int? = 0

        // Each cleared bit marks a property read from JSON; set bits use the model's defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    localPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
                    // Clearing bit 0 marks page as supplied. If page and pageSize are both read,
                    // mask0 goes from -1 to 0xfffffffc.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    localPagesize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize", "pageSize", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    localIndexsize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("indexSize", "indexSize", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    localStartrow = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startRow", "startRow", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    localEndrow = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endRow", "endRow", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    localTotalrows = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalRows", "totalRows", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    localStartindex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startIndex", "startIndex", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    localTotalpages = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPages", "totalPages", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    localFirstpage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstPage", "firstPage", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    localPrevpage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prevPage", "prevPage", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    localNextpage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nextPage", "nextPage", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    localLastpage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastPage", "lastPage", reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

                -1 -> {
                    // Unrecognised names and their values are consumed, so extra server fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Thirteen ints match the twelve fields plus the default mask. The marker type completes
        // the signature of the synthetic defaults constructor.
        val localConstructor: Constructor<CommentPageModel> = this.constructorRef
            ?: CommentPageModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the constructor-marker slot, which is only there to make the
        // signature unique.
        return localConstructor.newInstance(
            localPage,
            localPagesize,
            localIndexsize,
            localStartrow,
            localEndrow,
            localTotalrows,
            localStartindex,
            localTotalpages,
            localFirstpage,
            localPrevpage,
            localNextpage,
            localLastpage,
            mask0,
            null
        )
    }

    /**
     * Every field is always written, including values that came from defaults. A null model throws
     * unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: CommentPageModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("page")
        intAdapter.toJson(writer, value.page)
        writer.name("pageSize")
        intAdapter.toJson(writer, value.pageSize)
        writer.name("indexSize")
        intAdapter.toJson(writer, value.indexSize)
        writer.name("startRow")
        intAdapter.toJson(writer, value.startRow)
        writer.name("endRow")
        intAdapter.toJson(writer, value.endRow)
        writer.name("totalRows")
        intAdapter.toJson(writer, value.totalRows)
        writer.name("startIndex")
        intAdapter.toJson(writer, value.startIndex)
        writer.name("totalPages")
        intAdapter.toJson(writer, value.totalPages)
        writer.name("firstPage")
        intAdapter.toJson(writer, value.firstPage)
        writer.name("prevPage")
        intAdapter.toJson(writer, value.prevPage)
        writer.name("nextPage")
        intAdapter.toJson(writer, value.nextPage)
        writer.name("lastPage")
        intAdapter.toJson(writer, value.lastPage)
        writer.endObject()
    }
}
