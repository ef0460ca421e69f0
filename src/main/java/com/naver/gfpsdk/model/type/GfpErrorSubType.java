package com.naver.gfpsdk.model.type;

/**
 * Subtype of the error.
 */
public final class GfpErrorSubType {
	//Network Error
	public static final String MISSING_PARAM = "GFP_MISSING_PARAM";
	/**
	 * Values are plain strings with a "GFP_" prefix; reuse these constants instead of literals so
	 * that comparisons match exactly.
	 */
	public static final String NETWORK_ERROR = "GFP_NETWORK_ERROR";
	public static final String REQUEST_TIMEOUT = "GFP_REQUEST_TIMEOUT";
	public static final String SERVER_ERROR = "GFP_SERVER_ERROR";

	//InternalError
	public static final String RECEIVED_INVALID_PROPERTY = "GFP_RECEIVED_INVALID_PROPERTY";
	public static final String INTERNAL_ERROR = "GFP_INTERNAL_ERROR";
	public static final String NO_FILL = "GFP_NO_FILL";

	public static final String NOT_REGISTERED_PROVIDER = "GFP_NOT_REGISTERED_PROVIDER";

	/**
	 * One constant per CreativeType except UNKNOWN's fallback, so adding a CreativeType needs a
	 * matching entry here.
	 */
	public static final String NOT_FOUND_BANNER_ADAPTER = "GFP_NOT_FOUND_BANNER_ADAPTER";
	public static final String NOT_FOUND_VIDEO_ADAPTER = "GFP_NOT_FOUND_VIDEO_ADAPTER";
	public static final String NOT_FOUND_NATIVE_ADAPTER = "GFP_NOT_FOUND_NATIVE_ADAPTER";
	public static final String NOT_FOUND_COMBINED_ADAPTER = "GFP_NOT_FOUND_COMBINED_ADAPTER";
	public static final String NOT_FOUND_UNKNOWN_ADAPTER = "GFP_NOT_FOUND_UNKNOWN_ADAPTER";

	public static final String ADAPTER_LOAD_TIMEOUT = "GFP_ADAPTER_LOAD_TIMEOUT";
	/**
	 * The constant name is shorter than its value string; comparisons use the value, so the value
	 * must stay unchanged.
	 */
	public static final String MUST_HAVE_MEDIA_VIEW = "GFP_NATIVE_AD_THAT_MUST_HAVE_MEDIA_VIEW";
	public static final String MUST_HAVE_NOT_MEDIA_VIEW = "GFP_NATIVE_AD_THAT_MUST_HAVE_NOT_MEDIA_VIEW";
	public static final String INMOBI_NOT_SUPPORTED_NATIVE_AD_TYPE = "GFP_INMOBI_NOT_SUPPORTED_NATIVE_AD_TYPE";
	public static final String THIRD_PARTY_INIT_ERROR = "GFP_THIRD_PARTY_INIT_ERROR";
	public static final String AD_RULE_NO_FILL = "GFP_AD_RULE_NO_FILL";
	public static final String AD_SCHEDULE_EMPTY = "GFP_AD_SCHEDULE_EMPTY";
	public static final String UNSPECIFIED = "GFP_UNSPECIFIED_ERROR";

	/**
	 * Private constructor; this is a constants holder and is never instantiated.
	 */
	private GfpErrorSubType() { }
}
