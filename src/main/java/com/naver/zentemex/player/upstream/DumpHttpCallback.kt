package com.naver.zentemex.player.upstream

import com.google.android.exoplayer2.upstream.DataSpec
import com.naver.exoplayer.upstream.DebugDataSource
import com.naver.zentemex.logger.Logger

/**
 * When host is set, only requests to that host are logged; a null host logs every request.
 */
class DumpHttpCallback(val host: String? = null) : DebugDataSource.Callback {
    override fun onResponse(dataSpec: DataSpec?, length: Long, responseHeaders: Map<String, MutableList<String>>?) {
        host?.let {
            // With a host set, a null dataSpec or URI never matches, so it is skipped.
            if (it != dataSpec?.uri?.host) {
                return
            }
        }
        Logger.verbose("HTTP", "${dataSpec?.uri}, length=$length")
        responseHeaders?.forEach {
            Logger.verbose("HTTP", "    ${it.key} : ${it.value}")
        }
    }

    override fun onOpen(dataSpec: DataSpec?) {
        host?.let {
            if (it != dataSpec?.uri?.host) {
                return
            }
        }
        Logger.verbose("HTTP", "open: ${dataSpec?.uri}")
    }
}
