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
class MyMembership {

    private var channelcode: String = ""

    private val isValidParameters: Boolean
        get() = channelcode.isNotEmpty()

    @VSchemeAction
    fun action(homeActivity: HomeActivity) {
        VSchemeWrapper.VSchemeLog.debug("VSchemeAction:" + MyMembership::class.java.simpleName)
        if (!isValidParameters) {
            throw IllegalArgumentException(MyMembership::class.java.simpleName + " invalidParameter")
        }
        // The name argument is always empty; only the channel code identifies the channel.
        NavigatorForScheme.openChannelWithName(homeActivity.navigator, channelcode, "")
    }

    object Scheme {
        @JvmStatic
        fun build(channelCode: String): String {
            return "globalv://MyMembership" + "?channelcode=" + channelCode
        }
    }
}
