/*
 * Handles the NewPost scheme host: action checks that postidv2 is non-empty, throws
 * IllegalArgumentException otherwise, and opens post detail for that id through
 * NavigatorForScheme. Scheme.build produces the matching URI string.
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
class NewPost {
    /**
     * Empty by default, so action throws unless this holds a non-empty id before it runs.
     */
    private var postidv2 = ""

    private fun isValidParameters(): Boolean {
        return postidv2.isNotEmpty()
    }

    @VSchemeAction
    fun action(homeActivity: HomeActivity) {
        VSchemeWrapper.VSchemeLog.debug("VSchemeAction:" + NewPost::class.java.simpleName)

        if (!isValidParameters()) {
            throw IllegalArgumentException(NewPost::class.java.simpleName + " invalidParameter")
        }

        NavigatorForScheme.openPostDetail(homeActivity, postidv2)
    }

    object Scheme {
        @JvmStatic
        fun build(postId: String) = "globalv://NewPost?postidv2=$postId"
    }
}
