package com.naver.gfpsdk.model.type;

/**
 * MIME type of an ad resource, such as the creativeType of a VAST StaticResource or the type of a
 * creative extension.
 */
public enum ContentType {
	JSON("application/json"),
	HTML("text/html"),
	IMAGE_JPEG("image/jpeg"),
	IMAGE_PNG("image/png"),
	IMAGE_GIF("image/gif");

	private final String desc;

	ContentType(String desc) {
		this.desc = desc;
	}

	public String getDesc() {
		return desc;
	}

	/**
	 * Case-insensitive lookup by MIME type; null when nothing matches.
	 */
	public static ContentType valueOfDesc(String value) {
		for (ContentType contentType : values()) {
			if (contentType.desc.equalsIgnoreCase(value)) {
				return contentType;
			}
		}
		return null;
	}

	@Override
	public String toString() {
		return desc;
	}
}
