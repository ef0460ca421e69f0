package com.naver.vapp.base.player

import com.naver.vapp.model.store.Product
import com.naver.vapp.shared.api.VApi
import com.naver.vapp.shared.api.exception.InvalidResponseException

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

object PlaybackApiRequestProduct1 : Function<VApi.StoreResponse<Product?>, ObservableSource<out Product?>> {
    override fun apply(response: VApi.StoreResponse<Product?>): ObservableSource<out Product?> {
        // A null or empty results list fails the stream with InvalidResponseException instead of
        // emitting nothing.
        if (response.results == null || response.results!!.isEmpty()) {
            throw InvalidResponseException()
        }
        // Emits only the first product; any further results are ignored.
        return Observable.just(response.results!![0])
    }
}
