package com.naver.zentemex.player.cast.smartview

import com.naver.zentemex.logger.Logger
import com.samsung.multiscreen.Client
import com.samsung.multiscreen.Error
import com.samsung.multiscreen.Result

/**
 * Both outcomes of the disconnect are only logged; nothing else reacts to them.
 */
class SmartViewPlayerResetCallback : Result<Client> {

    override fun onSuccess(obj: Client?) {
        Logger.error("SmartViewPlayer", "disconnect: onSuccess")
    }

    override fun onError(error: Error?) {
        Logger.error("SmartViewPlayer", "disconnect: onError")
    }
}
