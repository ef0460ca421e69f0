package com.naver.vapp.model.board

import com.naver.vapp.model.moshi.Fallback

/**
 * Matching ignores case, and unknown values decode to NONE.
 */
@Fallback("NONE", ignoreCase = true)
enum class OpenType {
  NONE, OPEN, SECRET
}
