package com.naver.vapp.model.v.common

/**
 * Setters are private, so fields change only through this constructor or reflective JSON binding.
 */
class ShoppingBanner() {
    var landingUrl: String? = null
        private set
    var thumbnail: String? = null
        private set
    var adCopy: String? = null
        private set
    var title: String? = null
        private set
    var currencyCode: String? = null
        private set
    var productPrice: String? = null
        private set

    /**
     * Convenience constructor for building a banner in code; the no-arg constructor leaves every
     * field null.
     */
    constructor(_landingUrl: String?, _thumbnail: String?, _adCopy: String?, _title: String?, _currencyCode: String?, _productPrice: String?) : this() {
        landingUrl = _landingUrl
        thumbnail = _thumbnail
        adCopy = _adCopy
        title = _title
        currencyCode = _currencyCode
        productPrice = _productPrice
    }
}
