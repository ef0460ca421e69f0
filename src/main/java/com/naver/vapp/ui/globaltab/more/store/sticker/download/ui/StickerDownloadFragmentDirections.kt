package com.naver.vapp.ui.globaltab.more.store.sticker.download.ui

import androidx.navigation.NavDirections
import com.naver.vapp.NavMainDirections

/**
 * Only forwards the global actions; the constructor is private, so it is used through the
 * companion only.
 */
class StickerDownloadFragmentDirections private constructor() {
    companion object {

        fun actionMain(): NavDirections = NavMainDirections.actionToHome()

        fun actionHome(): NavDirections = NavMainDirections.actionToHome()
    }
}
