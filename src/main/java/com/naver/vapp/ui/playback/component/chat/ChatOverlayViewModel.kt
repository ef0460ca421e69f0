package com.naver.vapp.ui.playback.component.chat

import androidx.lifecycle.MutableLiveData
import com.naver.vapp.shared.DisposableViewModel

/**
 * Both values start unset, so observers receive nothing until a value is posted.
 */
class ChatOverlayViewModel : DisposableViewModel() {
    val positionLiveData = MutableLiveData<Int>()

    val sizeLiveData = MutableLiveData<Int>()
}
