package com.naver.zentemex.player

/**
 * 정해진 카테고리 별 ErrorCode
 * [?XXXX] 일 경우 마지막 두 자리는 순서 (xx)
 */
@JvmInline
value class ErrorCode private constructor(val code: Int) {
  /**
   * Codes are four digits. The thousands digit is the category, the hundreds digit the
   * subcategory, and the last two digits the ordinal. For example, 2114 is category 2 (API),
   * subcategory 1 (Play), ordinal 14. The constructor is private, so only the constants declared
   * in this class can exist. Since the class is inline, equality compares the number alone. Two
   * constants sharing a number would be equal, so each number must stay unique.
   */
  companion object {
    // ============================================================
    // 상위 카테고리 (Categories)
    // ============================================================

    val general = ErrorCode(1000)

    val unknownSource = ErrorCode(1001)

    val unsupported = ErrorCode(1002)

    val invalidState = ErrorCode(1003)

    val invalidArgument = ErrorCode(1004)

    // Upper-case names used by older callers; each is the same code as its camel-case twin.
    val GENERAL = general
    val UNKNOWN_SOURCE = unknownSource
    val UNSUPPORTED = unsupported

    /** True when both hold the same number. */
    fun ErrorCode.sameCode(other: ErrorCode): Boolean = code == other.code
  }

  // ============================================================
  // 2000: API 오류
  // ============================================================
  object Api {
    /**
     * The groups are nested in the class body, not in the companion, so callers reach them as
     * ErrorCode.Api.Play.notReady.
     */
    val apiGeneral = ErrorCode(2000)
    val apiAuth = ErrorCode(2001)
    val apiRequest = ErrorCode(2002)
    val apiResponse = ErrorCode(2003)
    val apiTimeout = ErrorCode(2004)

    val unspecified = apiGeneral
    val connectionFailed = apiRequest
    val connectionTimeout = apiTimeout
    val badHttpStatus = ErrorCode(2005)
    val invalidResponse = apiResponse
    val API_RESPONSE = apiResponse
    val INVALID_RESPONSE = apiResponse
    val INVALID_SOURCE = ErrorCode(2006)

    // 2100: Play
    object Play {
      // Play uses ordinals 00 to 21 of its hundred, and the next free code is 2122. Ordinals run
      // only to 99 before they would spill into subcategory 2200.
      val notReady = ErrorCode(2100)
      val alreadyPlaying = ErrorCode(2101)
      val notPlaying = ErrorCode(2102)

      val seekFailed = ErrorCode(2103)
      val stopFailed = ErrorCode(2104)
      val pauseFailed = ErrorCode(2105)
      val resumeFailed = ErrorCode(2106)
      val rewindFailed = ErrorCode(2107)
      val forwardFailed = ErrorCode(2108)
      val speedFailed = ErrorCode(2109)
      val volumeFailed = ErrorCode(2110)
      val repeatFailed = ErrorCode(2111)
      val muteFailed = ErrorCode(2112)
      val surfaceFailed = ErrorCode(2113)
      val trackFailed = ErrorCode(2114)
      val qualityFailed = ErrorCode(2115)
      val audioFailed = ErrorCode(2116)
      val textFailed = ErrorCode(2117)
      val liveFailed = ErrorCode(2118)
      val streamFailed = ErrorCode(2119)
      val sessionFailed = ErrorCode(2120)
      val endFailed = ErrorCode(2121)

      // Play-info error answers (see PlayInfoError), from 2122 on.
      val unknown = ErrorCode(2122)
      val invalidVideoId = ErrorCode(2123)
      val invalidPlayAuth = ErrorCode(2124)
      val invalidKey = ErrorCode(2125)
      val invalidParam = ErrorCode(2126)
      val expiredKey = ErrorCode(2127)
      val noService = ErrorCode(2128)
      val noVideo = ErrorCode(2129)
      val noEncodedVideo = ErrorCode(2130)
      val deletedVideo = ErrorCode(2131)
      val noPreviewVideoId = ErrorCode(2132)
      val notSatisfiedAgeRate = ErrorCode(2133)
      val musicAuthError = ErrorCode(2134)
      val drmError = ErrorCode(2135)
      val drmExpiredData = ErrorCode(2136)
      val violatePrinciple = ErrorCode(2137)
      val suspendPostDefamation = ErrorCode(2138)
      val suspendPostInfringeCopyright = ErrorCode(2139)
      val suspendPostByRequestOfProvider = ErrorCode(2140)
      val monitoringCommon = ErrorCode(2141)
      val monitoringInfringeCopyright = ErrorCode(2142)
      val nowEncoding = ErrorCode(2143)

      val UNKNOWN_ERROR = unknown
      val INVALID_VIDEOID = invalidVideoId
      val INVALID_PLAYAUTH = invalidPlayAuth
      val INVALID_KEY = invalidKey
      val INVALID_PARAM = invalidParam
      val EXPIRED_KEY = expiredKey
      val NO_SERVICE = noService
      val NO_VIDEO = noVideo
      val NO_ENCODED_VIDEO = noEncodedVideo
      val DELETED_VIDEO = deletedVideo
      val NO_PREVIEW_VIDEOID = noPreviewVideoId
      val NOT_SATISFIED_AGE_RATE = notSatisfiedAgeRate
      val MUSIC_AUTH_ERROR = musicAuthError
      val DRM_ERROR = drmError
      val DRM_EXPIRED_DATA = drmExpiredData
      val VIOLATE_PRINCIPLE = violatePrinciple
      val SUSPEND_POST_DEFAMATION = suspendPostDefamation
      val SUSPEND_POST_INFRINGECOPYRIGHT = suspendPostInfringeCopyright
      val SUSPEND_POST_BY_REQUEST_OF_PROVIDER = suspendPostByRequestOfProvider
      val MONITORING_COMMON = monitoringCommon
      val MONITORING_INFRINGECOPYRIGHT = monitoringInfringeCopyright
      val NOW_ENCODING = nowEncoding
    }
  }

  // ============================================================
  // 3000: IO 오류
  // ============================================================
  object Io {
    val ioError = ErrorCode(3000)
    val unspecified = ioError
    val IO_ERROR = ioError

    // 3100: 텍스트
    object Text {
      val textParse = ErrorCode(3100)
      val textEncoding = ErrorCode(3101)
      val unspecified = ErrorCode(3102)
      val jsonSyntax = ErrorCode(3103)
      val SYNTAX_ERROR = jsonSyntax
    }

    // 3200: 컨테이너
    object Container {
      val containerError = ErrorCode(3200)
      val unspecified = containerError
    }

    // 3300: DASH
    object Dash {
      val dashManifest = ErrorCode(3300)
      val dashSegment = ErrorCode(3301)
      val dashTiming = ErrorCode(3302)
      val unspecified = ErrorCode(3303)
      val invalidXml = ErrorCode(3304)
      val emptyPeriod = ErrorCode(3305)
      val invalidPlayInfo = ErrorCode(3306)
    }

    // 3400: HLS
    object Hls {
      val hlsError = ErrorCode(3400)
      val unspecified = hlsError
    }
  }

  // ============================================================
  // 4000: Live 오류
  // ============================================================
  object Live {
    val liveError = ErrorCode(4000)
    val liveLatency = ErrorCode(4001)
    val unspecified = liveError
    val behindLiveWindow = ErrorCode(4002)
    val LIVE_ERROR = liveError
    val LIVE_LATENCY = liveLatency
  }

  // ============================================================
  // 5000: DRM 오류
  // ============================================================
  object Drm {
    val drmError = ErrorCode(5000)
    val drmLicense = ErrorCode(5001)
    val unspecified = drmError
    val unsupported = ErrorCode(5002)

    // 5100: NCG
    object Ncg {
      val ncgError = ErrorCode(5100)
      val unspecified = ncgError
    }

    // 5200: SHLS
    object Shls {
      val shlsError = ErrorCode(5200)
      val unspecified = shlsError
    }
  }

  // ============================================================
  // 6000: Player 오류
  // ============================================================
  object Player {
    val playerError = ErrorCode(6000)
    val unspecified = playerError
    val PLAYER_ERROR = playerError

    // 6100: Load
    object Load {
      val loadTimeout = ErrorCode(6100)
      val loadFailed = ErrorCode(6101)
      val loadNetwork = ErrorCode(6102)
      val loadMalformed = ErrorCode(6103)
      val unspecified = ErrorCode(6104)
      val unsupportedSource = ErrorCode(6105)
      val invalidParams = ErrorCode(6106)
      val inKey = ErrorCode(6107)
      val LOAD_TIMEOUT = loadTimeout
      val LOAD_FAILED = loadFailed
      val FAILED = loadFailed
      val LOAD_NETWORK = loadNetwork
    }

    // 6200: Decode
    object Decode {
      val decodeError = ErrorCode(6200)
      val unspecified = decodeError
      val DECODE_ERROR = decodeError
    }

    // 6300: Clip
    object Clip {
      val clipError = ErrorCode(6300)
      val clipStart = ErrorCode(6301)
      val clipEnd = ErrorCode(6302)
      val unspecified = clipError
      val notSeekable = ErrorCode(6303)
      val startExceedsEnd = ErrorCode(6304)
      val INVALID_RANGE = startExceedsEnd
    }
  }

  // ============================================================
  // 7000: Cast 오류
  // ============================================================
  object Cast {
    val castError = ErrorCode(7000)
    val unspecified = castError
    val CAST_ERROR = castError
  }

  // ============================================================
  // 8000: Ad 오류
  // ============================================================
  object Ad {
    val adError = ErrorCode(8000)
    val unspecified = adError
    val AD_ERROR = adError
  }
}
