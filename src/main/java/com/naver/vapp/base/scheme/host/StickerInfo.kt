/*
 * Handles the StickerInfo host. Its action accepts a pack code or a positive pack sequence and
 * throws IllegalArgumentException when neither is present. It then opens the pack by code when a
 * code is given and by sequence otherwise.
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
class StickerInfo {
    var packcode = ""
    var packseq = 0

    private fun isValidParameters(): Boolean {
        return packcode.isNotEmpty() || packseq > 0
    }

    @VSchemeAction
    fun action(homeActivity: HomeActivity) {
        VSchemeWrapper.VSchemeLog.debug("VSchemeAction:" + StickerInfo::class.java.simpleName)

        if (!isValidParameters()) {
            throw IllegalArgumentException(StickerInfo::class.java.simpleName + " invalidParameter")
        }

        // The pack code wins: packcode "ab" with packseq 5 opens by code, and packcode "" with
        // packseq 5 calls openPack(5). A whitespace-only packcode passes validation but still
        // takes this branch, with whatever packseq holds.
        if (packcode.isBlank()) {
            NavigatorForScheme.openPack(homeActivity.navigator, packseq)
        } else {
            NavigatorForScheme.openPackByCode(homeActivity.navigator, packcode)
        }
    }
}
