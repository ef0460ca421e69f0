package com.naver.vapp.base.scheme.host

import android.net.Uri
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
class Web {

    private var url: String = ""

    private val isValidParameters: Boolean
        get() = url.isNotEmpty()

    @VSchemeAction
    fun action(homeActivity: HomeActivity) {
        VSchemeWrapper.VSchemeLog.debug("VSchemeAction:${Web::class.java.simpleName}")

        if (!isValidParameters) {
            throw IllegalArgumentException("${Web::class.java.simpleName} invalidParameter")
        }
        NavigatorForScheme.openUrl(homeActivity, url, false)
    }

    object Scheme {
        @JvmStatic
        fun build(url: String): String {
            // Uri.encode escapes the target's own ?, & and =, so the whole address stays in the
            // single url parameter instead of splitting the outer query.
            return "globalv://Web?url=${Uri.encode(url)}"
        }
    }
}
