package tv.vlive.ui.home.fanship.about

import android.text.TextUtils
import com.peldatia.vfan.entity.Channel
import com.naver.support.util.ListUtils
import com.naver.support.util.ObservableValue
import com.naver.vapp.model.v.common.ChannelModel

class FanshipAboutViewModel private constructor() {

    companion object {

        const val CHANNEL_STATE_KEY = "channelstate"

        const val STATE_DEFAULT = 0

        const val STATE_ALT = 1

        private var instance: FanshipAboutViewModel? = null

        @JvmStatic fun clear() {
            instance = null
        }

        /**
         * Lazily creates one shared instance that lives until clear() is called, so every page
         * reads and writes the same state.
         */
        @JvmStatic fun obtain() : FanshipAboutViewModel {
            return instance ?: FanshipAboutViewModel().also {
                instance = it
            }
        }
    }

    var seq = -1

    var label = ""

    var fanship = false

    var channel : Channel? = null

    val channels = ArrayList<ChannelModel>()

    var selectedTabPosition = ObservableValue(0)

    /**
     * Throws when no channel has been stored yet at the selected tab's index.
     */
    val selectedChannel : ChannelModel
        get() = channels[selectedTabPosition.value]

    val fanshipBundleSeq : Int
        get() = channel?.let { it.fanBoards[selectedTabPosition.value].fanshipBundleSeq } ?: -1

    /**
     * Only one or two tabs exist, so the tab position is 0 or 1.
     */
    val tabCount : Int
        get() = 1.let {
            if(hasMultipleBoards) 2 else 1
        }

    /**
     * Stays false while channel is null, since the size of channels is never -1.
     */
    val allBoardsLoaded : Boolean
        get() = channels.size == (channel?.fanBoards?.size ?: -1)

    val hasMultipleBoards : Boolean
        get() = channel.let {
            it?.hasMultipleBoards() ?: false
        }

    // The channel comment followed by its tags written as hashtags
    val description : String
        get() = selectedChannel.run {
            comment.let { desc ->
                if(!ListUtils.isEmpty(tagContentList)) {
                    StringBuilder().apply {
                        for (tagContent in tagContentList) {
                            // Separates tags with a space, but not before the first one.
                            if(length > 0) {
                                append(" ")
                            }
                            append('#').append(tagContent.tagName)
                        }
                    }.let {
                        if(TextUtils.isEmpty(desc))
                            it.toString()
                        else
                            desc + "\n" + it
                    }
                }
                else {
                    desc
                }
            }
        }
}
