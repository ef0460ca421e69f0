package com.naver.vapp.base.playback.zentemex.error

import android.content.Context
import androidx.annotation.StringRes
import com.naver.vapp.R

/**
 * UI 에 노출하기 위한 playback error
 */
class UiPlaybackError constructor(val reason: Reason, val cause: Throwable?) {

    /**
     * A reason whose message is 0 shows the cause's message instead, and an empty string when that
     * is also missing.
     */
    fun toLocalizedString(context: Context): String =
        if (reason.message != 0) {
            context.getString(reason.message)
        } else {
            cause?.message ?: ""
        }

    /**
     * The message defaults to 0, meaning no string resource, so the text comes from the cause.
     */
    enum class Reason(@StringRes val message: Int = 0) {
        LIVE_CANCELED(R.string.lN),
        CANCELED(R.string.mN),
        NOT_EXPOSED(R.string.WX),
        RESTRICTED_COUNTRY(R.string.eh),
        NO_RIGHTS(R.string.c6),
        EXCEED_DEVICE_LIMIT(R.string.T5),
        EXCEED_DEVICE_LIMIT_ON_LIVE(R.string.U5),
        UPCOMING(R.string.Rq),
        UNSUPPORTED_VERSION(R.string.vE),
        // 루팅시 노출
        ROOT_DETECTED(R.string.MI),
        RECORDING_DETECTED(R.string.Y5),
        LOGIN_REQUIRED(R.string.YC),
        BAD_BROADCAST(R.string.tZ),
        DISCONNECTED(R.string.BR),
        PORTRAIT_NOT_SUPPORTED(R.string.U6),
        LIVE_NOT_SUPPORTED(R.string.yp),
        DRM_NOT_SUPPORTED(R.string.SR),
        // 일시적 오류
        TEMPORARY(R.string.rh),
        // 그 외 모든 오류
        NETWORK(R.string.mh),
        /**
         * EXPIRED, EXO_INTERNAL_ERROR and FANSHIP_RIGHTS_ERROR use the default 0, the same as the
         * explicit 0 on INTERNAL_ERROR and DELETED_MOMENT.
         */
        EXPIRED,
        BEHIND_LIVE_WINDOW(R.string.WP),
        EXO_INTERNAL_ERROR,
        FANSHIP_RIGHTS_ERROR,

        INTERNAL_ERROR(0),
        DELETED_MOMENT(0);
    }
}
