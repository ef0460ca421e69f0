package com.naver.zentemex.api.playinfo.dash

/**
 * A parsed DASH media presentation description (see [MPDParser]). Times are in milliseconds,
 * -9223372036854775807L (C.TIME_UNSET) when the attribute is absent.
 *
 * @property videoId the nvod:videoId attribute of the MPD element.
 * @property dynamic true for a live (type="dynamic") manifest.
 */
class MPD internal constructor(
    val videoId: String? = null,
    val dynamic: Boolean = false,
    val availabilityStartTimeMs: Long = -9223372036854775807L,
    val durationMs: Long = -9223372036854775807L,
    val minBufferTimeMs: Long = -9223372036854775807L,
    val minUpdatePeriodMs: Long = -9223372036854775807L,
    val timeShiftBufferDepthMs: Long = -9223372036854775807L,
    val suggestedPresentationDelayMs: Long = -9223372036854775807L,
    val responseCreatedTime: String? = null,
    val baseURL: BaseURL? = null,
    val location: String? = null,
    internal val programInformation: ProgramInformation? = null,
    internal val periods: List<Period> = emptyList()
)
