package com.naver.vapp.base.scheme.host

import com.naver.vapp.base.navigation.NavigatorForScheme
import com.naver.vapp.base.scheme.VLogin
import com.naver.vapp.base.scheme.VSchemeWrapper
import com.naver.vapp.shared.annotation.Unused
import com.naver.vapp.ui.home.HomeActivity
import com.naver.vapp.vscheme.annotation.VSchemeAction
import com.naver.vapp.vscheme.annotation.VSchemeHost
import kotlin.jvm.JvmStatic

@VLogin(necessary = true)
@Unused
@VSchemeHost
class ChPlusDetail {

    private var channelcode: String = ""

    private var bundleseq: Long = -1L

    /**
     * Only bundleseq is checked; channelcode is not consulted. Zero, negatives and the default -1
     * reject the request.
     */
    private val isValidParameters: Boolean
        get() = bundleseq > 0

    @VSchemeAction
    fun action(homeActivity: HomeActivity) {
        VSchemeWrapper.VSchemeLog.debug("VSchemeAction:" + ChPlusDetail::class.java.simpleName)
        if (!isValidParameters) {
            throw IllegalArgumentException(ChPlusDetail::class.java.simpleName + " invalidParameter")
        }
        NavigatorForScheme.openBundle(homeActivity.navigator, bundleseq)
    }

    object Scheme {
        @JvmStatic
        fun build(bundleSeq: Long): String {
            val url = StringBuilder("globalv://ChPlusDetail")
            url.append("?bundleseq=").append(bundleSeq)
            return url.toString()
        }
    }
}
