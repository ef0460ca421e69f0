/*
 * Handles the ScheduleDetail host. Its action requires both a schedule id and a channel code and
 * throws IllegalArgumentException if either is empty, then opens the schedule with both.
 * Scheme.build writes both as query parameters.
 */
package com.naver.vapp.base.scheme.host

import com.naver.vapp.base.navigation.NavigatorForScheme
import com.naver.vapp.base.scheme.VLogin
import com.naver.vapp.base.scheme.VSchemeWrapper
import com.naver.vapp.shared.annotation.Unused
import com.naver.vapp.ui.home.HomeActivity
import com.naver.vapp.vscheme.annotation.VSchemeAction
import com.naver.vapp.vscheme.annotation.VSchemeHost

@VSchemeHost
@Unused
@VLogin(necessary = true)
class ScheduleDetail {
    private var scheduleid: String = ""
    private val channelcode: String = ""

    private fun isValidParameters(): Boolean {
        // Both values must be non-empty, so scheduleid "s1" with channelcode "" fails the check.
        return scheduleid.isNotEmpty() && channelcode.isNotEmpty()
    }

    @VSchemeAction
    fun action(homeActivity: HomeActivity) {
        VSchemeWrapper.VSchemeLog.debug("VSchemeAction:" + ScheduleDetail::class.java.simpleName)

        if (!isValidParameters()) {
            throw IllegalArgumentException(ScheduleDetail::class.java.simpleName + " invalidParameter")
        }

        NavigatorForScheme.openSchedule(homeActivity, scheduleid, channelcode)
    }

    object Scheme {
        @JvmStatic
        fun build(scheduleId: String, channelCode: String) = "globalv://ScheduleDetail?scheduleid=$scheduleId&channelcode=$channelCode"
    }
}
