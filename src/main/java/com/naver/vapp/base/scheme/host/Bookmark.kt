package com.naver.vapp.base.scheme.host

import com.naver.vapp.base.navigation.NavigatorForScheme
import com.naver.vapp.base.scheme.VLogin
import com.naver.vapp.base.scheme.VSchemeWrapper
import com.naver.vapp.shared.annotation.Unused
import com.naver.vapp.ui.home.HomeActivity
import com.naver.vapp.vscheme.annotation.VSchemeAction
import com.naver.vapp.vscheme.annotation.VSchemeHost

/**
 * Handling this host requires a logged-in user, as flagged by VLogin.
 */
@VLogin(necessary = true)
@Unused
@VSchemeHost
class Bookmark {
    /**
     * Always true, so action never throws here and always opens the home tab.
     */
    private fun isValidParameters(): Boolean {
        return true
    }

    @VSchemeAction
    fun action(homeActivity: HomeActivity) {
        VSchemeWrapper.VSchemeLog.debug("VSchemeAction:" + Bookmark::class.java.simpleName)
        if (!isValidParameters()) {
            throw IllegalArgumentException(Bookmark::class.java.simpleName + " invalidParameter")
        }
        NavigatorForScheme.openHomeTab(homeActivity)
    }

}
