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
class ExternWeb {

    private var url: String = ""

    /**
     * Only emptiness is checked; the form of the url is not validated here.
     */
    private val isValidParameters: Boolean
        get() = url.isNotEmpty()

    @VSchemeAction
    fun action(homeActivity: HomeActivity) {
        VSchemeWrapper.VSchemeLog.debug("VSchemeAction:" + ExternWeb::class.java.simpleName)
        if (!isValidParameters) {
            throw IllegalArgumentException(ExternWeb::class.java.simpleName + " invalidParameter")
        }
        // The url string and the true flag are passed to openUrl unchanged.
        NavigatorForScheme.openUrl(homeActivity, url, true)
    }
}
