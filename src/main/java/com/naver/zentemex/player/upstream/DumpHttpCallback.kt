package com.naver.zentemex.player.upstream

import android.net.Uri
import com.google.android.exoplayer2.upstream.DataSpec
import com.naver.exoplayer.upstream.DebugDataSource
import com.naver.zentemex.logger.Logger

/**
 * When host is set, only requests to that host are logged; a null host logs every request.
 */
class DumpHttpCallback(val host: String? = null) : DebugDataSource.Callback {
    override fun onOpened(dataSpec: DataSpec?, length: Long, responseHeaders: Map<String, List<String>>?) {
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

    override fun onOpening(dataSpec: DataSpec?) {
        host?.let {
            if (it != dataSpec?.uri?.host) {
                return
            }
        }
        Logger.verbose("HTTP", "open: ${dataSpec?.uri}")
    }

    /** Only the opening and the response of a request are dumped, not the data read. */
    override fun onRead(buffer: ByteArray?, offset: Int, bufferLength: Int, readBytes: Int) {
    }

    override fun onClose(uri: Uri?) {
    }
}
