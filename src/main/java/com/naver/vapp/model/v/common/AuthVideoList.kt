package com.naver.vapp.model.v.common

class AuthVideoList {
    /**
     * Stays null when the JSON omits the list; callers must check.
     */
    var packageProductList: List<AuthVideo>? = null
}
