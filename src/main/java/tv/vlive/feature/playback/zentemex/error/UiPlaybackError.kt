package tv.vlive.feature.playback.zentemex.error

import android.app.Activity
import com.naver.vapp.R

class UiPlaybackError(val reason: Reason, val cause: Throwable?) {
    /**
     * message holds a string resource id, and 0 means no text is set.
     */
    enum class Reason(val message:Int = 0) {
        LIVE_CANCELED(R.string.sorry_live),
        CANCELED(R.string.sorry_video),
        NOT_EXPOSED(R.string.video_error_closed),
        RESTRICTED_COUNTRY(R.string.error_closed_video),
        NO_RIGHTS(R.string.buy_guide),
        EXCEED_DEVICE_LIMIT(R.string.buy_device_error),
        EXCEED_DEVICE_LIMIT_ON_LIVE(R.string.buy_device_error_play),
        UPCOMING(R.string.live_end_no_series),
        UNSUPPORTED_VERSION(R.string.previous_version_buy_restrict),
        ROOT_DETECTED(R.string.rooting_play_restrict),
        RECORDING_DETECTED(R.string.buy_error_mirroring),
        LOGIN_REQUIRED(R.string.please_login),
        BAD_BROADCAST(R.string.watching_error),
        DISCONNECTED(R.string.tv_disconnected),
        PORTRAIT_NOT_SUPPORTED(R.string.cannot_play_portrait_video),
        LIVE_NOT_SUPPORTED(R.string.lgtv_no_live),
        DRM_NOT_SUPPORTED(R.string.tv_smartview_msg),
        TEMPORARY(R.string.error_temporary),
        NETWORK(R.string.error_network),
        /**
         * Has no message and defaults to 0, like EXO_INTERNAL_ERROR, INTERNAL_ERROR and
         * DELETED_MOMENT.
         */
        EXPIRED,
        BEHIND_LIVE_WINDOW(R.string.temporary_error),
        EXO_INTERNAL_ERROR,
        INTERNAL_ERROR(0),
        DELETED_MOMENT(0)
    }

    /**
     * For reasons whose message is 0, getString receives no valid resource id, so callers should
     * only use this for reasons that have text.
     */
    fun getMessage(activity: Activity) : String {
        return activity.getString(reason.message)
    }
}
