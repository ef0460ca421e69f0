package com.naver.vapp.base.store

import com.naver.vapp.model.store.IabProduct
import com.naver.vapp.model.store.IabPurchase

/**
 * Holds state across one purchase flow; each lateinit field throws if read before it is assigned.
 */
class LoadingContext {
    lateinit var purchases: List<IabPurchase>
    lateinit var product: IabProduct
    lateinit var purchased: IabPurchase
}
