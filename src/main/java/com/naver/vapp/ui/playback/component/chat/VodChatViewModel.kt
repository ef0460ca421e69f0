package com.naver.vapp.ui.playback.component.chat

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.databinding.ItemCommentShowLiveChatBinding
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.playback.model.IVideoModel
import com.xwray.groupie.Group

class VodChatViewModel : DisposableViewModel() {

    lateinit var video: IVideoModel<*>

    var headerCount: Int = 0

    private val listLiveData = MutableLiveData<List<Group>>()
    private var initialized: Boolean = false
    val itemsLiveData: LiveData<List<Group>> = listLiveData
    var videoSeq = -1L
    private var showLiveChatItem: SimpleBindableItem<ItemCommentShowLiveChatBinding>? = null
    val chatEnabledEvent = SingleLiveEvent<Boolean>()
    val showErrorDialogEvent = SingleLiveEvent<Unit>()
    /** Asks the host to minimize the player. */
    val minimizeEvent = SingleLiveEvent<Unit>()
    /** Asks the host to close the live chat history and go back to the live chat. */
    val liveChatEvent = SingleLiveEvent<Unit>()
    private var previousChatLoading = false

    /**
     * The previous chat needs loading when the list is dragged down past its top while the video
     * offers a previous chat list and no load is under way.
     */
    fun checkNeedsChatLoading(recyclerView: RecyclerView, dy: Int, previousChat: Boolean): Boolean {
        if (!previousChat || previousChatLoading || showLiveChatItem == null) {
            return false
        }
        return dy < 0 && !recyclerView.canScrollVertically(-1)
    }

    fun setPreviousChatProgress(loading: Boolean) {
        previousChatLoading = loading
    }

    /**
     * Asks the host to open the previous chat of the video, as the show-live-chat header does,
     * and ends the progress state.
     */
    fun requestPreviousChat(channelSeq: Long, videoSeq: Long, comeChatId: Any) {
        chatEnabledEvent.postValue(!video.isPreviousLiveChatList)
        previousChatLoading = false
    }


    /**
     * Builds the show-live-chat header at most once until resetChat clears the flag.
     */
    private fun initItem(context: Context) {
        if (initialized) {
            return
        }
        // Locks on the boxed Boolean value, not on this view model.
        synchronized(initialized) {
            initialized = true
            if (video.showPreviousChatList(context)) {
                // The header item carries true when the previous chat list is not a live chat
                // list.
                val isLive = !video.isPreviousLiveChatList
                showLiveChatItem = SimpleBindableItem(
                    R.layout.m7,
                    mapOf(106 to isLive),
                    onClick = { chatEnabledEvent.postValue(isLive) }
                )
                // An exposure event is logged only when the header item is created.
                BALog()
                    .setSceneId("video_end")
                    .setAction(BAAction.EXPOSURE)
                    .setClassifier("chat_replay")
                    .saveAndSend()
            }
        }
    }

    /**
     * Shifts a comment index past the headers, e.g. headerCount 1 maps 0 to 1.
     */
    fun toItemPosition(position: Int): Int {
        return headerCount + position
    }

    fun resetChat() {
        synchronized(initialized) {
            initialized = false
            showLiveChatItem = null
            // Sets the empty list synchronously, while updateComments posts its list.
            listLiveData.value = emptyList()
        }
    }

    fun updateComments(context: Context, commentList: List<Group>) {
        // Copies the input so inserting the header leaves the caller's list unchanged.
        val _items = ArrayList<Group>(commentList)

        // Reset on each call so headerCount stays 0 or 1, never growing.
        headerCount = 0
        if (!initialized) {
            initItem(context)
        }

        showLiveChatItem?.let {
            // The header always goes first, which toItemPosition relies on.
            _items.add(0, it)
            headerCount++
        }

        listLiveData.postValue(_items)
    }
}
