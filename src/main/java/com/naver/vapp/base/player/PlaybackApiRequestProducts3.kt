package com.naver.vapp.base.player

import com.naver.vapp.model.store.Product
import com.naver.vapp.shared.api.VApi
import com.naver.vapp.shared.api.exception.InvalidResponseException

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

object PlaybackApiRequestProducts3 : Function<VApi.StoreResponse<Product?>, ObservableSource<out List<Product?>>> {
    override fun apply(response: VApi.StoreResponse<Product?>): ObservableSource<out List<Product?>> {
        // A null or empty results list fails the stream with InvalidResponseException, so
        // subscribers never receive an empty list.
        if (response.results == null || response.results!!.isEmpty()) {
            throw InvalidResponseException()
        }
        // Emits the whole results list as one item.
        return Observable.just(response.results)
    }
}
