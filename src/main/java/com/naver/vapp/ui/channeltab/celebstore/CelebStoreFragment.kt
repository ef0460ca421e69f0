package com.naver.vapp.ui.channeltab.celebstore

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.support.presenteradapter.PresenterLoopAdapter
import com.naver.vapp.R
import com.naver.vapp.VApplication
import com.naver.vapp.base.groupie.StoreFooterItem
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.base.navigation.safeNavigate
import com.naver.vapp.base.scheme.VSchemeWrapper
import tv.vlive.ui.share.ShareDialogHelper
import com.naver.vapp.base.widget.share.ShareInterfaceUtil
import com.naver.vapp.databinding.FragmentCelebStoreNewBinding
import com.naver.vapp.model.store.celeb.CelebStoreHome
import com.naver.vapp.model.store.common.CelebStoreChannelBundle
import com.naver.vapp.model.store.common.CelebStoreTab
import com.naver.vapp.model.store.common.StoreBanner
import com.naver.vapp.model.store.common.StoreChannel
import com.naver.vapp.model.store.common.StoreProductType
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.shared.extension.setVisibleAll
import com.naver.vapp.shared.util.AnimationUtils
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.ui.channeltab.celebstore.list.groupie.CelebStoreListLabelItem
import com.naver.vapp.ui.channeltab.celebstore.list.groupie.CelebStoreMembershipItem
import com.naver.vapp.ui.channeltab.celebstore.list.groupie.CelebStoreTopTouchDistributorItem
import com.naver.vapp.ui.error.EmptyContentException
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.globaltab.more.store.main.StoreManager
import com.naver.vapp.ui.home.HomeActivity
import com.naver.vapp.ui.uke.FooterPresenter
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject

@AndroidEntryPoint
class CelebStoreFragment : Hilt_CelebStoreFragment(R.layout.w1) {

    @Inject
    lateinit var navigator: Navigator
    lateinit var binding: FragmentCelebStoreNewBinding
    private val uiExceptionExecutor by lazy { UIExceptionExecutor(childFragmentManager, binding.storeErrorFragment) }
    private val bannerAdapter by lazy { PresenterLoopAdapter() }
    private val adapter by lazy { GroupAdapter<GroupieViewHolder>() }
    private val displayedGroups = mutableListOf<Group>()
    private val baseGroups = mutableListOf<Group>()
    private var isLoading = false
    internal var currentBanner: StoreBanner? = null
    private val navArgs: CelebStoreFragmentArgs by navArgs()
    internal val viewModel: CelebStoreViewModel by viewModels()
    private var isFooterFolded = true
    // Status-bar inset applied in setupWindowInsets; 0 until insets arrive.
    private var topInset = 0
    private lateinit var listManager: CelebStoreListManager

    private fun setLoadingView(isLoading: Boolean) {
        if (binding.pullToRefresh.isRefreshing) {
            binding.pullToRefresh.isRefreshing = false
        }
        binding.loadingView.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private fun updateTitleVisibility() {
        setVisibleAll(viewModel.hasBanners(), binding.brightTitleGroup)
        setVisibleAll(viewModel.hasBanners() && !viewModel.isFromChannel, binding.btnCelebIcon)
        setVisibleAll(!viewModel.hasBanners(), binding.darkTitleGroup, binding.btnShareCelebStoreDark, binding.viewHideBanner)
        setVisibleAll(!viewModel.hasBanners() && !viewModel.isFromChannel, binding.btnCelebIconDark)
        updateTopTouchItem()
    }

    private fun updateTabVisibilityOnScroll() {
        val topTouchedOffset = getTopTouchOffset()
        if (viewModel.hasBanners()) {
            // An offset of 0 or less means the top touch area has scrolled away (or its neighbour
            // has no view holder and reads -1), so the dark title bar fades in and the status bar
            // switches to light mode.
            if (topTouchedOffset <= 0f && binding.darkTitleGroup.visibility != View.VISIBLE) {
                AnimationUtils.toggleFade(binding.viewHideBanner, true)
                AnimationUtils.toggleFade(binding.darkTitleGroup, true)
                AnimationUtils.toggleFade(binding.btnShareCelebStoreDark, true)
                AnimationUtils.toggleFade(binding.btnCelebIconDark, true)
                binding.brightTitleGroup.visibility = View.GONE
                setVisibleAll(false, binding.brightTitleGroup, binding.btnCelebIcon)
                setLightSystemUi()
            }
            // The reverse swap: the banner area is back in view, so the bright title shows again
            // over the immersive layout.
            if (topTouchedOffset > 0 && binding.brightTitleGroup.visibility != View.VISIBLE) {
                AnimationUtils.toggleFade(binding.viewHideBanner, false)
                if (!viewModel.isFromChannel) {
                    AnimationUtils.toggleFade(binding.btnCelebIcon, true)
                }
                AnimationUtils.toggleFade(binding.brightTitleGroup, true)
                setVisibleAll(false, binding.darkTitleGroup, binding.btnShareCelebStoreDark, binding.btnCelebIconDark)
                setImmersiveUi()
            }
        }
        // The sticky tab is only driven when there is more than one tab and the list has scrolled;
        // with one tab it never appears.
        if (listManager.celebStoreHome.tabs.size > 1 && binding.celebStoreListContainer.computeVerticalScrollOffset() > 0) {
            updateFakeTab(getLabelOffset())
        }

        // At the very top of the list the sticky tab is always hidden and disabled, whatever
        // updateFakeTab decided, so it cannot take taps meant for the real label row.
        if (binding.celebStoreListContainer.computeVerticalScrollOffset() <= 0) {
            binding.fakeCelebStoreTab.visibility = View.INVISIBLE
            binding.fakeCelebStoreTab.isEnabled = false
        }
    }

    private fun shareChannel() {
        ShareDialogHelper(requireContext(), ShareInterfaceUtil.createStoreShare(viewModel.channelCode)).show()
    }

    private fun updateCelebStore(celebStore: CelebStoreHome) {
        recordVisit(celebStore)
        updateChannelIcon(celebStore.channel)
        // With no stickers, light sticks, channel bundles or videos there is nothing to list, so
        // the empty-content error is shown instead. Refresh stays enabled so the user can pull to
        // retry.
        if (celebStore.stickers.isNullOrEmpty() && celebStore.lightSticks.isNullOrEmpty() &&
            celebStore.channelBundles.isNullOrEmpty() && celebStore.videos.isNullOrEmpty()
        ) {
            executeExceptionUi(EmptyContentException(R.string.hz))
            binding.pullToRefresh.isEnabled = true
            return
        }

        // The tab-change callback updates the label row, the sticky tab and the view model's
        // tabIndex, then rebuilds the list. These must stay in step or the two tab bars show
        // different selections.
        listManager = CelebStoreListManager(
            celebStore,
            { navigateToItem(it) },
            { position ->
                updateSelectedLabel(position)
                binding.fakeCelebStoreTab.selectTab(position)
                viewModel.tabIndex = position
                refreshList()
            }
        )

        updateBanners(celebStore.banners)
        // Both lists are cleared before rebuilding. buildBaseGroups appends to baseGroups, so
        // skipping this clear would duplicate the header items on every reload.
        displayedGroups.clear()
        baseGroups.clear()
        displayedGroups.addAll(buildBaseGroups(celebStore))
        // listManager must already be assigned here, because buildManagerGroups and addTabLayer
        // both read it.
        displayedGroups.addAll(buildManagerGroups(viewModel.tabIndex))
        displayedGroups.add(createFooterItem())
        hideErrorView()
        binding.pullToRefresh.isEnabled = true
        updateTitleVisibility()
        binding.celebStoreListContainer.visibility = View.VISIBLE
        adapter.update(displayedGroups)
    }

    /**
     * This rebuild reuses the cached baseGroups and only swaps the tab content and footer below
     * them. A new footer item is made each time, carrying the current fold state.
     */
    private fun refreshList() {
        displayedGroups.clear()
        displayedGroups.addAll(baseGroups)
        displayedGroups.addAll(listManager.groups)
        displayedGroups.add(createFooterItem())
        adapter.update(displayedGroups)
    }

    private fun updateSelectedLabel(selectedPosition: Int) {
        // The label row is notified with the selected position as the payload, so it can rebind
        // just that change. A position below 0 means it is not in the adapter, and the notify is
        // skipped.
        val labelGroup = displayedGroups.find { it is CelebStoreListLabelItem }
        labelGroup?.let {
            val position = adapter.getAdapterPosition(it)
            if (position >= 0) {
                adapter.notifyItemChanged(position, selectedPosition)
            }
        }
    }

    private fun updateTopTouchItem() {
        // The top touch item is given the space left above the content: 235dp minus the status-bar
        // inset. For example, with 235dp at 3x density (705px) and a 72px inset, it gets 633px. It
        // is only sent when logged in and the item sits at position 0.
        if (viewModel.hasBanners() && adapter.groupCount > 0 && adapter.getTopLevelGroup(0) is CelebStoreTopTouchDistributorItem) {
            adapter.notifyItemChanged(0, 235.dpToPxInt() - topInset)
        }
    }

    private fun updateFakeTab(tabOffset: Float) {
        // A negative offset means the label row has scrolled above the list top, so the sticky
        // copy takes its place. A missing view holder also yields -1, which shows the sticky tab
        // as well.
        if (0 > tabOffset && binding.fakeCelebStoreTab.visibility != View.VISIBLE) {
            binding.fakeCelebStoreTab.visibility = View.VISIBLE
            binding.fakeCelebStoreTab.isEnabled = true
        } else if (0 < tabOffset && binding.fakeCelebStoreTab.visibility == View.VISIBLE) {
            binding.fakeCelebStoreTab.visibility = View.INVISIBLE
            binding.fakeCelebStoreTab.isEnabled = false
        } else if (50 >= tabOffset && binding.fakeCelebStoreTab.visibility == View.GONE) {
            binding.fakeCelebStoreTab.visibility = View.INVISIBLE
        }
    }

    private fun recordVisit(celebStore: CelebStoreHome) {
        val storeManager = VApplication.getManager(requireContext().applicationContext, StoreManager::class.java)
        // Picks the newest latestUpdatedAt across all tabs, ignoring nulls. If every tab lacks it,
        // the visit is recorded with Date(0).
        val updatedAt =
            celebStore.tabs.fold(0L) { acc, tab ->
                tab.latestUpdatedAt?.let {
                    if (acc < it) {
                        it
                    } else {
                        acc
                    }
                } ?: acc
            }
        storeManager?.visit(viewModel.channelCode, Date(updatedAt))
    }

    private fun setupScrollListener() {
        binding.celebStoreListContainer.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    updateTabVisibilityOnScroll()

                    // Pull-to-refresh is allowed only when the list is scrolled to the very top
                    // and no item has reported an ongoing touch or load through isLoading.
                    binding.pullToRefresh.isEnabled =
                        !binding.celebStoreListContainer.canScrollVertically(-1) && !isLoading
                }
            }
        )
    }

    private fun addTabLayer(celebStore: CelebStoreHome) {
        // Any VIDEO tab is removed from the model's tab list before the tabs are shown, so the tab
        // bars never offer it. This changes celebStore.tabs in place.
        val canRemoveVideoTab = celebStore.tabs.firstOrNull { it.type == CelebStoreTab.Type.VIDEO }
        canRemoveVideoTab?.let { (celebStore.tabs as MutableList<CelebStoreTab>).remove(it) }
        // Without videos, light sticks or stickers, no label row or tab bar is added; only the
        // membership item, if any, remains above the footer.
        if (celebStore.videos.isNullOrEmpty() && celebStore.lightSticks.isNullOrEmpty() && celebStore.stickers.isNullOrEmpty()) {
            return
        }
        val highlightSubscribe = !viewModel.hasChannelBundles() && viewModel.hasBanners()
        if (listManager.celebStoreHome.tabs.size > 1) {
            binding.fakeCelebStoreTab.setTabs(celebStore.tabs, viewModel.tabIndex)
            binding.fakeCelebStoreTab.onClickTab = { position ->
                celebStore.tabs[position].hasSelected = true
                viewModel.tabIndex = position
                updateSelectedLabel(position)
                listManager.buildPageItems(position)
                refreshList()
            }
            // The sticky tab starts disabled; updateFakeTab enables it only once the real label
            // row has scrolled off screen.
            binding.fakeCelebStoreTab.isEnabled = false
        }

        baseGroups.add(
            CelebStoreListLabelItem(
                celebStore,
                viewModel,
                highlightSubscribe
            ) { position ->
                binding.fakeCelebStoreTab.selectTab(position)
                viewModel.tabIndex = position
                listManager.buildPageItems(position)
                refreshList()
            }
        )
    }

    private fun hideErrorView() {
        binding.storeErrorFragment.visibility = View.GONE
        uiExceptionExecutor.dismiss()
    }

    private fun executeExceptionUi(it: Throwable?) {
        setVisibleAll(false, binding.brightTitleGroup, binding.celebStoreListContainer, binding.btnCelebIcon)
        if (!viewModel.isFromChannel) {
            binding.btnCelebIconDark.visibility = View.VISIBLE
        }
        setVisibleAll(true, binding.darkTitleGroup, binding.btnShareCelebStoreDark, binding.viewHideBanner)
        binding.storeErrorFragment.visibility = View.VISIBLE
        uiExceptionExecutor.handleException(it)
    }

    private fun getFanshipItem(storeChannelBundles: List<CelebStoreChannelBundle>): CelebStoreMembershipItem {
        return CelebStoreMembershipItem(
            storeChannelBundles,
            viewModel.hasBanners(),
            viewModel.hasChannelBundles(),
            { bundle -> findNavController().safeNavigate(R.id.Dl, bundleOf("bundleSeq" to bundle.bundleSeq)) },
            {
                // While this item reports busy, pull-to-refresh is turned off and the scroll
                // listener will not turn it back on.
                binding.pullToRefresh.isEnabled = !it
                isLoading = it
            }
        )
    }

    private fun createFooterItem(): StoreFooterItem {
        return StoreFooterItem(
            object : FooterPresenter.OnFooterFoldListener {
                override fun onFoldChanged(isManualFolded: Boolean) {
                    // The list is scrolled 300dp when the footer folds or unfolds, so the changed
                    // footer comes into view. The fold flag is flipped here rather than taken from
                    // isManualFolded, so rebuilt footers keep the last state.
                    binding.celebStoreListContainer.scrollBy(0, 300.dpToPxInt())
                    isFooterFolded = !isFooterFolded
                }
            },
            60.dpToPxInt(),
            isFooterFolded
        )
    }

    private fun buildBaseGroups(celebStore: CelebStoreHome): List<Group> {
        if (viewModel.hasBanners()) {
            // The top touch area exists only for logged-in users. Other code finds it at position
            // 0 or skips it by type.
            baseGroups.add(getTouchLayerItem())
        }
        if (!celebStore.channelBundles.isNullOrEmpty()) {
            baseGroups.add(getFanshipItem(celebStore.channelBundles!!))
        }

        addTabLayer(celebStore)
        return baseGroups
    }

    private fun buildManagerGroups(position: Int): List<Group> {
        listManager.buildPageItems(position)
        return listManager.groups
    }

    /**
     * Gives the y of the label row's view. It is -1 when the row is not bound or not in the
     * adapter, which counts as "scrolled past", and 0 when there is no label row at all.
     */
    private fun getLabelOffset(): Float =
        displayedGroups.find { it is CelebStoreListLabelItem }?.let {
            val position = adapter.getAdapterPosition(it)
            if (position >= 0) {
                binding.celebStoreListContainer
                    .findViewHolderForAdapterPosition(position)
                    ?.itemView
                    ?.y
                    ?: -1f
            } else {
                -1f
            }
        } ?: 0f

    // y of the first item below the top touch area
    private fun getTopTouchOffset(): Float =
        displayedGroups.find { it !is CelebStoreTopTouchDistributorItem }?.let {
            val position = adapter.getAdapterPosition(it)
            if (position >= 0) {
                binding.celebStoreListContainer
                    .findViewHolderForAdapterPosition(position)
                    ?.itemView
                    ?.y
                    ?: -1f
            } else {
                -1f
            }
        } ?: 0f

    private fun getTouchLayerItem() =
        CelebStoreTopTouchDistributorItem(
            if (viewModel.getBannerCount() > 1) binding.bannerCelebStore else null,
            topInset,
            {
                binding.pullToRefresh.isEnabled = !it
                isLoading = it
            },
            {
                // A tap on the top area opens the banner currently snapped into view. The click is
                // logged only when the scheme maps to a known product type. It opens only when the
                // host is a HomeActivity.
                currentBanner?.scheme?.let { scheme ->
                    StoreProductType.getProductType(scheme)?.let { type ->
                        logBannerClick(type.label)
                    }
                    (activity as? HomeActivity)?.let {
                        VSchemeWrapper.run(it, scheme)
                    }
                }
            }
        )

    private fun setupIconButtons() {
        binding.btnCelebIcon.visibility = if (!viewModel.isFromChannel) View.VISIBLE else View.GONE
        binding.btnCelebIconDark.visibility = if (viewModel.isFromChannel) View.GONE else View.VISIBLE
        binding.btnCelebIcon.setOnClickListener {
            viewModel.homeLiveData.value?.channel?.let { channel ->
                navigator.openChannelTab(channel.channelCode, channel.name ?: "")
                logChannelIconClick()
            }
        }
        binding.btnCelebIconDark.setOnClickListener {
            viewModel.homeLiveData.value?.channel?.let { channel ->
                navigator.openChannelTab(channel.channelCode, channel.name ?: "")
                logChannelIconClick()
            }
        }
    }

    private fun initCelebStoreBannerList() {
        val helper = PagerSnapHelper()
        binding.bannerCelebStore.layoutManager =
            LinearLayoutManager(binding.bannerCelebStore.context, RecyclerView.HORIZONTAL, false)
        helper.attachToRecyclerView(binding.bannerCelebStore)
        binding.bannerCelebStore.adapter = bannerAdapter
        binding.bannerCelebStore.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                // Remembers the last snapped page so exposure is logged once per page change, not
                // on every scroll frame.
                var lastSnapPosition = RecyclerView.NO_POSITION
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val snapView = helper.findSnapView(binding.bannerCelebStore.layoutManager) ?: return
                    val position = binding.bannerCelebStore.getChildAdapterPosition(snapView)
                    if (position == RecyclerView.NO_POSITION) return
                    if (lastSnapPosition != position) {
                        lastSnapPosition = position
                        // The snapped child's adapter position can be NO_POSITION while the layout
                        // changes. Such frames are skipped above.
                        val banner = bannerAdapter.getObject(position % bannerAdapter.size()) as StoreBanner
                        StoreProductType.getProductType(banner.scheme)?.let { type ->
                            logBannerExposure(type.label)
                        }
                        currentBanner = banner
                    }
                }
            }
        )
    }

    private fun initObservers() {
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            setLoadingView(isLoading)
        }
        viewModel.channelIconUrl.observe(viewLifecycleOwner) { iconUrl ->
            setChannelIconUrl(iconUrl)
        }
        viewModel.homeLiveData.observe(viewLifecycleOwner) { celebStore ->
            updateCelebStore(celebStore)
        }
        viewModel.errorEvent.observe(viewLifecycleOwner) { executeExceptionUi(it) }
        globalViewModel.refreshEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                onPageShown()
            }
        )
    }

    private fun setImmersiveUi() {
        activity?.window?.let { window ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The light navigation bar flag exists only from API 26, so older versions get the
                // fullscreen layout alone.
                window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                )
            } else {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
        }
    }

    private fun setLightSystemUi() {
        activity?.window?.let { window ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    window.decorView.systemUiVisibility = (
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                        )
                } else {
                    window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                }
            }
        }
    }

    override fun onRestoreStatusBar(window: Window) {
        setStatusBarColor(
            window,
            ContextCompat.getColor(requireContext(), R.color.jl)
        )
    }

    private fun setTransparentStatusBar() {
        activity?.window?.run {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            setImmersiveUi()
            statusBarColor = Color.TRANSPARENT
        }
    }

    private fun navigateToItem(item: CelebStoreItem) {
        when (item) {
            is CelebStoreVlivePlus ->
                findNavController().safeNavigate(
                    R.id.ZJ,
                    bundleOf(
                        "productId" to item.video.storeTicket!!.ticketId,
                        "ticketId" to item.video.storeTicket!!.ticketId
                    )
                )
            is CelebStoreLightStick ->
                findNavController().safeNavigate(
                    R.id.vR,
                    bundleOf(
                        "stickSeq" to item.stick.stickSeq.toInt()
                    )
                )
            is CelebStoreSticker ->
                findNavController().safeNavigate(
                    R.id.PR,
                    bundleOf(
                        "packSeq" to item.sticker.packSeq.toInt()
                    )
                )
        }
    }

    private fun logBannerClick(productType: String) {
        BALog()
            .setSceneId("celeb_store")
            .setAction(BAAction.CLICK)
            .setClassifier("exposure_storebanner")
            .putExtra("product_type", productType)
            .send()
    }

    private fun logChannelIconClick() {
        BALog()
            .setSceneId("celeb_store")
            .setAction(BAAction.CLICK)
            .setClassifier("channel_icon")
            .send()
    }

    private fun logSceneEnter(channelCode: String) {
        BALog()
            .setSceneId("celeb_store")
            .setAction(BAAction.SCENE_ENTER)
            .setClassifier("celeb_store")
            .putExtra("channel_code", channelCode)
            .send()
    }

    private fun logBannerExposure(productType: String) {
        BALog()
            .setSceneId("celeb_store")
            .setAction(BAAction.EXPOSURE)
            .setClassifier("exposure_storebanner")
            .putExtra("product_type", productType)
            .send()
    }

    private fun logChannelIconExposure() {
        BALog()
            .setSceneId("celeb_store")
            .setAction(BAAction.EXPOSURE)
            .setClassifier("channel_icon")
            .send()
    }

    private fun updateBanners(banners: List<StoreBanner>?) {
        if (banners.isNullOrEmpty()) {
            binding.celebStoreBannerDot.visibility = View.GONE
            binding.bannerCelebStore.visibility = View.GONE
            binding.tvBannerTitle1.visibility = View.GONE
            binding.tvBannerTitle2.visibility = View.GONE
            binding.viewHideBanner.visibility = View.VISIBLE
            setLightSystemUi()
        } else {
            binding.viewHideBanner.visibility = View.GONE
            binding.celebStoreBannerDot.visibility = View.VISIBLE
            binding.bannerCelebStore.visibility = View.VISIBLE
            // The page dots appear only with two or more banners; for a single banner they become
            // INVISIBLE below, keeping their space.
            binding.celebStoreBannerDot.isVisible = banners.size > 1
            StoreProductType.getProductType(banners.first().scheme)?.let { type ->
                logBannerExposure(type.label)
            }
            binding.tvBannerTitle1.text = banners.first().mainTitle1
            binding.tvBannerTitle2.text = banners.first().mainTitle2
            binding.tvBannerTitle2.isVisible = banners.first().mainTitle2.isNullOrBlank().not()
            if (banners.size > 1) {
                binding.celebStoreBannerDot.pageCount = banners.size
            } else {
                binding.celebStoreBannerDot.visibility = View.INVISIBLE
            }
            // The banner RecyclerView is set up once. Later reloads only swap the adapter contents
            // and jump back to page 0, and currentBanner is reset to match.
            if (binding.bannerCelebStore.adapter == null) {
                initCelebStoreBannerList()
            }
            bannerAdapter.clear()
            bannerAdapter.addAll(banners)
            (binding.bannerCelebStore.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0)
            currentBanner = banners.first()
        }
    }

    private fun updateChannelIcon(channel: StoreChannel?) {
        if (channel == null) {
            binding.btnCelebIcon.visibility = View.GONE
            binding.btnCelebIconDark.visibility = View.GONE
        }
    }

    private fun setChannelIconUrl(url: String?) {
        binding.btnCelebIcon.setIcon(url)
        binding.btnCelebIconDark.setIcon(url)
    }

    override fun onPageReset() {
        // Until insets have been applied, topInset is 0 and the height sent to the top touch item
        // would be wrong, so the update is skipped.
        if (topInset != 0) {
            updateTopTouchItem()
        }
    }

    override fun onPageShown() {
        viewModel.loadHome()
    }

    fun setupWindowInsets(outsideView: View, insideView: View) {
        setTransparentStatusBar()
        ViewCompat.setOnApplyWindowInsetsListener(outsideView) { _, insets ->
            val params = insideView.layoutParams as ViewGroup.MarginLayoutParams
            // The content is pushed down by the status-bar height and the inset is kept for the
            // top touch item. The insets are then consumed so children do not pad again.
            params.setMargins(0, insets.systemWindowInsetTop, 0, 0)
            insideView.layoutParams = params
            topInset = insets.systemWindowInsetTop
            insets.consumeSystemWindowInsets()
        }
    }

    fun setupViews() {
        setupIconButtons()
        setupScrollListener()
        binding.celebStoreListContainer.layoutManager = LinearLayoutManager(requireContext())
        // With no item animator, the frequent whole-list swaps in refreshList run without
        // cross-fades.
        binding.celebStoreListContainer.itemAnimator = null
        binding.celebStoreListContainer.adapter = adapter

        binding.btnCloseCelebStore.setOnClickListener { popBackStackOnce() }
        binding.btnCloseCelebStoreDark.setOnClickListener { popBackStackOnce() }
        binding.btnShareCelebStore.setOnClickListener { shareChannel() }
        binding.btnShareCelebStoreDark.setOnClickListener { shareChannel() }
        binding.pullToRefresh.setOnRefreshListener { onPageShown() }

        val sales = getString(R.string.PI)
        val pattern = String.format(getString(R.string.iP), sales)
        // The clickable range covers the first place the sales text appears inside the formatted
        // sentence. If that text is absent, indexOf returns -1 and setSpan throws.
        val spanStart = pattern.indexOf(sales)
        val spanEnd = spanStart + sales.length

        binding.tvEndOfSale.text = SpannableString(pattern)
            .apply {
                setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            navigator.openPurchases(1)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = false
                        }
                    },
                    spanStart,
                    spanEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.Vj)), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

        binding.tvEndOfSale.isClickable = true
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        binding.tvEndOfSale.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.readArguments(navArgs.toBundle())
        logSceneEnter(viewModel.channelCode)
        if (!viewModel.isFromChannel) {
            logChannelIconExposure()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = getBinding<FragmentCelebStoreNewBinding>()
        binding.setCelebStoreViewModel(viewModel)
        setupWindowInsets(binding.layoutCelebStore, binding.layoutContent)

        initObservers()
        setupViews()
        hideErrorView()

        // The home is loaded only when none is cached, so recreating the view after a back
        // navigation reuses the last result.
        if (viewModel.homeLiveData.value == null) {
            viewModel.loadHome()
        }
    }

    companion object {
        const val ARG_TAB = "tab"
        const val ARG_FROM_CHANNEL = "fromChannel"
        const val ARG_CHANNEL_CODE = "channelCode"
    }
}
