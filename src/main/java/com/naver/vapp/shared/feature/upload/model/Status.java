package com.naver.vapp.shared.feature.upload.model;

import androidx.annotation.Keep;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

/**
 * Status API Model
 */
@Keep
@JsonAdapter(Status.VodStatusSerializer.class)
public class Status {

	private OrbitError[] errors;
	private String status;
	/*
	 * 인코딩 프로세스 타입
	 */
	private String type;

	public OrbitError[] getErrors() {
		return errors;
	}
	public String getStatus() {
		return status;
	}
	public String getType() {
		return type;
	}
	public void setErrors(OrbitError[] errors) {
		this.errors = errors;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * VOD Status Json Parser
	 */
	public static class VodStatusSerializer implements JsonDeserializer<Status> {

		public static final String videoHeaderType = "VideoHeader";
		public static final String ingestType = "Ingest";
		public static final String hlsType = "Hls";
		public static final String abrHlsType = "AbrHls";
		public static final String videoHashCodeType = "VideoHashCode";
		public static final String encodingType = "Encoding";
		public static final String thumbnailsType = "Thumbnails";

		/**
		 * Picks the concrete Status subclass from the type field. A missing type or an unknown
		 * value yields null, not a plain Status.
		 */
		@Override
		public Status deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

			final JsonObject jsonObject = json.getAsJsonObject();
			final JsonElement typeElement = jsonObject.get("type");

			if (typeElement == null) {
				return null;
			}

			// getAsString throws if type is a JSON object or array.
			final String type = typeElement.getAsString();
			switch (type) {
				case ingestType:
					// Each subclass constructor sets its own type, so passing the subclass to the
					// context deserializer avoids recursion into this adapter, which is bound only
					// to Status.
					return context.deserialize(jsonObject, StatusIngest.class);
				case videoHeaderType:
					return context.deserialize(jsonObject, StatusVideoHeader.class);
				case hlsType:
					return context.deserialize(jsonObject, StatusHls.class);
				case thumbnailsType:
					return context.deserialize(jsonObject, StatusThumbnails.class);
				case videoHashCodeType:
					return context.deserialize(jsonObject, StatusVideoHashCode.class);
				case encodingType:
					return context.deserialize(jsonObject, StatusEncoding.class);
				case abrHlsType:
					return context.deserialize(jsonObject, StatusAbrHls.class);
				default:
			}
			return null;
		}
	}
}
