package com.naver.vapp.ui.playback.component.info

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.R
import com.naver.vapp.base.navigation.safeNavigate2
import com.naver.vapp.base.playback.PlayerManager
import com.naver.vapp.base.util.Keyboard
import com.naver.vapp.base.util.Null
import com.naver.vapp.base.widget.vfan.MessageWriteView
import com.naver.vapp.databinding.FragmentPlaybackInfoBinding
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.shared.extension.getPixelSize
import com.naver.vapp.shared.extension.resName
import com.naver.vapp.shared.extension.runIfDebug
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.ui.globaltab.feed.guesthome.SpacingItemDecoration
import com.naver.vapp.ui.playback.PlaybackContext
import com.naver.vapp.ui.playback.PlaybackViewModel
import com.naver.vapp.ui.playback.viewmodel.PlaybackInfoViewModel
import com.naver.vapp.ui.playback.widget.BadgeViewModel
import com.naver.vapp.ui.playback.widget.CountBarViewModel
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min

@AndroidEntryPoint
class PlaybackInfoFragment : Hilt_PlaybackInfoFragment(R.layout.K3) {

    companion object {
        private val TAG: String = PlaybackInfoFragment::class.java.simpleName
    }

    private val adapter by lazy { GroupAdapter<GroupieViewHolder>() }

    private val navController by lazy { findNavController() }

    private val playbackViewModel by lazy { lazyPlaybackViewModel.get() }

    /**
     * Scroll deltas go through the shared PlaybackViewModel rather than being handled here
     * directly. handleScrollDelta receives them back via scrollDelta and uses only the vertical
     * part.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            playbackViewModel.onScrolled(dx, dy)
        }
    }

    private val args by navArgs<PlaybackInfoFragmentArgs>()

    @Inject
    lateinit var lazyPlaybackViewModel: Lazy<PlaybackViewModel>

    @Inject
    lateinit var pc: PlaybackContext

    @Inject
    lateinit var playerManager: PlayerManager

    private val infoViewModelLazy by viewModels<PlaybackInfoViewModel>()

    private val badgeViewModelLazy by viewModels<BadgeViewModel>()

    private val countBarViewModelLazy by viewModels<CountBarViewModel>()

    lateinit var binding: FragmentPlaybackInfoBinding

    private val isLive get() = args.infoType == PlaybackInfoType.LIVE

    /**
     * Live shows no message bar, so it reserves no list padding. Without a context both values
     * fall back to 0.
     */
    private val messageWritePadding: Int
        get() = if (isLive) 0 else (context?.getPixelSize(R.dimen.y6) ?: 0)

    /**
     * The bar can slide down at most this far. Live gets 0, so the bar never moves there.
     */
    private val maxTranslation get() = if (isLive) 0 else (context?.getPixelSize(R.dimen.z6) ?: 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a current destination, navArgs and navigation below cannot work, so the playback
        // is closed and the rest of setup is skipped.
        if (navController.currentDestination == null) {
            pc.close()
            return
        }
        // Live info moves straight on to another destination right after creation.
        if (args.infoType == PlaybackInfoType.LIVE) {
            navController.safeNavigate2(R.id.YH)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is a field that outlives the view, so it is detached here to keep the
        // destroyed RecyclerView from being held and from posting deltas.
        binding.recyclerView.removeOnScrollListener(scrollListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = getBinding()
        binding.viewModel = infoViewModelLazy

        setupViews()
        observeViewModels()
    }

    private fun observeViewModels() {
        // The first value is the video and the second is whether playback has an error. Visibility
        // is set before the info groups are rebuilt.
        infoViewModelLazy.liveVideoWithError.observe(viewLifecycleOwner, {
            setLoadingVisible(false)
            updateMessageWriteVisibility(it.second)
            handleVideoChange(it.first, it.second)
        })

        infoViewModelLazy.member.observe(viewLifecycleOwner, {
            binding.messageWriteView.setProfileImageUrl(it.profileImageUrl)
        })

        infoViewModelLazy.infoGroupsEvent.observe(viewLifecycleOwner, EventObserver<List<Group>> { groups ->
            adapter.update(groups)
            runIfDebug { logItemTypes(groups) }
        })

        infoViewModelLazy.livePlaylistItems.observe(viewLifecycleOwner, {
            infoViewModelLazy.updatePlaylistItems(it)
        })

        infoViewModelLazy.liveMaximized.observe(viewLifecycleOwner, {
            binding.recyclerView.requestLayout()
        })

        infoViewModelLazy.likeStickState.observe(viewLifecycleOwner, {
            updateInputViewPadding(it.first, it.second)
        })

        infoViewModelLazy.offlineOrRehearsal.observe(viewLifecycleOwner, {
            // The new offline or rehearsal state is not used directly. Bar visibility is
            // recomputed from the current error and notice state.
            updateMessageWriteVisibility(infoViewModelLazy.hasPlaybackError())
        })

        playbackViewModel.scrollDelta.observe(viewLifecycleOwner, { delta ->
            handleScrollDelta(delta.second)
        })

        playbackViewModel.newVideo.observe(viewLifecycleOwner, {
            setLoadingVisible(infoViewModelLazy.isVideoLoading())
            // A new video resets the bar to fully shown, since the old scroll offset no longer
            // applies.
            binding.layoutMessageWrite.translationY = 0f
            bindBadgeModel()
        })
    }

    // Slides the message write view along with the list scroll and keeps the list's bottom padding in sync.
    private fun handleScrollDelta(dy: Int) {
        LogManager.log(
            TAG,
            "onScrolled() dy: $dy, recyclerViewPaddingBottom: ${(binding.recyclerView.paddingBottom == messageWritePadding)}, msgWriteViewTranslationY: ${binding.layoutMessageWrite.translationY}"
        )
        // Nothing has moved and the list padding and bar offset are already at rest, so skip the
        // work and avoid a redundant setPadding call.
        if (dy == 0 && binding.recyclerView.paddingBottom == messageWritePadding && binding.layoutMessageWrite.translationY == 0f) {
            return
        }

        // Live, error and notice states keep the bar hidden or fixed, so scrolling must not move
        // it there.
        if (isLive || infoViewModelLazy.hasPlaybackError() || infoViewModelLazy.isNoticeShown()) {
            return
        }

        // Scrolling down (positive dy) pushes the bar down by the same amount, capped at
        // maxTranslation; scrolling up pulls it back, floored at 0. For example, with
        // maxTranslation 60, a translation of 50 and dy 20 gives 60, not 70.
        if (dy > 0) {
            binding.layoutMessageWrite.translationY =
                min(binding.layoutMessageWrite.translationY + dy, maxTranslation.toFloat())
        } else {
            binding.layoutMessageWrite.translationY =
                max(binding.layoutMessageWrite.translationY + dy, 0f)
        }
        // The list's bottom padding shrinks as the bar slides away so content fills the freed
        // space. With padding 48 and translation 60 the result would be -12, so it is clamped to
        // 0.
        val paddingBottom =
            max(messageWritePadding - binding.layoutMessageWrite.translationY.toInt(), 0)
        binding.recyclerView.setPadding(
            binding.recyclerView.paddingLeft,
            binding.recyclerView.paddingTop,
            binding.recyclerView.paddingRight,
            paddingBottom
        )
    }

    private fun handleVideoChange(video: IVideoModel<*>, hasError: Boolean) {
        infoViewModelLazy.updateTimeText(requireContext(), video, hasError)
        infoViewModelLazy.notifyBookmarkState(video)
        infoViewModelLazy.createInfoGroups(
            video,
            countBarViewModelLazy,
            badgeViewModelLazy,
            hasError
        )
        // With an error only the info groups are built and no playlist is requested.
        if (hasError) {
            return
        }
        val playlist = video.playlist.videos
        // A playlist is requested only when items exist and the playlist model is a Post with a
        // non-null playlist.
        if (playlist.isNotEmpty()) {
            val post = video.playlist.model as? Post
            post?.playlist?.let {
                infoViewModelLazy.requestPlaylist(it)
            }
        }
    }

    private fun updateInputViewPadding(likeVisible: Boolean, isStickActivated: Boolean) {
        binding.messageWriteView.also {
            if (likeVisible) {
                // The flag only matters when it differs from Null.nullFlag, and it is turned into
                // the boolean passed to Keyboard.
                val wellbeing = isStickActivated != Null.nullFlag
                it.setInputViewPadding(Keyboard.getKeyboardHeightWithStick(requireContext(), wellbeing))
            } else {
                it.setInputViewPadding(0)
            }
        }
    }

    private fun setupViews() {
        setupRecyclerView()
        setupMessageWriteView()
    }

    private fun setupMessageWriteView() {
        binding.messageWriteView.run {
            bindViewModelWithTag(
                "PlaybackInfo",
                globalViewModel,
                viewLifecycleOwner
            )
            applyDarkTheme()
            // The bar starts disabled, so taps reach the "Disabled" callbacks below and go to the
            // view model.
            setEnabled(false)
            setMessageViewProfileImageOnClickListener(object :
                MessageWriteView.MessageViewProfileImageOnClickListener {
                override fun onClickWhenDisabled() {
                    infoViewModelLazy.onCommentInputClick()
                }

                override fun onClickWhenEnabled() {}
            })

            setMessageViewEditTextOnClickListener(object :
                MessageWriteView.MessageViewEditTextOnClickListener {
                override fun onClickWhenDisabled() {
                    infoViewModelLazy.onCommentInputClick()
                }

                override fun onClickWhenEnabled() {}
            })

            setMessageViewStickerOnClickListener(object :
                MessageWriteView.MessageViewStickerOnClickListener {
                override fun onClickWhenDisabled() {
                    infoViewModelLazy.onCommentStickerClick()
                }

                override fun onClickWhenEnabled() {}
            })
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.run {
            // The grid takes its span count and span sizes from the adapter, so each group
            // controls its own width.
            layoutManager =
                GridLayoutManager(requireContext(), this@PlaybackInfoFragment.adapter.spanCount).apply {
                    spanSizeLookup = this@PlaybackInfoFragment.adapter.spanSizeLookup
                }
            adapter = this@PlaybackInfoFragment.adapter
            // Item animations are turned off because whole group lists are replaced at once.
            itemAnimator = null
            addItemDecoration(
                SpacingItemDecoration(
                    topOffset = dpToPxInt(15),
                    type = R.layout.L7
                )
            )
            addOnScrollListener(scrollListener)
        }
    }

    private fun bindBadgeModel() {
        infoViewModelLazy.bindBadgeTitle(badgeViewModelLazy, viewLifecycleOwner)
    }

    private fun setLoadingVisible(visible: Boolean) {
        binding.loadingView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun updateMessageWriteVisibility(hasError: Boolean) {
        // The padding depends only on error and notice state, while visibility also hides the bar
        // for live. Live padding is already 0 through messageWritePadding.
        binding.recyclerView.setPadding(
            binding.recyclerView.paddingLeft,
            binding.recyclerView.paddingTop,
            binding.recyclerView.paddingRight,
            if (hasError || infoViewModelLazy.isNoticeShown()) {
                0
            } else {
                messageWritePadding
            }
        )
        binding.layoutMessageWrite.visibility =
            if (hasError || isLive || infoViewModelLazy.isNoticeShown()) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    /**
     * Debug helper that logs each group's layout resource name. A group that is not an Item logs
     * layout 0.
     */
    fun logItemTypes(list: List<Group>) {
        list.forEachIndexed { i, group ->
            LogManager.log(
                TAG,
                "item index $i, type: ${requireContext().resName((group as? Item<*>)?.layout ?: 0)}"
            )
        }
    }
}
