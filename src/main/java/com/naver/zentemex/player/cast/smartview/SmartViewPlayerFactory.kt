package com.naver.zentemex.player.cast.smartview

import android.content.Context
import com.naver.zentemex.MediaStream
import com.naver.zentemex.player.MediaStreamSource
import com.naver.zentemex.player.Player
import com.samsung.multiscreen.Service

/**
 * {@see Player.Factory} for constructing and configuring {@see SmartViewPlayer} instances for playback
 * on Samsung Smart View devices.
 *
 * @param context The context
 * @param applicationId The application id passed to the player
 */
class SmartViewPlayerFactory constructor(
    private val context: Context,
    private val service: Service,
    private val applicationId: String? = null,
    private val streamSelector: ((List<MediaStream>) -> MediaStream?)? = null
) : Player.Factory {

    /**
     * Create and configure a {@see SmartViewPlayer} instance for playback on Samsung Smart View
     *
     * @return The player instance
     */
    override fun createPlayer(): Player {
        // No source is known here, so this delegates with null.
        return createPlayerForSource(null)
    }

    /**
     * The source is ignored; every player targets the service this factory was built with.
     */
    override fun createPlayerForSource(mediaStreamSource: MediaStreamSource?): Player {
        return SmartViewPlayer(context, service, applicationId, streamSelector)
    }
}
