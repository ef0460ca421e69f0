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
class MyProfile {
    @VSchemeAction
    fun action(homeActivity: HomeActivity) {
        VSchemeWrapper.VSchemeLog.debug("VSchemeAction:" + MyProfile::class.java.simpleName)
        // This host takes no parameters; it pops the navigator back to its root.
        NavigatorForScheme.popToRoot(homeActivity.navigator)
    }

}
