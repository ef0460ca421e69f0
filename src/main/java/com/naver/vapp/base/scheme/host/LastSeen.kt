package com.naver.vapp.base.scheme.host

import com.naver.vapp.base.scheme.VLogin
import com.naver.vapp.base.scheme.VSchemeWrapper
import com.naver.vapp.shared.annotation.Unused
import com.naver.vapp.ui.home.HomeActivity
import com.naver.vapp.vscheme.annotation.VSchemeAction
import com.naver.vapp.vscheme.annotation.VSchemeHost

@VLogin(necessary = true)
@Unused
@VSchemeHost
class LastSeen {
    /**
     * This action only logs; no navigation happens for this host.
     */
    @VSchemeAction
    fun action(homeActivity: HomeActivity) {
        VSchemeWrapper.VSchemeLog.debug("VSchemeAction:" + LastSeen::class.java.simpleName)
    }
}
