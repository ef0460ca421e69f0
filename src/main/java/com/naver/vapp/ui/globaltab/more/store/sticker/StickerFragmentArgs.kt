package com.naver.vapp.ui.globaltab.more.store.sticker

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Both arguments are optional; a missing key falls back to 0 or null here and in fromBundle, so
 * callers may pass neither.
 */
data class StickerFragmentArgs(val packSeq: Int = 0, val packCode: String? = null) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("packSeq", this.packSeq)
    result.putString("packCode", this.packCode)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StickerFragmentArgs {
      // The class loader is set before any read so the bundle can unpack values using this app's
      // classes.
      bundle.classLoader = StickerFragmentArgs::class.java.classLoader
      val __packSeq : Int
      if (bundle.containsKey("packSeq")) {
        __packSeq = bundle.getInt("packSeq")
      } else {
        __packSeq = 0
      }
      val __packCode : String?
      if (bundle.containsKey("packCode")) {
        __packCode = bundle.getString("packCode")
      } else {
        __packCode = null
      }
      return StickerFragmentArgs(__packSeq, __packCode)
    }
  }
}
