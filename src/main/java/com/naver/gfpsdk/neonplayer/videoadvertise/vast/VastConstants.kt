package com.naver.gfpsdk.neonplayer.videoadvertise.vast

internal object VastConstants {

    /**
     * Codes compared against icon data from the response to choose which notice is shown.
     */
    const val ICON_NDA_CODE_AD_PROVIDER = "NDA.MESSAGE.AD_PROVIDER_NOTICE"
    const val ICON_NDA_CODE_ELECTION_PRESIDENT = "NDA.MESSAGE.ELECTION_AD"
    const val ICON_NDA_CODE_EVENT_ALERT = "NDA.MESSAGE.EVENT_ALERT"
    const val ICON_NDA_CODE_PROVIDER = "NDA.MESSAGE.PROVIDER_NOTICE"

    /**
     * Event names as they appear in the response's tracking elements; matching is case-sensitive.
     */
    const val TRACKING_EVENT_CLOSE = "close"
    const val TRACKING_EVENT_CLOSE_LINEAR = "closeLinear"
    const val TRACKING_EVENT_COMPLETE = "complete"
    const val TRACKING_EVENT_FIRST_QUARTILE = "firstQuartile"
    const val TRACKING_EVENT_MID_POINT = "midpoint"
    const val TRACKING_EVENT_PAUSE = "pause"
    const val TRACKING_EVENT_RESUME = "resume"
    const val TRACKING_EVENT_SKIP = "skip"
    const val TRACKING_EVENT_START = "start"
    const val TRACKING_EVENT_THIRD_QUARTILE = "thirdQuartile"
    const val TRACKING_EVENT_PROGRESS = "progress"

    const val EXTENSION_FEATURE_LOUDNESS_NORMALIZATION = "NDA.loudnessNormalization"
    const val EXTENSION_FEATURE_NDA_NONLINEAR = "NDA.nonlinear.ext"

    /**
     * Zero marks a timestamp not yet set, while -1 marks one that could not be read.
     */
    const val VAST_INITIAL_TIMESTAMP = 0L
    const val VAST_INVALID_TIMESTAMP = -1L

    /**
     * Schedule phase value naming a pre-roll ad.
     */
    const val SCHEDULE_PHASE_PRE_ROLL = "pre"
}
