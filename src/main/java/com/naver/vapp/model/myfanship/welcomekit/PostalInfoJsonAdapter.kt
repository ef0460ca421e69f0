package com.naver.vapp.model.myfanship.welcomekit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

/**
 * Moshi adapter for PostalInfo with the paging fields and an Address list.
 */
public class PostalInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PostalInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("page", "totalPage", "totalCount",
            "contents")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "page")

    private val listOfAddressAdapter: JsonAdapter<List<Address>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Address::class.java),
            emptySet(), "contents")

    @Volatile
    private var constructorRef: Constructor<PostalInfo>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("PostalInfo").append(')') }

    override fun fromJson(reader: JsonReader): PostalInfo {
        // These zeros are only placeholders. Any field whose mask bit stays set gets its declared
        // default (-1 or an empty list) from the constructor instead.
        var page: Int = 0
        var totalPage: Int = 0
        var totalCount: Int = 0
        var contents: List<Address>? = null

        // Bits 0 to 3 map to page, totalPage, totalCount and contents, and each bit is cleared
        // when its key is read. For example, a body with only "contents" gives mask 0xfffffff7, so
        // the three counts become -1.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page",
                        reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    totalPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPage",
                        "totalPage", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    totalCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCount",
                        "totalCount", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // An explicit null for contents throws instead of falling back to the
                    // empty-list default. Only a missing key gets the default.
                    contents = listOfAddressAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("contents", "contents", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<PostalInfo>? = constructorRef
        return if (localConstructor == null) {
            // The parameter types have to match PostalInfo's synthetic defaults constructor in
            // order: three ints, List, the Int mask, then the marker.
            val constructor = PostalInfo::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = constructor
            constructor.newInstance(page, totalPage, totalCount, contents, mask0, null)
        } else {
            localConstructor.newInstance(page, totalPage, totalCount, contents, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PostalInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("page")
        intAdapter.toJson(writer, value.page)
        writer.name("totalPage")
        intAdapter.toJson(writer, value.totalPage)
        writer.name("totalCount")
        intAdapter.toJson(writer, value.totalCount)
        writer.name("contents")
        // All four keys are always written, so the defaults -1 and [] round-trip as explicit
        // values.
        listOfAddressAdapter.toJson(writer, value.contents)
        writer.endObject()
    }
}
