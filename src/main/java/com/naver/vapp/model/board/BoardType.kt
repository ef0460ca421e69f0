package com.naver.vapp.model.board

import com.naver.vapp.model.moshi.Fallback

/**
 * Unrecognised boardType strings decode to NONE through Fallback.
 */
@Fallback("NONE")
enum class BoardType {
  NONE, NOTICE, STAR, COMMON, VLIVE_PLUS;

  /**
   * NONE falls into the else branch and yields the literal text "null", not a null reference.
   */
  val labelForBA: String
    get() = when (this) {
      NOTICE -> "Notice"
      STAR -> "Star"
      COMMON -> "Fan"
      VLIVE_PLUS -> "VLIVE+"
      else -> "null"
    }
}
