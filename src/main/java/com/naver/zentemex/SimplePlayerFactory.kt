package com.naver.zentemex

import android.content.Context

import com.naver.zentemex.player.EnterPlayer
import com.naver.zentemex.player.ZenteMex

class SimplePlayerFactory : ZenteMex.Factory {

    /**
     * The arg parameter is ignored, so every call builds a plain ZenteMex (an EnterPlayer with no
     * session set), like the other factories minus the session.
     */
    override fun create(context: Context, extra: Any?): ZenteMex {
        return EnterPlayer()
    }
}
