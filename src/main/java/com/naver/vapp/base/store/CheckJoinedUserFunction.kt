package com.naver.vapp.base.store

import com.naver.vapp.model.store.CheckPurchased
import com.naver.vapp.shared.api.VApi

import io.reactivex.functions.Function

object CheckJoinedUserFunction : Function<VApi.Response<CheckPurchased>, Boolean> {

    override fun apply(it: VApi.Response<CheckPurchased>): Boolean {
        // Maps the response to its purchased flag, read here as joined.
        return it.result.purchased
    }

}
