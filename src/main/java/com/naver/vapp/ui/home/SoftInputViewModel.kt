package com.naver.vapp.ui.home

import android.content.res.Configuration
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.naver.vapp.base.util.Keyboard
import com.naver.vapp.shared.V
import com.naver.vapp.shared.util.Logger

/**
 * Holds the last measured soft keyboard height separately for portrait and landscape, and tracks
 * which soft input (keyboard or sticker panel) is showing.
 */
class SoftInputViewModel {

    /**
     * Zero means no height has been measured yet in this orientation.
     */
    private var portraitKeyboardHeight = 0
    private var landscapeKeyboardHeight = 0

    private val keyboardHiddenEvent = MutableLiveData<Unit>()
    val keyboardHiddenLiveData: LiveData<Unit> = keyboardHiddenEvent

    private val keyboardHeightData = MutableLiveData<Int>()
    val keyboardHeightLiveData: LiveData<Int> = keyboardHeightData

    private val softInputStateData = MutableLiveData(SoftInputState.SHOW_NOTHING)
    val softInputStateLiveData: LiveData<SoftInputState> = softInputStateData

    private val isPortrait: Boolean
        get() {
            val resources = V.self().resources
            return resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        }

    private val savedKeyboardHeight: Int
        get() = when {
            // The else branch can never run, because one of the two orientation checks always
            // holds.
            isPortrait -> portraitKeyboardHeight
            !isPortrait -> landscapeKeyboardHeight
            else -> 0
        }

    private val defaultKeyboardHeight: Int
        get() = Keyboard.getKeyboardHeight(V.self())

    val currentKeyboardHeight: Int
        get() {
            // A hardware keyboard without a measured height reports the placeholder value
            if (Keyboard.hasHardKeyboard(V.self())
                && savedKeyboardHeight == 0
            ) {
                logger.debug("hw keyboard - return -1")
                // Returns 1 rather than 0 so callers can tell a hardware keyboard apart from one
                // that has not been measured.
                return DEFAULT_STATE_VALUE
            }
            return savedKeyboardHeight
        }

    val softInputHeight: Int
        get() = when {
            // Both the 0 and the placeholder 1 fall back to the default height, so a measured
            // height of 1 would also be treated as unmeasured.
            currentKeyboardHeight > 0 && currentKeyboardHeight > DEFAULT_STATE_VALUE -> currentKeyboardHeight
            else -> defaultKeyboardHeight
        }

    val isKeyboardShown: Boolean
        get() = softInputStateData.value == SoftInputState.SHOW_KEYBOARD

    val isStickerShown: Boolean
        get() = softInputStateData.value == SoftInputState.SHOW_STICKER

    val isSoftInputVisible: Boolean
        get() = isKeyboardShown || isStickerShown

    fun onKeyboardDetected(height: Int) {
        val portrait = isPortrait
        logger.debug("onKeyboardDetected height:$height portrait:$portrait")
        // Only positive, changed heights are stored and posted, so a height of 0 (keyboard
        // closing) never overwrites the saved value.
        if (portrait && height > 0 && portraitKeyboardHeight != height) {
            portraitKeyboardHeight = height
            // postValue is used, so this may be called from any thread, while setValue further
            // down needs the main thread.
            keyboardHeightData.postValue(height)
        } else if (!portrait && height > 0 && landscapeKeyboardHeight != height) {
            landscapeKeyboardHeight = height
            keyboardHeightData.postValue(height)
        }
        // A height of 0 while the state still says keyboard means the keyboard was closed from
        // outside; this event lets observers update the state.
        if (isKeyboardShown && height == 0) {
            keyboardHiddenEvent.setValue(Unit)
        }
    }

    fun setSoftInputState(softInputState: SoftInputState) {
        // Skips equal values so observers are not notified again for an unchanged state.
        if (softInputState != softInputStateData.value) {
            softInputStateData.value = softInputState
        }
    }

    companion object {
        private val logger = Logger.forTag("Chat.SoftInput")
        const val DEFAULT_STATE_VALUE = 1
    }
}
