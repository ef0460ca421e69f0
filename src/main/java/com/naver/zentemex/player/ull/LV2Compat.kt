package com.naver.zentemex.player.ull

import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.findTrack
import com.naver.zentemex.player.quality.VideoTrack
import com.navercorp.livestreamerv2and.LiveStreamerV2Mgr

/**
 * Bridges a Player to the LiveStreamerV2Mgr singleton. initialBitrate is the fallback whenever no
 * matching track can be chosen.
 */
internal class LV2Compat(val initialBitrate: Int) {
    var streamerMgr: LiveStreamerV2Mgr? = null
    private var tracks: List<VideoTrack>? = null
    var trackListCallback: ((List<VideoTrack>) -> Unit)? = null
    var listener = DefaultListener()

    fun attach(player: Player) {
        // If getInstance() returns null, streamerMgr stays null and every later call on it is
        // skipped.
        streamerMgr = LiveStreamerV2Mgr.getInstance()?.apply {
            setPlayer(player)
            setNeedInitFragment(true)
            setBufferOverRunBoundMs(3000)
            setQuicConfig(false, null)
            addListener(listener)
            setInitialVideoBitrate(initialBitrate)
        }
    }

    fun detach() {
        // Tracks are dropped first so a stale list is never used to resolve a bitrate after a new
        // attach.
        tracks = null
        // The listener is removed and the player unset before reset and close, so no callback
        // reaches this object during teardown.
        streamerMgr?.apply {
            removeListener(listener)
            setPlayer(null)
            reset()
            close()
        }
        streamerMgr = null
    }

    fun selectBitrate(width: Int, height: Int) {
        val bitrate = when {
            // A non-positive width and height mean automatic quality, so the stream falls back to
            // initialBitrate.
            width <= 0 && height <= 0 -> initialBitrate
            else -> {
                // When no list has arrived yet or no track matches, initialBitrate is used as
                // well.
                tracks?.findTrack(width, height)?.bitrate ?: initialBitrate
            }
        }
        Logger.debug(TAG, "selectTrack: bitrate = $bitrate")
        streamerMgr?.changeRepresentation(bitrate)
    }

    inner class DefaultListener : LiveStreamerV2Mgr.Listener {
        override fun repCallback(repInfoList: LiveStreamerV2Mgr.RepresentationInfoList?) {
            if (repInfoList == null) return

            // Each callback replaces the whole list. If representations is null, tracks becomes
            // null and selection falls back to initialBitrate.
            tracks = repInfoList.toVideoTracks()
            if (Logger.isDebugEnabled()) {
                Logger.debug(TAG, "contentID: ${repInfoList.contentID}")
                repInfoList.representations?.forEachIndexed { index, repInfo ->
                    Logger.debug(TAG, "#$index ${repInfo.id} ${repInfo.width}x${repInfo.height} bandwidth=${repInfo.bandwidth}")
                }
            }
        }

        override fun resyncCallback() {

        }

        override fun audioDataCallback(buffer: ByteArray?, nPTS: Long, nDTS: Long, ts: Long, isPrivate: Boolean) {

        }

        override fun audioEosCallback(ret: Int) {
        }

        override fun runHttpQuicGetCallback(log: String?) {

        }

        override fun videoDataCallback(buffer: ByteArray?, nPTS: Long, nDTS: Long, ts: Long, isPrivate: Boolean) {

        }

        override fun videoEosCallback(ret: Int) {

        }

        override fun lsEventLogCallback(
            strLogLevel: String?,
            ulTimeStampEpochMs: Long,
            nTid: Long,
            strFileName: String?,
            nLineNum: Int,
            strFuncName: String?,
            strLog: String?
        ) {

        }

        override fun lsPerfCounterCountCallback(key: String?) {

        }

        override fun lsPerfCounterStartCallback(key: String?) {

        }

        override fun lsPerfCounterStopCallback(key: String?, durationMs: Long) {

        }
    }

    companion object {
        private const val TAG = "LV2Compat"
    }
}


/**
 * Only id, bandwidth, width, height and contentType come from the representation. Every other
 * VideoTrack field is a fixed constant.
 */
private fun LiveStreamerV2Mgr.RepresentationInfoList.toVideoTracks(): List<VideoTrack>? =
    representations?.map {
        VideoTrack(
            it.id,
            it.bandwidth,
            it.width,
            it.height,
            0f,
            0,
            -1,
            false,
            null,
            contentType
        )
    }
