package com.naver.vapp.ui.channeltab.my

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.ViewDataBinding
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.paging.PagedList
import com.google.android.material.appbar.AppBarLayout
import com.naver.support.autoplay.AutoPlay
import com.naver.vapp.R
import com.naver.vapp.base.groupie.PagedListGroupAdapter
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.navigation.NavAnimationType
import com.naver.vapp.base.navigation.NavParams
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.base.navigation.defaultNavOptions
import com.naver.vapp.base.navigation.navigateSafely
import com.naver.vapp.base.playback.autoplay.createAutoPlay
import com.naver.vapp.base.util.event.ChannelEvent
import com.naver.vapp.base.util.event.ChannelJoinEvent
import com.naver.vapp.base.util.event.ChannelMyAccessEvent
import com.naver.vapp.base.util.event.MemberIdUpdatedEvent
import com.naver.vapp.base.widget.BaseFragment
import com.naver.vapp.base.widget.bottomsheet.Body
import com.naver.vapp.base.widget.bottomsheet.BottomSheetUtil
import com.naver.vapp.base.widget.bottomsheet.BottomViewItem
import com.naver.vapp.base.widget.bottomsheet.OnItemClickListener
import com.naver.vapp.base.widget.bottomsheet.SampleBodyItem
import com.naver.vapp.base.widget.bottomsheet.VBottomSheetDialogFragment
import com.naver.vapp.base.widget.dialog.GroupieListDialog
import com.naver.vapp.databinding.FragmentChannelMyBinding
import com.naver.vapp.databinding.ItemProfileChangeBinding
import com.naver.vapp.model.board.Board
import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.vfan.comment.Comment
import com.naver.vapp.model.vfan.comment.CommentAvailableActions
import com.naver.vapp.model.vfan.comment.CommentDataType
import com.naver.vapp.model.vfan.comment.RootContentType
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.api.exception.FanshipApiException
import com.naver.vapp.shared.extension.setVisibleAll
import com.naver.vapp.shared.extension.toVideoModel
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.shared.util.ToastUtil
import com.naver.vapp.ui.channeltab.channelhome.board.BoardFragmentArgs
import com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardPostItem
import com.naver.vapp.ui.channeltab.fanshipplus.detail.MyFanshipDetailParam
import com.naver.vapp.ui.channeltab.fanshipplus.detail.PageType
import com.naver.vapp.ui.channeltab.my.chemi.ChemiFragment
import com.naver.vapp.ui.channeltab.my.items.ChannelMyCommentItem
import com.naver.vapp.ui.channeltab.my.items.ChannelMyFilter
import com.naver.vapp.ui.channeltab.my.items.ChannelMyInfoMenu
import com.naver.vapp.ui.channeltab.my.items.ChannelMyTab
import com.naver.vapp.ui.channeltab.my.items.ProfileChangeItem
import com.naver.vapp.ui.channeltab.my.setting.ChannelMySettingFragmentArgs
import com.naver.vapp.ui.channeltab.writing.WritingHelper
import com.naver.vapp.ui.error.ChannelPermissionException
import com.naver.vapp.ui.error.NoNetworkException
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.post.FromSource
import com.naver.vapp.ui.post.base.PostMenuCallback
import com.naver.vapp.ui.post.base.PostMenuType
import com.naver.vapp.ui.post.base.PostMoveBottomSheet
import com.naver.vapp.ui.post.comment.CommentEditFragmentArgs
import com.naver.vapp.ui.post.comment.CommentMenuCallback
import com.naver.vapp.ui.post.comment.CommentMenuType
import com.naver.vapp.ui.post.starpick.StarPickFragmentArgs
import com.naver.vapp.ui.post.reply.ReplyFragmentArgs
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Screen for the viewer's own activity in one channel: a member header, a filter bar and a paged
 * list of the viewer's posts or comments. It answers post and comment menu actions through
 * PostMenuCallback and CommentMenuCallback.
 */
@AndroidEntryPoint
class ChannelMyFragment @Inject constructor(
    val navigator: Navigator,
) : Hilt_ChannelMyFragment(R.layout.fragment_channel_my), PostMenuCallback, CommentMenuCallback {

    private val navArgs by navArgs<ChannelMyFragmentArgs>()
    /**
     * The view model is scoped to the va navigation graph, so it outlives this view and can be
     * shared by other screens in that graph.
     */
    private val viewModel by navGraphViewModels<ChannelMyViewModel>(R.id.va) { defaultViewModelProviderFactory }

    private val bottomSheetView by lazy { VBottomSheetDialogFragment(childFragmentManager) }

    private val postMoveBottomSheet by lazy { PostMoveBottomSheet(childFragmentManager) }

    private lateinit var uiExceptionExecutor: UIExceptionExecutor
    private var autoPlay: AutoPlay? = null

    private lateinit var binding: FragmentChannelMyBinding
    private lateinit var groupAdapter: PagedListGroupAdapter<Group, GroupieViewHolder>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding gets its lifecycle owner here so that layout expressions bound to view model
        // LiveData refresh on their own.
        binding = getBinding<FragmentChannelMyBinding>().apply {
            viewModel = this@ChannelMyFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }

        uiExceptionExecutor = UIExceptionExecutor(
            childFragmentManager,
            binding.errorLayout,
        )

        // Back first dismisses a shown error layout, except a permission error, which leaves the
        // screen.
        addBackPressedCallback { handleRetryErrorOnce() }
        // loadData must run before viewModel.onViewCreated and before the observers, so the view
        // model already holds the channel code and member when the first values arrive.
        loadData()
        initViews()
        viewModel.refresh()
        initObservers()

        viewModel.selectTab(ChannelMyTab.POST)
    }

    override fun onStart() {
        super.onStart()
        // The receiver is registered in onStart and unregistered in onStop, so posts completed
        // while the screen is stopped never reach the list. It is not exported, so only broadcasts
        // from inside the app arrive.
        requireActivity().registerReceiver(
            postingReceiver,
            IntentFilter("com.naver.vapp.channel.posting.COMPLETED"),
            Context.RECEIVER_NOT_EXPORTED,
        )
        autoPlay?.setEnabled(true)
    }

    override fun onStop() {
        super.onStop()
        // This unregisters the receiver from onStart. The two calls must stay paired, or the
        // second call throws IllegalArgumentException.
        requireActivity().unregisterReceiver(postingReceiver)
        autoPlay?.setEnabled(false)
    }

    override fun onDestroy() {
        // The dispose call comes before super.onDestroy, while the child fragment manager is still
        // usable.
        postMoveBottomSheet.clear()
        super.onDestroy()
    }

    // 작성 완료된 포스트를 목록에 반영
    private val postingReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Broadcasts that carry no post under the key post_obj are ignored. A post that is not
            // in the loaded list shows the toast but leaves the list unchanged.
            intent?.getParcelableExtra<Post>("post_obj")?.let { post ->
                ToastUtil.showToast(requireContext(), R.string.hg)
                updatePostInList(post)
            }
        }
    }

    /**
     * The pair holds the new member id and whether the switch took effect. On success other
     * screens are told of the new id, and the filter and tab return to their defaults before the
     * reload.
     */
    private fun onProfileChanged(next: Pair<String, Boolean>) {
        val (memberId, isChanged) = next

        if (isChanged) {
            globalViewModel.channelObject.memberIdUpdated.value = MemberIdUpdatedEvent(viewModel.channelCode, memberId)
            viewModel.currentFilter.value = ChannelMyFilter.LATEST
            viewModel.currentTab.value = ChannelMyTab.POST
            refreshAll()
            ToastUtil.showToast(requireContext(), R.string.HP)
        } else {
            ToastUtil.showToast(requireContext(), R.string.WP)
        }
    }

    /**
     * Decides whether a path back to this channel's page already exists on the back stack. The
     * result is passed to the view model in loadData.
     */
    @SuppressLint("RestrictedApi") private fun isChannelOnBackStack(): Boolean {
        if (navArgs.showChannelBtn) return true
        // 최근 항목부터 확인하며, 일부 화면은 건너뜀
        findNavController().backStack.reversed().forEach {
            when (it.destination.id) {
                R.id.Gd,
                R.id.zk,
                R.id.NI,
                R.id.OI,
                R.id.GL,
                R.id.vN,
                -> return@forEach
                // When a channel screen is found, the answer depends only on whether it shows the
                // same channel code.
                R.id.pa,
                R.id.Ca,
                -> return it.arguments?.getString("channelCode") == navArgs.channelCode
                // An earlier instance of this screen counts only when it was opened with
                // showChannelBtn. Otherwise the loop goes on to older entries.
                R.id.va -> if (it.arguments?.getBoolean("showChannelBtn") == true) return true
                else -> return false
            }
        }
        return false
    }

    /**
     * Reloads the member and channel data and the paged list together, so the header and the list
     * stay in step.
     */
    private fun refreshAll() {
        viewModel.loadChannelInfo()
        viewModel.requestRefresh()
    }

    private fun loadData() {
        viewModel.initialize(
            navArgs.channelCode,
            navArgs.memberId,
            isChannelOnBackStack(),
        )
    }

    private fun initViews() {
        setupRecyclerView()
        setupRefreshAndAppBar()
        initMemberInfoLayout()
        setupClickListeners()
    }

    private fun setupRecyclerView() {
        groupAdapter = PagedListGroupAdapter()
        binding.recyclerView.adapter = groupAdapter
        // Item animations are off because the list is often resubmitted and single items are
        // redrawn in place.
        binding.recyclerView.itemAnimator = null

        autoPlay = createAutoPlay(
            binding.recyclerView
        )
    }

    private fun setupRefreshAndAppBar() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshAll()
            // The spinner is hidden at once. Progress comes from the view model's own state, not
            // from this layout.
            binding.swipeRefreshLayout.isRefreshing = false
        }

        binding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val totalScrollRange = appBarLayout.totalScrollRange
            // The offset runs from 0 when fully expanded to -totalScrollRange when fully
            // collapsed. practicalOffset is therefore the remaining visible height, and offset is
            // the collapsed fraction from 0 to 1.
            val practicalOffset = totalScrollRange + verticalOffset
            val offset = 1 - practicalOffset.toFloat() / totalScrollRange

            // 앱바가 접히는 정도에 따라 닉네임을 서서히 보여줌
            binding.collapsedNickNameTv.alpha = when {
                // The collapsed nickname fades in while the bar is between 40% and 50% collapsed.
                // For example, an offset of 0.45 gives an alpha of 0.5. Above 50% it is fully
                // shown.
                offset in 0.4f..0.5f -> (offset - 0.4f) * 10
                offset >= 0.5f -> 1f
                else -> 0f
            }

            // Pull to refresh works only when the app bar is fully expanded, so a downward drag
            // while collapsed expands the bar instead of refreshing.
            binding.swipeRefreshLayout.isEnabled = practicalOffset.toFloat() / totalScrollRange == 1F

            // The collapsed flag is written only on a change, which avoids a LiveData update on
            // every scroll frame. The !! needs isAppBarCollapsed to hold an initial value.
            if (practicalOffset == 0) {
                viewModel.isTitleCollapsed.value = true
            } else if (viewModel.isTitleCollapsed.value!!) {
                viewModel.isTitleCollapsed.value = false
            }
        }
    }

    private fun initMemberInfoLayout() {
        // 멤버가 없는 경우 목록 영역을 가림
        binding.memberInfoLayout.setOnNoMemberVisibleListener { noMemberVisible ->
            setVisibleAll(!noMemberVisible, binding.filterLayout, binding.recyclerView)
        }
    }

    @SuppressLint("ResourceType")
    private fun updateChannelMyData(backgroundColor: Int?) {
        if (backgroundColor == null) return
        uiExceptionExecutor.dismiss()
        viewModel.logSceneEnter()

        val myData = viewModel.myData.value ?: return
        getBinding<FragmentChannelMyBinding>().root.setBackgroundColor(backgroundColor)
        setStatusBarColor(requireActivity().window, backgroundColor)
        // The member and channel info are assumed to be present once a background color is posted.
        binding.memberInfoLayout.bind(
            myData.memberInfo!!,
            myData.channelInfo!!.channelName,
            backgroundColor,
            viewModel.infoMenuEvent,
        )
        setVisibleAll(viewModel.isJoinedStatusValid(), binding.filterLayout)

        // Without a member there is nothing to list, so stale rows are cleared. Paged updates are
        // also dropped in onPostOrCommentUpdated.
        if (!viewModel.isJoinedStatusValid()) {
            groupAdapter.clear()
        }

        (binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams).apply {
            (behavior as? AppBarLayout.Behavior)?.setDragCallback(
                object : AppBarLayout.Behavior.DragCallback() {
                    // Dragging the app bar is allowed only for members. The check runs at each
                    // drag, so it follows later membership changes.
                    override fun canDrag(appBarLayout: AppBarLayout): Boolean = viewModel.isJoinedStatusValid()
                },
            )
        }
    }

    /**
     * Pages that arrive without a member are ignored, so the list area stays empty.
     */
    private fun onPostOrCommentUpdated(groups: PagedList<Group>) {
        if (!viewModel.isJoinedStatusValid()) return
        groupAdapter.submitList(groups)
        // The full redraw after submitList is needed because updated items can keep the same
        // identity and would not be redrawn otherwise.
        groupAdapter.notifyDataSetChanged()
        viewModel.cacheItems(groups)

        if (viewModel.reloadRequested) {
            expandAppBarIfNeeded()
            // The scroll is delayed 300 ms so it runs after the app bar has expanded and the new
            // list is laid out. The flag is cleared so that later pages do not jump to the top.
            binding.recyclerView.postDelayed(
                { binding.recyclerView.scrollToPosition(0) },
                300L
            )
            viewModel.reloadRequested = false
        }
    }

    /**
     * Updates the first comment row whose id matches, in place. It does nothing if the body and
     * sticker are unchanged or if no loaded row matches.
     */
    private fun updateCommentInList(editedCommentId: String?, editedComment: Comment) {
        val newList = groupAdapter.currentList ?: return
        for (i in newList.indices) {
            val group = newList[i]

            // 이 Fragment에서는 ChannelMyCommentItem만 처리함
            //다른 타입의 아이템은 무시함
            if (group is ChannelMyCommentItem) {
                if (group.comment.commentId == editedCommentId) {

                    val comment = group.comment
                    val editedCommentStickers = editedComment.sticker
                    val editedCommentBody = editedComment.body

                    if (comment.body == editedCommentBody && comment.sticker == editedCommentStickers) {
                        return
                    }

                    comment.body = editedCommentBody
                    comment.sticker = editedCommentStickers
                    group.notifyChanged()
                    return
                }
            }

        }
    }

    /**
     * Swaps in the new post on the first matching row and updates its view model as well, so both
     * stay in step.
     */
    private fun updatePostInList(post: Post) {
        val newList = groupAdapter.currentList ?: return
        for (i in newList.indices) {
            val group = newList[i]

            // 이 Fragment에서는 BoardPostItem만 처리함
            //다른 타입의 아이템은 무시함
            if (group is BoardPostItem) {
                if (group.post.postId == post.postId) {
                    group.post = post
                    group.viewModel.updatePost(post)
                    group.notifyChanged()
                    return
                }
            }
        }
    }

    private fun setupClickListeners() {

        binding.settingButton.setOnClickListener {

            viewModel.myData.value?.run {
                channelInfo?.let { channelInfo ->
                    viewModel.logClick("ch_my_setting")
                    navigator.navigateWithType(
                        resId = R.id.JC,
                        bundle = ChannelMySettingFragmentArgs(
                            viewModel.channelCode,
                            channelInfo.channelName,
                            channelInfo.channelProfileImage,
                        ).toBundle(),
                    )
                }
            }
        }

        binding.channelImageView.setOnClickListener {
            viewModel.logClick("channel_icon")
            viewModel.myData.value?.run {
                channelInfo?.run {
                    channelName?.let { navigator.openChannelNamed(viewModel.channelCode, it) }
                }
            }
        }
        binding.closeButton.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.specialMsgButton.apply {
            setOnClickListener {
                navigator.openSpecialMessageList(viewModel.channelCode)
            }
        }
    }

    private fun goToBoard(board: Board) {
        val controller = findNavController()
        // Navigation is skipped until channel info has loaded.
        val channelInfo = viewModel.myData.value?.channelInfo ?: return
        controller.navigateSafely(
            R.id.G5,
            BoardFragmentArgs(board, channelInfo).toBundle(),
            defaultNavOptions()
        )
    }

    private fun goToPlayback(video: IVideoModel<Post>?) {
        if (video != null) {
            navigator.openVideo(video)
        }
    }

    /**
     * The executor is hidden before it is shown, so a new error replaces the current one and they
     * never stack.
     */
    private fun onError(throwable: Throwable?) {
        if (throwable != null) {
            uiExceptionExecutor.dismiss()
            uiExceptionExecutor.handleException(throwable)
        }
    }

    private fun onAccessRequested() {
        globalViewModel.channelObject.accessEvent.value = ChannelMyAccessEvent(viewModel.channelCode)
    }

    // 좌석 등급 변경 팝업 show
    private fun showProfileMenu() {
        // A null or empty member list means there is nothing to choose, so no sheet opens.
        val memberList = viewModel.memberList.value ?: return
        if (memberList.isEmpty()) return

        val bodyItems = mutableListOf<BottomViewItem<ItemProfileChangeBinding>>()
        memberList.forEach { member ->
            val isCurrent = viewModel.myData.value!!.memberInfo!!.memberId == member.memberId
            // 현재 멤버는 맨 앞에 둠
            bodyItems.add(
                if (isCurrent) 0 else bodyItems.size,
                ProfileChangeItem(member, isCurrent).apply {
                    addClickListener(
                        object : OnItemClickListener {
                            override fun onItemClick(position: Int) {
                                bottomSheetView.dismiss()
                                changeProfile((bodyItems[position] as ProfileChangeItem).member)
                            }
                        }
                    )
                }
            )
        }
        bottomSheetView.showItems(bodyItems)
    }

    private fun onClickInfoBottomMenu(menu: ChannelMyInfoMenu?) {
        when (menu) {
            ChannelMyInfoMenu.EVENT -> {
                navigateToFanshipDetail()
            }
            ChannelMyInfoMenu.FANSHIP_PLUS -> {
                navigateToChannelPage()
            }
            ChannelMyInfoMenu.CHANGE_PROFILE -> {
                viewModel.loadMembers()
            }
            ChannelMyInfoMenu.EDIT_PROFILE -> {
                navigateToChannelInfo()
            }
            ChannelMyInfoMenu.CHEMI_LEVEL -> {
                navigateToChemi()
            }
            ChannelMyInfoMenu.CHANNEL_ABOUT -> {
                navigator.openChannelScrolled(
                    viewModel.channelCode, true
                )
            }
            else -> { }
        }
    }

    private fun navigateToFanshipDetail() {
        val channelCode = viewModel.channelCode
        val channelName = viewModel.myData.value!!.channelInfo!!.channelName
        navigator.openMyFanshipDetail(
            MyFanshipDetailParam(
                channelCode = channelCode,
                pageType = PageType.EVENT,
                channelName = channelName,
            )
        )
    }

    private fun navigateToChannelPage() {
        val channelCode = viewModel.channelCode
        val channelName = viewModel.myData.value?.channelInfo?.channelName
        navigator.openChannelPage(channelCode)
    }

    private fun navigateToChannelInfo() {
        val value = viewModel.myData.value ?: return
        navigator.openChannelProfile(
            value.channelInfo!!.channelCode,
            value.channelInfo!!.channelName,
            value.memberInfo!!.profileImageUrl,
            value.memberInfo!!.nickname,
            value.memberInfo!!.isOfficial()
        )
    }

    private fun navigateToChemi() {
        val bundle = ChemiFragment.createArguments(viewModel.channelCode)
        // The arguments come from ChemiFragment.createArgs, so their keys match what that screen
        // reads.
        navigator.navigateWithType(resId = R.id.Eb, bundle = bundle)
    }

    private fun goToPost(post: Post) {
        // A post without an id cannot be opened, so the tap is ignored.
        if (post.postId.isNullOrBlank()) return
        val bundle = bundleOf(
            "postId" to post.postId,
            "fromSource" to FromSource.CHANNEL_MY,
        )
        navigator.navigateWithType(
            resId = R.id.NI,
            bundle = bundle,
        )
    }

    /**
     * Picks the destination from the comment's root and parent. A non-schedule root opens the
     * post's comments. A schedule root with a schedule parent opens the schedule comments. Any
     * other schedule root opens the reply screen.
     */
    private fun goToComment(comment: Comment?) {
        if (comment == null) return
        val root = comment.root ?: return
        val parent = comment.parent ?: return

        // A root counts as a schedule when either its own type or its data's content type says so.
        val isRootSchedule = root.type == CommentDataType.SCHEDULE ||
            root.data?.contentType == RootContentType.SCHEDULE

        if (!isRootSchedule) {
            val postId = root.data!!.postId
            val isVideo = root.data!!.contentType == RootContentType.VIDEO
            val commentId = comment.commentId
            // A parent comment id is passed only when the parent is of type SCHEDULE. Otherwise it
            // is null.
            val parentCommentId = if (parent.type == CommentDataType.SCHEDULE) {
                parent.data!!.commentId
            } else {
                null
            }
            navigator.openComments(
                postId,
                isVideo,
                commentId,
                parentCommentId,
                false
            )
            return
        }

        if (parent.type == CommentDataType.SCHEDULE) {
            val channelCode = viewModel.channelCode
            val scheduleId = root.data?.scheduleId ?: return
            val commentId = comment.commentId
            navigator.openSchedule(
                channelCode,
                scheduleId,
                commentId,
                false,
            )
            return
        }

        val commentId = comment.commentId
        val parentCommentId = comment.parent!!.data!!.commentId
        val channelCode = viewModel.channelCode
        // If channel info is missing, an empty channel name is used so the reply screen can still
        // open.
        val channelName = viewModel.myData.value?.channelInfo?.channelName ?: ""
        val member = viewModel.currentMember

        navigator.openReply(
            ReplyFragmentArgs(
                commentId = parentCommentId,
                channelCode = channelCode,
                channelName = channelName,
                myMemberProfile = member,
                targetReplyId = commentId,
            )
        )
    }

    /**
     * Opens the content a comment belongs to, not the comment itself. Comments without a root,
     * root data or root type are ignored.
     */
    private fun goToEndAtComment(comment: Comment?) {
        if (comment == null) return
        val root = comment.root ?: return
        val data = root.data ?: return

        when (root.type ?: return) {
            CommentDataType.POST, CommentDataType.SCHEDULE -> {
                when (data.contentType) {
                    RootContentType.POST -> {
                        navigator.openPost(
                            data.postId,
                            null,
                            false,
                            FromSource.CHANNEL_MY,
                        )
                    }
                    RootContentType.VIDEO -> {
                        viewModel.loadPostVideo(data.postId)
                    }
                    RootContentType.SCHEDULE -> {
                        navigator.openSchedule(
                            viewModel.channelCode,
                            root.data?.scheduleId ?: return,
                            showGotoChannel = false,
                        )
                    }
                    else -> {}
                }
            }
            CommentDataType.VIDEO -> {
                navigator.openSchedule(
                    viewModel.channelCode,
                    root.data?.scheduleId ?: return,
                    showGotoChannel = false,
                )
            }
            else -> Unit
        }
    }

    private fun showErrorThrowable(throwable: Throwable?) {
        throwable?.let {
            // A network error shows the offline message. An API error shows the server's message.
            // Anything else shows the generic failure text.
            val message = when (it) {
                is NoNetworkException -> getString(R.string.Ty)
                is FanshipApiException -> it.message
                else -> getString(R.string.WP)
            }
            ToastUtil.show(requireContext(), message)
        }
    }

    private fun showCommentMore(comment: Comment?) {
        // The menu lists only the actions the viewer is allowed, and an empty menu is never shown.
        if (comment == null || comment.viewerAvailableActions.isNullOrEmpty()) return
        val items =
            ArrayList<SampleBodyItem>().apply {
                if (comment.viewerAvailableActions!!.contains(CommentAvailableActions.MODIFY_COMMENT)) {
                    add(CommentMenuType.EDIT.createSampleBodyItem(comment, this@ChannelMyFragment))
                }
                if (comment.viewerAvailableActions!!.contains(CommentAvailableActions.DELETE_COMMENT)) {
                    add(CommentMenuType.DELETE.createSampleBodyItem(comment, this@ChannelMyFragment))
                }
            }
        if (items.isNotEmpty()) {
            bottomSheetView.showItems(items)
        }
    }

    private fun showFilterBottomView() {
        val nextFilterMenu =
            listOf(
                SampleBodyItem(
                    Body(
                        description = getString(R.string.lB),
                        selected = ChannelMyFilter.LATEST == viewModel.currentFilter.value,
                    ),
                ),
                SampleBodyItem(
                    Body(
                        description = getString(R.string.iJ),
                        selected = ChannelMyFilter.OLDEST == viewModel.currentFilter.value,
                    ),
                )
            )
        // A result of 0 is the first row, LATEST. Any other row maps to OLDEST, matching the order
        // of nextFilterMenu. The click listener is set again each time the sheet opens, replacing
        // the one set by any earlier menu.
        bottomSheetView.setOnItemClickListener { result ->
            viewModel.currentFilter.value = if (result == 0) ChannelMyFilter.LATEST else ChannelMyFilter.OLDEST
            viewModel.saveTabFilter()
            viewModel.requestRefresh()
            bottomSheetView.dismiss()
        }
        bottomSheetView.showItems(nextFilterMenu)
    }

    private fun showPostMore(post: Post) {
        val items = PostMenuType.createMenuItems(requireActivity(), post, true, this)
        bottomSheetView.showItems(items)
    }

    private fun expandAppBarIfNeeded() {
        if (viewModel.isTitleCollapsed.value == true) binding.appBarLayout.setExpanded(true, true)
    }

    private fun handleChannelEvent(event: ChannelEvent) {
        if (event is ChannelJoinEvent) {
            refreshAll()
        }
    }

    private fun changeProfile(member: Member) {
        // 좌석 등급 변경 팝업
        GroupieListDialog.create(
            getString(R.string.Y1),
            listOf(
                SimpleBindableItem<ViewDataBinding>(
                    R.layout.i8,
                    // 91: 데이터 바인딩 변수 id
                    mapOf(91 to member),
                )
            ),
            20F,
            {},
            { dialog ->
                viewModel.blockMember(member.memberId)
                dialog.dismiss()
            },
            false,
        ).show(childFragmentManager, "CHANGE_PROFILE")
    }

    private fun handleRetryErrorOnce() {
        if (!uiExceptionExecutor.isShowing) {
            popBackStackOnce()
        } else {
            // A permission error cannot be retried, so back leaves the screen. Other errors are
            // only hidden.
            if (uiExceptionExecutor.uiException is ChannelPermissionException) popBackStackOnce() else uiExceptionExecutor.dismiss()
        }
    }

    private fun initObservers() {
        viewModel.backgroundColor.observe(
            viewLifecycleOwner,
            ::updateChannelMyData,
        )

        viewModel.dataList.observe(
            viewLifecycleOwner,
            ::onPostOrCommentUpdated,
        )

        viewModel.infoMenuEvent.observe(
            viewLifecycleOwner,
            ::onClickInfoBottomMenu,
        )

        viewModel.refreshMembersEvent.observe(
            viewLifecycleOwner,
            Observer {
                showProfileMenu()
            },
        )

        viewModel.boardEvent.observe(
            viewLifecycleOwner,
            ::goToBoard,
        )

        viewModel.commentEvent.observe(
            viewLifecycleOwner,
            ::goToComment,
        )

        // post
        viewModel.postEvent.observe(
            viewLifecycleOwner,
            ::goToPost,
        )

        viewModel.videoEvent.observe(
            viewLifecycleOwner,
            ::goToPlayback,
        )
        viewModel.postItemEvent.observe(
            viewLifecycleOwner,
            ::showPostMore,
        )
        viewModel.commentClickEvent.observe(
            viewLifecycleOwner,
            ::showCommentMore,
        )
        viewModel.requestErrorEvent.observe(
            viewLifecycleOwner,
            ::showErrorThrowable,
        )

        // comment
        viewModel.deleteCommentEvent.observe(
            viewLifecycleOwner,
            Observer { onDelete(it) },
        )

        viewModel.commentMenuEvent.observe(
            viewLifecycleOwner,
            ::goToEndAtComment,
        )

        viewModel.showFilterEvent.observe(
            viewLifecycleOwner,
            Observer {
                showFilterBottomView()
            },
        )

        viewModel.currentTab.observe(
            viewLifecycleOwner,
            Observer { expandAppBarIfNeeded() },
        )

        // Error
        viewModel.errorEvent.observe(
            viewLifecycleOwner,
            ::onError,
        )

        // The adapter gets every network state, for its footer row. An error also goes to the main
        // error layout.
        viewModel.networkState.observe(
            viewLifecycleOwner,
            Observer {
                groupAdapter.setNetworkState(it)

                // 에러 처리
                it.error?.run {
                    onError(this)
                }
            }
        )

        viewModel.memberActionEvent.observe(
            viewLifecycleOwner,
            ::onProfileChanged,
        )

        globalViewModel.refreshEvent.observe(viewLifecycleOwner, EventObserver {
            refreshAll()
        })

        viewModel.reloadEvent.observe(
            viewLifecycleOwner,
            Observer {
                viewModel.refresh()
            }
        )

        viewModel.accessMyEvent.observe(
            viewLifecycleOwner,
            Observer {
                onAccessRequested()
            }
        )

        globalViewModel.channelObject.joinEvent.observe(
            viewLifecycleOwner,
            ::handleChannelEvent,
        )

        globalViewModel.channelObject.memberIdUpdated.observe(
            viewLifecycleOwner,
            ::handleChannelEvent,
        )

        // One-shot results from screens above. Edited comments are patched in place. The other
        // results reload everything.
        getBackStackData<Boolean>("EDIT_PROFILE", true) { edited ->
            if (edited) {
                refreshAll()
            }
        }

        getBackStackData<List<Comment>>("KEY_EDITED_COMMENTS") { comments ->
            comments.forEach { updateCommentInList(it.commentId, it) }
        }

        getBackStackData<String>("KEY_REFRESH_POST_ID", true) { _ ->
            refreshAll()
        }

        getBackStackData<String>("KEY_DELETED_POST_ID", true) { _ ->
            refreshAll()
        }

        getBackStackData<String>("post_move", true) { _ ->
            refreshAll()
        }

        getBackStackData<String>("post_pin", true) { _ ->
            refreshAll()
        }
    }

    override fun onReport(post: Post) {
        BottomSheetUtil
            .reportPost(
                requireActivity(),
                post.postId,
                post.hasStarReaction,
                viewModel.currentMember?.isOfficial() ?: false,
            )
            .subscribe({}, {})
            .bind(viewModel)
    }

    override fun onDelete(post: Post) {
        BottomSheetUtil.deletePost(requireActivity(), post.postId, null)
            .subscribe({ viewModel.deleteById(post.postId) }, {})
            .bind(viewModel)
    }

    override fun onVideoMoment(post: Post) {
        BottomSheetUtil.showMomentMoreMenu(navigator, post.toVideoModel())
    }

    override fun onDoNotice(post: Post) {
        navigator.openPostPinOption(post)
    }

    override fun onCancelNotice(post: Post) {
        BottomSheetUtil
            .unpinPost(requireActivity(), post.postId)
            .subscribe({ refreshAll() }, {})
            .bind(viewModel)
    }

    override fun onChangeBoard(post: Post) {
        // After a move, the post_move result is written to the current entry's saved state, so
        // screens observing that key also reload.
        postMoveBottomSheet.show(requireActivity(), post) {
            refreshAll()
            navigator.mainController?.currentBackStackEntry?.savedStateHandle?.set(
                "post_move",
                post.postId
            )
        }
    }

    override fun onCancelBookmark(post: Post) {
        BottomSheetUtil.deleteBookmarkPost(
            requireActivity(),
            post,
        )
            .subscribe({ post.isViewerBookmarked = false }, {})
            .bind(viewModel)
    }

    fun showStarReactions(post: Post) {
        navigator.navigate(
            R.id.XQ,
            args = StarPickFragmentArgs(
                post.postId,
                post.channel?.channelName ?: "",
                post.channel?.channelCode ?: ""
            ).toBundle()
        )
    }

    override fun onShare(post: Post) {
        BottomSheetUtil.showShareDialog(requireContext(), post)
    }

    override fun onBookmark(post: Post) {
        BottomSheetUtil
            .bookmarkPost(requireActivity(), post)
            .subscribe({ post.isViewerBookmarked = true }, {})
            .bind(viewModel)
    }

    override fun onLink(post: Post) {
        BottomSheetUtil.copyPostUrl(requireContext(), post)
    }

    override fun onEdit(post: Post) {
        WritingHelper.startEdit(
            requireContext(),
            viewModel.channelCode,
            viewModel.myData.value!!.channelInfo!!.channelName,
            post,
        )
    }

    override fun onDelete(comment: Comment) {
        // An empty member id is sent when no current member is set.
        BottomSheetUtil
            .deleteComment(
                requireActivity(),
                viewModel.currentMember?.memberId ?: "",
                comment.commentId,
                uiExceptionExecutor,
            )
            .subscribe({
                ToastUtil.showToast(requireContext(), R.string.xe)
                viewModel.requestRefresh()
            }, {})
            .bind(viewModel)
    }

    override fun onEdit(comment: Comment) {
        comment.root ?: return
        // A SCHEDULE root is treated as a video. Its scheduleId is used in place of the postId.
        val isVideo = comment.root!!.type == CommentDataType.SCHEDULE
        val postId = if (
            comment.root!!.type != null &&
            comment.root!!.type == CommentDataType.SCHEDULE
        ) {
            comment.root!!.data!!.scheduleId
        } else {
            comment.root!!.data!!.postId
        }

        val args = CommentEditFragmentArgs(
            comment,
            viewModel.myData.value!!.channelInfo!!.channelName,
            viewModel.myData.value!!.channelInfo!!.channelCode,
            viewModel.currentMember?.memberId ?: "",
            true,
            postId,
            isVideo,
        )

        navigator.navigateWithType(
            resId = R.id.Fd,
            bundle = args.toBundle(),
            navParams = NavParams(NavAnimationType.MODAL),
        )
    }

    fun hideComment(comment: Comment) {
    }

    override fun onReply(comment: Comment) {
        goToComment(comment)
    }

    override fun reportComment(comment: Comment) {
    }
}
