package com.naver.vapp.ui.mediaviewer

import androidx.lifecycle.MutableLiveData
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.vfan.post.feature.FeedPreview

class MediaViewerViewModel {
    val items: MutableList<FeedPreview> = arrayListOf()
    var index: Int = -1
    var autoPlay: Boolean = false
    var channelSeq: Int = -1

    /**
     * A negative index counts as video (returns false), so the default -1 never indexes items.
     */
    private fun isNotVideo(index: Int): Boolean {
        return index >= 0 && !items[index].isVideo
    }

    private fun formatPageNumber(index: Int): String {
        return (index + 1).toString()
    }

    /**
     * Starts at "1" before initialize; the shown number is the zero-based index plus one, so index
     * 2 shows "3".
     */
    val pageNumber: MutableLiveData<String> = MutableLiveData(formatPageNumber(0))
    val countText: MutableLiveData<String> = MutableLiveData("")

    val notVideo: MutableLiveData<Boolean> = MutableLiveData(false)

    val hasGoToPost : MutableLiveData<Boolean> = MutableLiveData(false)
    var goToPostId: String? = null
    val goToPostEvent = SingleLiveEvent<String>()

    fun emitGoToPost() {
        goToPostId?.let { goToPostEvent.postValue(it) }
    }

    val visible: MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * Items must be added before selectPage, which reads items[index]; an index at or past the
     * list size throws.
     */
    fun initialize(items: List<FeedPreview>, index: Int, autoPlay: Boolean, channelSeq: Int, goToPostId: String?) {
        this.items.addAll(items)
        selectPage(index)
        this.autoPlay = autoPlay
        this.channelSeq = channelSeq
        this.goToPostId = goToPostId
        countText.value = items.size.toString()
        // A blank id counts as absent, but emitGoToPost still posts any non-null id.
        hasGoToPost.value = !this.goToPostId.isNullOrBlank()
    }

    fun selectPage(index: Int) {
        this.index = index
        pageNumber.value = formatPageNumber(index)
        this.notVideo.value = isNotVideo(index)
    }

    fun setVisible(visible: Boolean) {
        this.visible.value = visible
    }
}
