/*
 * Handles the Unknown host. Its action logs the host name and opens app update through the
 * navigator, passing the application context instead of the activity. Scheme.build returns the
 * bare URI with no query.
 */
package com.naver.vapp.base.scheme.host

import com.naver.vapp.base.scheme.VLogin
import com.naver.vapp.base.scheme.VSchemeWrapper
import com.naver.vapp.shared.annotation.Unused
import com.naver.vapp.ui.home.HomeActivity
import com.naver.vapp.vscheme.annotation.VSchemeAction
import com.naver.vapp.vscheme.annotation.VSchemeHost

@VSchemeHost
@Unused
@VLogin(necessary = false)
class Unknown {

    @VSchemeAction
    fun action(homeActivity: HomeActivity) {
        VSchemeWrapper.VSchemeLog.debug("VSchemeAction:" + Unknown::class.java.simpleName)
        homeActivity.navigator.openAppUpdate(homeActivity.applicationContext)
    }

    object Scheme {
        @JvmStatic
        fun build() = "globalv://Unknown"
    }
}
