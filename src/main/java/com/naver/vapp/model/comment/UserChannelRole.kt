package com.naver.vapp.model.comment

import com.naver.vapp.model.moshi.Fallback

/**
 * Unknown or differently cased values read as NONE.
 */
@Fallback(value = "NONE", ignoreCase = true)
enum class UserChannelRole {
  NONE,
  CELEB,
  AGENCY
}
