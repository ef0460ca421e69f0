package com.naver.zentemex.videoadvertise

import androidx.annotation.StringDef

/**
 * Roll names of an [AdGroup]: one of [AdConstants.PRE_ROLL], [AdConstants.MID_ROLL],
 * [AdConstants.POST_ROLL], [AdConstants.NON_LINEAR_OVERLAY] or [AdConstants.NON_LINEAR].
 */
@StringDef(
    AdConstants.PRE_ROLL,
    AdConstants.MID_ROLL,
    AdConstants.POST_ROLL,
    AdConstants.NON_LINEAR_OVERLAY,
    AdConstants.NON_LINEAR
)
@Retention(AnnotationRetention.SOURCE)
annotation class RollNaming
