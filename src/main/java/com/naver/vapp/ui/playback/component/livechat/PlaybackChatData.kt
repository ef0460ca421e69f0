package com.naver.vapp.ui.playback.component.livechat

import android.content.Context
import com.naver.support.gpop.generated.GpopValue
import com.naver.vapp.base.comment.CboxCommentProvider
import com.naver.vapp.base.extension.isUsableComment
import com.naver.vapp.model.comment.CommentModel
import com.naver.vapp.shared.V
import com.naver.vapp.shared.api.exception.VCommentApiException
import com.naver.vapp.shared.debug.DebugSettings
import com.naver.vapp.shared.rx.ObservableValue
import com.naver.vapp.ui.chat.LiveChatModel
import io.reactivex.Observable

/**
 * Holds the chat of one video in three buckets: pending chats wait to be revealed one by one,
 * visible chats are shown, and hidden chats are the user's own sends in flight or failed, always
 * listed after visible ones.
 */
class PlaybackChatData : ObservableValue.OnResetListener {

    var pending = false

    val chatList = ObservableValue<ArrayList<LiveChatModel>>(arrayListOf())

    val prohibitReason = ObservableValue(ProhibitReason(0))

    private val blockedUserSeqs: ArrayList<Int> = arrayListOf()

    private val pendingChats = arrayListOf<LiveChatModel>()
    private val visibleChats = arrayListOf<LiveChatModel>()
    private val hiddenChats = arrayListOf<LiveChatModel>()

    private var provider: CboxCommentProvider? = null

    private var pageSize = 0

    private var firstCommentNo: Long = 0

    /** Marks the first request of a poll chain as under way. */
    fun prepareRequest() {
        pending = true
    }

    private fun submitList(clearAndSet: Boolean = false) {
        val list = arrayListOf<LiveChatModel>()
        if (visibleChats.isNotEmpty()) {
            list.addAll(visibleChats)
        }
        if (hiddenChats.isNotEmpty()) {
            list.addAll(hiddenChats)
        }
        var limit = GpopValue.optional_network_polling_maxcommentcount.getInt(V.self(), 100)
        // The remote count only raises the cap: with the default 100 the limit is still 500, so a
        // list of 520 drops its first 20 items.
        if (limit < 500) limit = 500
        var gap = if (list.size > limit) {
            list.size - limit
        } else 0
        while (gap > 0) {
            // Trimming from the front removes the oldest visible chats first.
            list.removeAt(0)
            gap--
        }
        // A forced set is used by refreshList so observers are notified even when the list is
        // unchanged.
        if (clearAndSet) {
            chatList.getAndSet(list)
        } else {
            chatList.value = list
        }
    }

    /**
     * 리스트 상의 유저의 채팅 삭제
     */
    private fun removeUserChats(blackUserSeq: Int) {
        // The writer stays blocked until reset, so later fetches filter them out in
        // filterNewComments.
        if (!blockedUserSeqs.contains(blackUserSeq)) {
            blockedUserSeqs.add(blackUserSeq)
        }
        // 채팅 삭제
        val userChats = mutableListOf<LiveChatModel>()
        visibleChats.forEach {
            if (it.getWriteUserSeq3() != blackUserSeq) {
                userChats.add(it)
            }
        }
        visibleChats.clear()
        if (userChats.isNotEmpty()) {
            visibleChats.addAll(userChats)
        }
        // 대기 채팅 삭제
        userChats.clear()
        pendingChats.forEach {
            if (it.getWriteUserSeq3() != blackUserSeq) {
                userChats.add(it)
            }
        }
        pendingChats.clear()
        if (userChats.isNotEmpty()) {
            pendingChats.addAll(userChats)
        }
        // 리프레시
        submitList()
    }

    /**
     * Chat 메시지 신고. 신고 성공 시 해당 채팅 메시지 작성자의 채팅 삭제 처리.
     */
    fun reportChat(chatModel: LiveChatModel): Observable<Long> {
        return provider!!.reportComment(chatModel.getCommentNo3())
            .doOnNext {
                // Runs only when the report emits; a failed report leaves the chats in place.
                removeUserChats(chatModel.getWriteUserSeq3())
            }
    }

    /**
     * 조건:
     * manager == true,
     * 정상 메시지이면서,
     * 기존 visibleChats 의 해당 commentNo 가 동일 메시지이면서,
     * 정상 메시지가 아닌 경우,
     * visible 리스트에서 해당 엔트리를 정상 메시지 엔트리로 교체.
     */
    private fun replaceManagerComments(list: List<CommentModel>) {
        var replaced = false
        list.forEach {
            // Only usable manager comments can replace an entry, and only one whose current model
            // is not usable.
            if (it.manager && it.isUsableComment()) {
                // 정상
                val foundVppChat = visibleChats.firstOrNull { item ->
                    it.commentNo == item.getCommentNo3() && !item.commentModel.isUsableComment()
                }
                if (foundVppChat !== null) {
                    val found = visibleChats.indexOf(foundVppChat)
                    visibleChats[found] =
                        LiveChatModel(it, V.self())
                    replaced = true
                }
            }
        }
        if (replaced) {
            submitList()
        }
    }

    private fun toChatModels(list: List<CommentModel>): List<LiveChatModel> {
        if (list.isEmpty()) {
            return mutableListOf()
        }
        val vapps = mutableListOf<LiveChatModel>()
        list.forEach {
            vapps.add(LiveChatModel(it, V.self()))
        }
        return vapps
    }

    private fun filterNewComments(commentList: List<CommentModel>): List<CommentModel> {
        if (commentList.isEmpty()) {
            return commentList
        }
        val incoming = mutableListOf<CommentModel>()
        if (blockedUserSeqs.isEmpty()) {
            incoming.addAll(commentList)
        } else {
            commentList.forEach {
                if (!blockedUserSeqs.contains(it.writeUserSeq)) {
                    incoming.add(it)
                }
            }
        }
        val newComments = mutableListOf<CommentModel>()
        incoming.forEach {
            // Comments already visible by commentNo are dropped; pending and hidden chats are not
            // checked.
            val found = visibleChats.find { item ->
                // 동일(최신) 채팅 중복인지 확인
                item.commentModel.commentNo == it.commentNo
            }
            if (found === null) {
                newComments.add(it)
            }
        }
        return newComments
    }

    override fun onReset() {
        reset()
        prohibitReason.getAndSet(ProhibitReason(0))
        provider = null
    }

    fun insertComments(list: List<CommentModel>, prevList: Boolean = false) {
        val vapps = toChatModels(filterNewComments(list))
        // Before anything is shown, or when paging back, comments go straight to the top;
        // otherwise they replace the pending queue, discarding chats that were never revealed.
        if (chatList.value.isEmpty() || prevList) {
            visibleChats.addAll(0, vapps)
            submitList()
        } else {
            replaceManagerComments(list)
            pendingChats.clear()
            pendingChats.addAll(vapps)
        }
    }

    fun isConnected(): Boolean {
        // An unconnected instance reports -1, so any positive sequence means a provider exists.
        return videoSeq > 0
    }

    val videoSeq: Long get() = provider?.videoSeq ?: -1

    fun connect(context: Context, videoSeq: Long, channelSeq: Long, filter: String?) {
        // Reconnecting to the same video keeps the current state; a different one resets
        // everything first.
        if (videoSeq == this.videoSeq) {
            return
        }
        onReset()
        provider = CboxCommentProvider(context, videoSeq, channelSeq, true, false, filter)
        pageSize = GpopValue.optional_api2_comment_list_page_size.getInt(context, 15)
    }

    fun setFilter(filter: String?) {
        provider?.filter = filter
    }

    fun reset() {
        blockedUserSeqs.clear()
        pendingChats.clear()
        visibleChats.clear()
        hiddenChats.clear()
        chatList.getAndSet(arrayListOf())
        pending = false
        firstCommentNo = 0
    }

    fun addComments(list: List<CommentModel>): Int {
        val incoming: List<CommentModel> = filterNewComments(list)
        if (incoming.isEmpty()) {
            return 0
        }
        // Already filtered, so insertComments filters again harmlessly and prepends as an older
        // page.
        insertComments(incoming, true)
        return incoming.size
    }

    fun fetchComments(): Observable<List<CommentModel>> {
        // Calls needing the provider throw if connect has not been called or after onReset.
        return provider!!.getComments(1, pageSize)
    }

    fun fetchPrevComments(): Observable<List<CommentModel>> {
        firstCommentNo = findPagingAnchor()?.commentModel?.commentNo ?: firstCommentNo
        return provider!!.getNextComments(firstCommentNo, pageSize)
    }

    fun deleteChat(chatModel: LiveChatModel): Observable<Long> {
        return provider!!.deleteComment(chatModel.getCommentNo3())
            .doOnNext {
                visibleChats.remove(chatModel)
                submitList()
            }
    }

    fun findPagingAnchor(): LiveChatModel? {
        var find: LiveChatModel? = null
        loop@ for (item in visibleChats) {
            // The first visible chat that is not marked ignorePaging is the oldest paging anchor.
            if (!item.commentModel.ignorePaging) {
                find = item
                break@loop
            }
        }
        return find
    }

    fun showNextPendingChat() {
        if (pendingChats.isNotEmpty()) {
            visibleChats.add(pendingChats.removeAt(0))
            submitList()
        }
    }

    fun removeHiddenChat(chatModel: LiveChatModel) {
        hiddenChats.remove(chatModel)
        submitList()
    }

    fun sendChat(chatModel: LiveChatModel): Observable<CommentModel> {
        // The chat appears as hidden with state 1 at subscription time, before the request
        // completes.
        return provider!!.createComment(chatModel.commentModel)
            .doOnSubscribe {
                provider!!.applyUserInfo(chatModel.commentModel)
                chatModel.setState(1)
                hiddenChats.add(chatModel)
                submitList()
            }
            .doOnNext {
                // Debug switch that forces the success path to fail, so the error handling below
                // runs.
                if (DebugSettings.testOverride.isCommentSendFail() && it != null) {
                    throw RuntimeException("Temp")
                }
                hiddenChats.remove(chatModel)
                val newChatModel = chatModel.copy()
                newChatModel.comment = it
                newChatModel.setState(0)
                visibleChats.add(newChatModel)
                submitList()
            }
            .doOnError {
                // API errors drop the chat and may update the ban reason; other errors keep a copy
                // with state 3.
                if (it is VCommentApiException) {
                    val reason = when (it.code) {
                        // Error codes map to ProhibitReason values: 5029 to 2, 5020 to 3, 5009 and
                        // 3003 to 3006 to 1; other codes leave the reason unchanged.
                        5029 -> {
                            // Deprecated: errorNum=5029
                            2
                        }
                        5020 -> {
                            // User/IP 채팅 금지
                            3
                        }
                        5009, in 3003..3006 -> {
                            // 채팅 금지
                            1
                        }
                        else -> {
                            null
                        }
                    }
                    if (reason != null) {
                        prohibitReason.getAndSet(ProhibitReason(reason))
                    }
                    hiddenChats.remove(chatModel)
                    submitList()
                } else {
                    hiddenChats.remove(chatModel)
                    val newChatModel = chatModel.copy()
                    newChatModel.setState(3)
                    hiddenChats.add(newChatModel)
                    submitList()
                }
            }
    }

    fun resendChat(chatModel: LiveChatModel): Observable<CommentModel> {
        // Removes the failed copy; sendChat adds it back as in flight.
        hiddenChats.remove(chatModel)
        submitList()
        return sendChat(chatModel)
    }

    fun refreshList() {
        // Skipped while nothing is visible, so hidden-only lists are not re-emitted.
        if (visibleChats.size > 0) {
            submitList(true)
        }
    }
}
