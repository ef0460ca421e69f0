package com.naver.vapp.base.scheme.host

import com.naver.vapp.base.navigation.NavigatorForScheme
import com.naver.vapp.base.scheme.VLogin
import com.naver.vapp.base.scheme.VSchemeWrapper
import com.naver.vapp.shared.annotation.Unused
import com.naver.vapp.ui.home.HomeActivity
import com.naver.vapp.vscheme.annotation.VSchemeAction
import com.naver.vapp.vscheme.annotation.VSchemeHost

@Unused
@VSchemeHost
@VLogin(necessary = true)
class VTalk {

    private var channelcode = ""
    private var objectid = ""
    private var celebchatonly = false

    /**
     * Only objectid is required, so an empty channelcode still passes.
     */
    private val isValidParameters: Boolean
        get() = objectid.isNotEmpty()

    @VSchemeAction
    fun action(homeActivity: HomeActivity) {
        VSchemeWrapper.VSchemeLog.debug("VSchemeAction:${VTalk::class.java.simpleName}")

        if (!isValidParameters) {
            throw IllegalArgumentException("${VTalk::class.java.simpleName} invalidParameter")
        }

        NavigatorForScheme.openChannelChat(homeActivity.navigator, objectid, channelcode, celebchatonly)
    }

    object Scheme {
        @JvmStatic
        fun build(channelCode: String? = "", objectId: String, celebChatOnly: Boolean = false): String {
            return "globalv://VTalk?channelcode=${channelCode.orEmpty()}&objectid=$objectId&celebchatonly=$celebChatOnly"
        }
    }
}
