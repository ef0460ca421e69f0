package com.naver.vapp.ui.channeltab.writing

import android.content.Context
import com.naver.vapp.model.RestrictedInfo
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.SpannedString
import android.text.style.CharacterStyle
import android.view.View

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations

import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.vapp.R
import com.naver.vapp.VApplication
import com.naver.vapp.base.extension.getExcludedCountriesByName
import com.naver.vapp.base.extension.getIncludedCountriesByName
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.base.widget.bottomsheet.BottomViewItem
import com.naver.vapp.model.UserInfoModel
import com.naver.vapp.model.board.Board
import com.naver.vapp.model.board.BoardType
import com.naver.vapp.model.board.GroupedBoards
import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.vfan.post.Attachments
import com.naver.vapp.model.vfan.post.Notice
import com.naver.vapp.model.vfan.post.OfficialProfileType
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.model.vfan.post.PostingCountryType
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.shared.util.checkWithMessage
import com.naver.vapp.ui.channeltab.my.ChannelMyData
import com.naver.vapp.ui.channeltab.writing.board.BoardListItem
import com.naver.vapp.ui.channeltab.writing.board.BoardTitleItem
import com.naver.vapp.ui.channeltab.writing.board.StarListItem
import com.naver.vapp.ui.channeltab.writing.list.WritingItemPhoto
import com.naver.vapp.ui.channeltab.writing.list.WritingItemText
import com.naver.vapp.ui.channeltab.writing.list.WritingItemUnsupported
import com.naver.vapp.ui.channeltab.writing.list.WritingItemVideo
import com.naver.vapp.ui.channeltab.writing.service.PostingObject
import com.naver.vapp.ui.channeltab.writing.service.PostingType
import com.naver.vapp.ui.channeltab.writing.shareoption.OptionData
import com.naver.vapp.ui.channeltab.writing.textstyle.PostTextSize
import com.naver.vapp.ui.channeltab.writing.textstyle.RichPostEditText
import com.naver.vapp.ui.channeltab.writing.textstyle.StyledTextWatcher
import com.naver.vapp.ui.channeltab.writing.textstyle.TextColor
import com.naver.vapp.ui.channeltab.writing.textstyle.TextStyleDetector
import com.naver.vapp.ui.channeltab.writing.textstyle.ToolbarViewModel
import com.naver.vapp.ui.channeltab.writing.textstyle.span.HyperlinkSpan
import com.naver.vapp.ui.channeltab.writing.textstyle.span.HyperlinkStyleAware
import com.naver.vapp.ui.channeltab.writing.textstyle.span.StyleDisableSpan
import com.naver.vapp.ui.channeltab.writing.textstyle.span.convertor.HtmlFromSpannedConverter
import com.naver.vapp.ui.channeltab.writing.textstyle.styler.AbstractStyler
import com.naver.vapp.ui.channeltab.writing.textstyle.styler.BoldStyler
import com.naver.vapp.ui.channeltab.writing.textstyle.styler.HyperlinkStyler
import com.naver.vapp.ui.channeltab.writing.textstyle.styler.ItalicStyler
import com.naver.vapp.ui.channeltab.writing.textstyle.styler.StrikeThroughStyler
import com.naver.vapp.ui.channeltab.writing.textstyle.styler.TextColorStyler
import com.naver.vapp.ui.channeltab.writing.textstyle.styler.TextSizeStyler
import com.naver.vapp.ui.channeltab.writing.textstyle.styler.UnderlineStyler
import com.naver.vapp.ui.error.NoPostException
import com.naver.vapp.ui.mediaviewer.countrysearch.CountryInfo
import com.naver.vapp.ui.post.base.PostBody
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

import io.reactivex.Single
import io.reactivex.functions.Function3

import kotlin.math.max

class WritingViewModel @ViewModelInject constructor(
    @Assisted private val savedState: SavedStateHandle,
    private val repository: WritingRepository
) : DisposableViewModel(), ToolbarViewModel.Listener,
    RichPostEditText.SelectionChangeListener, StyledTextWatcher.OnStyleChangeListener,
    StyledTextWatcher.TextStyleAware,
    HyperlinkStyleAware {
    private var boardGroups: List<GroupedBoards>? = null
    var stars: List<Member>? = null
    var selectedBoard: Board? = null
    var selectedStar: Member? = null
    var initialBoard: Board? = null
    var postType = 0
    var memberId: String? = null
    var draftSaved = false
    var edited = false
    var postingObject: PostingObject? = null
    var post: Post? = null

    var postingOption = 0
    var secret = false
    var draftTitle: String? = null

    // Bound by the writing layout: the title text and whether the text-style toolbar is open.
    val title = MutableLiveData<String>()
    val editEnabled = MutableLiveData(false)

    // Whether the screen currently allows posting (its submit button is enabled).
    var postEnabled = false

    private var styleFlags = 0
    val toolbarViewModel: ToolbarViewModel = ToolbarViewModel(this, this, VApplication.getContext())
    var spannableEvent = SingleLiveEvent<Spannable>()
    var stateEvent = SingleLiveEvent<Unit>()
    val channelCode = MutableLiveData("")
    private val channelName = MutableLiveData("")

    var writeMode = WriteMode.CREATE
    val loading = MutableLiveData(false)

    var spannable: Editable = toolbarViewModel.converter.convert("")

    val groupsLiveEvent = SingleLiveEvent<ArrayList<Group>>()

    val finishEvent = SingleLiveEvent<Unit>()

    var options = OptionData()
    var groups: MutableList<Group> = ArrayList()

    init {
        // size, color and hyperlink stylers are registered whenever a view model is created
        for (size in PostTextSize.values()) {
            stylers[size.textStyleFlag] = TextSizeStyler(size)
        }
        for (color in TextColor.values()) {
            stylers[color.textStyleFlag] = TextColorStyler(
                VApplication.getContext(), color
            )
        }
        // The stylers map lives in the companion object, so every view model replaces this shared
        // hyperlink styler and the latest instance's HyperlinkStyleAware receives callbacks.
        stylers[8388608] =
            HyperlinkStyler().apply {
                setHyperlinkStyleAware(this@WritingViewModel)
            }
    }

    val toastEvent = SingleLiveEvent<Int>()
    val errorEvent = SingleLiveEvent<Throwable>()

    private val loadingState = MutableLiveData<Boolean>()

    val loadingLiveData: LiveData<Boolean> = loadingState
    private val boardGroupsLiveData = MutableLiveData<List<GroupedBoards>>()
    private val starsLiveData = MutableLiveData<List<Member>>()

    var myDataLiveData = MutableLiveData<ChannelMyData>()

    /**
     * The member's write restriction; while one is set, posting shows its message instead of
     * sending. The member data loaded here carries none, so it stays null unless assigned.
     */
    var writeRestriction: RestrictedInfo? = null

    fun getRestrictedInfo(): RestrictedInfo? = writeRestriction

    val boardItemsLiveData: LiveData<List<BottomViewItem<*>>> =
        Transformations.switchMap(boardGroupsLiveData) {
            toBoardItems(
                it
            )
        }

    val starItems: LiveData<List<BottomViewItem<*>>> = Transformations.switchMap(starsLiveData) {
        toStarItems(
            it
        )
    }

    override fun onSelectionChanged(start: Int, end: Int) {
        // A selection past the end of the text can come from a stale editor callback; detecting
        // styles there would read outside the spannable.
        if (start > spannable.length) {
            return
        }
        // With empty text, zero-width character spans left at 0 would make the next typed
        // character inherit old styles, so they are dropped.
        if (spannable.length == 0) {
            spannable.getSpans(0, 0, CharacterStyle::class.java)
                .forEach { span -> spannable.removeSpan(span) }
        }
        var toolSyncStart = start
        // Looks one character back from the caret, clamped at 0, so a caret placed just after a
        // StyleDisableSpan still finds it.
        val styleDisableSpans =
            spannable.getSpans(max(0, start - 1), start, StyleDisableSpan::class.java)
        if (styleDisableSpans.isNotEmpty()) {
            // The last StyleDisableSpan touching the caret decides where style detection starts:
            // one character before that span's start, floored at 0, so styles typed before the
            // span are shown instead of the disabled region.
            val firstNotInclusive =
                max(0, spannable.getSpanStart(styleDisableSpans[styleDisableSpans.size - 1]) - 1)
            toolSyncStart = firstNotInclusive
        }
        styleFlags = TextStyleDetector.getInstance().detectStyles(spannable, toolSyncStart, end)
        toolbarViewModel.syncStyleState()
    }

    override fun onSelectionChangeFinished(start: Int, end: Int) {
        onSelectionChanged(start, end)
    }

    override fun onStylesChanged(
        appliedStyles: Int,
        expectedStyles: Int,
        changeStartIndex: Int,
        changeEndIndex: Int
    ) {
        for ((styleFlag, styler) in stylers) {
            val flag = styleFlag
            // Each map key is a single bit, so a style counts as applied only when its bit is set
            // in the mask.
            val applied = appliedStyles and flag == flag
            val expected = expectedStyles and flag == flag
            // Only differing bits touch the text; styles that are both applied and expected, or
            // neither, are left as they are.
            if (expected && !applied) {
                styler.setStyle(spannable, changeStartIndex, changeEndIndex, true)
            } else if (!expected && applied) {
                styler.setStyle(spannable, changeStartIndex, changeEndIndex, false)
            }
        }
    }

    override fun onClearLists() {
        loading.value = false
    }

    override fun onTextSizeSelected(postTextSize: PostTextSize) {
        applyStyle(postTextSize.textStyleFlag, true)
    }

    override fun onTextColorSelected(textColor: TextColor) {
        applyStyle(textColor.textStyleFlag, true)
    }

    override fun onStyleToggled(styleFlag: Int, isSelected: Boolean) {
        applyStyle(styleFlag, isSelected)
    }

    fun applyStyle(styleFlag: Int, isApply: Boolean) {
        val start = Selection.getSelectionStart(spannable)
        val end = Selection.getSelectionEnd(spannable)

        // A non-empty selection restyles the text directly; a bare caret only changes the pending
        // flags used for the next typed characters.
        if (end - start > 0) {
            when {
                // Size and color are exclusive within their family, so existing spans of that
                // family are removed over the range before the new one is added.
                PostTextSize.isTextStyleSizeFlag(styleFlag) -> {
                    PostTextSize.removeTextSizeSpans(spannable, start, end)
                }
                TextColor.isTextStyleColorFlag(styleFlag) -> {
                    TextColor.removeTextColorSpans(spannable, start, end)
                }
            }
            stylers[styleFlag]?.setStyle(
                spannable,
                start,
                end,
                isApply
            )

            // Hyperlink spans carry their own color, so they are refreshed after a color change to
            // keep link styling on top.
            if (TextColor.isTextStyleColorFlag(styleFlag)) {
                (stylers[8388608] as? HyperlinkStyler)?.refreshSpans(
                    spannable,
                    start,
                    end
                )
            }

            // Re-running detection makes the toolbar reflect the spans actually present after the
            // change.
            onSelectionChanged(start, end)
            spannableEvent.value = spannable
        } else {
            var flags = styleFlags
            // Picking a size or color clears the other bits of that family first, so only one size
            // and one color flag stay set at once.
            flags = when {
                PostTextSize.isTextStyleSizeFlag(styleFlag) -> {
                    PostTextSize.clearTextStyleSizeFlag(flags)
                }
                TextColor.isTextStyleColorFlag(styleFlag) -> {
                    TextColor.clearTextStyleColorFlag(flags)
                }
                else -> {
                    flags
                }
            }

            styleFlags = if (isApply) {
                flags or styleFlag
            } else {
                flags and styleFlag.inv()
            }
        }

        // Applying flags 32, 64 or 128 also clears the pending state event.
        if (isApply && styleFlag in listOf(32, 64, 128)) {
            stateEvent.clear()
        }
    }

    override fun onStylesReset() {
    }

    override fun onHyperlinkClicked(view: View?, savedUrl: String?) {}

    override val isHyperlinkEnabled: Boolean
        get() {
            val start = Selection.getSelectionStart(spannable)
            val end = Selection.getSelectionEnd(spannable)
            val spans =
                spannable.getSpans(start, end, HyperlinkSpan::class.java)
            return spans.isNotEmpty()
        }

    fun applyLink(url: CharSequence) {
        val start = Selection.getSelectionStart(spannable)
        val end = Selection.getSelectionEnd(spannable)
        // Removing any existing link over the range before setting the new URL keeps one URL per
        // range, not overlapping links.
        stylers[8388608]?.setStyle(spannable, start, end, false)
        // setUrl changes the shared styler, so the URL stays set for later hyperlink applies until
        // replaced.
        stylers[8388608]?.setUrl(url)
        stylers[8388608]?.setStyle(spannable, start, end, true)
        onSelectionChanged(start, end)
        spannableEvent.setValue(spannable)
    }

    private fun applyUserInfo(channelMyData: ChannelMyData, user: UserInfoModel) {
        val memberModel = channelMyData.memberInfo
        val nickName = memberModel?.nickname
        // A member profile without a nickname falls back to the account's nickname and profile
        // image, with an empty string when no image is set.
        if (nickName.isNullOrBlank()) {
            memberModel?.nickname = user.nickname
            memberModel?.profileImageUrl = user.profileImg ?: ""
            myDataLiveData.value = channelMyData
        } else {
            myDataLiveData.value = channelMyData
        }
    }

    private val postingType: PostingType
        get() {
            val postingType: PostingType
            when (writeMode) {
                WriteMode.CREATE -> {
                    postingType = PostingType.CREATE_POST
                }
                else -> {
                    postingType = PostingType.UPDATE_POST
                }
            }
            return postingType
        }

    override val toolbarStyleFlags: Int
        get() = styleFlags

    fun isCreateMode(): Boolean {
        return writeMode == WriteMode.CREATE
    }

    fun isUpdateMode(): Boolean {
        return writeMode == WriteMode.UPDATE
    }

    fun isOfficialMember(): Boolean {
        val myData = myDataLiveData.value
        return if (myData == null) {
            false
        } else myData.memberInfo?.isOfficial() ?: false
    }

    fun isCelebMember(): Boolean {
        val channelMyData = myDataLiveData.value
        return if (channelMyData == null) {
            false
        } else channelMyData.memberInfo?.isCeleb() ?: false
    }

    fun initArguments(args: Bundle) {
        channelCode.value = args.getString("channel_code") ?: ""
        channelName.value = args.getString("channel_name") ?: ""
        memberId = args.getString("member_id")
        selectedBoard = args.getParcelable("board")
        initialBoard = args.getParcelable("board")
        // Defaults to CREATE when the key is absent; an unknown name makes valueOf throw.
        writeMode = WriteMode.valueOf(args.getString("write_mode_edit", WriteMode.CREATE.name))
        if (isUpdateMode()) {
            post = args.getParcelable("post_obj")
            // Update mode cannot proceed without the post to edit, so an error is sent and no init
            // data is loaded.
            if (post == null) {
                errorEvent.value = NoPostException()
                return
            }
        } else if (selectedBoard != null) {
            applyBoardOptions(VApplication.getContext(), selectedBoard)
        }
        loadWritingInitData()
    }

    private fun loadWritingInitData() {
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            toastEvent.value = R.string.mh
            return
        }

        loadingState.value = true

        // All three requests must succeed before the screen is filled; any single failure reaches
        // the error handler and only clears the loading flag.
        Single.zip<ChannelMyData, List<GroupedBoards>, UserInfoModel, WritingInitData>(
            repository.getMyMemberInfo(channelCodeValue),
            repository.getGroupedBoards(
                channelCodeValue,
                "write"
            ),
            LoginManager.reloadUser(VApplication.getContext()),
            Function3 { myInfo: ChannelMyData,
                        boards: List<GroupedBoards>,
                        userInfo: UserInfoModel ->
                WritingInitData(
                    myInfo,
                    boards,
                    userInfo
                )
            }
        )
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe(
                { data: WritingInitData ->
                    loadingState.value = false
                    applyUserInfo(data.myData, data.userInfo)
                    setBoardGroupsFrom(data)
                    logWritingEntry(
                        channelCodeValue,
                        myDataLiveData.value?.memberInfo?.writerType ?: "normal",
                        BoardType.values()[selectedBoard?.boardType?.ordinal ?: 0].labelForBA
                    )
                }
            ) {
                loadingState.value = false
            }
            .bind(this)
    }

    private fun setBoardGroupsFrom(data: WritingInitData) {
        this.boardGroups = data.boards
    }

    private fun logWritingEntry(channelCode: String, userType: String, boardType: String) {
        BALog().setSceneId("ch_write")
            .setAction(BAAction.SCENE_ENTER)
            .setClassifier("channel_write")
            .putExtra("banner_type", boardType)
            .putExtra("user_type", userType)
            .putExtra("channel_code", channelCode)
            .send()
    }

    private val channelCodeValue: String
        get() = channelCode.value ?: ""

    val channelNameValue: String
        get() = channelName.value ?: ""

    private fun createPostingObject(title: String): PostingObject {
        val posting = PostingObject()
        // These values from an existing post are defaults; boardId is overwritten by the selected
        // board further down.
        post?.let { // copy board and country settings from the existing post
            posting.boardId = it.boardId
            posting.includedCountries = it.includedCountries
            posting.excludedCountries = it.excludedCountries
        }
        if (isUpdateMode()) {
            checkWithMessage(post != null, "Post must not be null")
            posting.postId = post!!.postId
            // Excluded is checked last, so when both country lists are present the type ends up as
            // EXCLUDED.
            if (!posting.includedCountries.isNullOrEmpty()) {
                posting.selectedCountryType = PostingCountryType.INCLUDED
            }
            if (!posting.excludedCountries.isNullOrEmpty()) {
                posting.selectedCountryType = PostingCountryType.EXCLUDED
            }
        }
        posting.title = title
        // -1 marks that no board is selected.
        posting.boardId = selectedBoard?.boardId ?: -1
        posting.fileCacheKey = getUnsentPostKey()
        posting.postingType = postingType
        posting.photoCompressQuality = 85
        posting.noticeDay = postingOption
        posting.boardType = postType
        return posting
    }

    /**
     * The draft key joins the channel code and member id; before member info loads it contains the
     * text "null".
     */
    fun getUnsentPostKey(): String = "post_save_unsend$channelCodeValue${myDataLiveData.value?.memberInfo?.memberId}"

    fun getTitle(pos: Int): CharSequence? {
        if (groups.size <= pos) {
            return null
        }
        val textGroup = groups[pos] as? WritingItemText
        return textGroup?.body?.text
    }

    fun getSavedTitle(): String? {
        return draftTitle
    }

    fun loadBoardGroups() {
        // Cached board groups are reused so reopening the sheet makes no request; an empty cached
        // list triggers a new fetch.
        if (!boardGroups.isNullOrEmpty()) {
            boardGroupsLiveData.value = boardGroups
            return
        }

        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            toastEvent.value = R.string.mh
            return
        }

        loadingState.value = true

        repository.getGroupedBoards(channelCodeValue, "write")
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe(
                { boardGroups: List<GroupedBoards> ->
                    loadingState.value = false
                    boardGroupsLiveData.value = boardGroups
                    this.boardGroups = boardGroups
                },
                { error: Throwable ->
                    loadingState.value = false
                    errorEvent.value = error
                })
            .bind(this)
    }

    fun loadStars() {
        // Same caching as boards: an empty or null list is fetched again.
        if (!stars.isNullOrEmpty()) {
            starsLiveData.value = stars
            return
        }

        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            toastEvent.value = R.string.mh
            return
        }
        loadingState.value = true
        repository.getOfficialProfiles(
            channelCodeValue, OfficialProfileType.STAR
        )
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe(
                { officialProfiles: List<Member> ->
                    loadingState.value = false
                    starsLiveData.value = officialProfiles
                    stars = officialProfiles
                },
                { error: Throwable ->
                    loadingState.value = false
                    errorEvent.value = error
                })
            .bind(this)
    }

    fun checkBoardAllowed() {
        // Requires a selected board and a filled posting object, since both are dereferenced with
        // !!.
        repository.beforeCreatePost(selectedBoard!!.boardId, postingObject!!.toPostingContent())
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe(
                {
                    loadingState.value = false
                    finishEvent.clear()
                },
                { error: Throwable ->
                    loadingState.value = false
                    errorEvent.value = error
                })
            .bind(this)
    }

    fun clearBottomSheetLists() {
        boardGroupsLiveData.value = emptyList()
        starsLiveData.value = emptyList()
    }

    fun fillPostingObject(adapter: GroupAdapter<GroupieViewHolder>) {
        // The posting object is created once and then refilled, so photos and videos added by
        // earlier calls stay in it.
        if (postingObject == null) {
            postingObject = createPostingObject(draftTitle ?: "")
        }
        collectGroups(adapter)
        val builder = StringBuilder()
        var previousGroup: Group? = null
        for (group in groups) {
            when (group) {
                is WritingItemPhoto -> {
                    postingObject!!.addPhoto(group.photo)
                    builder.append(group.photo.convertToBandTag())
                }
                is WritingItemVideo -> {
                    postingObject!!.addVideo(group.video)
                    builder.append(group.video.convertToBandTag())
                }
                is WritingItemText -> {
                    // A newline separates two consecutive text blocks, but only when the earlier
                    // one has non-blank text.
                    if (previousGroup is PostBody) {
                        if (!previousGroup.text.isNullOrBlank()) {
                            builder.append("\n")
                        }
                    }
                    // Text blocks are serialized as HTML from their spans, while media blocks
                    // contribute their tag strings in list order.
                    builder.append(HtmlFromSpannedConverter.toHtml(SpannedString(group.body.text)))
                }
                is WritingItemUnsupported -> {
                    builder.append(group.originAttachmentBody)
                }
            }
            previousGroup = group
        }
        postingObject?.let { posting ->
            posting.body = builder.toString()
            posting.channelCode = channelCode.value ?: ""
            posting.channelName = channelName.value ?: ""
            posting.selectedStar = selectedStar
            posting.board = selectedBoard
            posting.boardType = selectedBoard?.boardType?.ordinal ?: 0
            posting.writeMode = writeMode
            posting.boardId = selectedBoard?.boardId ?: -1
            posting.isHiddenFromStar = secret
            posting.author = myDataLiveData.value?.memberInfo
            if (options.showNotice) {
                posting.notice = Notice()
                if (options.setExpireDate) {
                    // An expiry of 0 or less is sent as null, meaning the notice does not expire.
                    posting.notice!!.expireAt =
                        if (options.noticeExpireDate > 0L) options.noticeExpireDate else null
                    posting.notice!!.timezone = options.noticeExpireTimeZone
                }
            }
            // Country lists come from the share options, replacing any copied from the existing
            // post.
            posting.excludedCountries = options.excludedCountries
            posting.includedCountries = options.includedCountries
            posting.isCommentEnabled = options.allowComment
        }
    }

    fun buildPost(): Post {
        val s = postingObject!!
        val post = Post()
        post.board = selectedBoard
        post.author = myDataLiveData.value?.memberInfo
        post.body = s.body ?: ""
        val photos = s.photos
        val videos = s.videos
        // Missing photo or video lists give a count of 0.
        val attachments = Attachments(
            photos,
            videos,
            photoCount = photos?.size ?: 0,
            videoCount = videos?.size ?: 0
        )
        post.attachments = attachments
        post.targetMember = selectedStar
        post.title = s.title
        post.isCommentEnabled = s.isCommentEnabled
        post.includedCountries = s.includedCountries
        post.excludedCountries = s.excludedCountries
        return post
    }

    fun restoreState(): Boolean {
        // The saved flag tells a restored instance apart from a fresh one; without it the board
        // and star are not read back.
        val saved: Boolean? = savedState[savedKey]
        if (saved != null) {
            selectedBoard = savedState[boardKey]
            selectedStar = savedState[starKey]
            // Republishes the groups held by this view model, gathered by the last collectGroups
            // call.
            groupsLiveEvent.value = ArrayList(groups)
            return true
        }
        return false
    }

    fun saveState(adapter: GroupAdapter<GroupieViewHolder>) {
        collectGroups(adapter)
        savedState[savedKey] = true
        savedState[boardKey] = selectedBoard
        savedState[starKey] = selectedStar
    }

    fun collectGroups(adapter: GroupAdapter<GroupieViewHolder>) {
        // Groups are copied in adapter position order, which fillPostingObject relies on to keep
        // the body order.
        val groupCount = adapter.groupCount
        groups.clear()
        var i = 0
        while (i < groupCount) {
            val group = adapter.getGroupAtAdapterPosition(i)
            groups.add(group)
            i++
        }
    }

    private fun toBoardItems(groupedBoards: List<GroupedBoards>): LiveData<List<BottomViewItem<*>>> {
        val items: MutableList<BottomViewItem<*>> = ArrayList()
        var index = 0
        for (boards in groupedBoards) {
            items.add(
                BoardTitleItem(
                    boards.groupTitle,
                    index != 0
                ).also { it.setItemSelected(true) }
            )
            for (board in boards.boards) {
                // Boards are matched by id, not identity, so a board object from another source
                // still shows as selected.
                val isSelected =
                    selectedBoard != null && board.boardId == selectedBoard!!.boardId
                items.add(
                    BoardListItem(
                        board,
                        isSelected
                    )
                )
            }
            index++
        }
        return MutableLiveData<List<BottomViewItem<*>>>(items)
    }

    private fun toStarItems(stars: List<Member>): LiveData<List<BottomViewItem<*>>> {
        val items: MutableList<BottomViewItem<*>> = ArrayList()
        for (star in stars) {
            // Stars are matched by memberId; with no selected star only members whose memberId is
            // null would match.
            items.add(StarListItem(star, star.memberId == selectedStar?.memberId))
        }
        return MutableLiveData<List<BottomViewItem<*>>>(items)
    }

    override fun getStyleFlags(): Int {
        return toolbarStyleFlags
    }

    override fun getEditorSpannable(): Spannable {
        return spannable
    }

    data class WritingInitData(
        val myData: ChannelMyData,
        val boards: List<GroupedBoards>,
        val userInfo: UserInfoModel
    )

    fun applyBoardOptions(context: Context, selectedBoard: Board?) {
        this.selectedBoard = selectedBoard
        options.allowedIncludedCountries = null
        options.allowedExcludedCountries = null
        /**
         * When the board limits countries in either way, the user's earlier country picks are
         * cleared before the board's lists are applied.
         */
        if (selectedBoard != null && selectedBoard.excludedCountries != null && selectedBoard.excludedCountries!!.isNotEmpty()) {
            options.includedCountries = null
            options.excludedCountries = null
        } else if (selectedBoard != null && selectedBoard.includedCountries != null && selectedBoard.includedCountries!!.isNotEmpty()) {
            options.includedCountries = null
            options.excludedCountries = null
        }
        if (selectedBoard != null) {
            if (selectedBoard.includedCountries.isNotEmpty()) {
                options.includedCountries =
                    selectedBoard.getIncludedCountriesByName(context)
                options.allowedIncludedCountries =
                    selectedBoard.getIncludedCountriesByName(context)
                options.excludedCountries = null
                options.allowedExcludedCountries = null
                options.countrySet = true
            }

            // This runs after the included check, so a board with both lists ends with excluded
            // countries only.
            if (selectedBoard.excludedCountries.isNotEmpty()) {
                options.excludedCountries =
                    selectedBoard.getExcludedCountriesByName(context)
                options.allowedExcludedCountries =
                    selectedBoard.getExcludedCountriesByName(context)
                options.includedCountries = null
                options.allowedIncludedCountries = null
                options.countrySet = true
            }
        }
    }

    fun applyPostOptions(context: Context, post: Post) {
        post.notice?.let { notice ->
            options.showNotice = true
            notice.expireAt?.let {
                if (it > 0) {
                    options.setExpireDate = true
                    options.noticeExpireDate = it
                    options.noticeExpireTimeZone = notice.timezone
                }
            }
        }
        options.allowComment = post.isCommentEnabled

        // Either country list being non-empty marks the countries as set.
        if (!post.excludedCountries.isNullOrEmpty()) {
            options.countrySet = true
        } else if (!post.includedCountries.isNullOrEmpty()) {
            options.countrySet = true
        }

        // Post country codes are turned into display names for the options screen.
        options.excludedCountries = CountryInfo.namesFromCodes(context, post.excludedCountries)
        options.includedCountries = CountryInfo.namesFromCodes(context, post.includedCountries)
    }

    fun isStarFilterBoard(selectedBoard: Board? = this.selectedBoard): Boolean {
        // Only COMMON boards that have the star filter turned on offer a star choice.
        return selectedBoard != null && selectedBoard.boardType == BoardType.COMMON && selectedBoard.useStarFilter
    }

    companion object {
        const val recipientPrefix = "To. "
        const val savedKey = "saved"
        const val componentKey = "writing_component"
        const val boardKey = "writing_board"
        const val starKey = "writing_star"

        /**
         * Shared by all instances: the init block of each view model overwrites the size, color
         * and hyperlink entries, while bold, italic, underline and strike-through are set once
         * here.
         */
        private val stylers: MutableMap<Int, AbstractStyler<*>> =
            HashMap()

        init {
            stylers[2] = BoldStyler()
            stylers[4] = ItalicStyler()
            stylers[8] = UnderlineStyler()
            stylers[16] = StrikeThroughStyler()
        }

        fun getStylersMap(): Map<Int, AbstractStyler<*>> {
            return stylers
        }
    }
}
