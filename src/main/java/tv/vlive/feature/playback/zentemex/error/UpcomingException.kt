package tv.vlive.feature.playback.zentemex.error

import com.naver.vapp.model.v.common.VideoModel
import com.naver.vapp.model.v2.store.Product

/**
 * product stays null unless the two-argument constructor is used.
 */
class UpcomingException(val video: VideoModel) : PlaybackException() {
    var product: Product? = null
    constructor(video: VideoModel, product: Product) : this(video) {
        this.product = product
    }
}
