package com.naver.vapp.ui.channeltab.channelhome.chat

import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.naver.zentemex.utils.forEachView
import com.naver.vapp.R
import com.naver.vapp.base.widget.audio.AudioPlayView
import com.naver.vapp.model.comment.CommentModel

/**
 * 파일명: AudioChatItem.kt
 * <p>
 * 채팅목록 음성 아이템
 */
class AudioChatItem(
    @LayoutRes layoutRes: Int,
    variables: Map<Int, Any?>? = null,
    comment: CommentModel
) : ChatItem(layoutRes, variables, comment) {
    /**
     * Last playback position received as a Long payload; it is re-applied on full rebind so a
     * recycled view keeps showing the remaining time.
     */
    var playPosition: Long? = null
    /**
     * Set on every bind; reset() checks isInitialized because it can run before any bind.
     */
    lateinit var binding: ViewDataBinding

    /**
     * Searches the bound view tree on each access, so the result follows whatever binding was set
     * last; null if no matching AudioPlayView is found.
     */
    private val audioView: AudioPlayView?
        get() {
            var result: AudioPlayView? = null
            binding.root.forEachView { view: View ->
                if (view.id == R.id.Z3 && view is AudioPlayView) {
                    result = view
                }
            }
            return result
        }

    // True when this item's comment is the one selected in the view model and the given state is playing.
    private fun isPlayingCurrentComment(isPlaying: Boolean = true): Boolean {
        // Returns false when the variables map is null or holds no ChannelChatViewModel under this
        // key.
        val viewModel = variables?.get(142) as? ChannelChatViewModel ?: return false
        val selectedCommentNo = viewModel.selectedCommentNo
        val commentNo = comment.commentNo
        return selectedCommentNo != null && selectedCommentNo == commentNo && isPlaying
    }

    override fun bind(binding: ViewDataBinding, position: Int) {
        super.bind(binding, position)

        with(binding) {
            // Store the binding before touching audioView, which reads it.
            this@AudioChatItem.binding = this
            playPosition?.let { audioView?.updateRemainingTime(it) }
            audioView?.setPlaying(isPlayingCurrentComment())
            executePendingBindings()
        }
    }

    override fun bind(binding: ViewDataBinding, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            bind(binding, position)
        } else {
            // Only the first payload is handled; any others in the list are ignored.
            when (val payload = payloads[0]) {
                is ChatEvent.CreateStateChangedEvent -> {
                    comment.uploadState = payload.uploadState
                    // Full rebind so the new upload state is reflected in the layout.
                    bind(binding, position)
                }
                is ChatEvent.AudioStateChangedEvent -> {
                    audioView?.setPlaying(isPlayingCurrentComment(payload.isPlaying))
                }
                is Long -> {
                    // Position updates from playback of other comments are dropped so this item's
                    // remaining time stays untouched.
                    if (isPlayingCurrentComment()) {
                        playPosition = payload
                        audioView?.updateRemainingTime(payload)
                    }
                }
            }
        }
    }

    fun reset() {
        // Without this guard audioView would throw on an uninitialized binding.
        if (this::binding.isInitialized.not()) {
            return
        }

        playPosition = null
        audioView?.resetPlayback()
    }
}
