package com.naver.zentemex

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class LazySourceLoader(
        private val baseLoader: Loader
) : Loader {

    /**
     * Only LazySource needs resolving; any other source goes straight to baseLoader.
     */
    override fun load(source: Source, param: Loader.Parameter): Single<Media> = when (source) {
        is LazySource -> {
            val looper = source.looper
            val scheduler = if (looper != null) AndroidSchedulers.from(looper) else Schedulers.io()
            // The provider runs with the LazySource as receiver, and its result is then loaded by
            // baseLoader.
            Single.just(source)
                    .map { source.sourceProvider(it) }
                    .subscribeOn(scheduler)
                    .flatMap { baseLoader.load(it, param) }
        }
        else -> baseLoader.load(source, param)
    }
}
