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
class Moment {

    val momentSeq = -1L

    val channelSeq = -1L

    /**
     * The check passes if either id differs from -1. The other id may still be -1 and is forwarded
     * to openMomentBySeq as is.
     */
    private fun isValidParameters(): Boolean {
        return momentSeq != -1L || channelSeq != -1L
    }

    @VSchemeAction
    fun action(homeActivity: HomeActivity) {
        VSchemeWrapper.VSchemeLog.debug("VSchemeAction:" + Moment::class.java.simpleName)
        if (!isValidParameters()) {
            throw IllegalArgumentException(Moment::class.java.simpleName + " invalidParameter")
        }
        NavigatorForScheme.openMomentBySeq(homeActivity.navigator, momentSeq, channelSeq)
    }

}
