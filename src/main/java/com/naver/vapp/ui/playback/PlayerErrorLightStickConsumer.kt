package com.naver.vapp.ui.playback

import android.content.Context
import com.naver.zentemex.player.ZenteMexException
import com.naver.vapp.base.reallightstick.RealLightStickManager
import io.reactivex.functions.Consumer

class PlayerErrorLightStickConsumer(private val context: Context) : Consumer<ZenteMexException> {

    override fun accept(e: ZenteMexException?) {
        // The exception may be null and is never read; only the error signal reaches the light
        // stick.
        RealLightStickManager.from(context).setPlayerError()
    }
}
