package com.naver.zentemex.upnp

import com.naver.zentemex.player.ZenteMexException
import io.reactivex.Single

/**
 * Passes ZenteMexException through unchanged; any other throwable is wrapped as a playback
 * error.
 */
private fun <T> Throwable.toSingleError(): Single<T> = if (this is ZenteMexException) {
    Single.error(this)
} else {
    Single.error(ZenteMexException.createForPlayback(this))
}
