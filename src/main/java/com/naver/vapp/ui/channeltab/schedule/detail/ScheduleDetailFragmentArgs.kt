package com.naver.vapp.ui.channeltab.schedule.detail

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * scheduleId is the only non-null argument; showGoToChannel defaults to false.
 */
data class ScheduleDetailFragmentArgs(
  val channelCode: String?,
  val scheduleId: String,
  val targetCommentId: String?,
  val showGoToChannel: Boolean = false
) : NavArgs {
  @SuppressLint("DefaultLocale")
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    // Null strings are still stored, so fromBundle finds the key present.
    val result = Bundle()
    result.putString("channelCode", this.channelCode)
    result.putString("scheduleId", this.scheduleId)
    result.putString("targetCommentId", this.targetCommentId)
    result.putBoolean("showGoToChannel", this.showGoToChannel)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ScheduleDetailFragmentArgs {
      // Sets the class loader before reading values from the bundle.
      bundle.classLoader = ScheduleDetailFragmentArgs::class.java.classLoader
      val __channelCode : String?
      if (bundle.containsKey("channelCode")) {
        __channelCode = bundle.getString("channelCode")
      } else {
        throw IllegalArgumentException("Required argument \"channelCode\" is missing and does not have an android:defaultValue")
      }
      val __scheduleId : String?
      if (bundle.containsKey("scheduleId")) {
        __scheduleId = bundle.getString("scheduleId")
        // A present but null scheduleId fails just like a missing one.
        if (__scheduleId == null) {
          throw IllegalArgumentException("Argument \"scheduleId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"scheduleId\" is missing and does not have an android:defaultValue")
      }
      val __targetCommentId : String?
      if (bundle.containsKey("targetCommentId")) {
        __targetCommentId = bundle.getString("targetCommentId")
      } else {
        throw IllegalArgumentException("Required argument \"targetCommentId\" is missing and does not have an android:defaultValue")
      }
      val __showGoToChannel : Boolean
      // The only optional key; when it is absent the value falls back to false instead of
      // throwing.
      if (bundle.containsKey("showGoToChannel")) {
        __showGoToChannel = bundle.getBoolean("showGoToChannel")
      } else {
        __showGoToChannel = false
      }
      return ScheduleDetailFragmentArgs(
          channelCode = __channelCode,
          scheduleId = __scheduleId,
          targetCommentId = __targetCommentId,
          showGoToChannel = __showGoToChannel
      )
    }
  }
}
