package com.naver.zentemex

import android.content.Context
import com.naver.zentemex.player.EnterPlayer
import com.naver.zentemex.player.ZenteMex

class DefaultPlayerFactory : ZenteMex.Factory {
    /**
     * The context and extra arguments are ignored; each player gets its own new session.
     */
    override fun create(context: Context, extra: Any?): ZenteMex {
        return EnterPlayer().apply {
            session = DefaultPlaybackSession()
        }
    }
}
