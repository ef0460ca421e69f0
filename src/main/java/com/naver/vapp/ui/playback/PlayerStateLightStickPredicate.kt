package com.naver.vapp.ui.playback

import android.content.Context
import com.naver.zentemex.player.ZenteMex
import com.naver.vapp.base.reallightstick.RealLightStickManager
import io.reactivex.functions.Predicate

class PlayerStateLightStickPredicate(private val context: Context) : Predicate<ZenteMex.State> {

    /**
     * Ignores the player state itself; it passes only while the light stick manager reports a
     * connection.
     */
    override fun test(it: ZenteMex.State): Boolean =
        RealLightStickManager.from(context).isConnected.get()
}
