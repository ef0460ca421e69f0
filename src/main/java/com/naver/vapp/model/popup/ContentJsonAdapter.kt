package com.naver.vapp.model.popup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A JsonAdapter for [Content] with Java reflection.
 */
class ContentJsonAdapter(moshi: Moshi) : JsonAdapter<Content>() {
	/**
	 * Names are matched by position, so their order must match the indices 0 to 4 in fromJson.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("noticeSeq", "locale", "title",
			"description", "default")

	private val nullableLongAdapter: JsonAdapter<Long?> =
			moshi.adapter(Long::class.javaObjectType, emptySet(), "noticeSeq")

	private val nullableStringAdapter: JsonAdapter<String?> =
			moshi.adapter(String::class.java, emptySet(), "locale")

	private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
			moshi.adapter(Boolean::class.javaObjectType, emptySet(), "default")

	@Volatile
	private var constructorRef: Constructor<Content>? = null

	override fun toString(): String {
		return buildString(29) {
			append("GeneratedJsonAdapter(").append("Content").append(')')
		}
	}

	override fun fromJson(reader: JsonReader): Content {
		// Every set bit tells the constructor to use that parameter's default. A key clears its
		// bit even when its value is JSON null, so an explicit null is kept rather than defaulted.
		var mask = -1
		var noticeSeq: Long? = null
		var locale: String? = null
		var title: String? = null
		var description: String? = null
		var default: Boolean? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					noticeSeq = nullableLongAdapter.fromJson(reader)
					// For example, if only "title" is read, the mask ends as 0xFFFFFFFB, so the
					// other four fields fall back to their defaults.
					mask = mask and 0xfffffffe.toInt()
				}
				1 -> {
					locale = nullableStringAdapter.fromJson(reader)
					mask = mask and 0xfffffffd.toInt()
				}
				2 -> {
					title = nullableStringAdapter.fromJson(reader)
					mask = mask and 0xfffffffb.toInt()
				}
				3 -> {
					description = nullableStringAdapter.fromJson(reader)
					mask = mask and 0xfffffff7.toInt()
				}
				4 -> {
					default = nullableBooleanAdapter.fromJson(reader)
					mask = mask and 0xffffffef.toInt()
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// The reflective lookup runs once and is then reused. Two threads racing here resolve the
		// same constructor, so either result works.
		val localConstructor = this.constructorRef
				?: Content::class.java.getDeclaredConstructor(Long::class.javaObjectType, String::class.java,
					String::class.java, String::class.java, Boolean::class.javaObjectType, Integer.TYPE,
					Util.DEFAULT_CONSTRUCTOR_MARKER)
						.also { this.constructorRef = it }
		return localConstructor.newInstance(noticeSeq, locale, title, description, default, mask,
				null)
	}

	override fun toJson(writer: JsonWriter, value: Content?) {
		// This adapter rejects null; wrapping it with nullSafe() writes null instead.
		if (value == null) {
			throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("noticeSeq")
		nullableLongAdapter.toJson(writer, value.noticeSeq)
		writer.name("locale")
		nullableStringAdapter.toJson(writer, value.locale)
		writer.name("title")
		nullableStringAdapter.toJson(writer, value.title)
		writer.name("description")
		nullableStringAdapter.toJson(writer, value.description)
		writer.name("default")
		nullableBooleanAdapter.toJson(writer, value.default)
		writer.endObject()
	}
}
