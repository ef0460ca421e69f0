package com.naver.vapp.model.store

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class CategoryJsonAdapter(moshi: Moshi) : JsonAdapter<Category>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("categoryId", "title")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "categoryId"
        )

    @Volatile
    private var constructorRef: Constructor<Category>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Category {
        var categoryId: String? = null
        var title: String? = null
        // All bits start set, meaning every parameter is still missing and should take its Kotlin
        // default.
        var mask = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    // Skips the mask update for keys this adapter does not know, so they never
                    // count as present.
                    continue
                }
                0 -> {
                    categoryId = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 marks categoryId as present, so an explicit JSON null is kept
                    // rather than replaced by the default.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 1 marks title as present; with both keys read the mask ends as
                    // 0xfffffffc.
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        var constructorRef = this@CategoryJsonAdapter.constructorRef
        if (constructorRef == null) {
            // Looks up the synthetic defaults constructor (two strings, the mask, a marker) once
            // and caches it; the volatile field lets other threads reuse it.
            constructorRef = Category::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this@CategoryJsonAdapter.constructorRef = constructorRef
        }
        // The trailing null fills the marker slot, which only tells this constructor apart from
        // the plain one.
        return constructorRef!!.newInstance(categoryId, title, mask, null)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: Category?) {
        // Null is refused here; nullable values need the nullSafe() wrapper around this adapter.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categoryId")
        nullableStringAdapter.toJson(writer, value.categoryId)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(30)
            .append("GeneratedJsonAdapter(")
            .append("Category")
            .append(')')
            .toString()
    }
}
