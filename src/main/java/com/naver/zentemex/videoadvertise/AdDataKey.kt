package com.naver.zentemex.videoadvertise

/**
 * Keys for ad data maps; values are read back by these exact names.
 */
object AdDataKey {
    const val LOG_URL_KEY = "adLogUrl"
    const val CLICK_URL_KEY = "adClickUrl"
    const val SCHEDULE_PHASE_ROLL_KEY = "adSchedulePhaseRoll"
    const val PROGRESS_TIME_OFFSET_KEY = "adProgressTimeOffset"
    const val NON_LINEAR_TYPE_KEY = "adNonLinearType"
    const val UI_SHOW_KEY = "adUiShow"
}
