package tv.vlive.feature.playback.zentemex.error

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.naver.zentemex.player.ZenteMexException
import com.naver.zentemex.player.RemotePlayerError
import com.naver.zentemex.player.cast.CastOn
import tv.vlive.api.exception.VApiException
import tv.vlive.api.exception.VStoreApiException
import tv.vlive.ui.error.DeletedMomentException

@JvmOverloads
fun ZenteMexException.convertTo(isLive: Boolean = false,
                                   isTemporary: Boolean = false,
                                   isPortrait: Boolean = false,
                                   isDrm: Boolean = false
): UiPlaybackError {
    // Default reason is TEMPORARY when the caller says so, otherwise NETWORK; the cause is never
    // attached to it.
    fun getDefaultError(): UiPlaybackError {
        return UiPlaybackError(if (isTemporary) {
            UiPlaybackError.Reason.TEMPORARY
        } else {
            UiPlaybackError.Reason.NETWORK
        }, null)
    }

    // Only the wrapped cause is inspected, never this exception itself, so a null or unrecognised
    // cause falls through to the default error.
    return when (cause) {
        is PlaybackException -> {
            // The order of these type checks decides the reason when one type extends another,
            // since the first match wins.
            when(cause) {
                is ExpiredException -> {
                    UiPlaybackError(UiPlaybackError.Reason.EXPIRED, cause)
                }
                is UpcomingException -> {
                    UiPlaybackError(UiPlaybackError.Reason.UPCOMING, cause)
                }
                is AccessDeniedException -> {
                    UiPlaybackError(UiPlaybackError.Reason.NO_RIGHTS, cause)
                }
                is LoginRequiredException -> {
                    UiPlaybackError(UiPlaybackError.Reason.LOGIN_REQUIRED, cause)
                }
                is NotExposedException -> {
                    UiPlaybackError(UiPlaybackError.Reason.NOT_EXPOSED, cause)
                }
                is CanceledException -> {
                    // The same cancellation shows a live-specific message only when the caller
                    // passes isLive.
                    if (isLive) {
                        UiPlaybackError(UiPlaybackError.Reason.LIVE_CANCELED, cause)
                    } else {
                        UiPlaybackError(UiPlaybackError.Reason.CANCELED, cause)
                    }
                }
                is SecurityException -> {
                    // Reason codes 2 and 3 share one UI reason; any code other than 1 to 4 falls
                    // back to the default error.
                    when((cause as SecurityException).reason) {
                        1 -> UiPlaybackError(UiPlaybackError.Reason.UNSUPPORTED_VERSION, cause)
                        2, 3 -> {
                            UiPlaybackError(UiPlaybackError.Reason.RECORDING_DETECTED, cause)
                        }
                        4 -> {
                            UiPlaybackError(UiPlaybackError.Reason.ROOT_DETECTED, cause)
                        }
                        else -> {
                            getDefaultError()
                        }
                    }
                }
                is DeletedMomentException -> {
                    UiPlaybackError(UiPlaybackError.Reason.DELETED_MOMENT, cause)
                }
                is RemotePlayerError -> {
                    (cause as RemotePlayerError).convertOrNull(isLive, isPortrait, isDrm) ?: getDefaultError()
                }
                else -> {
                    getDefaultError()
                }
            }
        }
        is VStoreApiException -> {
            // The store API and the general API use separate code spaces, so the same reason can
            // sit under different numbers in each block.
            when((cause as VStoreApiException).code) {
                7010, 7011 -> {
                    UiPlaybackError(
                            UiPlaybackError.Reason.EXCEED_DEVICE_LIMIT, cause)
                }
                7001, 7002, 7003, 7004 -> {
                    UiPlaybackError(UiPlaybackError.Reason.NO_RIGHTS, cause)
                }
                4040, 4030 -> {
                    UiPlaybackError(UiPlaybackError.Reason.NOT_EXPOSED, cause)
                }
                6012 -> {
                    UiPlaybackError(UiPlaybackError.Reason.RESTRICTED_COUNTRY, cause)
                }
                else -> {
                    getDefaultError()
                }
            }
        }
        is VApiException -> {
            when((cause as VApiException).code) {
                9121 -> {
                    UiPlaybackError(UiPlaybackError.Reason.EXCEED_DEVICE_LIMIT_ON_LIVE, cause)
                }
                9118, 9119 -> {
                    UiPlaybackError(UiPlaybackError.Reason.EXCEED_DEVICE_LIMIT, cause)
                }
                9117 -> {
                    UiPlaybackError(UiPlaybackError.Reason.NO_RIGHTS, cause)
                }
                9114, 9115 -> {
                    UiPlaybackError(UiPlaybackError.Reason.NOT_EXPOSED, cause)
                }
                9116 -> {
                    UiPlaybackError(UiPlaybackError.Reason.UPCOMING, cause)
                }
                9113 -> {
                    UiPlaybackError(UiPlaybackError.Reason.RESTRICTED_COUNTRY, cause)
                }
                else -> {
                    getDefaultError()
                }
            }
        }
        is ExoPlaybackException -> {
            // a failure to open an HLS playlist means the broadcast itself is not available
            if ((cause as ExoPlaybackException).type == ExoPlaybackException.TYPE_SOURCE &&
                    (cause as ExoPlaybackException).sourceException is HttpDataSource.HttpDataSourceException &&
                    ((cause as ExoPlaybackException).sourceException as HttpDataSource.HttpDataSourceException).type == HttpDataSource.HttpDataSourceException.TYPE_OPEN &&
                    ((cause as ExoPlaybackException).sourceException as HttpDataSource.HttpDataSourceException).dataSpec?.uri?.path?.contains(".m3u8") == true) {
                UiPlaybackError(
                        UiPlaybackError.Reason.BAD_BROADCAST, cause)
            } else if ((cause as ExoPlaybackException).cause is BehindLiveWindowException) {
                UiPlaybackError(
                        UiPlaybackError.Reason.BEHIND_LIVE_WINDOW, cause)
            } else {
                UiPlaybackError(UiPlaybackError.Reason.EXO_INTERNAL_ERROR, cause)
            }
        }
        else -> {
            getDefaultError()
        }
    }
}

/**
 * Returns null when no cast-specific reason applies, leaving the caller to choose a fallback.
 */
fun RemotePlayerError.convertOrNull(isLive: Boolean = false,
                                    isPortrait: Boolean = false,
                                    isDrm: Boolean = false
): UiPlaybackError? {
    return when(errorReason) {
        RemotePlayerError.ErrorReason.DISCONNECTED -> {
            UiPlaybackError(UiPlaybackError.Reason.DISCONNECTED, cause)
        }
        RemotePlayerError.ErrorReason.UNSUPPORTED -> {
            // The branch depends on the current cast service; with no service, type is not read
            // and the result is null.
            val castService = CastOn.connectedProvider
            when(castService?.type) {
                "SMART_VIEW" -> {
                    // The portrait check comes before the DRM check, so a portrait DRM video
                    // reports PORTRAIT_NOT_SUPPORTED.
                    if (isPortrait) {
                        UiPlaybackError(UiPlaybackError.Reason.PORTRAIT_NOT_SUPPORTED, cause)
                    } else if (isDrm) {
                        UiPlaybackError(UiPlaybackError.Reason.DRM_NOT_SUPPORTED, cause)
                    } else null
                }
                "UPnP" -> {
                    // On this service only live playback gets a specific reason; anything else is
                    // left unmapped.
                    if (isLive) UiPlaybackError(UiPlaybackError.Reason.LIVE_NOT_SUPPORTED, cause) else null
                }
                else -> null
            }
        }
        else -> null
    }
}
