package com.naver.vapp.ui.channeltab.channelhome.chat

import android.content.DialogInterface
import com.naver.vapp.model.comment.CommentModel
import com.naver.vapp.ui.playback.PlaybackContext

class PlayAudioClickListener(
    private val context: PlaybackContext,
    private val fragment: ChannelHomeChatFragment,
    private val model: CommentModel
) : DialogInterface.OnClickListener {
    /**
     * Playback is stopped before audio starts so the two never play at once.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        context.stop()
        fragment.playAudio(model)
        dialog.dismiss()
    }
}
