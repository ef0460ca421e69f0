package com.naver.gfpsdk.model.type;

public enum ActiveViewImpressionType {

	/**
	 * 50% Ad in view, then activation after 1s
	 */
	IMP_50P_1S("50%+1s"),

	/**
	 * 50% Ad in view, then activation after 2s
	 */
	IMP_50P_2S("50%+2s"),

	/**
	 * 100% Ad in view, then immediately activate
	 */
	IMP_100P_0S("100%+0s");

	/**
	 * Human-readable label only; nothing in this enum parses it back, so changing the text does
	 * not affect lookup.
	 */
	private final String desc;

	ActiveViewImpressionType(String desc) {
		this.desc = desc;
	}

	public String getDesc() {
		return desc;
	}

}
