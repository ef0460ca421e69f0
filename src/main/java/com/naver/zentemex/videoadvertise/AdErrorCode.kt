package com.naver.zentemex.videoadvertise

/**
 * Ad error with its numeric code (VAST error codes, and the IMA-style codes above 1000).
 */
enum class AdErrorCode(val errorCode: Int) {
    INTERNAL_ERROR(-1),
    VAST_MALFORMED_RESPONSE(100),
    VAST_LOAD_TIMEOUT(301),
    VIDEO_PLAY_ERROR(400),
    VAST_MEDIA_LOAD_TIMEOUT(402),
    UNKNOWN_ERROR(900),
    VPAID_GENERAL_ERROR(901),
    FAILED_TO_REQUEST_ADS(1005),
    VAST_ASSET_NOT_FOUND(1007),
    VAST_EMPTY_RESPONSE(1009),
    INVALID_ARGUMENTS(1101)
}
