package com.naver.vapp.model.feed

import com.naver.vapp.model.vfan.post.Channel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

class BirthdayStarProfileModelJsonAdapter(moshi: Moshi) : JsonAdapter<BirthdayStarProfileModel>() {

	private val options: JsonReader.Options = JsonReader.Options.of("profile", "channel")
	private val profileAdapter: JsonAdapter<Profile> = moshi.adapter(Profile::class.java, emptySet(), "profile")
	private val channelAdapter: JsonAdapter<Channel> = moshi.adapter(Channel::class.java, emptySet(), "channel")

	override fun toString(): String {
		return "GeneratedJsonAdapter(${BirthdayStarProfileModel::class.java.simpleName})"
	}

	/**
	 * No defaults exist here, so the primary constructor is called directly and no mask is needed.
	 */
	override fun fromJson(reader: JsonReader): BirthdayStarProfileModel {
		reader.beginObject()

		var profile: Profile? = null
		var channel: Channel? = null

		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// A JSON null throws rather than leaving the field unset.
				0 -> profile = profileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profile", "profile", reader)
				1 -> channel = channelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel", "channel", reader)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		// Throws if either key was absent, so a partial object is never built.
		return BirthdayStarProfileModel(
			profile ?: throw Util.missingProperty("profile", "profile", reader),
			channel ?: throw Util.missingProperty("channel", "channel", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value: BirthdayStarProfileModel?) {
		Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.")
		writer.beginObject()

		writer.name("profile")
		profileAdapter.toJson(writer, value!!.profile)

		writer.name("channel")
		channelAdapter.toJson(writer, value.channel)

		writer.endObject()
	}
}
