package com.naver.vapp.ui.globaltab.more.store.fanship

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.vapp.R
import com.naver.vapp.base.groupie.StoreFooterItem
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.base.store.Iab
import com.naver.vapp.base.store.MarketError
import com.naver.vapp.base.util.ContractLookUp
import tv.vlive.ui.share.ShareDialogHelper
import com.naver.vapp.base.widget.share.ShareInterfaceUtil
import com.naver.vapp.databinding.FragmentFanshipDetailBinding
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.shared.util.AnimationUtils
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.ui.channeltab.ChannelTabFragment
import com.naver.vapp.ui.error.EmptyContentException
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.playback.PlaybackContext
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import app.analytics.tracking.GaV2Tracker
import javax.inject.Inject

@AndroidEntryPoint
class FanshipDetailFragment : Hilt_FanshipDetailFragment(R.layout.fragment_fanship_detail) {

    private val args: FanshipDetailFragmentArgs by navArgs()
    private val viewModel: FanshipDetailViewModel by viewModels()
    private lateinit var binding: FragmentFanshipDetailBinding
    private val adapter by lazy { GroupAdapter<GroupieViewHolder>() }
    /**
     * This is created in onViewCreated for each view because it reads binding, so it must not be
     * touched before onViewCreated assigns binding.
     */
    private lateinit var uiExceptionExecutor: UIExceptionExecutor
    private var extraTitle: String? = null

    // Scroll offset at which the dark title bar replaces the banner
    var topOffset: Int = dpToPxInt(90)

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var pc: PlaybackContext

    /**
     * This is shared by pull-to-refresh, the global page-shown event and the post-purchase
     * refresh. It scrolls to the top, collapses the view and reloads the bundle.
     */
    override fun onPageShown() {
        binding.rvFanshipDetails.scrollToPosition(0)
        viewModel.expanded = false
        viewModel.loadBundle(requireActivity())
    }

    override fun onRestoreStatusBar(window: Window) {
        setNavigationBarColor(window, R.color.fanship_system_bar)
    }

    fun applyWindowInsets(outsideView: View, insideView: View) {
        setupStatusBar()
        // The top system inset becomes the inner view's top margin and is stored in
        // currentPosition. The insets are consumed so child views do not apply the same inset
        // again.
        ViewCompat.setOnApplyWindowInsetsListener(outsideView) { _, insets ->
            val lp = insideView.layoutParams as ViewGroup.MarginLayoutParams
            lp.setMargins(0, insets.systemWindowInsetTop, 0, 0)
            insideView.layoutParams = lp
            setCurrentPosition(insets.systemWindowInsetTop)
            insets.consumeSystemWindowInsets()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val iab = Iab.getInstance(requireActivity())
        viewModel.initialize(globalViewModel, iab)
        // Arguments are read once per fragment instance here, not on each view creation.
        viewModel.readArguments(args.toBundle())
    }

    override fun onDestroy() {
        super.onDestroy()
        // pc is released in onDestroy, not onDestroyView, so it lives for the whole fragment
        // instance.
        pc.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding must be assigned before anything touches uiExceptionExecutor or a view,
        // including the insets, observers and hideErrorView below.
        binding = getBinding<FragmentFanshipDetailBinding>()
        uiExceptionExecutor = UIExceptionExecutor(childFragmentManager, binding.storeErrorFragment)
        binding.viewModel = viewModel

        applyWindowInsets(binding.layoutFanship, binding.layoutContent)
        initObservers()
        setupRecyclerView()
        hideErrorView()
        setupCelebButtons()
    }

    private fun hideErrorView() {
        binding.storeErrorFragment.visibility = View.GONE
        uiExceptionExecutor.dismiss()
    }

    private fun executeError(error: Throwable?) {
        when (error) {
            is MarketError.Base -> handleBaseMarketError(error)
            is MarketError.IabBase -> handleIabError(error)
            else -> ignoreError(error)
        }
    }

    private fun executeExceptionUi(it: Throwable?) {
        binding.darkTitleGroup.visibility = View.VISIBLE
        binding.brightTitleGroup.visibility = View.GONE
        binding.btnShareFanshipDark.visibility = View.GONE
        binding.bannerFanship.visibility = View.GONE
        binding.storeErrorFragment.visibility = View.VISIBLE
        uiExceptionExecutor.handleException(it)
    }

    private fun handleIabError(error: MarketError.IabBase) {
        error.showDialog()
    }

    private fun handleBaseMarketError(error: MarketError.Base) {
        error.showError(requireContext())
    }

    private fun setupCelebButtons() {
        val celebList = with(ContractLookUp.LookUpUtils) { findParentContract(ChannelTabFragment::class.java) }
        // The celeb buttons are shown only when no ChannelTabFragment parent contract is found. A
        // null lookup result means the buttons are visible.
        binding.btnCelebIcon.visibility = if (null == celebList) View.VISIBLE else View.GONE
        binding.btnCelebIcon.setOnClickListener {
            // Nothing happens until channelBundle holds a channel. A null name is passed as an
            // empty string.
            viewModel.callResult.value?.channel?.run {
                navigator.openChannelTab(channelCode, name ?: "")
            }
        }

        binding.btnCelebIconDark.visibility = if (null == celebList) View.VISIBLE else View.GONE
        binding.btnCelebIconDark.setOnClickListener {
            viewModel.callResult.value?.channel?.run {
                navigator.openChannelTab(channelCode, name ?: "")
            }
        }
    }

    private fun initObservers() {
        viewModel.coverInfoState.observe(viewLifecycleOwner, Observer {
            showTitleAndBanner(it)
        })
        viewModel.bundleTitle.observe(viewLifecycleOwner, Observer {
            binding.tvFanshipTitleDark.text = it
        })
        viewModel.items.observe(viewLifecycleOwner, Observer {
            parseResult(it)
        })
        viewModel.channelIconUrl.observe(viewLifecycleOwner, Observer {
            setChannelIconUrl(it)
        })
        viewModel.loadingState.observe(viewLifecycleOwner, Observer {
            setLoadingView(it)
        })
        viewModel.loadError.observe(viewLifecycleOwner, Observer {
            executeExceptionUi(it)
        })
        viewModel.purchaseError.observe(viewLifecycleOwner, Observer {
            executeError(it)
        })
        viewModel.purchaseDone.observe(viewLifecycleOwner, Observer {
            refreshAfterPurchase()
        })
        globalViewModel.refreshEvent.observe(viewLifecycleOwner, EventObserver {
            onPageShown()
        })
    }

    private fun setupStatusBar() {
        activity?.window?.let {
            with(it) {
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                setLightSystemUi()
                // The translucent flag is cleared and system bar backgrounds are drawn so the
                // transparent status bar color takes effect and the content lays out beneath it.
                statusBarColor = Color.TRANSPARENT
            }
        }
    }

    private fun refreshAfterPurchase() {
        // The reload runs before the purchase is logged. The BA log reads channelCode and
        // bundleSeq from the view model.
        onPageShown()
        GaV2Tracker.getEvent().buyMembership()
        logBuyEvent()
    }

    private fun ignoreError(throwable: Throwable?) {
    }

    private fun parseResult(result: List<Group>) {
        // An empty result hides the list and the dark share button, then shows the empty-content
        // error in place of the list.
        if (result.isEmpty()) {
            binding.btnShareFanshipDark.visibility = View.GONE
            binding.rvFanshipDetails.visibility = View.GONE
            executeExceptionUi(EmptyContentException(R.string.fanship_empty))
        } else {
            // The list's top padding and the dark-title threshold are one value, so the title
            // switches when the first item reaches the padded edge. For example, with
            // savedPosition at 0 this is 180 − 52 − 15 = 113 dp, with each term converted to px on
            // its own, so rounding can differ by a pixel from converting 113 dp once.
            topOffset = dpToPxInt(180) - dpToPxInt(52) - getSavedPosition() - dpToPxInt(15)
            binding.rvFanshipDetails.setPadding(0, topOffset, 0, 0)
            hideErrorView()
            binding.rvFanshipDetails.visibility = View.VISIBLE
            // Clearing first makes a reload replace the list instead of appending to it. The
            // footer is always added last, after the results.
            adapter.clear()
            adapter.addAll(result)
            adapter.add(StoreFooterItem(topPadding = dpToPxInt(60)))
        }
    }

    fun setLightSystemUi() {
        activity?.window?.let {
            with(it) {
                // The light navigation bar flag is applied only on O and above. Older versions
                // only get layout fullscreen.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                } else {
                    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                }
            }
        }
    }

    private fun logBuyEvent() {
        BALog()
            .setSceneId("store_products")
            .setAction(BAAction.OCCUR)
            .setClassifier("fanship_buy")
            .putExtra("channel_code", viewModel.channelCode)
            .putExtra("product_id", viewModel.bundleSeq)
            .saveAndSend()
    }

    private fun setupTitleAutoSize() {
        // The dark title shrinks uniformly from 17 dp down to 4 px in 1 px steps. All sizes are in
        // px because of COMPLEX_UNIT_PX.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            binding.tvFanshipTitleDark,
            4,
            dpToPxInt(17),
            1,
            TypedValue.COMPLEX_UNIT_PX
        )
    }

    private fun setChannelIconUrl(url: String?) {
        binding.btnCelebIcon.setIcon(url)
        binding.btnCelebIconDark.setIcon(url)
    }

    private fun setLoadingView(isLoading: Boolean) {
        // Any loading-state change stops the pull-to-refresh spinner, so only loadingView shows
        // progress.
        if (binding.pullToRefresh.isRefreshing) binding.pullToRefresh.isRefreshing = false
        binding.loadingView.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private fun updateTitleForScroll() {
        val position = binding.rvFanshipDetails.computeVerticalScrollOffset()
        // The visibility checks make each switch run once per threshold crossing rather than on
        // every scroll event, so the fades are not restarted while scrolling past.
        if (position >= topOffset && binding.darkTitleGroup.visibility != View.VISIBLE) {
            AnimationUtils.toggleFade(binding.viewHideBanner, true)
            AnimationUtils.toggleFade(binding.btnShareFanshipDark, true)
            AnimationUtils.toggleFade(binding.darkTitleGroup, true)
            binding.brightTitleGroup.visibility = View.GONE
            setDarkSystemUi()
        }
        // Below the threshold the banner shows again and the light system UI returns. Both groups
        // are checked, so a state where neither group is visible still resolves to one of them.
        if (position < topOffset && binding.brightTitleGroup.visibility != View.VISIBLE) {
            AnimationUtils.toggleFade(binding.viewHideBanner, false)
            AnimationUtils.toggleFade(binding.brightTitleGroup, true)
            binding.darkTitleGroup.visibility = View.GONE
            binding.btnShareFanshipDark.visibility = View.GONE
            setLightSystemUi()
        }
    }

    private fun showTitleAndBanner(it: Pair<String?, String?>) {
        val cover = it.second
        // This resets the padding to 90 dp for the banner layout. parseResult overwrites it with
        // topOffset whenever a non-empty item list arrives.
        binding.rvFanshipDetails.setPadding(0, dpToPxInt(90), 0, 0)
        binding.brightTitleGroup.visibility = View.VISIBLE
        binding.darkTitleGroup.visibility = View.GONE
        binding.btnShareFanshipDark.visibility = View.GONE
        binding.bannerFanship.visibility = View.VISIBLE
        binding.setImageUrl(cover)
        binding.layoutFanship.requestLayout()
        // This is called directly so the title state matches the current scroll offset without
        // waiting for a scroll event.
        updateTitleForScroll()
    }

    private fun setupRecyclerView() {
        viewModel.loadBundle(requireActivity())
        binding.rvFanshipDetails.layoutManager = LinearLayoutManager(requireContext())
        binding.rvFanshipDetails.adapter = adapter
        binding.rvFanshipDetails.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Pull-to-refresh is enabled only while the list cannot scroll further up, so it
                // never triggers from mid-list.
                binding.pullToRefresh.isEnabled = !binding.rvFanshipDetails.canScrollVertically(-1)
                updateTitleForScroll()
            }
        })
        setupTitleAutoSize()
        binding.pullToRefresh.setOnRefreshListener { onPageShown() }
        binding.btnCloseFanship.setOnClickListener { popBackStackOnce() }
        binding.btnCloseFanshipDark.setOnClickListener { popBackStackOnce() }
        binding.btnShareFanship.setOnClickListener { shareFanship() }
        binding.btnShareFanshipDark.setOnClickListener { shareFanship() }
    }

    private fun shareFanship() {
        ShareDialogHelper(
            requireContext(),
            ShareInterfaceUtil.createMembershipShare(viewModel.bundleSeq),
        ).show()
    }

    fun setDarkSystemUi() {
        activity?.window?.let {
            with(it) {
                // Below M nothing is changed, because the light status bar flag needs M. The O
                // branch also keeps a light navigation bar.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                    } else {
                        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    }
                }
            }
        }
    }

    companion object {
        const val bundleSeqKey = "bundleSeq"
    }
}
