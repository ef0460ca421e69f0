package com.naver.gfpsdk.model.type;

public enum AdStyleType {
	/**
	 * Banner Image
	 */
	BANNER_IMAGE("BI"),

	/**
	 * Banner Native
	 */
	BANNER_NATIVE("BN"),

	FEED_NATIVE("FN");

	private final String type;

	AdStyleType(String type) {
		this.type = type;
	}

	/**
	 * Case-insensitive match on the short code, for example "bn" gives BANNER_NATIVE. Returns null
	 * for null or unknown codes, so callers must null-check.
	 */
	public static AdStyleType valueOfType(String type) {

		for (AdStyleType a : AdStyleType.values()) {
			if (a.getType().equalsIgnoreCase(type)) {
				return a;
			}
		}

		return null;
	}

	public String getType() {
		return type;
	}

}
