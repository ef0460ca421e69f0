package com.naver.vapp.ui.globaltab.more.purchased

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.IntDef
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.naver.support.presenteradapter.PagerPageAdapter
import com.naver.vapp.R
import com.naver.vapp.base.ba.BAScreen
import com.naver.vapp.base.downloader.DownloadCommons
import com.naver.vapp.base.downloader.VDownloadManager
import com.naver.vapp.base.navigation.NavAnimationType
import com.naver.vapp.base.navigation.NavControllerType
import com.naver.vapp.base.navigation.NavParams
import com.naver.vapp.base.widget.BaseFragment
import com.naver.vapp.base.widget.navigator
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder
import com.naver.vapp.databinding.FragmentPurchasesBinding
import com.naver.vapp.model.common.VideoModel
import com.naver.vapp.model.store.Product
import com.naver.vapp.model.store.TicketInventory
import com.naver.vapp.model.store.main.StickerPack
import com.naver.vapp.model.store.sticker.StickerList
import com.naver.vapp.shared.api.conninfo.ConnInfoManager
import com.naver.vapp.shared.extension.ChannelCode
import com.naver.vapp.shared.extension.toVideo
import com.naver.vapp.shared.util.ListUtils
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.shared.util.StringUtils
import com.naver.vapp.ui.globaltab.more.purchased.listener.OnPurchasesScrollChangedListener
import com.naver.vapp.ui.globaltab.more.purchased.listener.OnVliveProductListener
import com.naver.vapp.ui.globaltab.more.purchased.model.FanshipInventory
import com.naver.vapp.ui.globaltab.more.store.sticker.Result
import com.naver.vapp.ui.globaltab.more.store.sticker.StickerManager
import app.core.analytics.log.click.sender.ClickLogSender
import tv.vlive.log.analytics.AnalyticsLogger

/**
 * Hosts the purchase tabs in a ViewPager and acts as the scroll and product listener each page
 * reports back to.
 */
class PurchasesFragment : BaseFragment(), OnVliveProductListener, OnPurchasesScrollChangedListener {

    /**
     * The TAB_ values double as ViewPager positions, so they must match the order pages are added
     * in onViewCreated.
     */
    companion object {
        const val TAB_FANSHIP = 0
        const val TAB_VLIVE_PLUS = 1
        const val TAB_LIGHT_STICK = 2
        const val TAB_STICKER = 3

        const val ARG_TAB = "TAB"
        const val ARG_DOWNLOAD = "DOWNLOAD"

        /**
         * The isVisibleTab flag is stored under ARG_DOWNLOAD and is handed only to the VLIVE+
         * page.
         */
        fun createArguments(@PurchaseTab tab: Int, isVisibleTab: Boolean): Bundle {
            return Bundle().apply {
                putInt(ARG_TAB, tab)
                putBoolean(ARG_DOWNLOAD, isVisibleTab)
            }
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(TAB_FANSHIP, TAB_VLIVE_PLUS, TAB_LIGHT_STICK, TAB_STICKER)
    annotation class PurchaseTab

    private var downloadListeners: MutableList<DownloadCommons.DownloadListener>? = null
    private var vlivePlusPage: PurchasesVlivePlusPage? = null
    private var channelPlusPage: PurchasesChannelPlusPage? = null
    private var lightStickPage: PurchasesLightStickPage? = null
    private var stickerPage: PurchasesStickerPage? = null
    private var fanshipPage: PurchasesFanshipPage? = null

    private lateinit var binding: FragmentPurchasesBinding
    protected lateinit var pageAdapter: PagerPageAdapter

    private var selectedTab: Int? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPurchasesBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Resets selectedTab so a later view built without arguments starts on the fanship tab.
     */
    override fun onDestroy() {
        for (page in pageAdapter.pages) {
            page.onDestory()
        }
        selectedTab = TAB_FANSHIP
        super.onDestroy()
    }

    /**
     * Runs before super so listeners registered with VDownloadManager stop firing once the view is
     * gone.
     */
    override fun onDestroyView() {
        // Release the download listeners registered by the pages
        if (downloadListeners != null && downloadListeners!!.size > 0) {
            onProductUpdated()
        }
        super.onDestroyView()
    }

    /**
     * The list is created here, before any page can call setDownloadListener.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        downloadListeners = ArrayList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Arguments, when present, override the remembered tab, so a rebuilt view returns to the
        // tab it was opened with rather than the last one selected.
        var tabIndex = selectedTab ?: TAB_FANSHIP
        var isVisibleTab = false
        if (arguments != null) {
            tabIndex = requireArguments().getInt(ARG_TAB, TAB_FANSHIP)
            isVisibleTab = requireArguments().getBoolean(ARG_DOWNLOAD, false)
        }
        // The channel-plus page is built but never added to the adapter, so it shows no tab.
        vlivePlusPage = PurchasesVlivePlusPage(this, childFragmentManager, this, isVisibleTab, tabIndex)
        stickerPage = PurchasesStickerPage(this, childFragmentManager, this, tabIndex)
        channelPlusPage = PurchasesChannelPlusPage(this, childFragmentManager, this, tabIndex)
        lightStickPage = PurchasesLightStickPage(this, childFragmentManager, this, tabIndex)
        fanshipPage = PurchasesFanshipPage(this, childFragmentManager, this, tabIndex)
        // Add order defines tab positions: fanship 0, VLIVE+ 1, light stick 2, sticker 3.
        pageAdapter = PagerPageAdapter()
        pageAdapter.addPage(fanshipPage)
        pageAdapter.addPage(vlivePlusPage)
        pageAdapter.addPage(lightStickPage)
        pageAdapter.addPage(stickerPage)
        // Keeps every page alive offscreen (limit 3 for four pages), so switching tabs does not
        // rebuild them.
        binding.viewPager.offscreenPageLimit = pageAdapter.count - 1
        binding.viewPager.adapter = pageAdapter
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            // Position maps straight to a TAB_ constant, so this relies on the add order above.
            override fun onPageSelected(position: Int) {
                selectedTab = position
                when (position) {
                    TAB_FANSHIP -> {
                        fanshipPage!!.loadFirstPage()
                        AnalyticsLogger.getInstance().logPurchasesFanshipTab()
                    }
                    TAB_VLIVE_PLUS -> {
                        vlivePlusPage!!.reloadContent()
                        AnalyticsLogger.getInstance().logPurchasesVlivePlusTab()
                    }
                    TAB_LIGHT_STICK -> {
                        lightStickPage!!.loadData()
                    }
                    TAB_STICKER -> {
                        stickerPage!!.loadData()
                        AnalyticsLogger.getInstance().logPurchasesStickerTab()
                    }
                }
            }
        })
        binding.tabStrip.setViewPager(binding.viewPager)
        binding.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // Set after the listener is attached so a move to a non-zero tab fires onPageSelected and
        // records selectedTab; tab 0 may not fire it, so selectedTab is recorded here as well.
        binding.viewPager.currentItem = tabIndex
        selectedTab = binding.viewPager.currentItem
        onBAScreenChanged(BAScreen.Purchased)
        AnalyticsLogger.logScreen("Purchased")

        // Mark sticker packs that are already downloaded
        if (selectedTab != null && selectedTab!! == TAB_STICKER && stickerPage!!.getAdapter() != null && stickerPage!!.getAdapter().itemCount > 0) {
            val count: Int = stickerPage!!.getAdapter().itemCount
            for (i in 0 until count) {
                if (stickerPage!!.getAdapter()[i] is StickerList) {
                    val result: Result<StickerPack> =
                        StickerManager.getInstance().getPackBySeq((stickerPage!!.getAdapter()[i] as StickerList).packSeq)

                    // A pack counts as downloaded only when the lookup succeeds and its download
                    // info says yes.
                    if (result.hasValue() && result.getValue().downInfo != null && result.getValue().downInfo
                            .downloadYn
                    ) {
                        (stickerPage!!.getAdapter()[i] as StickerList).isDownloaded = true
                        stickerPage!!.getAdapter().notifyItemChanged(i)
                    }
                }
            }
        }

        // Tied to the view lifecycle, so server update events stop refreshing pages after
        // onDestroyView.
        globalViewModel.refreshEvent.observe(viewLifecycleOwner, {
            refreshCurrentPage()
        })
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

    }

    override fun onScrolled(index: Int, recyclerView: RecyclerView, dx: Int, dy: Int) {

    }

    override fun onPageSelected2(index: Int) {
        // Index 0 restores the title bar to its resting position.
        if (index == 0) {
            binding.header.translationY = 0f
        }
    }

    override fun setDownloadListener(downloadListener: DownloadCommons.DownloadListener) {
        downloadListeners!!.add(downloadListener)
    }

    /**
     * Unregisters every collected listener from the download manager; the list itself is not
     * cleared.
     */
    override fun onProductUpdated() {
        for (downloadListener in downloadListeners!!) {
            VDownloadManager.getInstance().removeDownloadListener(downloadListener)
        }
    }

    fun openBack() {
        popBackStackOnce()
    }

    fun openHelp() {
        navigator(this).navigate(
            R.id.customer,
            NavControllerType.MAIN,
            bundleOf("webviewUri" to ConnInfoManager.getInstance().helpUrl),
            NavParams(NavAnimationType.MODAL)
        )
    }

    fun openFanshipTab() {
        navigator(this).moveToTab(TAB_FANSHIP)
    }

    fun openVlivePlusTab() {
        navigator(this).moveToTab(TAB_VLIVE_PLUS)
    }

    fun openLightStickTab() {
        navigator(this).moveToTab(TAB_LIGHT_STICK)
    }

    fun openStickerTab() {
        navigator(this).moveToTab(TAB_STICKER)
    }

    fun openFanshipBundle(fanshipInventory: FanshipInventory) {
        // A missing ticket yields channel 0, which still passes the negative check.
        val channelSeq: Int = fanshipInventory.ticket.ticket.data?.channelSeq ?: 0
        if (channelSeq < 0) return
        // Leaves without navigating when the channel seq has no channel code.
        val communityId = ChannelCode.toChannelCode(channelSeq.toLong()) ?: return
        val fanshipBundleSeq = fanshipInventory.ticket.ticket.data?.fanshipProdSeq?.toLong() ?: 0L
        navigator(this).openBundle(fanshipBundleSeq)
    }

    fun openTicketDetail(stick: TicketInventory) {
        // A stickSeq that is not numeric makes toInt throw.
        if (stick.ticket.data?.stickSeq != null) {
            val stickSeq: String = stick.ticket.data!!.stickSeq!!
            navigator(this).openStick(stickSeq.toInt())
        }

        // The analytics event is sent whether or not navigation happened, using the first related
        // product only.
        if (!ListUtils.isEmptyOrNull(stick.ticket.relatedProducts)) {
            if (!StringUtils.isEmpty(stick.ticket.relatedProducts?.get(0)?.productId)) {
                ClickLogSender.getInstance().sendClick(
                    "StickDetail",
                    stick.ticket.relatedProducts?.get(0)?.productId,
                    stick.ticket.title
                )
            }
        }
    }

    fun openVideo(video: VideoModel) {
        navigator(this).playVideo(video.toVideo())
    }

    fun openProduct(product: Product, subscribed: Boolean, completeStarLive: Boolean) {
        val data = product.data
        // Only a rental product not yet covered by a subscription or completed star live goes to
        // the detail page; all others play directly, and there makeVideoModel must not return
        // null.
        if (data != null && data.rentalYn && !subscribed && !completeStarLive) {
            val productId: String = product.productId ?: return
            navigator(this).openProductTicket(productId, null)
        } else {
            navigator(this).playVideo(product.makeVideoModel()!!.toVideo())
        }
    }

    fun openWebUrl(url: String?) {
        if (url != null) {
            navigator(this).openWebView(url, null)
        }
    }

    fun openStickerDetail(stickerList: StickerList) {
        navigator(this).openPack(stickerList.packSeq, stickerList.packCode)
        ClickLogSender.getInstance().sendClick("PurchasesStickerPresenter", stickerList.packCode, stickerList.packTitle)
    }

    /**
     * With no network only a toast is shown; otherwise pages refresh through the server update
     * event observed above.
     */
    fun refreshIfNetworkAvailable() {
        if (!NetworkUtil.Companion.getInstance().isNetworkAvailable()) {
            Toast.makeText(context, R.string.no_network_connection, Toast.LENGTH_SHORT).show()
        } else {
            globalViewModel.requestRefresh()
        }
    }

    fun onSubscriptionManageBtnClicked() {
        AnalyticsLogger.getInstance().clickSubscriptionEdit()
        VDialogBuilder(context).setNegativeButton(R.string.close) { dialog, _ ->
            dialog.dismiss()
        }.setPositiveButton(R.string.move_ok) { dialog, _ ->
            dialog.dismiss()
            navigator(this).openAppUpdate(requireContext())
        }
            .setMessageRes(R.string.buylist_subscription_edit_select)
            .show()
    }

    /**
     * The -1 branch is the only route to the channel-plus page; a null selectedTab refreshes no
     * page.
     */
    override fun refreshCurrentPage() {
        when (selectedTab) {
            TAB_VLIVE_PLUS -> {
                vlivePlusPage!!.reloadContent()
            }
            -1 -> {
                channelPlusPage!!.refresh()
            }
            TAB_STICKER -> {
                stickerPage!!.refresh()
            }
            TAB_LIGHT_STICK -> {
                lightStickPage!!.refresh()
            }
            TAB_FANSHIP -> {
                fanshipPage!!.refresh()
            }
        }
        super.refreshCurrentPage()
    }
}
