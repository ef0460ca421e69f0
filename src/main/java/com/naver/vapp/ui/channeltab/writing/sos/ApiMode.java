package com.naver.vapp.ui.channeltab.writing.sos;

import com.naver.vapp.shared.api.conninfo.ConnInfoManager;

public enum ApiMode {
	REAL,
	STAGE,
	DEV;

	/**
	 * SOS VSOS 주소를 반환
	 * @return vsos 주소
	 */
	public static String getVsosHost() {
		String vsosHost;
		// Lowercased so the tag matches the case labels in any case; any tag not listed, including
		// "kr", falls through to the default host.
		String national = ConnInfoManager.getInstance().getUrlNationalTag().toLowerCase();
		switch (national) {
			case "kr":
			default:
				vsosHost = "kr-upload.media.example";
				break;
			case "us":
			case "wus":
				vsosHost = "usw-upload.media.example";
				break;
			case "de":
				vsosHost = "de-upload.media.example";
				break;
			case "sg":
				vsosHost = "sg-upload.media.example";
				break;
			case "dev-global":
				vsosHost = "dev-upload.media.example";
				break;
		}
		return vsosHost;
	}
}
