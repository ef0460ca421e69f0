package com.naver.zentemex

import android.content.Context

import com.naver.zentemex.player.ZenteMex

class SimplePlayerFactory : ZenteMex.Factory {

    /**
     * The arg parameter is ignored, so every call builds a plain ZenteMex for the given
     * context.
     */
    override fun create(context: Context, extra: Any?): ZenteMex {
        return ZenteMex(context)
    }
}
