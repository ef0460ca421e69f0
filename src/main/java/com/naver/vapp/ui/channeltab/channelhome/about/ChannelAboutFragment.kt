package com.naver.vapp.ui.channeltab.channelhome.about

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.vapp.R
import com.naver.vapp.base.widget.BaseFragment
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder
import tv.vlive.ui.share.ShareDialogHelper
import tv.vlive.ui.share.ShareInterface
import tv.vlive.ui.share.SimpleShareListener
import com.naver.vapp.databinding.FragmentChannelAboutBinding
import com.naver.vapp.databinding.LayerChannelAboutMemberLevelBinding
import com.naver.vapp.databinding.LayerChannelAboutTopActivityBinding
import com.naver.vapp.model.channelhome.ChannelInfo
import com.naver.vapp.model.channelhome.MemberLevelInfo
import com.naver.vapp.model.channelhome.TopActivityUsers
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.shared.extension.setVisibleAll
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.util.DeviceInfoUtil
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.shared.util.ShareUrlHelper
import com.naver.vapp.shared.util.ToastUtil
import com.naver.vapp.ui.channeltab.channelhome.about.items.AboutActivityInfoItem
import com.naver.vapp.ui.channeltab.channelhome.about.items.AboutMemberLevelItem
import com.naver.vapp.ui.channeltab.channelhome.about.items.AboutMyLevelItem
import com.naver.vapp.ui.channeltab.channelhome.about.items.AboutTitleItem
import com.naver.vapp.ui.channeltab.channelhome.about.items.AboutTopMembersItem
import com.naver.vapp.ui.channeltab.channelhome.about.items.AboutTopMembersMoreItem
import com.naver.vapp.ui.error.NoNetworkException
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import java.text.NumberFormat

@AndroidEntryPoint
class ChannelAboutFragment : Hilt_ChannelAboutFragment(R.layout.fragment_channel_about) {

    private val viewModel: ChannelAboutViewModel by viewModels()

    private val args: ChannelAboutFragmentArgs by navArgs()
    private var dialog: Dialog? = null

    private lateinit var viewBinding: FragmentChannelAboutBinding

    private var atTop = false
    private lateinit var groupAdapter: GroupAdapter<GroupieViewHolder>
    private var topMemberSection: Section? = null
    private var topMemberMoreItem: AboutTopMembersMoreItem? = null

    private lateinit var uiExceptionExecutor: UIExceptionExecutor

    private fun handleShortcutError(throwable: Throwable?) {
        // A null error means nothing to report.
        throwable ?: return
        if (throwable is NoNetworkException) {
            ToastUtil.showShortResourceToast(requireContext(), R.string.vaswidget_networkfail_title)
        } else {
            ToastUtil.showShortResourceToast(requireContext(), R.string.add_shortcut_err)
            LogManager.e(TAG, "add shortcut error", throwable)
        }
    }

    private fun initObservers() {
        viewModel.topMemberExpanded.observe(viewLifecycleOwner) { updateTopMemberExpanded(it) }
        viewModel.aboutData.observe(viewLifecycleOwner) { onDataUpdated(it) }
        viewModel.scrollOffsetEvent.observe(viewLifecycleOwner) { showInfoLayer(it) }
        viewModel.toastEvent.observe(viewLifecycleOwner) { showLevelUpDialog(it) }
        viewModel.refreshing.observe(viewLifecycleOwner) { onReceiveLevelUpResult(it) }
        viewModel.errorEvent.observe(viewLifecycleOwner) { onError(it) }
        viewModel.shortcutErrorEvent.observe(viewLifecycleOwner) { handleShortcutError(it) }
        globalViewModel.refreshEvent.observe(
            viewLifecycleOwner,
            EventObserver { reload() }
        )
    }

    private fun initArgs() {
        viewModel.applyArgs(args)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initRecyclerView() {
        groupAdapter = GroupAdapter()
        viewBinding.recyclerView.adapter = groupAdapter
        viewBinding.recyclerView.itemAnimator = null
        viewBinding.swipeRefreshLayout.setOnRefreshListener {
            reload()
            // The spinner is turned off at once, so the refresh indicator does not wait for the
            // load to finish.
            viewBinding.swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun initToolbar() {
        val layoutParams = viewBinding.collapseBackgroundView.layoutParams
        layoutParams.height =
            DeviceInfoUtil.getStatusBarHeight(requireContext()) + dpToPxInt(48)
        viewBinding.collapseBackgroundView.layoutParams = layoutParams

        viewBinding.backIv.setOnClickListener { findNavController().popBackStack() }

        /**  최상단일 때만 pull to refresh 가능 */
        viewBinding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(layout: AppBarLayout, i: Int) {
                // The offset i runs from -totalScrollRange (fully collapsed) to 0 (fully
                // expanded), so value runs from 0 to totalScrollRange and rate from 0 to 1.
                val value = i + layout.totalScrollRange
                val rate = value.toFloat() / layout.totalScrollRange.toFloat()
                // Refresh is allowed only when the bar is fully expanded and the list is scrolled
                // to its very top, so the pull gesture does not fight the app bar or list
                // scrolling.
                viewBinding.swipeRefreshLayout.isEnabled =
                    (rate == 1f && viewBinding.recyclerView.computeVerticalScrollOffset() == 0)

                // Guards the division, since totalScrollRange is 0 before the first layout.
                if (layout.totalScrollRange > 0) {
                    viewBinding.infoLayout.alpha = value.toFloat() / layout.totalScrollRange.toFloat()
                }

                val collapsedRate = 1 - rate
                viewBinding.collapsedChannelNameTv.alpha =
                    if (collapsedRate > 0.9) (collapsedRate - 0.9f) * 10 else 0f
                viewBinding.collapseBackgroundView.alpha =
                    if (collapsedRate > 0.1) {
                        ((collapsedRate - 0.1f) / 0.9f) * 0.8f// default alpha : 0.8f
                    } else {
                        0f
                    }

                // value is 0 only when the bar is fully collapsed, so atTop marks the collapsed
                // state that canDrag and the push scroll check.
                if (value == 0) {
                    atTop = true
                } else if (atTop) {
                    atTop = false
                }
            }
        })

        /**  프로필 position 조정 */
        viewBinding.cardView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val layoutParams = viewBinding.infoLayout.layoutParams as ViewGroup.MarginLayoutParams
                // A top margin above 48dp means the position was already applied, so later layout
                // passes leave it alone.
                if (layoutParams.topMargin <= dpToPxInt(48)) {
                    val channelName = viewBinding.channelNameTv.text
                    if (!channelName.isNullOrBlank() && viewBinding.coverIv.drawable != null) {
                        viewBinding.coverLayer.layoutParams.height = viewBinding.coverIv.height
                        viewBinding.coverLayer.requestLayout()

                        // The listener is removed only after the cover has a drawable and the name
                        // has text. Until both are set, the sizes it reads are not final, so it
                        // keeps running on each layout pass.
                        viewBinding.cardView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                        // The profile card sits so its centre lines up with the bottom edge of the
                        // cover image: cover height minus half the card minus half the profile
                        // image. For example, a 600px cover, a 200px card and a 100px profile give
                        // 600 - 100 - 50 = 450.
                        val minOffset = viewBinding.coverIv.height - (viewBinding.cardView.height / 2) - (viewBinding.profileIv.height / 2)
                        // The margin is never less than the toolbar bottom, so the info block
                        // cannot slide under the toolbar when the cover is short.
                        val safeMargin = if (minOffset > viewBinding.toolbar.bottom) minOffset else viewBinding.toolbar.bottom
                        layoutParams.topMargin = safeMargin
                        viewBinding.infoLayout.requestLayout()

                        val collapseLayoutParams = viewBinding.collapsingLayout.layoutParams
                        // The collapsing area is sized to hold the info block below its new
                        // margin, so the app bar scroll range follows the measured content.
                        collapseLayoutParams.height = viewBinding.infoLayout.height + safeMargin
                        viewBinding.collapsingLayout.requestLayout()
                    }
                }
            }
        })
    }

    private fun initViews() {
        uiExceptionExecutor = UIExceptionExecutor(
            childFragmentManager,
            viewBinding.errorLayout
        )

        initToolbar()
        initRecyclerView()
        viewBinding.shareLayout.setOnClickListener { showShareDialog() }
    }

    private fun loadAboutData() {
        viewModel.loadAboutData()
    }

    private fun reload() {
        loadAboutData()
    }

    private fun onDataUpdated(aboutData: ChannelAboutData?) {
        aboutData ?: return
        uiExceptionExecutor.dismiss()
        // The list is rebuilt from scratch on every update. The order of the add calls below sets
        // the order of the sections.
        groupAdapter.clear()
        bindChannelInfo(aboutData.channelInfo)
        addActivityInfoItem(aboutData.channelInfo)
        addTopMemberItems(aboutData.topActivityUsers)
        // Must run after the other sections, because it records the current item count as the
        // start position of the level block.
        val memberLevelPosition = addMemberLevelItems(aboutData.levelInfo)

        if (groupAdapter.itemCount > 0) {
            val layoutParam = viewBinding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
            (layoutParam.behavior as? AppBarLayout.Behavior)?.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                // Dragging the app bar is blocked only when the whole list fits on screen (first
                // and last items both fully visible) and the bar is not collapsed. This keeps a
                // short list from pulling the bar around.
                override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                    // With no LinearLayoutManager, the bar cannot be dragged at all.
                    val layoutManager = viewBinding.recyclerView.layoutManager as? LinearLayoutManager ?: return false
                    return (layoutManager.findLastCompletelyVisibleItemPosition() != groupAdapter.itemCount - 1) || (layoutManager.findFirstCompletelyVisibleItemPosition() != 0) || atTop
                }
            })

            // When the screen was opened from a push, the list jumps to the member level block
            // once. A position of -1 means no level items were added. The delay lets the new items
            // lay out before visibility is measured.
            if (viewModel.fromPush && memberLevelPosition > 0) {
                viewBinding.recyclerView.postDelayed(
                    {
                        val layoutManager = viewBinding.recyclerView.layoutManager as? LinearLayoutManager ?: return@postDelayed
                        // If everything already fits on screen, there is nothing to scroll to.
                        // fromPush stays set in that case, so a later data update tries again.
                        if ((layoutManager.findLastCompletelyVisibleItemPosition() == groupAdapter.itemCount - 1) &&
                            (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) && !atTop
                        ) {
                            return@postDelayed
                        }

                        viewBinding.appBarLayout.setExpanded(false)
                        viewBinding.recyclerView.smoothScrollToPosition(groupAdapter.itemCount - 1)
                        // Cleared only after the scroll has started, so the jump happens once per
                        // push.
                        viewModel.fromPush = false
                    }, DELAY_SCROLL_TO_MEMBERLEVEL_ITEM_MILLIS
                )
            }
        }
    }

    private fun onError(throwable: Throwable?) {
        throwable ?: return
        uiExceptionExecutor.handleException(throwable)
    }

    /**
     * A false result shows an error toast and keeps the current list. A true result clears the
     * list and reloads.
     */
    private fun onReceiveLevelUpResult(result: Boolean) {
        if (!result) {
            ToastUtil.showShortResourceToast(requireContext(), R.string.add_shortcut_err)
            return
        }
        groupAdapter.clear()
        loadAboutData()
    }

    private fun parseBackgroundColor(backgroundColor: String?): Int {
        // Used when the color is null, blank, or not in a form Color.parseColor accepts. In the
        // last case the parse error is logged.
        val defaultColor = Color.parseColor("#aeaeb7")
        if (backgroundColor.isNullOrBlank()) return defaultColor
        return try {
            Color.parseColor(backgroundColor)
        } catch (e: Exception) {
            LogManager.e(TAG, "parse background color error: ${viewModel.channelInfo.value?.channelName}, ${viewModel.channelCode}", e)
            defaultColor
        }
    }

    private fun logScreenEnter() {
        BALog().setSceneId("ch_info")
            .setAction(BAAction.SCENE_ENTER)
            .setClassifier("ch_info")
            .saveAndSend()
    }

    override fun onRestoreStatusBar(window: Window) {
        setStatusBarColor(window, ContextCompat.getColor(requireContext(), R.color.status_bar_clear_bg))
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showInfoLayer(pair: Pair<Int, Float>?) {
        // A null pair hides the layer. Both the close button and the touch handler set null to
        // dismiss it.
        setVisibleAll(pair != null, viewBinding.infoLayer)
        if (pair == null) {
            return
        }

        val layoutId = pair.first
        val top = pair.second
        val layer: ViewDataBinding
        // Only one layer is shown at a time, so the previous layer is removed before the new one
        // is inflated.
        viewBinding.infoLayer.removeAllViews()
        if (layoutId == R.layout.layer_channel_about_member_level) {
            layer = LayerChannelAboutMemberLevelBinding.inflate(
                LayoutInflater.from(requireContext()),
                viewBinding.infoLayer,
                true
            )
            layer.levelUpAutoText = "${getString(R.string.channel_level_description_guide)} ${getString(R.string.channel_level_description_guide_suffix)}"
            layer.levelUpConfirmText = "${getString(R.string.channel_level_description_guide_confirm)} ${getString(R.string.channel_level_description_guide_confirm_suffix)}"
            // The level-up option text is shown only when the loaded data has level descriptions.
            layer.hasLevelUpOption = !viewModel.aboutData.value?.levelInfo?.levelDescriptions.isNullOrEmpty()
        } else {
            layer = LayerChannelAboutTopActivityBinding.inflate(
                LayoutInflater.from(requireContext()),
                viewBinding.infoLayer,
                true
            )
        }

        layer.root.findViewById<ImageView>(R.id.closeBtn).setOnClickListener { viewModel.scrollOffsetEvent.value = null }
        // top comes from the list item's click, measured inside the recycler view. Adding the
        // recycler's top converts it to the layer container's coordinates.
        layer.root.y = (top + viewBinding.recyclerView.top)
        // Any touch down outside closes the layer by clearing the event. Returning false lets the
        // touch pass through to the views beneath.
        viewBinding.infoLayer.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN && viewModel.scrollOffsetEvent.value != null) {
                viewModel.scrollOffsetEvent.value = null
            }
            false
        }
    }

    private fun showLevelUpDialog(nextLevel: String) {
        var levelUpDescription = getString(R.string.apply_levelup_popup)
        levelUpDescription = String.format(levelUpDescription, nextLevel)
        val builder = SpannableString(levelUpDescription)
        // The span marks the first place where the level name appears in the formatted message.
        val levelStartIndex = levelUpDescription.indexOf(nextLevel)
        val levelEndIndex = levelStartIndex + nextLevel.length
        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.orange500)),
            levelStartIndex, levelEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        VDialogBuilder(requireContext())
            .setMessageWrapper(builder)
            .setPositiveButton(R.string.btn_ok) { dialog, _ ->
                viewModel.refresh()
                dialog.dismiss()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun showShareDialog() {
        // A second tap while the share dialog is open does nothing.
        if (dialog?.isShowing == true) {
            return
        }
        val buildHomeUrl = ShareUrlHelper.buildHomeUrl(viewModel.channelCode)
        dialog = ShareDialogHelper(
            requireContext(),
            object : ShareInterface {
                override fun getUrl(): String {
                    return buildHomeUrl
                }

                override fun getTitle(): String {
                    return getString(R.string.share_text_channel, viewModel.channelInfo.value?.channelName.orEmpty())
                }
            },
            object : SimpleShareListener() {
                override fun onSuccess(shareTo: String?) {
                }
            }
        ).show()
    }

    private fun addActivityInfoItem(channelInfo: ChannelInfo?) {
        channelInfo ?: return
        groupAdapter.add(AboutActivityInfoItem(channelInfo))
    }

    @SuppressLint("Range", "SetTextI18n")
    private fun bindChannelInfo(channelInfo: ChannelInfo?) {
        channelInfo ?: return
        viewBinding.collapseBackgroundView.setBackgroundColor(parseBackgroundColor(channelInfo.backgroundColor))
        viewBinding.memberCountTv.text = getString(R.string.channel_tab_member_count) + " " + NumberFormat.getInstance().format(channelInfo.memberCount)
    }

    private fun addMemberLevelItems(levelInfo: MemberLevelInfo?): Int {
        levelInfo ?: return -1
        val levelDescriptions = levelInfo.levelDescriptions
        if (levelDescriptions.isNullOrEmpty()) return -1
        // Position of the level title, taken before anything is added. It is returned to the
        // caller, or -1 when there is no level info or the descriptions are empty.
        val position = groupAdapter.itemCount
        groupAdapter.add(
            AboutTitleItem(
                icon = R.drawable.ic_channel_member_level_white,
                title = getString(R.string.memberlevel),
                paddingTopDp = 46f,
                paddingBottomDp = 17f,
                infoVisibility = true,
                onClickInfo = { top -> viewModel.scrollOffsetEvent.value = Pair(R.layout.layer_channel_about_member_level, top) }
            )
        )
        levelDescriptions.forEachIndexed { i, text ->
            groupAdapter.add(
                AboutMemberLevelItem(
                    level = text,
                    index = i,
                    needBottomRoundRect = (i == levelDescriptions.lastIndex && levelInfo.currentLevelName.isNullOrBlank())
                )
            )
        }
        groupAdapter.add(AboutMyLevelItem(viewModel.aboutData.value?.nickName.orEmpty(), levelInfo, viewModel.toastEvent, viewModel.channelCode))
        return position
    }

    private fun addTopMemberItems(members: TopActivityUsers?) {
        members ?: return

        groupAdapter.add(
            AboutTitleItem(
                icon = R.drawable.ic_pink_medal2,
                title = getString(R.string.topmember),
                paddingTopDp = 36f,
                paddingBottomDp = 15f,
                infoVisibility = true,
                onClickInfo = { top -> viewModel.scrollOffsetEvent.value = Pair(R.layout.layer_channel_about_top_activity, top) },
                subText = viewModel.formatDate(members.updatedAt)
            )
        )

        val topMemberItems = mutableListOf<AboutTopMembersItem>()
        members.members.forEachIndexed { i, member ->
            val item = AboutTopMembersItem(viewModel, member, (i == 0))
            // only the first three members are shown until the list is expanded
            if (i < 3) {
                groupAdapter.add(item)
            } else {
                topMemberItems.add(item)
            }
        }
        // The members after the first three are kept in a detached section.
        // updateTopMemberExpanded inserts it in front of the "more" item or removes it.
        topMemberSection = Section(topMemberItems)

        // The "more" item is told whether any hidden members exist. It is added even when the list
        // has three or fewer members.
        topMemberMoreItem = AboutTopMembersMoreItem(viewModel, topMemberItems.size > 0).also {
            groupAdapter.add(it)
        }
    }

    private fun updateTopMemberExpanded(expanded: Boolean) {
        val topMemberMore = topMemberMoreItem ?: return
        val topMemberSection = topMemberSection ?: return
        // The section is placed relative to the "more" item. If that item is no longer in the
        // adapter, for example after the list was cleared, nothing changes.
        val topMemberMoreIndex = groupAdapter.getAdapterPosition(topMemberMore)
        val itemCount = groupAdapter.itemCount
        if (topMemberMoreIndex < 0 || itemCount <= topMemberMoreIndex) {
            return
        }
        if (expanded) {
            // Inserting at the "more" item's index puts the hidden members just above it. The
            // refresh range covers the section plus the "more" item.
            groupAdapter.add(topMemberMoreIndex, topMemberSection)
            groupAdapter.notifyItemRangeChanged(topMemberMoreIndex, topMemberSection.itemCount + 1)
        } else {
            val topMemberSectionIndex = groupAdapter.getAdapterPosition(topMemberSection)
            // Collapsing when the section is not attached is a no-op, so repeated false values do
            // no harm.
            if (topMemberSectionIndex < 0) {
                return
            }
            groupAdapter.remove(topMemberSection)
            groupAdapter.notifyItemRangeChanged(topMemberSectionIndex, topMemberSection.itemCount + 1)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenEnter()
    }

    override fun onStop() {
        // The share dialog is closed when the fragment stops, and the reference is cleared so a
        // later tap builds a new one.
        if (dialog?.isShowing == true) {
            dialog?.let {
                it.dismiss()
                dialog = null
            }
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = dataBinding as FragmentChannelAboutBinding
        viewBinding.viewModel = viewModel
        // Arguments are applied before the views and observers are set up, so the first load uses
        // the channel passed in.
        initArgs()
        initViews()
        initObservers()
        // The view model keeps its data across view recreation. It loads only when nothing has
        // been loaded yet, and the observers then bind the cached data.
        if (viewModel.aboutData.value == null) {
            loadAboutData()
        }
    }

    companion object {
        private const val TAG = "ChannelAboutFragment"
        private const val DELAY_SCROLL_TO_MEMBERLEVEL_ITEM_MILLIS = 300L
    }
}
