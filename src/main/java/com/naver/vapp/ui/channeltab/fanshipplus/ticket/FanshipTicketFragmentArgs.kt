package com.naver.vapp.ui.channeltab.fanshipplus.ticket

import android.os.Bundle
import androidx.navigation.NavArgs

data class FanshipTicketFragmentArgs(
  val channelCode: String,
  val eventSeq: Int
) : NavArgs {
  /**
   * Keys must match the ones fromBundle reads, or the receiving fragment fails to rebuild its
   * arguments.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("channelCode", this.channelCode)
    result.putInt("eventSeq", this.eventSeq)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FanshipTicketFragmentArgs {
      // Set before any read so values in the bundle resolve against this app's class loader.
      bundle.classLoader = FanshipTicketFragmentArgs::class.java.classLoader
      val __channelCode : String?
      if (bundle.containsKey("channelCode")) {
        __channelCode = bundle.getString("channelCode")
        // A present key can still hold null; rejected here because channelCode is declared
        // non-null.
        if (__channelCode == null) {
          throw IllegalArgumentException("Argument \"channelCode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"channelCode\" is missing and does not have an android:defaultValue")
      }
      val __eventSeq : Int
      // getInt returns 0 for a missing key, so presence is checked first to tell "absent" from a
      // real 0.
      if (bundle.containsKey("eventSeq")) {
        __eventSeq = bundle.getInt("eventSeq")
      } else {
        throw IllegalArgumentException("Required argument \"eventSeq\" is missing and does not have an android:defaultValue")
      }
      return FanshipTicketFragmentArgs(__channelCode, __eventSeq)
    }
  }
}
