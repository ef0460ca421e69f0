/*
 * Handles the Tag host. Its action requires a positive tagseq and throws IllegalArgumentException
 * otherwise, then opens that tag on the HomeActivity's navigator through NavigatorForScheme.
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
class Tag {
    /**
     * Zero by default, so action throws unless a value of 1 or more is set first.
     */
    private var tagseq = 0

    private fun isValidParameters(): Boolean {
        return tagseq > 0
    }

    @VSchemeAction
    fun action(homeActivity: HomeActivity) {
        VSchemeWrapper.VSchemeLog.debug("VSchemeAction:" + Tag::class.java.simpleName)

        if (!isValidParameters()) {
            throw IllegalArgumentException(Tag::class.java.simpleName + " invalidParameter")
        }

        NavigatorForScheme.openTag(homeActivity.navigator, tagseq)
    }
}
