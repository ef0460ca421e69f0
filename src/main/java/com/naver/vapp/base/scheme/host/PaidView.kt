/*
 * Declares PaidView, a View subclass whose action only calls View's action with the same
 * HomeActivity.
 */
package com.naver.vapp.base.scheme.host

import com.naver.vapp.base.scheme.VLogin
import com.naver.vapp.shared.annotation.Unused
import com.naver.vapp.ui.home.HomeActivity
import com.naver.vapp.vscheme.annotation.VSchemeAction
import com.naver.vapp.vscheme.annotation.VSchemeHost

/**
 * The override only re-declares the method with VSchemeAction, and all of its behavior comes from
 * the superclass.
 */
@VSchemeHost
@Unused
@VLogin(necessary = true)
class PaidView : View() {

    /**
     * Handled the same way as [View].
     */
    @VSchemeAction
    override fun action(homeActivity: HomeActivity) {
        super.action(homeActivity)
    }
}
