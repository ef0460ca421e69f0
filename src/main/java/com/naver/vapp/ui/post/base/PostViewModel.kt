package com.naver.vapp.ui.post.base

import android.util.Log
import android.view.View
import android.webkit.WebView
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.base.widget.vfan.PostContentWebViewHolder.PostContentVideoListener
import com.naver.vapp.base.widget.vfan.PostContentWebViewHolder.PostContentWebViewListener
import com.naver.vapp.model.board.BoardType
import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.vfan.PostUnknownTypeItem
import com.naver.vapp.model.vfan.post.OfficialProfileType
import com.naver.vapp.model.vfan.post.Photo
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.model.vfan.post.PostVersion
import com.naver.vapp.model.vfan.post.Reaction
import com.naver.vapp.model.vfan.post.ReactionType
import com.naver.vapp.model.vfan.post.Video
import com.naver.vapp.model.vfan.post.feature.FeedPreview
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.extension.ChannelCode
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.settings.VSettings
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.channeltab.writing.textstyle.span.HyperlinkStyleAware
import com.naver.vapp.ui.error.NoNetworkException
import com.naver.vapp.ui.error.UnknownException
import com.naver.vapp.ui.post.FromSource
import com.naver.vapp.ui.post.common.BasicPostItemParser
import com.naver.vapp.ui.post.common.model.PostContentModel
import com.naver.vapp.ui.post.event.PostEventItem
import com.xwray.groupie.Group
import io.reactivex.Single
import java.util.ArrayList
import kotlin.Pair
import kotlin.Unit

open class PostViewModel @ViewModelInject constructor(
    private val postRepo: PostRepository,
    private val likeRepo: LikeRepository
) : DisposableViewModel(), HyperlinkStyleAware, PostReactionEventListener, PostInfoEventListener,
    PostPhotoEventListener, PostVideoEventListener, PostContentWebViewListener {
    companion object {
        const val TAG = "PostViewModel"
    }

    val mutableItems = MutableLiveData<List<Group>>()
    var mutablePost = MutableLiveData<Post>()
    val items: LiveData<List<Group>> = mutableItems
    val mediaViewerEvent = SingleLiveEvent<Pair<FeedPreview, Boolean>>()
    val reactionPositionEvent = SingleLiveEvent<Int>()
    val post: LiveData<Post> = mutablePost

    val channelImageUrl: LiveData<String?> = mutablePost.map { post ->
        post.channel?.channelProfileImage
    }
    val channelCode = MutableLiveData<String>()
    val channelName = MutableLiveData<String>()

    val reloadEvent = SingleLiveEvent<Unit>()
    val backEvent = SingleLiveEvent<Unit>()

    val translatePostClickEvent = SingleLiveEvent<Unit>()
    val boardItemClickEvent = SingleLiveEvent<Unit>()
    val shareEvent = SingleLiveEvent<Unit>()

    val profileClickEvent: SingleLiveEvent<Member> = SingleLiveEvent()
    /** The post author's row was tapped; profileClickEvent carries the star-pick members' taps. */
    val authorClickEvent: SingleLiveEvent<Member> = SingleLiveEvent()
    /** The shown items were cleared; the screen empties its list. */
    val clearEvent = SingleLiveEvent<Unit>()
    val starPickMoreClickEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val likeCompleteEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val unknownContentEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val translationEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val likeErrorEvent = SingleLiveEvent<Throwable>()
    val translationErrorEvent = SingleLiveEvent<Throwable>()

    val commentEnabled: LiveData<Boolean> = mutablePost.map { it.isCommentEnabled }
    val webLinkEvent = SingleLiveEvent<String>()
    val linkEvent = SingleLiveEvent<String>()
    val loadErrorEvent: SingleLiveEvent<Throwable> = SingleLiveEvent()
    val mutableMyProfile = MutableLiveData<Member?>()
    val myProfile: LiveData<Member?> = mutableMyProfile

    val showGoToChannel = MutableLiveData<Boolean>()
    val goToChannelEvent = SingleLiveEvent<Unit>()
    val goToChannelVisible: LiveData<Boolean> = showGoToChannel
    val titlePaddingHorizontal: LiveData<Int> = goToChannelVisible.map {
        // The title gets 41dp of side padding only while the go-to-channel button is visible.
        if (it) dpToPxInt(41) else dpToPxInt(0)
    }
    private lateinit var videoListener: PostContentVideoListener

    var fromSource: FromSource = FromSource.UNKNOWN

    fun onBack() {
        backEvent.clear()
    }

    fun goToChannel() {
        goToChannelEvent.clear()
    }

    fun initParams(
        post: Post,
        showGoToChannel: Boolean = false,
        fromSource: FromSource,
        videoListener: PostContentVideoListener
    ) {
        mutablePost.value = post
        this.videoListener = videoListener
        this.showGoToChannel.value = showGoToChannel
        channelCode.value = post.channelCode
        channelName.value = post.channel?.channelName
        this.fromSource = fromSource

        // Exposure is logged once per initParams call, only when the channel button is shown.
        if (showGoToChannel) {
            logChannelExposure()
        }
    }

    override fun onPostInfo(post: Post) {
        // Toggles between original and translated text: hiding a shown translation needs no
        // request, and a cached translation is reused when translatedBody is not empty.
        if (post.isTranslatedShowing) {
            translationEvent.clear()
            post.isTranslatedShowing = false
            refreshIfLoaded()
        } else if (post.translatedBody.isEmpty()) {
            // The second argument asks the server to translate title and body into the user's
            // chosen language, e.g. title.translate("en"),body.translate("en").
            postRepo.getTranslatedPost(
                post.postId,
                "title.translate(\"%s\")".format(VSettings.getTranslationLanguage()) + "," +
                        "body.translate(\"%s\")".format(VSettings.getTranslationLanguage())
            ).subscribe(
                { translatePost ->
                    post.isTranslatedShowing = true
                    post.translatedTitle = translatePost.title
                    post.translatedBody = translatePost.body
                    refreshIfLoaded()
                }, {
                    translationErrorEvent.clear()
                }
            ).bind(this)
        } else {
            translationEvent.clear()
            post.isTranslatedShowing = true
            refreshIfLoaded()
        }
    }

    /**
     * Before the first load the list is null, so rebuilding here would show items ahead of
     * loadPost; the post flags are still updated and picked up on the next refresh.
     */
    private fun refreshIfLoaded() {
        if (items.value != null) {
            refreshItems()
        }
    }

    fun addDefaultItems(list: MutableList<Group>) {
        addHeaderItems(list)
        addContentItems(list)
        addReactionItem(list)
        addStarPickItem(list)
    }

    fun addContentItems(list: MutableList<Group>) {
        // Requires initParams or loadPost to have set the post; a null post throws here.
        val currentPost = mutablePost.value!!
        BasicPostItemParser(currentPost).getItems().forEach { postItem ->
            when (postItem) {
                is Photo -> list.add(PostPhotoItem(postItem, this))
                is Video -> list.add(
                    PostVideoItem(
                        video = postItem,
                        channelSeq = ChannelCode.toChannelSeq(channelCode.value ?: "") ?: 0,
                        videoEventListener = this
                    )
                )
                is PostBody -> list.add(PostBodyItem(postItem, this, webLinkEvent))
                is PostUnknownTypeItem -> list.add(PostContentUnknownItem(unknownContentEvent))
            }
        }

        mutablePost.value?.attachments?.event?.let { event ->
            list.add(PostEventItem(event))
        }
    }

    open fun refreshItems() {
        val newList = mutableListOf<Group>()
        // SE posts show their body as a single content item, while other versions are split into
        // photo, video and body rows by BasicPostItemParser.
        if (post.value?.postVersion == PostVersion.SE) {
            addSeItems(newList)
            mutableItems.value = newList
        } else {
            addDefaultItems(newList)
            mutableItems.value = newList
        }

    }

    fun addReactionItem(list: MutableList<Group>) {
        mutablePost.value!!.let {
            val reaction =
                Reaction(it.postId, it.viewerEmotionId, it.emotionCount, it.totalCommentCount)
            list.add(PostReactionItem(reaction, this, shareEvent))
        }
    }

    override fun onHyperlinkClicked(view: View?, savedUrl: String?) {
        savedUrl?.let {
            linkEvent.value = savedUrl
        }
    }

    fun addHeaderItems(list: MutableList<Group>) {
        list.add(PostAuthorItem(mutablePost.value!!, authorClickEvent, translatePostClickEvent, myProfile.value?.isOfficial() ?: false))
        mutablePost.value?.isHiddenFromStar?.takeIf { it }?.let {
            list.add(PostHideFromStar())
        }
        mutablePost.value?.board?.let { board ->
            list.add(PostBoardItem(board.boardId, board.title, boardItemClickEvent))
        }
        mutablePost.value?.targetMember?.officialName?.let { toStarName ->
            list.add(PostToStarItem(toStarName))
        }
        list.add(PostTitleItem(mutablePost.value!!))

    }

    fun addSeItems(list: MutableList<Group>) {
        addHeaderItems(list)
        addContentItem(list)
        addReactionItem(list)
        addStarPickItem(list)
    }

    fun addContentItem(list: MutableList<Group>) {
        mutablePost.value?.let {
            val content = PostContentModel(
                it.postId,
                it.channelCode,
                it.writtenIn,
                it.isTranslatedShowing,
                false,
                (it.attachments?.event != null)
            )
            list.add(PostContentItem(content, this))
        }
    }

    fun addStarPickItem(list: MutableList<Group>) {
        mutablePost.value?.let { post ->
            post.starReactions?.let { starReactions ->
                val emojiStarReactions =
                    starReactions.filter { it.reactionType == ReactionType.EMOTION && it.member != null }
                        .ifEmpty { null }

                emojiStarReactions?.map { it.member!! }?.let { members ->
                    val groupItem =
                        PostStarPickItem(
                            members.toMutableList(),
                            profileClickEvent,
                            starPickMoreClickEvent
                        )
                    list.add(groupItem)
                }
            }
        }
    }

    open fun requestMyMemberProfile(): Single<Member> {
        val channelCode = this@PostViewModel.channelCode.value
        // An empty channel code is logged and reported as an UnknownException instead of calling
        // the server.
        if (channelCode.isNullOrEmpty()) {
            LogManager.w(TAG, "ChannelCode is empty in requestMyMemberProfile")
            return Single.error<Member>(UnknownException())
        }

        if (!NetworkUtil.getInstance().isNetworkAvailable()) return Single.error(NoNetworkException())
        // The fetched profile is stored in mutableMyProfile as a side effect of the returned
        // Single, which loadPost relies on for later likes and log fields.
        return postRepo.fetchMyProfile(this@PostViewModel.channelCode.value!!)
            .doOnSuccess({ it -> mutableMyProfile.value = it })
    }

    open fun loadPost() {
        // loadPost only reloads a post already given to initParams; its postId is needed for the
        // request.
        if (post.value == null) return

        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            loadErrorEvent.value = NoNetworkException()
            return
        }

        val myProfileRequest: Single<*> =
            if (myProfile.value == null) requestMyMemberProfile() else Single.just(Unit)

        myProfileRequest.flatMap {
            postRepo.getPost(
                post.value!!.postId,
                "attachments,author,authorId,availableActions,board{boardId,title,boardType,readAllowedLabel,includedCountries,excludedCountries,useStarFilter,payRequired,expose,lastUpdatedAt,createdAt,availableActions,channelCode},boardId,channel{channelName,channelCode,channelProfileImage,adConfig},channelCode,commentCount,totalCommentCount,contentType,createdAt,emotionCount,excludedCountries,includedCountries,isCommentEnabled,isHiddenFromStar,isViewerBookmarked,lastModifierMember,notice,officialVideo,originPost,plainBody,playlist,body,postId,postVersion,reservation,hasStarReaction,starReactions,targetMember,targetMemberId,thumbnail,title,url,viewerEmotionId,writtenIn,blindType"
            )
        }.subscribe(
            { post ->
                mutablePost.value = post
                // The channel code from the server replaces the one from initParams, so later
                // profile and log calls use the reloaded post's channel.
                channelCode.value = post.channelCode
                post.channel?.channelName?.let { this.channelName.value = it }
                refreshItems()
            }, { e -> loadErrorEvent.value = e }
        ).bind(this)
    }

    open fun markAsRead() {
        post.value?.let { _ ->
            postRepo.markPostRead(post.value!!.postId)
                .subscribe(
                    { LogManager.d(TAG, "requestPostRead Success") },
                    { LogManager.e(TAG, "requestPostRead fail", it) })
                .bind(this)
        }
    }

    override fun onReactionClicked(reaction: Reaction) {
        toggleLike(reaction)
    }

    private fun toggleLike(reaction: Reaction) {
        // Without a loaded profile there is no member id to like with, so the click is ignored and
        // nothing is logged.
        myProfile.value?.memberId?.let { memberId ->
            if (reaction.emotionId.isNullOrEmpty()) {
                likeRepo.likePost(memberId, reaction.postId)
                    .subscribe({ emotion ->
                        val index = updateReactionEmotion(
                            emotion.emotionId,
                            items.value?.toMutableList()
                        )
                        likeCompleteEvent.clear()
                        reactionPositionEvent.postValue(index)
                        // Runs after updateReactionEmotion so the star-pick row is placed relative
                        // to the already updated reaction row; items.value!! assumes the list was
                        // built by refreshItems before a like could be clicked.
                        addMyProfileToStarPick(items.value!!.toMutableList())
                    }, { e -> likeErrorEvent.postValue(e).also { Log.d("[MK]", "error $e") } })
                    .bind(this)
            } else {
                // An existing emotionId means the viewer already reacted, so this branch removes
                // that reaction by its id rather than by post id.
                likeRepo.unlikeComment(memberId, reaction.emotionId!!).subscribe({
                    val index = updateReactionEmotion(null, items.value?.toMutableList())
                    likeCompleteEvent.clear()
                    reactionPositionEvent.postValue(index)
                    removeMyProfileFromStarPick(items.value!!.toMutableList())
                }, { e ->
                    likeErrorEvent.postValue(e).also { Log.d("[MK]", "error $e") }
                }).bind(this)
            }
            // Logged as soon as the request is sent, for both like and unlike, not after the
            // server answers.
            logPostLike()
        }
    }

    fun logGotoBoard() {
        BALog().setSceneId("article_detail")
            .setAction(BAAction.CLICK)
            .setClassifier("goto_board")
            .saveAndSend()
    }

    private fun logPostLike() {
        BALog().setSceneId("article_detail")
            .setAction(BAAction.CLICK)
            .setClassifier("post_like")
            .putExtra("board_id", mutablePost.value?.board?.boardId)
            .putExtra("article_no", mutablePost.value?.postId)
            .putExtra("click_position", "main")
            .putExtra("channel_code", channelCode.getValue())
            .saveAndSend()
    }

    fun logPostView() {
        BALog().setSceneId("article_detail")
            .setAction(BAAction.SCENE_ENTER)
            .setClassifier("article_detail")
            .putExtra("board_id", mutablePost.value?.board?.boardId)
            .putExtra("board_type", boardTypeLabel())
            .putExtra("article_no", mutablePost.value?.postId)
            .putExtra("writer_type", writerTypeLabel())
            .putExtra("from_source", fromSource.value)
            .putExtra("is_subscriber", myProfile.value?.joined)
            .putExtra("channel_code", channelCode.getValue())
            .saveAndSend()
    }

    private fun boardTypeLabel(): String {
        // A missing board type falls back to ordinal 0, i.e. the first BoardType entry, so the
        // label relies on BoardType order.
        val idx = mutablePost.value?.board?.boardType?.ordinal ?: 0
        return BoardType.values()[idx].labelForBA
    }

    private fun writerTypeLabel(): String {
        return OfficialProfileType.getLabelForBA(mutablePost.value?.author?.officialProfileType ?: OfficialProfileType.NONE)
    }

    fun clearItems() {
        mutableItems.value = emptyList()
        clearEvent.clear()
    }

    fun logShare() {
        BALog().setSceneId("article_detail")
            .setAction(BAAction.CLICK)
            .setClassifier("post_share")
            .putExtra("board_id", mutablePost.value?.board?.boardId)
            .putExtra("article_no", mutablePost.value?.postId)
            .putExtra("channel_code", channelCode.getValue())
            .saveAndSend()
    }

    fun logChannelExposure() {
        BALog().setSceneId("article_detail")
            .setAction(BAAction.EXPOSURE)
            .setClassifier("channel_icon")
            .saveAndSend()
    }

    fun logChannelClick() {
        BALog().setSceneId("article_detail")
            .setAction(BAAction.CLICK)
            .setClassifier("channel_icon")
            .saveAndSend()
    }

    private fun updateReactionEmotion(
        emotionId: String?,
        totalGroupList: List<Group>?
    ): Int {
        // indexOfFirst returns -1 when no reaction row exists, and a reaction row at index 0 is
        // also rejected by takeIf { it > 0 }; both cases return -1 so callers post -1 instead of a
        // real position.
        val index = totalGroupList?.indexOfFirst { it is PostReactionItem }
            ?.let { index -> index.takeIf { it > 0 } }
            ?: return -1
        val postReactionItem = totalGroupList[index] as? PostReactionItem
        val reaction = postReactionItem?.reaction ?: return -1

        // Mutates the Reaction held by the existing item in place; the list is not rebuilt, so the
        // caller must post the index for the row to redraw.
        reaction.emotionId = emotionId
        // A null emotionId means the viewer removed their like, so the count drops by one; any
        // non-null id counts as a new like.
        if (emotionId == null) {
            reaction.emotionCount--
        } else {
            reaction.emotionCount++
        }
        return index
    }

    private fun addMyProfileToStarPick(
        totalGroupList: MutableList<Group>
    ) {
        // Only an explicit false returns here; a null isCeleb (profile not loaded) falls through
        // to the null check on the next line.
        if (mutableMyProfile.value?.isCeleb() == false) return
        val myProfile = myProfile.value ?: return

        val postStarPickItem = totalGroupList.filterIsInstance<PostStarPickItem>().firstOrNull()
        // With no star-pick row yet, a new one holding just this profile is inserted directly
        // below the reaction row; if the reaction row is missing or at index 0, nothing is added.
        if (postStarPickItem == null) { // 아직 별픽이 없을 경우
            totalGroupList.indexOfFirst { it is PostReactionItem }
                .let { if (it > 0) it else null }
                ?.let { index ->
                    totalGroupList.add(
                        index + 1, PostStarPickItem(
                            mutableListOf(myProfile), profileClickEvent, starPickMoreClickEvent
                        )
                    )
                }
        } else { // 이미 별픽이 있을 경우
            // Inserted at position 0 so the viewer's own profile shows first in the existing row.
            postStarPickItem.starPickList.add(0, myProfile)
            postStarPickItem.refreshAdapter()
        }
        // Reassigning the copied list is what makes observers see an inserted row; an in-place
        // change to the star-pick list alone only needs refreshAdapter.
        mutableItems.value = totalGroupList
    }

    private fun removeMyProfileFromStarPick(
        totalGroupList: MutableList<Group>
    ) {
        if (mutableMyProfile.value?.isCeleb() == false) return
        val myProfile = myProfile.value ?: return

        val postStarPickItem = totalGroupList.filterIsInstance<PostStarPickItem>().firstOrNull()
            ?: return

        val index = totalGroupList.indexOfFirst { it is PostStarPickItem }
            .let { if (it > 0) it else null } ?: return

        // findLast picks the last matching entry, so if the same member appears more than once
        // only one occurrence is removed per unlike.
        val myProfileIndex = postStarPickItem.starPickList.withIndex()
            .findLast { it.value.memberId == myProfile.memberId }
            ?.index ?: -1

        if (myProfileIndex == -1) return
        // Removing the only remaining member would leave an empty row, so the whole star-pick item
        // is dropped from the list instead.
        if (postStarPickItem.starPickList.size > 1) {
            postStarPickItem.starPickList.removeAt(myProfileIndex)
        } else {
            totalGroupList.removeAt(index)
        }
        postStarPickItem.refreshAdapter()

        mutableItems.value = totalGroupList
    }

    private fun startMediaViewer(feedPreview: FeedPreview, autoPlay: Boolean = false) {
        mediaViewerEvent.value = Pair(feedPreview, autoPlay)
    }

    fun updateCommentCount(add: Boolean) {
        // Same rule as updateReactionEmotion: a missing reaction row or one at index 0 makes this
        // a no-op.
        val index = items.value?.indexOfFirst { it is PostReactionItem }
            ?.let { index -> index.takeIf { it > 0 } } ?: return

        (items.value?.get(index) as? PostReactionItem)?.reaction?.let { reaction ->
            when {
                add -> {
                    // The count is changed on the shown Reaction only; the post in mutablePost
                    // keeps its old comment count until the next load.
                    reaction.commentCount += 1L
                }
                else -> {
                    reaction.commentCount -= 1L
                }
            }
            // postValue lets this be called off the main thread; the observer redraws the row at
            // this index.
            reactionPositionEvent.postValue(index)
        }
    }

    override fun onClicked(video: Video, autoPlay: Boolean) {
        startMediaViewer(video, autoPlay)
    }

    override fun onPhotoClicked(photo: Photo) {
        startMediaViewer(photo)
    }

    override fun getVideoListener(): PostContentVideoListener = videoListener

    override fun onRenderComplete() {
    }

    override fun onLoadError(url: String?, errorCode: Int, description: String?) {
    }

    override fun onLinkSelected(link: String?) {
    }

    override fun handleJsAlert(msg: String?): Boolean {
        return false
    }

    override fun onOverrideUrl(view: WebView?, url: String?): Boolean {
        // An empty url is not handled here and the WebView loads it as usual; any other url is
        // passed to webLinkEvent and the WebView does not navigate.
        if (url.isNullOrEmpty()) return false
        url?.let { this.webLinkEvent.postValue(it) }
        return true
    }

    override fun onPageStarted2() {
    }

    fun feedPreviews(): ArrayList<FeedPreview> {
        // Throws when the list has not been built, so callers must wait for the first refresh.
        val items = items.value ?: throw Exception()
        val feedPreviews = ArrayList<FeedPreview>()

        // Only photo and video rows are collected, in list order, so the media viewer pages follow
        // their order in the post.
        items.forEach {
            when (it) {
                is PostPhotoItem -> feedPreviews.add(it.photo)
                is PostVideoItem -> feedPreviews.add(it.video)
            }
        }

        return feedPreviews
    }
}
