package com.naver.vapp.ui.playback

import android.content.Context
import com.naver.vapp.base.reallightstick.RealLightStickManager
import io.reactivex.functions.Predicate

class EnableFallbackPredicate(private val context: Context) : Predicate<Boolean> {

    override fun test(enable: Boolean): Boolean {
        // Passes only when the value is false and a light stick is connected.
        return !enable && RealLightStickManager.from(context).isConnected.get()
    }
}
