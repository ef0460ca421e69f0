package com.naver.vapp.base.store

import com.naver.vapp.model.store.IabPurchase

/**
 * Mutable state shared across the coin charge chain's consumers; both fields start null.
 */
class ChargeCoinLoadingContext {
    var message: String? = null
    var purchase: IabPurchase? = null
}
