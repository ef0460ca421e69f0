package com.naver.vapp.shared.playback.zentemex.error

import tv.vlive.feature.playback.zentemex.error.PlaybackException

import com.naver.vapp.model.store.Product
import com.naver.vapp.shared.playback.model.IVideoModel

/**
 * 라이브까지 남은 시간이 있을 때 발생하는 Exception
 */
class UpcomingException(val video: IVideoModel<*>) : PlaybackException() {
    /**
     * Null unless the secondary constructor supplied a product; it stays mutable so it can also be
     * set after construction.
     */
    var product: Product? = null
    constructor(video: IVideoModel<*>, product: Product) : this(video) {
        this.product = product
    }
}
