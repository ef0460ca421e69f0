package com.naver.vapp.base.store

/**
 * Called once per connect attempt with whether the billing service connected.
 */
interface IabConnectionListener {
    fun onResult(isConnected: Boolean)
}
