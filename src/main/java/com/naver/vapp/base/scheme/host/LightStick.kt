package com.naver.vapp.base.scheme.host

import com.naver.vapp.base.navigation.NavigatorForScheme
import com.naver.vapp.base.scheme.VLogin
import com.naver.vapp.base.scheme.VSchemeWrapper
import com.naver.vapp.shared.annotation.Unused
import com.naver.vapp.ui.home.HomeActivity
import com.naver.vapp.vscheme.annotation.VSchemeAction
import com.naver.vapp.vscheme.annotation.VSchemeHost

@VLogin(necessary = true)
@Unused
@VSchemeHost
class LightStick {

    var stickseq: Int = 0

    /**
     * Zero, which is the default, and negative values are rejected.
     */
    private fun isValidParameters(): Boolean {
        return stickseq > 0
    }

    @VSchemeAction
    fun action(homeActivity: HomeActivity) {
        VSchemeWrapper.VSchemeLog.debug("VSchemeAction:" + LightStick::class.java.simpleName)
        if (!isValidParameters()) {
            throw IllegalArgumentException(LightStick::class.java.simpleName + " invalidParameter")
        }
        // The value is known to be positive here, because of the check above.
        NavigatorForScheme.openStick(homeActivity.navigator, stickseq)
    }

}
