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
class Channel {

    private var channelcode: String = ""

    private var boardid: String = ""

    /**
     * Only channelcode is required; boardid is optional.
     */
    private val isValidParameters: Boolean
        get() = channelcode.isNotEmpty()

    @VSchemeAction
    fun action(homeActivity: HomeActivity) {
        VSchemeWrapper.VSchemeLog.debug("VSchemeAction:" + Channel::class.java.simpleName)
        if (!isValidParameters) {
            throw IllegalArgumentException(Channel::class.java.simpleName + " invalidParameter")
        }
        // An empty boardid is passed as null, so no board is selected. The third argument is
        // always null.
        NavigatorForScheme.openChannelBoard(homeActivity.navigator, channelcode, null, if (boardid.isNotEmpty()) boardid else null)
    }

    object Scheme {
        @JvmStatic
        fun build(channelCode: String): String {
            val url = StringBuilder("globalv://Channel")
            url.append("?channelcode=").append(channelCode)
            return url.toString()
        }
    }
}
