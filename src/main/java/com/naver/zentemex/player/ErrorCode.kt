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
    }
  }

  // ============================================================
  // 3000: IO 오류
  // ============================================================
  object Io {
    val ioError = ErrorCode(3000)

    // 3100: 텍스트
    object Text {
      val textParse = ErrorCode(3100)
      val textEncoding = ErrorCode(3101)
    }

    // 3200: 컨테이너
    object Container {
      val containerError = ErrorCode(3200)
    }

    // 3300: DASH
    object Dash {
      val dashManifest = ErrorCode(3300)
      val dashSegment = ErrorCode(3301)
      val dashTiming = ErrorCode(3302)
    }

    // 3400: HLS
    object Hls {
      val hlsError = ErrorCode(3400)
    }
  }

  // ============================================================
  // 4000: Live 오류
  // ============================================================
  object Live {
    val liveError = ErrorCode(4000)
    val liveLatency = ErrorCode(4001)
  }

  // ============================================================
  // 5000: DRM 오류
  // ============================================================
  object Drm {
    val drmError = ErrorCode(5000)
    val drmLicense = ErrorCode(5001)

    // 5100: NCG
    object Ncg {
      val ncgError = ErrorCode(5100)
    }

    // 5200: SHLS
    object Shls {
      val shlsError = ErrorCode(5200)
    }
  }

  // ============================================================
  // 6000: Player 오류
  // ============================================================
  object Player {
    val playerError = ErrorCode(6000)

    // 6100: Load
    object Load {
      val loadTimeout = ErrorCode(6100)
      val loadFailed = ErrorCode(6101)
      val loadNetwork = ErrorCode(6102)
      val loadMalformed = ErrorCode(6103)
    }

    // 6200: Decode
    object Decode {
      val decodeError = ErrorCode(6200)
    }

    // 6300: Clip
    object Clip {
      val clipError = ErrorCode(6300)
      val clipStart = ErrorCode(6301)
      val clipEnd = ErrorCode(6302)
    }
  }

  // ============================================================
  // 7000: Cast 오류
  // ============================================================
  object Cast {
    val castError = ErrorCode(7000)
  }

  // ============================================================
  // 8000: Ad 오류
  // ============================================================
  object Ad {
    val adError = ErrorCode(8000)
  }
}
