package com.naver.gfpsdk.model.type;

public enum CreativeType {
	BANNER("BANNER"),
	NATIVE("NATIVE"),
	VIDEO("VIDEO"),
	COMBINED("COMBINED"),
	UNKNOWN("UNKNOWN");

	private final String creativeTypeName;

	CreativeType(String creativeTypeName) {
		this.creativeTypeName = creativeTypeName;
	}

	public String getCreativeTypeName() {
		return creativeTypeName;
	}

	/**
	 * Case-insensitive lookup by name; gives null rather than UNKNOWN for unmatched or null input.
	 */
	public static CreativeType valueOfCreativeTypeName(String value) {
		for (CreativeType creativeType : values()) {
			if (creativeType.getCreativeTypeName().equalsIgnoreCase(value)) {
				return creativeType;
			}
		}

		return null;
	}

	/**
	 * Returns the wire name, so string concatenation and logging show "BANNER" and not a different
	 * format.
	 */
	@Override
	public String toString() {
		return creativeTypeName;
	}
}
