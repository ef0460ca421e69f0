package com.naver.vapp.model.common

import com.naver.vapp.model.moshi.Fallback

/**
 * Unknown chart types read as VIDEO, matching parse.
 */
@Fallback(value = "VIDEO", ignoreCase = true)
enum class ChartType {
  VIDEO,
  CHANNEL,
  PREMIUM;

  companion object {
    @JvmStatic
    fun parse(string: String?): ChartType {
      values().forEach {
        if (it.name.equals(string, ignoreCase = true)) {
          return it
        }
      }
      return VIDEO
    }
  }
}
