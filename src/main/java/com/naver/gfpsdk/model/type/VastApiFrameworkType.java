package com.naver.gfpsdk.model.type;

public enum VastApiFrameworkType {
	REMIND_TEXT("NDA.RemindText"),
	REMIND_BANNER("NDA.RemindBanner"),
	ICON_OVERLAY("NDA.icon.overlay"),
	/**
	 * The trailing semicolon lets new constants be added without touching the previous line.
	 */
	;

	private final String desc;

	VastApiFrameworkType(String desc) {
		this.desc = desc;
	}

	/**
	 * Matches ignoring case, so "nda.icon.overlay" gives ICON_OVERLAY; null or no match returns
	 * null.
	 */
	public static VastApiFrameworkType valueOfDesc(String desc) {

		for (VastApiFrameworkType v : VastApiFrameworkType.values()) {
			if (v.getDesc().equalsIgnoreCase(desc)) {
				return v;
			}
		}
		return null;
	}

	public String getDesc() {
		return desc;
	}

}
