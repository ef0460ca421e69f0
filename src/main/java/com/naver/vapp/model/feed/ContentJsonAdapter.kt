package com.naver.vapp.model.feed

import com.naver.vapp.model.PostV2
import com.naver.vapp.model.common.VideoModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

class ContentJsonAdapter(moshi: Moshi) : JsonAdapter<Content>() {

	private val options: JsonReader.Options = JsonReader.Options.of("video", "post")

	private val nullableVideoModelAdapter: JsonAdapter<VideoModel> = moshi.adapter(VideoModel::class.java, emptySet(), "video")
	private val nullablePostV2Adapter: JsonAdapter<PostV2> = moshi.adapter(PostV2::class.java, emptySet(), "post")

	@Volatile
	private var constructorRef: Constructor<Content>? = null

	override fun toString(): String = "GeneratedJsonAdapter(${Content::class.java.simpleName})"

	/**
	 * Unlike the required models, a JSON null is accepted here and stored as null.
	 */
	override fun fromJson(reader: JsonReader): Content {
		reader.beginObject()
		var video: VideoModel? = null
		// All bits set means both parameters still take their defaults.
		var index0: Int = -1
		var post: PostV2? = null
		var index1: Int = -1
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					video = nullableVideoModelAdapter.fromJson(reader)
					// Clear bit 0 so the read value replaces the default
					index0 = index0 and 1.inv()
				}
				1 -> {
					post = nullablePostV2Adapter.fromJson(reader)
					// Clear bit 1 so the read value replaces the default
					index1 = index1 and 2.inv()
				}
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		var constructor: Constructor<Content>? = constructorRef
		if (constructor == null) {
			constructor = Content::class.java.getDeclaredConstructor(
				VideoModel::class.java,
				PostV2::class.java,
				Int::class.javaPrimitiveType,
				Util.DEFAULT_CONSTRUCTOR_MARKER
			)
			constructorRef = constructor
		}
		// Worked example: only post read gives -1 and -3 = -3, so video takes its default of null.
		return constructor!!.newInstance(video, post, index0 and index1, null)
	}

	override fun toJson(writer: JsonWriter, value: Content?) {
		Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.")
		writer.beginObject()
		writer.name("video")
		// Null fields are still written under their keys.
		nullableVideoModelAdapter.toJson(writer, value!!.video)
		writer.name("post")
		nullablePostV2Adapter.toJson(writer, value.post)
		writer.endObject()
	}
}
