package com.peldatia.vfan.feature.board.write

import androidx.databinding.ObservableBoolean
import com.naver.vapp.model.vfan.share.Board
import com.peldatia.vfan.entity.CelebChannel
import com.peldatia.vfan.entity.Channel
import com.peldatia.vfan.entity.MyInfo
import com.peldatia.vfan.entity.RestrictedInfo
import com.peldatia.vfan.entity.Role
import com.peldatia.vfan.entity.Type
import com.peldatia.vfan.entity.board.Photo
import com.peldatia.vfan.entity.board.Post
import com.peldatia.vfan.entity.board.PostBody
import com.peldatia.vfan.entity.board.Video
import com.peldatia.vfan.feature.board.write.entity.DragDropItem
import com.peldatia.vfan.feature.board.write.entity.DragDropItemViewType
import com.peldatia.vfan.feature.board.write.service.PostingCountryType
import com.peldatia.vfan.feature.board.write.service.PostingObject
import com.peldatia.vfan.feature.board.write.service.PostingType
import com.peldatia.vfan.feature.toolbar.VfanBaseToolbar
import com.peldatia.vfan.util.StringUtility
import com.naver.support.util.checkMessage
import com.naver.vapp.R

class RichEditViewModel {
    /**
     * single:기본(1), mutil:멀티테스트(N)
     */
    private var postMode: Int = 0
    /**
     * 업로드를 타입설정
     * 기본값은 SOS로 해둠
     */
    private var role: Role = Role.MEMBER
    /**
     * 회원이 스타 혹은 매니저일때 true를 반환
     */
    private val plusSelectable = ObservableBoolean(false)

    private val categoryRequired = ObservableBoolean(false)

    private var myInfo: MyInfo? = null
    /**
     * 기타 사항
     */
    private var draftLoaded = false
    /**
     * 자동 저장 사용여부
     */
    private var autoSave = false

    private var pendingUpdate = false

    private var writeMode: WriteMode = WriteMode.CREATE
    /**
     * default channel type
     */
    private var channelType: Type = Type.CHANNEL
    private var pendingCategory: Int = -1
    private var postingObject: PostingObject? = null

    private var categorySeqMap = mutableMapOf<Int, Int>()

    private var channel: Channel? = null

    private var boardId: Int = 0

    private var selectedBoardIds: List<Int>? = null

    private var post: Post? = null

    private var expirationDays = 0

    val isSingleMode
        get() = postMode == 1

    val isDraftLoaded: Boolean
        get() = draftLoaded

    fun isUpdateMode(): Boolean = (writeMode == WriteMode.UPDATE)

    fun isAutoSave(): Boolean = autoSave

    fun isCreateMode(): Boolean = (writeMode == WriteMode.CREATE)

    private fun getPostingType(): PostingType {
        return when (writeMode) {
            WriteMode.CREATE -> {
                PostingType.CREATE_POST
            }
            else -> {
                PostingType.UPDATE_POST
            }
        }
    }

    private fun hasCategoryForBoard(): Boolean {
        return categorySeqMap.isNotEmpty() && categorySeqMap.containsKey(boardId);
    }

    /**
     * Makes sure categorySeqMap holds an entry for boardId. New posts default to the board's first
     * category; update mode or a board without categories gets -1. A stored seq that is not in
     * this board's list is also reset to -1.
     */
    private fun ensureCategorySelected() {
        if (!hasCategoryForBoard()) {
            val board = getCurrentBoard()
            categorySeqMap[boardId] = if (!isUpdateMode() && board != null && board.postCategories != null) {
                board.postCategories.firstOrNull()?.postCategorySeq ?: -1
            } else {
                -1
            }
        }

        //if 카테고리를 가져왔으나 해당 우주에대한 카테고리가 아닌경우
        if (!isCategoryValidForBoard()) {
            categorySeqMap[boardId] = -1
        }
    }

    /**
     * if 카테고리들이 해당 채널에 있는 카테고리 인지 체크
     */
    private fun isCategoryValidForBoard(): Boolean {
        //해당 채널의 카테고리
        val board = getCurrentBoard() ?: return false

        //해당채널의 카테고리리스트
        val boardCategory = board.postCategories ?: return false

        //선택 카테고리 리스트와 대조.리스트안에 있는지 체크
        return boardCategory.any { it.postCategorySeq == categorySeqMap[boardId] }
    }


    fun getPlusSelectable() = plusSelectable

    fun getCategoryRequired() = categoryRequired

    fun getChannel(): Channel? = channel

    fun getChannelType() = channelType

    /**
     * 선택된 카테고리명을 가져온다
     */
    fun getSelectedCategoryName(): String {
        // ensureCategorySelected always leaves an entry for boardId, so the lookup below finds a
        // value.
        if (!hasCategoryForBoard()) {
            ensureCategorySelected();
        }

        val categorySeq = categorySeqMap[boardId]

        val board = getCurrentBoard() ?: return ""
        board.postCategories?.let {
            it.forEach {
                if (it.postCategorySeq == categorySeq) {
                    return it.name ?: ""
                }
            }

        }
        return ""
    }

    /**
     * The !! holds because ensureCategorySelected always writes categorySeqMap[boardId] when it is
     * missing.
     */
    fun getSelectedCategorySeq(): Int {
        if (!hasCategoryForBoard()) {
            ensureCategorySelected()
        }
        // -1 means no category.
        return categorySeqMap[boardId]!!
    }

    /**
     * Per-board key, for example board 12 gives "post_save_unsend12".
     */
    fun getUnsentPostKey(): String {
        return "post_save_unsend" + boardId
    }

    /**
     * @return 회원의 정보
     */
    fun getMyInfo() = myInfo

    fun getExpirationDays(): Int {
        return expirationDays
    }

    fun getExpirationRadioId(): Int {
        return when (expirationDays) {
            3 -> R.id.fixed_3_rb
            7 -> R.id.fixed_7_rb
            15 -> R.id.fixed_15_rb
            30 -> R.id.fixed_30_rb
            else -> R.id.manual_rb
        }
    }

    fun getPost() = post

    fun getPostingObject() = postingObject

    fun getRestrictedInfo(): RestrictedInfo? {
        return myInfo?.restricted
    }

    fun getToolbarType(): VfanBaseToolbar.ToolbarType {
        return when (channelType) {
            Type.CHANNEL -> {
                VfanBaseToolbar.ToolbarType.CHANNEL
            }
            else -> {
                VfanBaseToolbar.ToolbarType.CHANNEL_PLUS
            }
        }
    }

    fun getRole(): Role {
        return role
    }

    fun setRole(role: Role) {
        this.role = role
    }

    fun getBoardId() = boardId

    fun getUploadType(): Video.UploadType {
        return if (role.isAboveCeleb()) {
            Video.UploadType.V
        } else {
            Video.UploadType.SOS
        }
    }

    fun setBoardId(boardId: Int) {
        this.boardId = boardId
    }

    fun isPendingUpdate() = pendingUpdate

    fun setPendingUpdate(pendingUpdate: Boolean) {
        this.pendingUpdate = pendingUpdate
    }

    fun getWriteMode(): WriteMode {
        return writeMode
    }

    fun getPostMode(): Int {
        return postMode
    }

    fun hasPostBoardIds(): Boolean {
        val boardIds = post?.boardIds
        return if (boardIds != null && boardIds.isNotEmpty()) true else false
    }


    fun getCategorySeqMap(): MutableMap<Int, Int> {
        return categorySeqMap
    }

    fun refreshPlusState() {
        // Only multi mode (postMode != 0) with a role above celeb can select plus.
        plusSelectable.set((postMode != 0) && role.isAboveCeleb()) //update plusSelectable
        categoryRequired.set(computeCategoryRequired())
        ensureCategorySelected()
    }

    /**
     * A category is required only when plus is selectable, the channel is a plus channel whose
     * current board has categories, and at most one board is selected (a null selection counts as
     * zero).
     */
    private fun computeCategoryRequired(): Boolean {
        return plusSelectable.get()
                && (if (channel?.isPlusChannel() == true) {
                    getCurrentBoard()?.postCategories?.isNotEmpty() == true //해당 채널의 카테고리 리스트가 있으면 일단 true
                } else false)
                && (selectedBoardIds?.size ?: 0) <= 1 //멀티포스팅에서 ONE  채널일때 true
    }

    fun setMyInfo(myInfo: MyInfo?) {
        role = myInfo?.role ?: Role.NOT_ALLOWED
        this.myInfo = myInfo
    }

    fun setExpirationDays(days: Int) {
        expirationDays = days
    }

    /**
     * 채널 최소단위의 카테고리를 선택한다.
     * @param index selectedCategor.index
     */
    fun selectCategory(index: Int) {
        getCurrentBoard()?.let {
            val postCategories = it.postCategories
            categorySeqMap[boardId] = if (index < 0 || index >= postCategories.size) -1 else postCategories[index].postCategorySeq
        }
    }

    /**
     * 자동저장용
     * @param sizeOnly 이미지 읽지 않고 파일 사이즈만 업데이트 해둔다
     */
    fun applyDragDropItems(items: List<DragDropItem>, sizeOnly: Boolean): PostingObject {
        // The object is built once and then reused. Later calls keep adding photos and videos to
        // the same instance, so callers reset it with setPostingObject(null) when a fresh one is
        // needed.
        if (postingObject == null) {
            postingObject = buildPostingObject(sizeOnly)
        }
        val text = StringBuilder()
        var before: DragDropItem? = null

        items.forEach {
            if (it.getEditViewType() == DragDropItemViewType.POST_PHOTO) {
                postingObject!!.addPhoto(it as Photo)
            } else if (it.getEditViewType() == DragDropItemViewType.POST_VIDEO) {
                postingObject!!.addVideo(it as Video)
            }
            // Between two consecutive PostBody items a newline goes in only when the earlier one
            // has non-empty text. Every other item is appended as its tag with no separator.
            if (it is PostBody) {
                if (before is PostBody && StringUtility.isNotEmpty((before as PostBody).text)) {
                    text.append("\n")
                }
                text.append(it.convertToBandTag())
            } else {
                text.append(it.convertToBandTag())
            }
            before = it
        }

        postingObject?.apply {
            title = StringUtility.unescapeHtmlString(text.toString())
            mediaCount = postMode
            setSaveUnsend(sizeOnly)
            // The expiration days are kept only for the sizeOnly (auto-save) pass. Otherwise
            // sendType is 0.
            sendType = if (sizeOnly) expirationDays else 0
            // Shares the live map by reference, so later category changes show up in this object.
            shareCounts = categorySeqMap
            this.setWriteMode(writeMode)
        }
        return postingObject!!
    }

    /**
     *
     *  @param sizeOnly true 이미지 사이즈를 위한 데이터 이미지는 업로드용
     */
    private fun buildPostingObject(sizeOnly: Boolean): PostingObject {
        return PostingObject().apply {
            post?.also {
                targetIds = it.boardIds
                countryType = it.selectedCountryType
                tags = it.includedCountries
                fileNames = it.excludedCountries
            }
            // In update mode the include and exclude lists override the stored country type. A
            // non-empty exclude list wins because it is checked last.
            if (isUpdateMode()) {
                checkMessage(post != null, "Post must not be null")
                notificationId = post!!.postId.hashCode()
                content = post!!.postId
                tags?.let {
                    if (it.isNotEmpty()) countryType = PostingCountryType.INCLUDED
                }
                fileNames?.let {
                    if (it.isNotEmpty()) countryType = PostingCountryType.EXCLUDED
                }
            }
            postId = boardId

            // Without a post, the only target is the current board (postId was set to boardId just
            // above).
            setTargetIds(if (post == null) arrayListOf(postId) else post!!.boardIds)
            description = getUnsentPostKey()
            postingType = getPostingType()
            setChannel(this@RichEditViewModel.channel?.microChannel())

            // 85 is passed as quality.
            quality = 85
            setRole(this@RichEditViewModel.role)

            setSaveUnsend(sizeOnly)
            sendType = expirationDays


            mediaCount = postMode
            shareCounts = categorySeqMap
        }
    }

    fun setPostingObject(postingObject: PostingObject?) {
        this.postingObject = postingObject
    }

    fun getPendingCategory(): Int = pendingCategory

    fun setPendingCategory(pendingCategory: Int) {
        this.pendingCategory = pendingCategory
    }

    fun setChannelType(type: Type) {
        channelType = type
    }

    fun setAutoSave(autoSave: Boolean) {
        this.autoSave = autoSave
    }

    fun setExpirationFromRadioId(radioId: Int) {
        // Any other radio id, including manual, maps to 0 days. getExpirationRadioId maps
        // non-preset values back to manual_rb.
        expirationDays = when (radioId) {
            R.id.fixed_15_rb -> 15
            R.id.fixed_30_rb -> 30
            R.id.fixed_3_rb -> 3
            R.id.fixed_7_rb -> 7
            else -> 0
        }
    }

    fun setWriteMode(writeMode: WriteMode) {
        this.writeMode = writeMode
    }

    fun setDraftLoaded(loaded: Boolean) {
        draftLoaded = loaded
    }

    fun setPostMode(postMode: Int) {
        this.postMode = postMode
    }

    fun getSelectedBoardIds(): List<Int>? = selectedBoardIds

    fun setSelectedBoardIds(boardIds: MutableList<Int>?) {
        selectedBoardIds = boardIds
    }

    fun setPost(post: Post?) {
        this.post = post
    }

    fun setCategorySeqMap(map: MutableMap<Int, Int>) {
        categorySeqMap = map
    }

    fun setChannel(channel: Channel?) {
        this.channel = channel
    }

    fun toPost(postingObject: PostingObject): Post {
        return Post().apply {
            boardIds = postingObject.targetIds
            body = postingObject.title
            photoMap = postingObject.photos
            videoMap = postingObject.videos

            selectedCountryType = postingObject.countryType
            includedCountries = postingObject.tags
            excludedCountries = postingObject.fileNames
        }
    }

    fun hasPostCategories(board: Board? = getCurrentBoard()): Boolean {
        val categories = board?.postCategories
        return categories != null && categories.size > 0
    }

    /**
     * Null when no channel is set or the channel has no board matching boardId.
     */
    fun getCurrentBoard(): Board? {
        val celebChannel: CelebChannel? = channel
        return celebChannel?.findCelebBoard(boardId)
    }
}
