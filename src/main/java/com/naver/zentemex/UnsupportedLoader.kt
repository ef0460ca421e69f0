package com.naver.zentemex

import io.reactivex.Single

/**
 * Loader that always fails, carrying the optional message in its error.
 */
class UnsupportedLoader @JvmOverloads constructor(private val message: String? = null) : Loader {

    override fun load(source: Source, param: Loader.Parameter): Single<Media> =
        Loader.unsupportedOperationError(message)

}
