package com.naver.vapp.base.ba

/**
 * Classes implementing this expose the name used for them in tracking logs.
 */
interface BAClassTracker {

    val trackingName : String

}
