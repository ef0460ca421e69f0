package com.nhn.webkit;

/**
 * Global choice of web engine; changes affect every later reader of these static fields.
 */
public class WebEngine {
	public static WEBVIEW_TYPE engineType = WEBVIEW_TYPE.ANDROID_WEBVIEW;
	public static String packageName = "com.nhn.android.naverwebengine";	
	public static int VERSION_CODE = 201;

	public static enum WEBVIEW_TYPE {
		ANDROID_WEBVIEW(0), NAVER_WEBVIEW(1);
		/**
		 * Stable numeric code of each engine, distinct from the ordinal and returned by
		 * getEngineTypeCode.
		 */
		public int typeCode = 0;

		private WEBVIEW_TYPE(int typeCode) {
			this.typeCode = typeCode;
		}

		public int getTypeCode() {
			return typeCode;
		}
	}

	public static int getEngineTypeCode() {
		return engineType.getTypeCode();
	}

	/**
	 * No null check; a null type makes getEngineTypeCode throw.
	 */
	public static void setEngineType(WEBVIEW_TYPE type) {
		engineType = type;
	}
}
