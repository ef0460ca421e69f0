/*
 * Handles the Schedule host. Its action requires a non-empty channelcode and throws
 * IllegalArgumentException otherwise, then opens the schedule list for that channel on the
 * HomeActivity's navigator. Scheme.build yields a URI with the same query key.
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
class Schedule {
    private var channelcode = ""

    private fun isValidParameters(): Boolean {
        return channelcode.isNotEmpty()
    }

    @VSchemeAction
    fun action(homeActivity: HomeActivity) {
        VSchemeWrapper.VSchemeLog.debug("VSchemeAction:" + Schedule::class.java.simpleName)

        if (!isValidParameters()) {
            throw IllegalArgumentException(Schedule::class.java.simpleName + " invalidParameter")
        }

        NavigatorForScheme.openScheduleList(homeActivity.navigator, channelcode)
    }

    object Scheme {
        @JvmStatic
        fun build(channelcode: String) = "globalv://Schedule?channelcode=$channelcode"
    }
}
