/*
 * Handles the Rehearsal host and is open for subclassing. Its action validates videoseq through
 * the overridable isValidParameters and throws IllegalArgumentException on failure, otherwise it
 * opens the rehearsal for that sequence. Scheme.build produces the matching URI.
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
open class Rehearsal {
    /**
     * Zero by default, which fails the > 0 check, and any negative value fails too.
     */
    var videoseq: Long = 0

    open fun isValidParameters(): Boolean {
        return videoseq > 0
    }

    @VSchemeAction
    open fun action(homeActivity: HomeActivity) {
        // javaClass is used instead of Rehearsal::class, so a subclass logs and reports its own
        // simple name.
        VSchemeWrapper.VSchemeLog.debug("VSchemeAction:" + javaClass.simpleName)

        if (!isValidParameters()) {
            throw IllegalArgumentException(javaClass.simpleName + " invalidParameter")
        }

        NavigatorForScheme.openRehearsal(homeActivity, videoseq)
    }

    object Scheme {
        @JvmStatic
        fun build(videoSeq: Long) = "globalv://Rehearsal?videoseq=$videoSeq"
    }
}
