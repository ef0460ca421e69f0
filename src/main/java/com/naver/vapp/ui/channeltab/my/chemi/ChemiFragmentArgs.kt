package com.naver.vapp.ui.channeltab.my.chemi

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChemiFragmentArgs(
  val channelCode: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("channelCode", this.channelCode)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChemiFragmentArgs {
      // The class loader is set before reading so that values in the bundle can be unparceled.
      bundle.setClassLoader(ChemiFragmentArgs::class.java.classLoader)
      val __channelCode : String?
      if (bundle.containsKey("channelCode")) {
        __channelCode = bundle.getString("channelCode")
        if (__channelCode == null) {
          throw IllegalArgumentException("Argument \"channelCode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"channelCode\" is missing and does not have an android:defaultValue")
      }
      return ChemiFragmentArgs(__channelCode)
    }
  }
}
