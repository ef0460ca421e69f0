package com.naver.vapp.ui.playback

import android.content.Context
import com.naver.zentemex.player.ZenteMexException
import com.naver.vapp.base.reallightstick.RealLightStickManager
import io.reactivex.functions.Predicate

class PlayerErrorLightStickPredicate(private val context: Context) : Predicate<ZenteMexException> {

    override fun test(it: ZenteMexException): Boolean {
        // The exception is not inspected; any error passes only while the light stick is
        // connected.
        return RealLightStickManager.from(context).isConnected.get()
    }
}
