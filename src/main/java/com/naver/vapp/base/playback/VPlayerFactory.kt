package com.naver.vapp.base.playback

import android.content.Context
import com.naver.zentemex.player.EnterPlayer
import com.naver.zentemex.player.ZenteMex

class VPlayerFactory : ZenteMex.Factory {

    override fun create(context: Context, extras: Any?): EnterPlayer {
        // A fresh EnterPlayer is returned on every call, and the context and extras arguments are
        // ignored.
        return EnterPlayer()
    }

}
