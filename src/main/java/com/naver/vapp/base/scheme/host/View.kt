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
open class View {

    var postidv2 = ""
    var begin = 0L

    open fun isValidParameters(): Boolean {
        return postidv2.isNotEmpty()
    }

    @VSchemeAction
    open fun action(homeActivity: HomeActivity) {
        VSchemeWrapper.VSchemeLog.debug("VSchemeAction:${javaClass.simpleName}")

        if (!isValidParameters()) {
            throw IllegalArgumentException("${javaClass.simpleName} invalidParameter")
        }

        NavigatorForScheme.playBack(
            homeActivity = homeActivity,
            lazyRequest = homeActivity.feedLazyRequest,
            postId = postidv2,
            startTimeSec = begin
        )
    }

    object Scheme {
        @JvmStatic
        fun build(postidv2: String, begin: Long = 0): String {
            return "globalv://View?postidv2=$postidv2${if (begin > 0) "&begin=$begin" else ""}"
        }
    }
}
