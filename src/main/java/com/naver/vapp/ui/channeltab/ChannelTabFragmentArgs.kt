package com.naver.vapp.ui.channeltab

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChannelTabFragmentArgs(
  val channelName: String,
  val channelCode: String,
  val boardId: String? = null,
  val showJoinPopup: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    // Every argument is written, including a null boardId, so fromBundle sees its key present.
    val __outBundle = Bundle()
    __outBundle.putString("channelName", this.channelName)
    __outBundle.putString("channelCode", this.channelCode)
    __outBundle.putString("boardId", this.boardId)
    __outBundle.putBoolean("showJoinPopup", this.showJoinPopup)
    return __outBundle
  }

  companion object {
    @JvmStatic
    fun fromBundle(__bundle: Bundle): ChannelTabFragmentArgs {
      // Sets the class loader before any value is read, so entries needing this app's classes can
      // be unpacked from the bundle.
      __bundle.setClassLoader(ChannelTabFragmentArgs::class.java.classLoader)
      val __channelName : String?
      if (__bundle.containsKey("channelName")) {
        __channelName = __bundle.getString("channelName")
        if (__channelName == null) {
          throw IllegalArgumentException("Argument \"channelName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"channelName\" is missing and does not have an android:defaultValue")
      }
      val __channelCode : String?
      if (__bundle.containsKey("channelCode")) {
        __channelCode = __bundle.getString("channelCode")
        if (__channelCode == null) {
          throw IllegalArgumentException("Argument \"channelCode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"channelCode\" is missing and does not have an android:defaultValue")
      }
      val __boardId : String?
      if (__bundle.containsKey("boardId")) {
        __boardId = __bundle.getString("boardId")
      } else {
        __boardId = null
      }
      val __showJoinPopup : Boolean
      // Checks the key first so an absent flag falls back to false like the constructor default.
      if (__bundle.containsKey("showJoinPopup")) {
        __showJoinPopup = __bundle.getBoolean("showJoinPopup")
      } else {
        __showJoinPopup = false
      }
      return ChannelTabFragmentArgs(__channelName, __channelCode, __boardId, __showJoinPopup)
    }
  }
}
