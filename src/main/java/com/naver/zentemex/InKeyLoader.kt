package com.naver.zentemex

import io.reactivex.Single

/**
 * Loads the key for a VOD source, emitting the source to use afterwards.
 */
interface InKeyLoader {
    fun loadKey(source: VodSource): Single<VodSource>
}
