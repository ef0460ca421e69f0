package com.naver.vapp.base.store

/**
 * Callback that receives the result of an in-app billing operation.
 */
interface OnIabListener {
    fun onIabResult(result: IabResult)
}
