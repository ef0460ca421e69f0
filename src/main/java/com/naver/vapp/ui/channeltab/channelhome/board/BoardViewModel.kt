package com.naver.vapp.ui.channeltab.channelhome.board

import androidx.databinding.ObservableBoolean
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.paging.PagedList
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.vapp.base.paging.DataSourceResult
import com.naver.vapp.base.paging.NetworkState
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.board.Board
import com.naver.vapp.model.board.BoardType
import com.naver.vapp.model.channelhome.ChannelInfo
import com.naver.vapp.model.vfan.post.ContentType
import com.naver.vapp.model.vfan.post.OfficialProfileType
import com.naver.vapp.model.vfan.post.OfficialVideo
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.model.vfan.post.feature.FeedPreview
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.ui.channeltab.channelhome.board.content.BoardItemFactories
import com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardPostItem
import com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardVideoItem
import com.naver.vapp.ui.channeltab.channelhome.board.extension.getBackgroundColorInt
import com.naver.vapp.ui.channeltab.channelhome.board.filter.BoardFilter
import com.naver.vapp.ui.channeltab.channelhome.board.repository.BoardRepository
import com.xwray.groupie.Group

class BoardViewModel @ViewModelInject constructor(repo: BoardRepository) : DisposableViewModel(),
    SwipeRefreshLayout.OnRefreshListener {

    companion object {
        private const val TAG = "BoardViewModel"
    }

    var boardId = 0L
    var title = ""
    var boardType: BoardType = BoardType.NONE
    var channelCode = ""
    var channelName = ""
    var maxListWidth = 0
    var backgroundColor = 0
    lateinit var boardFilter: LiveData<BoardFilter>

    var channelCoverImage = ""
    var visible = ObservableBoolean(false)
    var loaded = false

    lateinit var boardItemFactories: BoardItemFactories

    /**
     * 리사이클러뷰 항목
     */
    private val repository = repo
    private val loadTrigger: SingleLiveEvent<Unit> = SingleLiveEvent()
    /**
     * The map runs only when loadTrigger emits while pagedList or postsLoadError is observed. It
     * reads boardId, channelCode, boardFilter and boardItemFactories at that moment, so initialize
     * must run before the first load or the lateinit fields throw.
     */
    private val dataSourceResult: LiveData<DataSourceResult<Group>> = loadTrigger.map {
        repository.requestPosts(boardId, channelCode, boardFilter, boardItemFactories)
    }
    /**
     * switchMap follows only the newest DataSourceResult, so a new load makes the list from an
     * earlier request stop reaching observers.
     */
    val pagedList: LiveData<PagedList<Group>> = dataSourceResult.switchMap { it.data }
    /**
     * Uses the same DataSourceResult as pagedList, so the error state always belongs to the
     * request currently shown.
     */
    private val networkState: LiveData<NetworkState> = dataSourceResult.switchMap { it.networkState }
    /**
     * Emits null when the network state carries no error.
     */
    val postsLoadError: LiveData<Throwable?> = networkState.map { it.error }

    /**
     * 새로고침
     */
    val refreshEvent: SingleLiveEvent<Void> = SingleLiveEvent()

    val reloadEvent: SingleLiveEvent<Void> = SingleLiveEvent()

    val postSelectedEvent: SingleLiveEvent<Post> = SingleLiveEvent()
    val postMenuEvent: SingleLiveEvent<Post> = SingleLiveEvent()
    val messageEvent: SingleLiveEvent<String> = SingleLiveEvent()
    val videoPlayEvent: SingleLiveEvent<IVideoModel<Post>> = SingleLiveEvent()
    val feedPreviewEvent: SingleLiveEvent<Pair<Post, FeedPreview>> = SingleLiveEvent()
    val filterEvent: SingleLiveEvent<BoardFilter> = SingleLiveEvent()
    val filterChangeEvent: SingleLiveEvent<BoardFilter> = SingleLiveEvent()
    val filterClearEvent: SingleLiveEvent<BoardFilter> = SingleLiveEvent()
    val filterOptionEvent: SingleLiveEvent<BoardFilter> = SingleLiveEvent()
    val countEvent: SingleLiveEvent<Int> = SingleLiveEvent()
    val scrollEvent: SingleLiveEvent<Void> = SingleLiveEvent()

    val loadingEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /** Fires when the title bar's back button is tapped; the fragment leaves the board. */
    val backEvent: SingleLiveEvent<Void> = SingleLiveEvent()

    /**
     * Call this once before loadPosts. The factories are given this view model's events, so
     * clicks, filter changes and counts from the list items come out through these
     * SingleLiveEvents.
     */
    fun initialize(board: Board, channel: ChannelInfo, boardFilterLiveData: LiveData<BoardFilter>) {
        boardId = board.boardId
        title = board.title
        boardType = board.boardType
        channelCode = channel.channelCode
        channelName = channel.channelName
        backgroundColor = channel.getBackgroundColorInt(204)
        channelCoverImage = channel.channelCoverImage
        boardFilter = boardFilterLiveData
        boardItemFactories = BoardItemFactories(
            postMenuEvent,
            messageEvent,
            postSelectedEvent,
            videoPlayEvent,
            feedPreviewEvent,
            filterEvent,
            filterChangeEvent,
            filterClearEvent,
            filterOptionEvent,
            countEvent,
            scrollEvent,
            channel,
            board
        )
    }

    override fun onRefresh() {
        refreshEvent.clear()
    }

    fun onBackClick() {
        backEvent.clear()
    }

    fun loadPosts() {
        loadTrigger.clear()
    }

    fun reload() {
        reloadEvent.clear()
    }

    /**
     * Returns null when no page has loaded yet. Otherwise the current data source is invalidated,
     * and paging then builds a new one with the same request parameters.
     */
    fun invalidatePosts(): Unit? = pagedList.value?.dataSource?.invalidate()

    /**
     * 이벤트 로그를 전송합니다.
     */
    fun logPostClick(post: Post) {
        BALog()
            .setSceneId("article_list")
            .setAction(BAAction.CLICK)
            .setClassifier("article_card")
            .putExtra("board_id", boardId)
            .putExtra("board_type", getBoardTypeLabel())
            .putExtra("article_no", post.postId)
            .putExtra("contents_type", getContentTypeLabel(post))
            .putExtra("writer_type", getOfficialProfileLabel(post))
            .saveAndSend()
    }

    fun logFilterClick(boardFilter: BoardFilter) {
        BALog()
            .setSceneId("article_list")
            .setAction(BAAction.CLICK)
            .setClassifier("attach_option")
            .putExtra("board_type", getBoardTypeLabel())
            .putExtra("selected_option", boardFilter.boardContentType.baDescription)
            .saveAndSend()
    }

    fun logSceneEnter() {
        BALog()
            .setSceneId("article_list")
            .setAction(BAAction.SCENE_ENTER)
            .setClassifier("article_list")
            .putExtra("board_type", getBoardTypeLabel())
            .putExtra("channel_code", channelCode)
            .saveAndSend()
    }

    fun logClick(actionClassifier: String) {
        BALog()
            .setSceneId("article_list")
            .setAction(BAAction.CLICK)
            .setClassifier(actionClassifier)
            .saveAndSend()
    }

    fun updateVisibility(isVisible: Boolean) {
        this.visible.set(isVisible)
    }

    /**
     * Refetches one post and pushes it into the items already loaded, so no reload is needed. Both
     * post cards and video cards are matched by postId. Items of other kinds, and a post that is
     * not loaded, are left as they are. The subscription is bound to this view model.
     */
    fun updatePost(postId: String) {
        repository.fetchPost(postId)
            .subscribe({ post ->
                pagedList.value?.forEach {
                    if (it is BoardPostItem && post.postId == it.post.postId) {
                        it.updatePost(post)
                    } else if (it is BoardVideoItem && post.postId == it.postId) {
                        it.updatePost(post)
                    }
                }
            }, {
                // A failed fetch is only logged, and the list keeps its old data.
                LogManager.error(TAG, "updatePost Exception postId : $postId", it)
            })
            .bind(this)
    }

    private fun getBoardTypeLabel(): String {
        // Indexing values() by boardType's ordinal gives back the same constant, so this is
        // boardType's BA label.
        return BoardType.values()[boardType.ordinal].labelForBA
    }

    private fun getContentTypeLabel(post: Post): String {
        // Order matters here: POST is checked first. A VIDEO is "Live" only when officialVideo is
        // present with type LIVE. Every other case, including a video with no officialVideo or any
        // other content type, is reported as "VOD".
        return when {
            post.contentType == ContentType.POST -> "Post"
            post.contentType == ContentType.VIDEO && post.officialVideo?.type == OfficialVideo.VideoType.LIVE -> "Live"
            else -> "VOD"
        }
    }

    private fun getOfficialProfileLabel(post: Post): String {
        // When the author or their profile type is missing, it is logged as NONE.
        return OfficialProfileType.getLabelForBA(
            post.author?.officialProfileType ?: OfficialProfileType.NONE
        )
    }
}
