package com.naver.vapp.shared.playback.zentemex.source

import com.naver.vapp.model.MomentModel
import com.naver.vapp.model.store.Product
import com.naver.vapp.model.store.main.Stick
import com.naver.vapp.shared.playback.model.IVideoModel

/**
 * Read-only view of the values a player source is built from.
 */
interface PlayerSourceParameter {

    val startPosition: Long

    val isAutoPlay: Boolean

    val isMuted: Boolean

    val duration: Long

    val moment: MomentModel?

    val isLive: Boolean

    val isReplay: Boolean

    val isVod: Boolean

    val retryDelay: Long

    val isChatEnabled: Boolean

    val quality: Int

    val isPlaying: Boolean

    val isHdr: Boolean

    val isSecure: Boolean

    val stick: Stick?

    val isPaid: Boolean

    val isCaptionEnabled: Boolean

    val product: Product?

    val isTrailer: Boolean

    val isPremium: Boolean

    val isLiveEnded: Boolean

    /**
     * Unlike most members here, the video is non-null and always present.
     */
    val video: IVideoModel<*>
}
