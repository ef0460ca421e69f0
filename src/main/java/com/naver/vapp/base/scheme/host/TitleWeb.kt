/*
 * Handles the TitleWeb host. Its action requires a non-empty url and throws
 * IllegalArgumentException otherwise, then opens that url with a title through NavigatorForScheme.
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
class TitleWeb {
    private var url = ""
    /**
     * The title is not validated, and an empty title is passed unchanged to openUrlWithTitle.
     */
    private var title = ""

    private fun isValidParameters(): Boolean {
        return url.isNotEmpty()
    }

    @VSchemeAction
    fun action(homeActivity: HomeActivity) {
        VSchemeWrapper.VSchemeLog.debug("VSchemeAction:" + TitleWeb::class.java.simpleName)

        if (!isValidParameters()) {
            throw IllegalArgumentException(TitleWeb::class.java.simpleName + " invalidParameter")
        }

        NavigatorForScheme.openUrlWithTitle(homeActivity, url, title)
    }
}
