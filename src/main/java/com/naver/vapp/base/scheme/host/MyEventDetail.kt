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
class MyEventDetail {

    private var channelcode: String = ""

    /**
     * An empty channelcode rejects the request before any navigation.
     */
    private val isValidParameters: Boolean
        get() = channelcode.isNotEmpty()

    @VSchemeAction
    fun action(homeActivity: HomeActivity) {
        VSchemeWrapper.VSchemeLog.debug("VSchemeAction:" + MyEventDetail::class.java.simpleName)
        if (!isValidParameters) {
            throw IllegalArgumentException(MyEventDetail::class.java.simpleName + " invalidParameter")
        }
        NavigatorForScheme.openFanshipEvent(homeActivity.navigator, channelcode)
    }

    object Scheme {
        @JvmStatic
        fun build(channelCode: String): String {
            val url = StringBuilder("globalv://MyEventDetail")
            url.append("?channelcode=").append(channelCode)
            return url.toString()
        }
    }
}
