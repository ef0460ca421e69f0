package com.naver.gfpsdk.model.type;

import androidx.annotation.NonNull;

public enum RenderType {
	NDA_BANNER("SF"),
	NDA_BANNER_JS("NDP"),
	NDA_VIDEO("GV"),
	/**
	 * Names do not always match their wire values, for example DFP maps to "GOOGLE_ADMOB", so
	 * serialize with getRenderTypeName().
	 */
	DFP("GOOGLE_ADMOB"),
	IMA("GOOGLE_IMA"),
	FAN("FAN"),
	INMOBI("INMOBI"),
	MOPUB("MOPUB"),
	NDA_NATIVE_SIMPLE("NS"),
	NDA_NATIVE_NORMAL("NN"),
	EMPTY("EMPTY");

	private final String renderTypeName;

	RenderType(String renderTypeName) {
		this.renderTypeName = renderTypeName;
	}

	public String getRenderTypeName() {
		return renderTypeName;
	}

	@Override
	@NonNull
	public String toString() {
		return renderTypeName;
	}

	/**
	 * Case-insensitive lookup that returns null when nothing matches; "EMPTY" is a real match, not
	 * a fallback.
	 */
	public static RenderType valueOfRenderTypeName(String renderTypeName) {
		for (RenderType type : values()) {
			if (type.getRenderTypeName().equalsIgnoreCase(renderTypeName)) {
				return type;
			}
		}

		return null;
	}
}
