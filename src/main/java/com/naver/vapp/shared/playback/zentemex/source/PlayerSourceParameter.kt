package com.naver.vapp.shared.playback.zentemex.source

import com.naver.vapp.model.MomentModel
import com.naver.vapp.model.store.Product
import com.naver.vapp.model.store.main.Stick
import com.naver.vapp.shared.playback.model.IVideoModel

/**
 * Read-only view of the values a player source is built from.
 */
interface PlayerSourceParameter {

    /**
     * Unlike most members here, the video is non-null and always present.
     */
    val video: IVideoModel<*>

    val playlistSeq: Long

    val preview: Boolean

    val ad: Boolean

    val readFromPlayInfoCache: Boolean

    val writeToPlayInfoCache: Boolean

    val shouldVerify: Boolean

    val keepChannelInfo: Boolean

    val product: Product?

    val positionMs: Long

    val offline: Boolean

    val autoPlayPrevVideoSeq: Long

    val recommendationVideoIndex: Int

    val stick: Stick?

    val makeMoment: Boolean

    val replay: Boolean

    val lowLatency: Boolean

    val moment: MomentModel?

    val popupPlay: Boolean

    val autoPlay: Boolean

    val fromPlaylist: Boolean

    val specialLiveRehearsal: Boolean
}
