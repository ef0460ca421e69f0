package com.naver.vapp.ui.playback

class BottomSheetSelectionCallback(private val callback: ((Int) -> Unit)?) :
    (Int) -> Unit {
    override fun invoke(menuId: Int) {
        // A null callback makes a menu selection do nothing.
        callback?.invoke(menuId)
    }
}
