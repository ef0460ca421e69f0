package com.naver.vapp.base.playback.zentemex.error

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.naver.zentemex.player.ZenteMexException
import com.naver.zentemex.player.RemotePlayerError
import com.naver.zentemex.player.cast.CastOn
import com.naver.vapp.shared.api.exception.FanshipApiException
import com.naver.vapp.shared.api.exception.VApiException
import com.naver.vapp.shared.api.exception.VStoreApiException
import tv.vlive.feature.playback.zentemex.error.CanceledException
import com.naver.vapp.shared.playback.zentemex.error.ExpiredException
import tv.vlive.feature.playback.zentemex.error.LoginRequiredException
import com.naver.vapp.shared.playback.zentemex.error.NotExposedException
import tv.vlive.feature.playback.zentemex.error.PlaybackException
import com.naver.vapp.shared.playback.zentemex.error.SecurityException
import com.naver.vapp.shared.playback.zentemex.error.UpcomingException
import com.naver.vapp.ui.error.DeletedMomentException
import com.naver.vapp.shared.playback.zentemex.error.AccessDeniedException

/**
 * ZenteMexException 을 UI 를 위한 UiPlaybackError 로 변환한다.
 */
@JvmOverloads
fun ZenteMexException.convertTo(
    isLive: Boolean = false,
    isTemporary: Boolean = false,
    isPortrait: Boolean = false,
    isDrm: Boolean = false
): UiPlaybackError = when (cause) {
    is PlaybackException -> when (cause) {
        is ExpiredException -> UiPlaybackError(UiPlaybackError.Reason.EXPIRED, cause)
        is UpcomingException -> UiPlaybackError(UiPlaybackError.Reason.UPCOMING, cause)
        is AccessDeniedException -> UiPlaybackError(UiPlaybackError.Reason.NO_RIGHTS, cause)
        is LoginRequiredException -> UiPlaybackError(UiPlaybackError.Reason.LOGIN_REQUIRED, cause)
        is NotExposedException -> UiPlaybackError(UiPlaybackError.Reason.NOT_EXPOSED, cause)
        is CanceledException -> {
            // The same CanceledException gets a different message for live and on-demand playback.
            if (isLive) {
                UiPlaybackError(UiPlaybackError.Reason.LIVE_CANCELED, cause)
            } else {
                UiPlaybackError(UiPlaybackError.Reason.CANCELED, cause)
            }
        }
        is SecurityException -> when ((cause as SecurityException).reason) {
            1 -> {
                UiPlaybackError(UiPlaybackError.Reason.UNSUPPORTED_VERSION, cause)
            }
            2 -> {
                UiPlaybackError(UiPlaybackError.Reason.RECORDING_DETECTED, cause)
            }
            3 -> {
                UiPlaybackError(UiPlaybackError.Reason.RECORDING_DETECTED, cause)
            }
            4 -> {
                UiPlaybackError(UiPlaybackError.Reason.ROOT_DETECTED, cause)
            }
            else -> {
                // Any other SecurityException reason, including an unknown one, falls back to the
                // same TEMPORARY or NETWORK choice used by every unmatched case.
                UiPlaybackError(if (isTemporary) UiPlaybackError.Reason.TEMPORARY else UiPlaybackError.Reason.NETWORK, cause)
            }
        }
        is DeletedMomentException -> UiPlaybackError(UiPlaybackError.Reason.DELETED_MOMENT, cause)
        is RemotePlayerError -> {
            (cause as RemotePlayerError).convertOrNull(isLive, isPortrait, isDrm)
                ?: UiPlaybackError(
                    if (isTemporary) UiPlaybackError.Reason.TEMPORARY else UiPlaybackError.Reason.NETWORK,
                    cause
                )
        }
        else -> UiPlaybackError(if (isTemporary) UiPlaybackError.Reason.TEMPORARY else UiPlaybackError.Reason.NETWORK, cause)
    }
    is VStoreApiException -> when ((cause as VStoreApiException).code) {
        // 4030 and 4040 both map to NOT_EXPOSED; codes not listed in this block fall back to
        // TEMPORARY or NETWORK.
        4030, 4040 -> UiPlaybackError(UiPlaybackError.Reason.NOT_EXPOSED, cause)

        6012 -> UiPlaybackError(UiPlaybackError.Reason.RESTRICTED_COUNTRY, cause)

        7010,
        7011 -> UiPlaybackError(UiPlaybackError.Reason.EXCEED_DEVICE_LIMIT, cause)

        7001,
        7002,
        7003,
        7004 -> UiPlaybackError(UiPlaybackError.Reason.NO_RIGHTS, cause)

        else -> UiPlaybackError(if (isTemporary) UiPlaybackError.Reason.TEMPORARY else UiPlaybackError.Reason.NETWORK, cause)
    }
    is VApiException -> when ((cause as VApiException).code) {
        // VApiException codes reuse the reasons used for VStoreApiException, but the numbers
        // differ between the two APIs.
        9113 -> UiPlaybackError(UiPlaybackError.Reason.RESTRICTED_COUNTRY, cause)
        9114, 9115 -> UiPlaybackError(UiPlaybackError.Reason.NOT_EXPOSED, cause)
        9116 -> UiPlaybackError(UiPlaybackError.Reason.UPCOMING, cause)
        9117 -> UiPlaybackError(UiPlaybackError.Reason.NO_RIGHTS, cause)
        9118,
        9119 -> UiPlaybackError(
            UiPlaybackError.Reason.EXCEED_DEVICE_LIMIT,
            cause
        )
        9121 -> UiPlaybackError(
            UiPlaybackError.Reason.EXCEED_DEVICE_LIMIT_ON_LIVE,
            cause
        )
        else -> UiPlaybackError(if (isTemporary) UiPlaybackError.Reason.TEMPORARY else UiPlaybackError.Reason.NETWORK, cause)
    }

    is FanshipApiException -> UiPlaybackError(UiPlaybackError.Reason.FANSHIP_RIGHTS_ERROR, cause)

    is ExoPlaybackException -> {
        // The when subject is cause, so smart casting does not hold here and an explicit cast is
        // needed; the branch guarantees it succeeds.
        val exoException = cause as ExoPlaybackException
        // .m3u8 요청을 여는 중 HTTP 오류가 난 경우
        if (exoException.type == ExoPlaybackException.TYPE_SOURCE
            && exoException.sourceException is HttpDataSource.HttpDataSourceException
            && (exoException.sourceException as HttpDataSource.HttpDataSourceException).type == HttpDataSource.HttpDataSourceException.TYPE_OPEN
            && (exoException.sourceException as HttpDataSource.HttpDataSourceException).dataSpec?.uri?.path?.contains(".m3u8") == true) {
            // Only an HTTP failure while opening a playlist URI whose path contains ".m3u8" counts
            // as a bad broadcast; read failures or other URIs fall through to the checks below.
            UiPlaybackError(UiPlaybackError.Reason.BAD_BROADCAST, cause)
        } else if (exoException.cause is BehindLiveWindowException) {
            // This checks the ExoPlaybackException's own cause, not sourceException, so a
            // BehindLiveWindowException nested any deeper is not matched.
            UiPlaybackError(UiPlaybackError.Reason.BEHIND_LIVE_WINDOW, cause)
        } else {
            // EXO_INTERNAL_ERROR has no string resource, so the text shown is the cause's message.
            UiPlaybackError(UiPlaybackError.Reason.EXO_INTERNAL_ERROR, cause)
        }
    }
    else -> UiPlaybackError(if (isTemporary) UiPlaybackError.Reason.TEMPORARY else UiPlaybackError.Reason.NETWORK, cause)
}

/**
 * Returns null when the error has no dedicated reason, leaving the fallback choice to the caller.
 */
fun RemotePlayerError.convertOrNull(isLive: Boolean = false, isPortrait: Boolean = false, isDrm: Boolean = false): UiPlaybackError? =
    when (errorReason) {
        // The UiPlaybackError carries this RemotePlayerError's cause, not the RemotePlayerError
        // itself.
        RemotePlayerError.ErrorReason.DISCONNECTED -> UiPlaybackError(UiPlaybackError.Reason.DISCONNECTED, cause)
        RemotePlayerError.ErrorReason.UNSUPPORTED -> {
            // The result depends on the device connected at the time of the call; with no
            // connected device it is null, so the caller falls back to TEMPORARY or NETWORK.
            when (CastOn.connectedDevice?.type) {
                "SMART_VIEW" -> {
                    // Portrait is checked before DRM, so a portrait DRM stream reports
                    // PORTRAIT_NOT_SUPPORTED.
                    when {
                        isPortrait -> UiPlaybackError(UiPlaybackError.Reason.PORTRAIT_NOT_SUPPORTED, cause)
                        isDrm -> UiPlaybackError(UiPlaybackError.Reason.DRM_NOT_SUPPORTED, cause)
                        else -> null
                    }
                }
                "UPnP" -> {
                    // On a UPnP device only live playback maps to a specific reason; VOD returns
                    // null.
                    if (isLive) {
                        UiPlaybackError(UiPlaybackError.Reason.LIVE_NOT_SUPPORTED, cause)
                    } else null
                }
                else -> null
            }
        }
        else -> null
    }
