package com.naver.vapp.base.ba

/**
 * Tracking mode constants; basic is 1 and full is 2.
 */
object BAClassTrackingUtils {

    private const val TRACKING_MODE_BASIC = 1
    private const val TRACKING_MODE_FULL = 2

}
