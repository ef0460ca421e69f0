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
class LevelChanged {

    private val channelcode: String = ""

    /**
     * An empty channelcode rejects the request before any navigation.
     */
    private val isValidParameters: Boolean
        get() = channelcode.isNotEmpty()

    @VSchemeAction
    fun action(homeActivity: HomeActivity) {
        VSchemeWrapper.VSchemeLog.debug("VSchemeAction:" + LevelChanged::class.java.simpleName)
        if (!isValidParameters) {
            throw IllegalArgumentException(LevelChanged::class.java.simpleName + " invalidParameter")
        }
        NavigatorForScheme.openChannelHome(homeActivity.navigator, channelcode)
    }

    object Scheme {
        @JvmStatic
        fun build(channelcode: String): String {
            return "globalv://LevelChanged" +
                    "?channelcode=" +
                    channelcode
        }
    }
}
