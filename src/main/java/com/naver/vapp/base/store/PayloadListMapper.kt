package com.naver.vapp.base.store

import com.naver.vapp.model.store.Payload
import com.naver.vapp.shared.api.VApi
import io.reactivex.functions.Function

/**
 * Unwraps the results list from a payload store response.
 */
object PayloadListMapper
    : Function<VApi.StoreResponse<Payload>, List<Payload>> {
    override fun apply(it: VApi.StoreResponse<Payload>) = it.results
}
