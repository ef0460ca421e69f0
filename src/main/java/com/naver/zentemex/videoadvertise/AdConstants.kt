package com.naver.zentemex.videoadvertise

object AdConstants {
    /**
     * Marks an unset long value, distinct from ZERO_VALUE.
     */
    const val UNSET_VALUE = -1L
    const val ZERO_VALUE = 0L

    const val EC_TYPE = "ec"

    /**
     * Roll identifiers naming where an ad plays relative to content.
     */
    const val PRE_ROLL = "pre"
    const val MID_ROLL = "mid"
    const val POST_ROLL = "post"

    const val NON_LINEAR_OVERLAY = "nonLinearOverlay"
    const val NON_LINEAR = "nonLinear"

    /**
     * Tracking event names, matched as exact case-sensitive strings.
     */
    const val IMPRESSION = "impression"
    const val CLICK = "click"
    const val START = "start"
    const val FIRST_QUARTILE = "firstQuartile"
    const val MIDPOINT = "midpoint"
    const val THIRD_QUARTILE = "thirdQuartile"
    const val PROGRESS = "progress"
    const val SKIP = "skip"
    const val COMPLETE = "complete"
    const val PAUSE = "pause"
    const val RESUME = "resume"
    const val CLOSE = "close"
    const val CLOSE_LINEAR = "closeLinear"
    const val CREATIVE_VIEW = "creativeView"
    const val LOUDNESS_NORMALIZATION = "loudnessNormalization"
    const val GLAD_ID = "GLAD"
}
