/*
 * Handles the Purchased host, which takes no parameters and does no validation. Its action logs
 * the host name and calls openPurchases on the HomeActivity's navigator directly instead of
 * through NavigatorForScheme.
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
class Purchased {

    @VSchemeAction
    fun action(homeActivity: HomeActivity) {
        VSchemeWrapper.VSchemeLog.debug("VSchemeAction:" + Purchased::class.java.simpleName)
        homeActivity.navigator.openPurchases()
    }
}
