package com.naver.zentemex.player

import androidx.annotation.StringRes
import com.naver.zentemex.R

/**
 * Each entry pairs an error code with the exact string the play-info response uses. Entries
 * without a message resource fall back to the generic default message.
 */
enum class PlayInfoError(
    val code: ErrorCode,
    val value: String,
    @StringRes
    val errorStringRes: Int = R.string.error_default
) {
    UNKNOWN_ERROR(ErrorCode.Api.Play.UNKNOWN_ERROR, "UNKNOWN_ERROR"),
    INVALID_VIDEOID(ErrorCode.Api.Play.INVALID_VIDEOID, "INVALID_VIDEOID", R.string.error_invalid_video),
    INVALID_PLAYAUTH(ErrorCode.Api.Play.INVALID_PLAYAUTH, "INVALID_PLAYAUTH", R.string.error_invalid_play_auth),
    /**
     * Several unrelated failures share the invalid-video message, so the message alone cannot tell
     * them apart; use code or value for that.
     */
    INVALID_KEY(ErrorCode.Api.Play.INVALID_KEY, "INVALID_KEY", R.string.error_invalid_video),
    INVALID_PARAM(ErrorCode.Api.Play.INVALID_PARAM, "INVALID_PARAM", R.string.error_invalid_video),
    EXPIRED_KEY(ErrorCode.Api.Play.EXPIRED_KEY, "EXPIRED_KEY", R.string.error_expired_key),
    NO_SERVICE(ErrorCode.Api.Play.NO_SERVICE, "NO_SERVICE", R.string.error_no_service),
    NO_VIDEO(ErrorCode.Api.Play.NO_VIDEO, "NO_VIDEO", R.string.error_invalid_video),
    DELETED_VIDEO(ErrorCode.Api.Play.DELETED_VIDEO, "DELETED_VIDEO", R.string.error_deleted_video),
    NO_ENCODED_VIDEO(ErrorCode.Api.Play.NO_ENCODED_VIDEO, "NO_ENCODED_VIDEO"),
    NO_PREVIEW_VIDEOID(ErrorCode.Api.Play.NO_PREVIEW_VIDEOID, "NO_PREVIEW_VIDEOID"),
    NOT_SATISFIED_AGE_RATE(ErrorCode.Api.Play.NOT_SATISFIED_AGE_RATE, "NOT_SATISFIED_AGE_RATE", R.string.error_age_restricted),
    MUSIC_AUTH_ERROR(ErrorCode.Api.Play.MUSIC_AUTH_ERROR, "MUSIC_AUTH_ERROR"),
    DRM_EXPIRED_DATA(ErrorCode.Api.Play.DRM_EXPIRED_DATA, "DRM_EXPIRED_DATA"),
    DRM_ERROR(ErrorCode.Api.Play.DRM_ERROR, "DRM_ERROR"),
    VIOLATE_PRINCIPLE(ErrorCode.Api.Play.VIOLATE_PRINCIPLE, "VIOLATE_PRINCIPLE"),
    SUSPEND_POST_DEFAMATION(ErrorCode.Api.Play.SUSPEND_POST_DEFAMATION, "SUSPEND_POST_DEFAMATION", R.string.error_suspended_post),
    SUSPEND_POST_INFRINGECOPYRIGHT(
        ErrorCode.Api.Play.SUSPEND_POST_INFRINGECOPYRIGHT,
        "SUSPEND_POST_INFRINGECOPYRIGHT",
        R.string.error_suspended_post
    ),
    MONITORING_INFRINGECOPYRIGHT(ErrorCode.Api.Play.MONITORING_INFRINGECOPYRIGHT, "MONITORING_INFRINGECOPYRIGHT"),
    MONITORING_COMMON(ErrorCode.Api.Play.MONITORING_COMMON, "MONITORING_COMMON"),
    SUSPEND_POST_BY_REQUEST_OF_PROVIDER(
        ErrorCode.Api.Play.SUSPEND_POST_BY_REQUEST_OF_PROVIDER,
        "SUSPEND_POST_BY_REQUEST_OF_PROVIDER",
        R.string.error_suspended_post
    ),
    NOW_ENCODING(ErrorCode.Api.Play.NOW_ENCODING, "NOW_ENCODING", R.string.error_now_encoding);

    /**
     * A value that matches no entry maps to UNKNOWN_ERROR instead of throwing.
     */
    companion object {

        /** Returns the entry whose [value] matches, or [UNKNOWN_ERROR] if none does. */
        fun fromValue(value: String): PlayInfoError = values().find { it.value == value }
            ?: UNKNOWN_ERROR
    }
}
