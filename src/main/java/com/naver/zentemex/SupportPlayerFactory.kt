package com.naver.zentemex

import android.content.Context
import com.naver.zentemex.player.EnterPlayer
import com.naver.zentemex.player.ZenteMex

/**
 * Every player made here is an EnterPlayer bound to a fresh SupportPlaybackSession; extra is
 * ignored.
 */
class SupportPlayerFactory : ZenteMex.Factory {
    override fun create(context: Context, extra: Any?): ZenteMex {
        return EnterPlayer().apply {
            session = SupportPlaybackSession()
        }
    }
}
