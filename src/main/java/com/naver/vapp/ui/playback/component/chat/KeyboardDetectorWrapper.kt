package com.naver.vapp.ui.playback.component.chat

import android.view.View
import com.naver.vapp.base.util.keyboard.KeyboardDetector
import com.naver.vapp.base.util.keyboard.OnKeyBoardVisibilityChangeListener

/**
 * Keyboard detector driven by the chat view model's keyboard height instead of measuring the root
 * view.
 */
class KeyboardDetectorWrapper(private val fragment: VodChatFragment) : KeyboardDetector {
    var isStarted: Boolean = false
    var cachedHeight: Int = 0
    var visibilityListener: OnKeyBoardVisibilityChangeListener? = null

    override fun setListener(listener: OnKeyBoardVisibilityChangeListener?) {
        this.visibilityListener = listener
    }

    override fun attach(rootView: View?) {
        // Guards against adding a second observer when start is called more than once.
        if (!isStarted) {
            isStarted = true
            // Tied to the view lifecycle, so the observer is removed when the fragment's view is
            // destroyed.
            fragment.globalViewModel.softInputViewModel.keyboardHeightLiveData.observe(
                fragment.viewLifecycleOwner,
                KeyboardHeightObserver(this)
            )
        }
    }

    override fun release() {
    }

    /**
     * Throws if the fragment is no longer attached to a context.
     */
    override fun getHeight(): Int = fragment.globalViewModel.softInputViewModel.currentKeyboardHeight

    override fun isOpen(): Boolean = fragment.globalViewModel.softInputViewModel.isKeyboardShown
}
