package com.naver.vapp.ui.globaltab.more.store.stick

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.tracking.GaTracker
import com.jakewharton.rxbinding2.view.RxView
import com.naver.support.presenteradapter.ViewModelPresenter
import com.naver.support.zenrorex.ZenroRex
import com.naver.vapp.R
import com.naver.vapp.VApplication
import com.naver.vapp.base.navigation.safeNavigate2
import com.naver.vapp.base.util.Event
import tv.vlive.ui.share.ShareDialogHelper
import com.naver.vapp.base.widget.share.ShareInterfaceUtil
import com.naver.vapp.databinding.FragmentStickBinding
import com.naver.vapp.model.Channelplus
import com.naver.vapp.model.store.main.Stick
import com.naver.vapp.model.store.stick.StickProduct
import com.naver.vapp.model.store.stick.StickTitle
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.shared.util.HelpUrlUtils
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.shared.util.ToastUtil
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.globaltab.more.mylightstick.ui.Stick3DViewActivity
import com.naver.vapp.ui.uke.EmptySpaceLagacyPresenter
import com.naver.vapp.ui.uke.FooterPresenter
import com.naver.vapp.ui.uke.UkeLegacyPresenter
import com.naver.vapp.ui.uke.binder.StickUkeBinder
import com.naver.vapp.ui.uke.model.EmptySpace
import com.naver.vapp.ui.uke.model.Footer
import com.naver.vapp.ui.web.WebViewFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class StickFragment : Hilt_StickFragment(R.layout.fragment_stick) {
    companion object {
        const val stickSeqKey = "stickSeq"
    }

    private lateinit var binding: FragmentStickBinding
    private lateinit var adapter: ZenroRex

    private val navArgs: StickFragmentArgs by navArgs()

    private val viewModel: StickViewModel by viewModels()

    /**
     * Assigned in onViewCreated for each view, because the binding only exists after it is
     * assigned there. Touching this earlier would fail as uninitialized.
     */
    private lateinit var uiExceptionExecutor: UIExceptionExecutor
    private val disposables = CompositeDisposable()

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    private fun showNetworkErrorToast() {
        // The toast wording depends on connectivity: a generic load failure when online, a network
        // message when offline.
        if (NetworkUtil.getInstance().isNetworkAvailable()) {
            Toast.makeText(context, R.string.vstore_err_load_failed_unknown, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(context, R.string.vstore_err_load_failed_netwrok, Toast.LENGTH_SHORT).show()
        }
    }

    private fun setupAdapter() {
        adapter = ZenroRex.Builder()
                .addPresenter(UkeLegacyPresenter.of(ViewModelPresenter(StickTitle::class.java, R.layout.view_stick_title, StickUkeBinder::class.java, this)))
                .addViewModelClassOfType(StickProduct::class.java, R.layout.view_stick_product, StickProductUkeBinder::class.java)
                .addBindingOfType(Stick3dView::class.java, R.layout.view_stick_3dview)
                .addViewModelClassOfType(StickActive::class.java, R.layout.view_stick_active, StickActive.UkeBinder::class.java)
                .addPresenter(UkeLegacyPresenter.of(ViewModelPresenter(StickCoin::class.java, R.layout.view_stick_coin, StickCoinUkeBinder::class.java, this)))
                .addBindingOfType(StickLine::class.java, R.layout.view_stick_line)
                .addPresenter(UkeLegacyPresenter.of(ViewModelPresenter(StickDesc::class.java, R.layout.view_stick_desc, StickUkeBinder::class.java, this)))
                .addBindingOfType(StickNoticeTitle::class.java, R.layout.view_stick_notice_title)
                .addBindingOfType(StickNoticeLineDot::class.java, R.layout.view_stick_notice_line_dot)
                .addBindingOfType(StickNoticeLineNumber::class.java, R.layout.view_stick_notice_line_number)
                .addBindingOfType(StickNoticeLineLink::class.java, R.layout.view_stick_notice_line_link)
                .addPresenter(StickPagerPresenter())
                .addPresenter(UkeLegacyPresenter.of(FooterPresenter(object : FooterPresenter.OnFooterFoldListener {
                    override fun onFoldChanged(folded: Boolean) {
                        // Jumps to the last item, which is the footer appended at the end of
                        // addStickInfo, so the unfolded footer scrolls into view.
                        binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
                    }
                })))
                .addPresenter(UkeLegacyPresenter.of(EmptySpaceLagacyPresenter()))
                .build()

        val linearLayoutManager = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = adapter
        // RxView.clicks in subscribeEvents installs its own click listener on these same views,
        // replacing these. Either way a click runs a single handler.
        binding.backImage.setOnClickListener { navigateBack() }
        binding.shareImage.setOnClickListener { shareStick() }
    }

    private fun subscribeEvents() {
        disposables.addAll(
                RxView.clicks(binding.backImage).subscribe { navigateBack() },
                RxView.clicks(binding.shareImage).subscribe { shareStick() },
                adapter.ofTypeEqualTo(String::class.java, "reload").subscribe { viewModel.loadStick() },
                adapter.ofTypeEqualTo(String::class.java, "3dview").subscribe { openStick3DView() },
                adapter.ofType(Stick.Product::class.java).subscribe { product ->
                    viewModel.buyProduct(product)
                },
                Event.observeEvent(VApplication.getEventBus(), Event.Coin::class.java).subscribe {
                    // A coin event only refreshes the coin value here. The list is rebuilt from
                    // the stick observer.
                    viewModel.loadCoin()
                }
        )
    }

    private fun observeViewModel() {
        viewModel.stick.observe(viewLifecycleOwner) { stick ->
            parseStick(stick)
        }
        viewModel.message.observe(viewLifecycleOwner) {
            showToast(it)
        }
        viewModel.error.observe(viewLifecycleOwner) {
            uiExceptionExecutor.handleException(it)
        }
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            setLoadingVisible(loading)
        }
        globalViewModel.refreshEvent.observe(viewLifecycleOwner, EventObserver {
            viewModel.loadStick()
        })
    }

    /**
     * Nothing in the info section is added until both stick and coin are present. A null coin
     * drops the coin row, notices and footer, as well as the products.
     */
    private fun addStickInfo(stick: Stick? = viewModel.stick.value) {
        val coin = viewModel.coin.value
        if (stick == null || coin == null) return
        adapter.add(StickCoin(coin))

        adapter.add(EmptySpace(20f))

        // Without server-provided info lines, fall back to the local description split into lines
        if (stick.additionalInfos.isNullOrEmpty()) {
            // For example, a description "A\nB" becomes two dot lines, "A" and "B". An empty line
            // in the text still produces an empty dot row.
            val text = getString(R.string.lightstick_desc, stick.title).split("\n")
            // The fallback is written back onto the model. Later rebuilds of the same stick reuse
            // these lines instead of the server field.
            stick.additionalInfos = text
        }

        stick.additionalInfos.forEach { text ->
            adapter.add(StickNoticeLineDot(text))
        }

        adapter.add(EmptySpace(12f))
        adapter.add(StickLine())

        adapter.add(StickNoticeTitle())
        adapter.add(StickNoticeLineDot(getString(R.string.vstore_lightSticks_notice_1)))
        adapter.add(StickNoticeLineDot(getString(R.string.vstore_lightSticks_notice_2)))
        adapter.add(StickNoticeLineDot(getString(R.string.vstore_lightSticks_notice_3)))
        adapter.add(StickNoticeLineDot(getString(R.string.vstore_lightSticks_notice_4)))
        // The numbers are passed explicitly, so reordering these three rows does not renumber
        // them.
        adapter.add(StickNoticeLineNumber(1, getString(R.string.vstore_lightSticks_notice_5)))
        adapter.add(StickNoticeLineNumber(2, getString(R.string.vstore_lightSticks_notice_6)))
        adapter.add(StickNoticeLineNumber(3, getString(R.string.vstore_lightSticks_notice_7)))
        adapter.add(StickNoticeLineDot(getString(R.string.vstore_lightSticks_notice_10)))

        adapter.add(EmptySpace(10f))
        adapter.add(StickNoticeLineLink(getString(R.string.vstore_lightSticks_notice_8)) { showCancellationInfo() })
        adapter.add(EmptySpace(40f))
        adapter.add(Footer(Footer.Type.Store))
    }

    private fun addFallbackItems() {
        addPagerAndTitle()
        addProductItems()
        addStickInfo()
    }

    private fun addContentItems() {
        addPagerAndTitle()
        adapter.add(EmptySpace(24f))
        adapter.add(Stick3dView())
        adapter.add(EmptySpace(13f))
        adapter.add(StickActive())
        addProductItems()
        addStickInfo()
    }

    /**
     * The spacers are added even when products is null or none match, so the gap between sections
     * stays constant.
     */
    private fun addProductItems(stick: Stick? = viewModel.stick.value) {
        val coin = viewModel.coin.value
        if (stick == null || coin == null) return
        adapter.add(EmptySpace(12f))
        stick.products?.forEach { product ->
            if (product.ticket!!.platformType == Channelplus.Item.Platform.Android) {
                adapter.add(StickProduct(stick, product, coin))
            }
        }
        adapter.add(EmptySpace(18f))
    }

    private fun parseStick(stick: Stick) {
        val binder = StickUkeBinder(stick)
        // Each stick emission rebuilds the whole list. Clearing first keeps a reload or refresh
        // from stacking duplicate rows.
        adapter.clear()
        // The binder decides which layout to use. Only the available case adds the 3D view entry
        // and the StickActive row between the title and the products.
        if (binder.isAvailable()) {
            addContentItems()
        } else {
            addFallbackItems()
        }
    }

    private fun addPagerAndTitle(stick: Stick? = viewModel.stick.value) {
        if (stick == null) return
        adapter.add(StickPager(stick))
        adapter.add(StickTitle(stick))
    }

    private fun showCancellationInfo() {
        val title = getString(R.string.footer_cancellation_info)
        val bundle = WebViewFragment.createArgumentsWithTitle(HelpUrlUtils.getRefundLightStickUrl(), title)
        safeNavigate2(findNavController(), R.id.webViewFragment, bundle)
    }

    private fun setLoadingVisible(loading: Boolean) {
        if (loading) {
            binding.loadingView.visibility = View.VISIBLE
        } else {
            binding.loadingView.visibility = View.GONE
            // When loading ends, any error view shown by uiExceptionExecutor is dismissed. A new
            // error from the view model can show it again.
            uiExceptionExecutor.dismiss()
        }
    }

    private fun shareStick() {
        val stick = viewModel.stick.value
        if (stick != null) {
            GaTracker.event().premiumShareLightstick("StickDetail", stick.productId, stick.title)
            val stickShare = ShareInterfaceUtil.createLightStickShare(stick.stickSeq)
            val dialog = ShareDialogHelper(activity, stickShare).show()
            // A non-null dialog means sharing was shown. A missing stick or a null dialog falls
            // through to the error toast.
            if (dialog != null) return
        }
        showNetworkErrorToast()
    }

    private fun showToast(message: String?) {
        if (message != null) {
            ToastUtil.showShortTextToast(context, message)
        }
    }

    private fun openStick3DView() {
        // Without a loaded stick there is no product id to pass, so the 3D view is not opened.
        val stick = viewModel.stick.value ?: return
        val intent = Intent(activity, Stick3DViewActivity::class.java)
        intent.putExtra("product_id", stick.productId)
        startActivity(intent)
    }

    fun navigateToRepresentativeChannel() {
        val stick = viewModel.stick.value ?: return
        // The first channel marked represent is used. Nothing happens if there is none or its
        // channelCode is null.
        val channel = stick.channels?.find { it.represent } ?: return
        channel.channelCode?.let { channelCode ->
            safeNavigate2(findNavController(), R.id.channelHomeFragment, bundleOf("channelCode" to channelCode))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must be assigned before setupAdapter and uiExceptionExecutor use
        // it.
        binding = super.getBinding() as FragmentStickBinding
        uiExceptionExecutor = UIExceptionExecutor(childFragmentManager, binding.stickErrorFragment)
        // Arguments are handed to the view model before the first loadStick so the load knows
        // which stick to fetch.
        viewModel.readArgs(navArgs.toBundle())
        viewModel.attach(globalViewModel, requireContext())

        setupAdapter()

        // Observers and event subscriptions need the adapter built by setupAdapter, since
        // parseStick and adapter.ofType use it.
        observeViewModel()
        subscribeEvents()
        viewModel.loadStick()
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}
