package com.naver.gfpsdk.model.type;

/**
 * Type of the error.
 */
public enum GfpErrorType {

	/**
	 * Codes are hierarchical: the thousands digit gives the category (1 internal, 2 init, 3 load,
	 * 4 video, 5 native, 9 video schedule), the hundreds digit gives the subgroup, and the tens
	 * digit gives the specific cause. For example, 3310 is load > ad selection > no fill.
	 */
	INTERNAL_ERROR(1000, "Internal adError."),
	INIT_ERROR(2000, "Initialization adError."),
	INIT_PARAM_ERROR(2100, "Error caused by parameter during initialization."),
	INIT_PROVIDER_ERROR(2200, "Error caused by provider during initialization."),
	INIT_UNKNOWN_PROVIDER_ERROR(2210, "Error caused by unknown provider during initialization."),
	INIT_BANNER_PROVIDER_ERROR(2220, "Error caused by banner provider during initialization."),
	INIT_VIDEO_PROVIDER_ERROR(2230, "Error caused by video provider during initialization."),
	INIT_NATIVE_PROVIDER_ERROR(2240, "Error caused by native provider during initialization."),
	INIT_COMBINED_PROVIDER_ERROR(2250, "Error caused by combined provider during initialization."),
	INIT_API_PARAM_ERROR(2300, "Error caused by parameter during initialApi."),
	INIT_API_REQUEST_ERROR(2310, "Error during initialApi request."),
	INIT_API_PARSE_ERROR(2320, "Error during initialApi response parse."),
	LOAD_ERROR(3000, "Load adError."),
	LOAD_PARAM_ERROR(3100, "Error caused by parameter during loading."),
	LOAD_MISSING_AD_UNIT_ID_ERROR(3110, "Unable to serve ad due to missing or empty ad unit ID."),
	LOAD_INVALID_AD_PARAM_ERROR(3120, "Failed due to invalid ad parameter."),
	LOAD_WF_ERROR(3200, "Error related to waterfall list processing."),
	LOAD_REQUEST_WF_ERROR(3210, "Error during waterfall list request."),
	LOAD_PARSE_WF_ERROR(3220, "Error during waterfall list parse."),
	LOAD_AD_SELECTION_ERROR(3300, "Ad selection is failed."),
	LOAD_NO_FILL_ERROR(3310, "No ads found."),
	LOAD_NOT_SUPPORTED_RENDERING_TYPE(3320, "Not supported rendering type."),
	/**
	 * 3400 forms its own load subgroup, separate from the waterfall request errors in the 3200
	 * range.
	 */
	LOAD_REQUEST_TIMEOUT_ERROR(3400, "Network failed to respond in a timely manner."),
	VIDEO_ERROR(4000, "Video adError."),
	VIDEO_PLAYBACK_ERROR(4100, "Error playing a video."),
	NATIVE_ERROR(5000, "Native adError."),
	NATIVE_RENDERING_ERROR(5100, "Native rendering adError."),
	/**
	 * Video schedule errors use the 9000 block, not 4000, so classify by range rather than by the
	 * word VIDEO in the name.
	 */
	VIDEO_SCHEDULE_ERROR(9000, "Video ad schedule error."),
	VIDEO_SCHEDULE_PARAM_ERROR(9100,"Error caused by parameter during schedule."),
	VIDEO_SCHEDULE_MISSING_AD_SCHEDULE_ID_ERROR(9110, "Unable to serve ad due to missing or empty ad schedule ID."),
	VIDEO_SCHEDULE_INVALID_AD_SCHEDULE_PARAM_ERROR(9120, "Failed due to invalid ad schedule parameter."),
	VIDEO_SCHEDULE_REQUEST_ERROR(9210, "Error during video ad schedule info request."),
	VIDEO_SCHEDULE_PARSE_ERROR(9220, "Error during video ad schedule info parse.");

	/**
	 * Codes are unique across the constants; keep any new code inside its category's range so
	 * range checks stay valid.
	 */
	private final int errorCode;
	private final String defaultErrorMessage;

	GfpErrorType(int errorCode, String defaultErrorMessage) {
		this.errorCode = errorCode;
		this.defaultErrorMessage = defaultErrorMessage;
	}

	public String getDefaultErrorMessage() { return defaultErrorMessage; }

	public int getErrorCode() {
		return errorCode;
	}

}
