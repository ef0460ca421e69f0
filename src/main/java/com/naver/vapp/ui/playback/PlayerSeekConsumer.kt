package com.naver.vapp.ui.playback

import android.content.Context
import com.naver.vapp.base.reallightstick.RealLightStickManager
import io.reactivex.functions.Consumer

class PlayerSeekConsumer(private val context: Context) : Consumer<PlaybackContext.Action> {

    override fun accept(action: PlaybackContext.Action) {
        // Forwards the action position to the light stick manager on every seek action, connected
        // or not.
        RealLightStickManager.from(context).setPlayerSeekTo(action.arg1)
    }
}
