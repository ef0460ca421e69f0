package com.naver.vapp.model.store;

import com.fasterxml.jackson.annotation.JsonSetter;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

public class Subscription {

	public String orderId;

	/**
	 * Gson reads this enum through ResultSerializer, while Jackson goes through setResult. Both
	 * paths fall back to INVALID.
	 */
	@JsonAdapter(ResultSerializer.class)
	public static enum Result {
		OK, NEED_RECEIPT, INVALID;

		/**
		 * Case-insensitive, so "ok" gives OK. An unmatched string gives INVALID, and type must be
		 * non-null.
		 */
		public static Result safeParsing(String type) {
			Result ret = INVALID;
			for (Result item : values()) {
				if (type.equalsIgnoreCase(item.name())) {
					ret = item;
					break;
				}
			}
			return ret;
		}
	}

	public Result result;

	@JsonSetter("result")
	public void setResult(String result) {
		this.result = Result.safeParsing(result);
	}

	public static class ResultSerializer implements JsonDeserializer<Enum<Result>> {
		@Override
		public Enum<Result> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
			throws JsonParseException {
			Result ret = Result.INVALID;

			// Unknown values map to INVALID instead of failing the whole parse.
			for (Result member : Result.values()) {
				String memberString = member.name();
				String jsonString = json.getAsString();

				if (memberString.equalsIgnoreCase(jsonString)) {
					ret = member;
					break;
				}
			}

			return ret;
		}
	}

	@Override
	public String toString() {
		// Expects result to be set, because name() is called on it.
		return "{ orderId: " + this.orderId + " result: " + this.result.name() + " }";
	}
}
