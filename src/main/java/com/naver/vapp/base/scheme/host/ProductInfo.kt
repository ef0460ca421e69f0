/*
 * Handles the ProductInfo host. Its action requires a product id or a package id and throws
 * IllegalArgumentException when neither is usable. It then passes both values, including a null
 * packageid, to NavigatorForScheme.openProduct.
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
class ProductInfo {
    var productid = ""
    var packageid: String? = null

    private fun isValidParameters(): Boolean {
        // && binds tighter than ||, so this reads as productid non-empty or (packageid non-null
        // and not blank). With productid "", packageid " " fails and packageid "p1" passes.
        return productid.isNotEmpty() || packageid != null && packageid!!.isNotBlank()
    }

    @VSchemeAction
    fun action(homeActivity: HomeActivity) {
        VSchemeWrapper.VSchemeLog.debug("VSchemeAction:" + ProductInfo::class.java.simpleName)

        if (!isValidParameters()) {
            throw IllegalArgumentException(ProductInfo::class.java.simpleName + " invalidParameter")
        }

        val navigator = homeActivity.navigator
        NavigatorForScheme.openProduct(navigator, productid, packageid)
    }
}
