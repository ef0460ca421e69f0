package tv.vlive.ui.v2Playback

import com.naver.vapp.model.v.common.ChannelModel

import io.reactivex.functions.Consumer

/**
 * Consumer that logs each ChannelModel emission under the lowercase "channel" label.
 */
class ChannelLogger(private val context: V2PlaybackContext) : Consumer<ChannelModel> {
    override fun accept(channel: ChannelModel) {
        context.logMessage("channel", channel)
    }
}
