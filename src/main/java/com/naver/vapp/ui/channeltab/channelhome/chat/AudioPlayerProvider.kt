package com.naver.vapp.ui.channeltab.channelhome.chat

import com.naver.vapp.base.util.VAudioPlayer

object AudioPlayerProvider : Function0<VAudioPlayer> {
    /**
     * Builds a new player on every call; callers never share an instance.
     */
    override fun invoke(): VAudioPlayer = VAudioPlayer()
}
