/*
 * Handles the VStoreArchive host. Its action requires a non-empty channelcode and throws
 * IllegalArgumentException otherwise, then passes the code to NavigatorForScheme.openChannel on
 * the HomeActivity's navigator.
 */
package com.naver.vapp.base.scheme.host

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
class VStoreArchive {
    /**
     * Public and empty by default. The check covers only emptiness, so a whitespace-only code
     * still reaches openChannel.
     */
    var channelcode = ""

    private fun isValidParameters(): Boolean {
        return channelcode.isNotEmpty()
    }

    @VSchemeAction
    fun action(homeActivity: HomeActivity) {
        VSchemeWrapper.VSchemeLog.debug("VSchemeAction:" + VStoreArchive::class.java.simpleName)

        if (!isValidParameters()) {
            throw IllegalArgumentException(VStoreArchive::class.java.simpleName + " invalidParameter")
        }

        NavigatorForScheme.openChannel(homeActivity.navigator, channelcode)
    }
}
