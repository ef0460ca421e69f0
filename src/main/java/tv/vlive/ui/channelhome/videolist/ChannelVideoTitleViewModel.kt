package tv.vlive.ui.channelhome.videolist

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import tv.vlive.ui.fanship.FanshipColorTheme
import tv.vlive.util.SingleLiveEvent

class ChannelVideoTitleViewModel(
    val title: String,
    val channel: String,
    theme: FanshipColorTheme) : ViewModel() {

    /**
     * SingleLiveEvent delivers each call once, so a rotation does not replay the last event.
     */
    private val event = SingleLiveEvent<Unit>()
    val eventData : LiveData<Unit>
        get() = event

    val theme = theme

    fun triggerEvent() {
        event.call()
    }
}
