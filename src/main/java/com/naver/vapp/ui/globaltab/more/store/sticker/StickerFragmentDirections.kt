package com.naver.vapp.ui.globaltab.more.store.sticker

import androidx.navigation.NavDirections
import com.naver.vapp.NavMainDirections

/**
 * Only forwards the global main and home actions; the private constructor keeps it a holder of
 * static helpers.
 */
class StickerFragmentDirections private constructor() {
  companion object {
    fun actionToMain(): NavDirections = NavMainDirections.actionToHome()

    fun actionToHome(): NavDirections = NavMainDirections.actionToHome()
  }
}
