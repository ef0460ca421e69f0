package com.naver.vapp.ui.error

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * TAGNAME may be null, but the key itself must be present in the bundle.
 */
data class NoChannelListExceptionFragmentArgs(
  val TAGNAME: String?
) : NavArgs {
  fun toBundle(): Bundle {
    val __result = Bundle()
    // Written even when null, so fromBundle still finds the key.
    __result.putString("TAG_NAME", this.TAGNAME)
    return __result
  }
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NoChannelListExceptionFragmentArgs {
      bundle.classLoader = NoChannelListExceptionFragmentArgs::class.java.classLoader
      val __tagName : String?
      if (bundle.containsKey("TAG_NAME")) {
        __tagName = bundle.getString("TAG_NAME")
      } else {
        throw IllegalArgumentException("Required argument \"TAG_NAME\" is missing and does not have an android:defaultValue")
      }
      return NoChannelListExceptionFragmentArgs(__tagName)
    }
  }
}
