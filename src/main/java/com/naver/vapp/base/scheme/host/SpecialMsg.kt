/*
 * Handles the SpecialMsg host. Its action requires a message id of zero or more and a non-empty
 * channel code, and throws IllegalArgumentException otherwise. It then opens that message through
 * NavigatorForScheme, and Scheme.build produces the URI.
 */
package com.naver.vapp.base.scheme.host

import android.text.TextUtils
import com.naver.vapp.base.navigation.NavigatorForScheme
import com.naver.vapp.base.scheme.VLogin
import com.naver.vapp.base.scheme.VSchemeWrapper
import com.naver.vapp.shared.annotation.Unused
import com.naver.vapp.ui.home.HomeActivity
import com.naver.vapp.vscheme.annotation.VSchemeAction
import com.naver.vapp.vscheme.annotation.VSchemeHost

@VSchemeHost
@Unused
@VLogin(necessary = true)
class SpecialMsg {
    private var channelcode = ""
    /**
     * -1 marks an unset id, and 0 counts as a valid id.
     */
    private var messageid: Long = -1

    private fun isValidParameters(): Boolean {
        // TextUtils.isEmpty treats null and "" alike. messageid 0 with channelcode "c1" passes,
        // and messageid -1 fails.
        return messageid > -1 && !TextUtils.isEmpty(channelcode)
    }

    @VSchemeAction
    fun action(homeActivity: HomeActivity) {
        VSchemeWrapper.VSchemeLog.debug("VSchemeAction:" + SpecialMsg::class.java.simpleName)

        if (!isValidParameters()) {
            throw IllegalArgumentException(SpecialMsg::class.java.simpleName + " invalidParameter")
        }

        NavigatorForScheme.openMessage(homeActivity, messageid, channelcode)
    }

    object Scheme {
        @JvmStatic
        fun build(channelCode: String, messageId: Long) = "globalv://SpecialMsg?messageid=$messageId&channelcode=$channelCode"
    }
}
