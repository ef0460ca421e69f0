package com.naver.vapp.ui.playback.component.stick

import android.os.Bundle
import androidx.navigation.NavArgs

data class StickDetailDialogFragmentArgs(
  val stickSeq: Int

) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("stickSeq", this.stickSeq)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StickDetailDialogFragmentArgs {
      // Sets the bundle's class loader before reading from it.
      bundle.classLoader = StickDetailDialogFragmentArgs::class.java.classLoader
      val __stickSeq : Int
      // stickSeq has no default, so a bundle without the key is rejected rather than read as 0.
      if (bundle.containsKey("stickSeq")) {
        __stickSeq = bundle.getInt("stickSeq")
      } else {
        throw IllegalArgumentException("Required argument \"stickSeq\" is missing and does not have an android:defaultValue")
      }
      return StickDetailDialogFragmentArgs(__stickSeq)
    }
  }
}
