package com.naver.vapp.shared.extension

import com.naver.vapp.shared.V

/**
 * The block runs only in debug builds, and being inline it can use non-local returns.
 */
inline fun runIfDebug(block: () -> Unit) {
  if (V.Build.isDebug) {
    block()
  }
}
