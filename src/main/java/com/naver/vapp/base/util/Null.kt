package com.naver.vapp.base.util

import android.graphics.Bitmap
import com.naver.zentemex.player.ErrorType
import com.naver.zentemex.player.ZenteMexException
import com.naver.vapp.base.playback.source.PlaybackSource
import com.naver.vapp.base.playback.source.VideoSource
import com.naver.vapp.model.ChannelModel
import com.naver.vapp.model.Chemi
import com.naver.vapp.model.MomentModel
import com.naver.vapp.model.common.NoticeModel
import com.naver.vapp.model.common.ShoppingBanner
import com.naver.vapp.model.common.VideoModel
import com.naver.vapp.model.end.PlayInfoSpriteModel
import com.naver.vapp.model.store.Product
import com.naver.vapp.model.store.main.Stick
import com.naver.vapp.shared.extension.toVideo
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.shared.playback.zentemex.source.PlayerSource

/**
 * Shared placeholder values handed out instead of null, so callers can compare by identity or by
 * the sentinel fields set below.
 */
object Null {
    @JvmField
    val empty = ""


    @JvmField
    val nullVideoModel: IVideoModel<*> = VideoModel().apply {
        // A sequence of -1 marks this model as the placeholder, since real sequences are not
        // negative in this scheme.
        videoSeq = -1L
    }.toVideo()

    @JvmField
    val nullChannel = ChannelModel().apply {
        channelSeq = -1L
    }

    @JvmField
    val nullVideoSource: VideoSource = VideoSource.from(nullVideoModel)

    @JvmField
    val nullPlaybackSource = PlaybackSource("null")

    @JvmField
    val nullProduct = Product().apply {
        productId = "Null.Product"
    }
    @JvmField
    val nullChemi = Chemi()

    @JvmField
    val nullBitmap: Bitmap = Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888)

    @JvmField
    val nullStick = Stick().apply {
        stickSeq = -1
    }

    @JvmField
    val nullNotice = NoticeModel()

    @JvmField
    val nullFlag = false
    @JvmField
    val nullShoppingBanner = ShoppingBanner()

    @JvmField
    val nullSprite = PlayInfoSpriteModel()

    private val nullMoment = MomentModel()

    @JvmField
    val nullPlayerSource: PlayerSource<*> = PlayerSource.createFromVideo(nullVideoModel)

    @JvmField
    val nullException = ZenteMexException(ErrorType.UNKNOWN, "", null, 0, "")

    @JvmField
    val VIDEO = nullVideoModel

    @JvmField
    val PLAYER_SOURCE = nullPlayerSource

    @JvmField
    val EXCEPTION = nullException

    @JvmField
    val STICK = nullStick

    @JvmField
    val nullBoolean = nullFlag

    /**
     * nullMoment is private and exposed only through this getter, which always returns the same
     * instance.
     */
    fun getMoment(): MomentModel = nullMoment
}
