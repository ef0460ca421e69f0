package tv.vlive.feature.playback.zentemex

import com.naver.zentemex.Media
import com.naver.zentemex.live.LiveStatus
import com.naver.vapp.model.v.common.LiveStatusType
import com.naver.vapp.model.v.common.VideoModel
import com.naver.vapp.model.v2.store.Product
import com.naver.vapp.ui.end.model.EndLivePlayInfoModel
import tv.vlive.model.Stick

// key of media meta
const val PLAYER_SOURCE_KEY = "PlayerSource"
const val PRODUCT_KEY = "Product"
const val PRODUCT_ID_KEY = "ProductId"
const val VPLAY_INFO_KEY = "VPlayInfo"
const val END_LIVE_PLAY_INFO_KEY = "EndLivePlayInfoModel"
const val STICK_KEY = "Stick"
const val INITIAL_POSITION_KEY = "InitialPosition"
const val FILE_KEY = "File"

val Media.playerSource: PlayerSource?
    get() = extras[PLAYER_SOURCE_KEY] as? PlayerSource

val Media.product: Product?
    get() = extras[PRODUCT_KEY] as? Product

val Media.productId: String?
    get() = extras[PRODUCT_ID_KEY] as? String

val Media.livePlayInfo: EndLivePlayInfoModel?
    get() = extras[END_LIVE_PLAY_INFO_KEY] as? EndLivePlayInfoModel

val Media.playInfo: VPlayInfo?
    get() = extras[VPLAY_INFO_KEY] as? VPlayInfo

/**
 * Reads the video through the stored PlayerSource, so it is null whenever that entry is absent or
 * of another type.
 */
val Media.video: VideoModel?
    get() = (extras[PLAYER_SOURCE_KEY] as? PlayerSource)?.video

/**
 * Only a stored Boolean true marks a file; absent or other types give false.
 */
val Media.isFile
    get() = extras[FILE_KEY] as? Boolean ?: false

/**
 * True only when videos.isPreview is true and hasPreview equals "true" ignoring case; a missing
 * play info or videos gives false.
 */
val Media.isPreview get() =
    playInfo?.videos?.let { videos ->
        videos.isPreview == true && videos.hasPreview?.equals("true", true) == true
    } ?: false

// duration of the first video, in milliseconds
val VPlayInfo.durationMs: Long get() = ((videos?.list?.getOrNull(0)?.duration ?: 0.0) * 1000.0).toLong()

/**
 * A missing or non-Long value starts playback at 0; an Int stored under this key is also ignored.
 */
val Media.initialPosition get() = extras[INITIAL_POSITION_KEY] as? Long ?: 0L

val Media.stick get() = extras[STICK_KEY] as? Stick

/**
 * Every status other than ON_AIR and the booked states ends as ENDED, so any unlisted status is
 * treated as finished.
 */
val LiveStatusType.toLiveStatus: LiveStatus
    get() = when (this) {
        LiveStatusType.RESERVE,
        LiveStatusType.PREPARE -> LiveStatus.BOOKED

        LiveStatusType.ON_AIR -> LiveStatus.STARTED

        LiveStatusType.ENDING,
        LiveStatusType.END,
        LiveStatusType.CONVERTING,
        LiveStatusType.CONVERTED -> LiveStatus.ENDED

        else -> LiveStatus.ENDED
    }
