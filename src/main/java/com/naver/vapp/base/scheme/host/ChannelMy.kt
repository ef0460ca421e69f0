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
class ChannelMy {
    private var channelcode: String = ""

    private var memberid: String = ""

    /**
     * Only channelcode is required; memberid may be empty.
     */
    private val isValidParameters: Boolean
        get() = channelcode.isNotEmpty()

    @VSchemeAction
    fun action(homeActivity: HomeActivity) {
        VSchemeWrapper.VSchemeLog.debug("VSchemeAction:" + ChannelMy::class.java.simpleName)
        if (!isValidParameters) {
            throw IllegalArgumentException(ChannelMy::class.java.simpleName + " invalidParameter")
        }
        // An empty memberid is turned into null before navigation, so no member is passed.
        NavigatorForScheme.openChannelMember(homeActivity.navigator, channelcode, if (memberid.isEmpty()) null else memberid)
    }

}
