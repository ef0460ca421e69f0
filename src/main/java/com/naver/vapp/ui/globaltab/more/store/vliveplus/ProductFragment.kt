package com.naver.vapp.ui.globaltab.more.store.vliveplus

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.tracking.GaTracker
import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.support.gpop.generated.GpopValue
import com.naver.support.presenteradapter.PresenterAdapter
import com.naver.vapp.R
import com.naver.vapp.VApplication
import com.naver.vapp.base.util.Event
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.naver.vapp.base.ba.BAScreen
import com.naver.vapp.base.ba.BAStoreType
import com.naver.vapp.base.downloader.DownloadState
import com.naver.vapp.base.downloader.VDownloadManager
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.base.navigation.safeNavigate
import com.naver.vapp.base.store.MarketError
import com.naver.vapp.base.uke.presenter.MorePresenter
import com.naver.vapp.base.widget.alertdialog.VDialogHelper
import tv.vlive.ui.share.ShareDialogHelper
import com.naver.vapp.base.widget.share.ShareInterfaceUtil
import com.naver.vapp.databinding.FragmentProductBinding
import com.naver.vapp.model.common.VideoModel
import com.naver.vapp.model.store.Product
import com.naver.vapp.model.store.RelatedProduct
import com.naver.vapp.model.store.RelatedTicket
import com.naver.vapp.model.store.SaleStatus
import com.naver.vapp.model.store.TicketV2
import com.naver.vapp.shared.analytics.google.GAEcommerce
import com.naver.vapp.shared.api.common.CountryLanguageSettings
import com.naver.vapp.shared.api.exception.VStoreApiException
import com.naver.vapp.shared.extension.toVideo
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.shared.util.ToastUtil
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.EndOfSaleUkeBinder
import com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.ProductDescriptionUkeBinder
import com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.ProductInfoUkeBinder
import com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.ProductNoticeUkeBinder
import com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.ProductStickerUkeBinder
import com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.ProductTitleUkeBinder
import com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.ProductUkeBinder
import com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.RentalProductUkeBinder
import com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.TicketInfoUkeBinder
import com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.TicketUkeBinder
import com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.model.ProductDescription
import com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.model.ProductEndOfSale
import com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.model.ProductInfo
import com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.model.ProductNotice
import com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.model.ProductSticker
import com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.model.ProductTitle
import com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.model.RentalVideoModel
import com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.model.TicketInfo
import com.naver.vapp.ui.uke.EmptySpaceLagacyPresenter
import com.naver.vapp.ui.uke.FooterPresenter
import com.naver.vapp.ui.uke.model.EmptySpace
import com.naver.vapp.ui.uke.model.Footer
import com.naver.vapp.ui.web.WebViewFragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class ProductFragment @Inject constructor(
    private val navigator: Navigator
) : Hilt_ProductFragment(R.layout.fragment_product) {
    private val navArgsLazy: ProductFragmentArgs by navArgs()
    private val viewModelLazy: ProductViewModel by viewModels()

    private lateinit var binding: FragmentProductBinding
    /**
     * Created in onViewCreated because it needs binding.productErrorFragment, which only exists
     * after onViewCreated assigns binding; each recreated view gets its own executor.
     */
    private lateinit var uiExceptionExecutorLazy: UIExceptionExecutor
    private val networkUtilLazy: NetworkUtil by lazy { NetworkUtil.getInstance() }

    companion object {
        const val KEY_PRODUCT_ID = "productId"
        const val KEY_TICKET_ID = "ticketId"
        const val KEY_PRODUCT = "product"
        const val KEY_TICKET = "ticket"
        const val KEY_PANEL_ITEM = "panelItem"
    }

    private val navArgs: ProductFragmentArgs get() = navArgsLazy
    private val viewModel: ProductViewModel get() = viewModelLazy
    private val networkUtil get() = networkUtilLazy
    private val uiExceptionExecutor get() = uiExceptionExecutorLazy
    private lateinit var adapter: PresenterAdapter

    /**
     * Guards sendEcommerceDetail so the detail hit goes out once per fragment instance, even
     * though product or ticket results are delivered again on reload, for example after a coin
     * refresh.
     */
    private var ecommerceSent = false

    private fun executeExceptionUi(throwable: Throwable?) {
        // Loading is hidden first; setLoadingView(false) also dismisses the error UI, so this must
        // run before handleException shows a new one.
        setLoadingView(false)
        // Code 6012 means the item is gone, so a dialog that leaves the screen is shown instead of
        // the generic error view.
        if (throwable is VStoreApiException && throwable.code == 6012) {
            showDeletedDialog()
        } else {
            uiExceptionExecutor.handleException(throwable)
        }
    }

    private fun isLightBackgroundTarget(target: Any?): Boolean {
        return when (target) {
            is ProductSticker -> true
            is TicketV2 -> true
            else -> false
        }
    }

    /**
     * The ticket takes precedence when both results are set. Only tickets report related products
     * as impressions; products report only related tickets.
     */
    private fun sendEcommerceDetail() {
        if (ecommerceSent) return
        val detail = GAEcommerce.Detail.screen("Vliveplus_detail")
        val ticket = viewModel.ticketResult.value
        val product = viewModel.productResult.value
        if (ticket != null) {
            detail.addProduct(ticket)
            ticket.relatedTickets?.forEach { detail.addImpression(it) }
            ticket.relatedProducts?.forEach { detail.addImpression(it) }
        } else if (product != null) {
            detail.addProduct(product)
            product.relatedTickets?.forEach { detail.addImpression(it) }
        }
        detail.send()
        ecommerceSent = true
    }

    private fun observeViewModel() {
        // Exceptions
        viewModel.errorEvent.observe(viewLifecycleOwner) { throwable: Throwable? -> executeExceptionUi(throwable) }
        viewModel.toastEvent.observe(viewLifecycleOwner) { message: Int -> showToast(message) }
        viewModel.loadingResult.observe(viewLifecycleOwner) { viewLoading: Boolean -> setLoadingView(viewLoading) }

        // Data operations
        viewModel.productResult.observe(viewLifecycleOwner) { product ->
            onProductLoaded(product)
        }
        viewModel.ticketResult.observe(viewLifecycleOwner) { ticket ->
            onTicketLoaded(ticket)
        }

        viewModel.ticketErrorEvent.observe(viewLifecycleOwner) { throwable: Throwable ->
            onMarketError(throwable)
        }

        // A coin balance change reloads everything, so the prices and user coin shown in
        // ProductInfo, TicketInfo and the related rows are rebuilt.
        Event.observeEvent(VApplication.getEventBus(), Event.Coin::class.java)
            .compose(AndroidLifecycle.createLifecycleProvider(viewLifecycleOwner).bindUntilEvent<Event.Coin>(Lifecycle.Event.ON_DESTROY))
            .subscribe { viewModel.loadData() }

        viewModel.channelCodeEvent.observe(viewLifecycleOwner) { channelCode ->
            if (channelCode != null) {
                Event.notifyStoreVisited(channelCode)
            }
        }
    }

    private fun initViewModelViews() {
        viewModel.initPlaylistLoader(
            requireContext(),
            binding.recyclerView,
            pageSize,
            adapter
        )
        viewModel.loadMoreVideos(requireContext(), adapter)
    }

    private fun onMarketError(throwable: Throwable) {
        when (throwable) {
            is MarketError.Base -> throwable.showError(requireContext())
            else -> MarketError.Unknown().showError(requireContext())
        }
    }

    private fun onProductLoaded(product: Product) {
        // A product that is no longer on sale shows a dialog and leaves the screen. The list is
        // not rebuilt, and no ecommerce detail or scene log is sent.
        if (product.saleStatus == SaleStatus.STOP) {
            showEndOfSaleDialog()
            return
        }

        sendEcommerceDetail()

        // The list is rebuilt from scratch on every delivery, so repeated results never add
        // duplicate rows.
        adapter.clear()
        val userCoin = viewModel.userCoin
        adapter.addObject(ProductInfo(userCoin, product))
        if (!TextUtils.isEmpty(product.notice)) {
            adapter.addObject(ProductNotice(product.notice))
        }
        adapter.addObject(ProductDescription(product))
        adapter.addObject(ProductEndOfSale())

        if (!product.relatedTickets.isNullOrEmpty()) {
            adapter.addObject(ProductTitle(getString(R.string.store_related_tickets)))
            product.relatedTickets?.forEach {
                adapter.addObject(RelatedTicket(it, viewModel.userCoin))
            }
        }
        adapter.addObject(Footer(Footer.Type.Store))

        logProductScene(product)

        uiExceptionExecutor.dismiss()
    }

    private fun onTicketLoaded(ticket: TicketV2) {
        adapter.clear()
        uiExceptionExecutor.dismiss()

        val userCoin = viewModel.userCoin
        adapter.addObject(TicketInfo(userCoin, ticket))
        if (!ticket.notice.isNullOrBlank()) {
            adapter.addObject(ProductNotice(ticket.notice))
        }
        adapter.addObject(ProductDescription(ticket))
        adapter.addObject(ProductEndOfSale())

        val data = ticket.data
        // A rental ticket ends the list with a spacer and hands the rest to the playlist loader,
        // which appends videos page by page. It gets no footer and no related rows, and it also
        // returns before logTicketScene, so no scene log is sent for it.
        if (data != null && data.containsRental) {
            // This runs before the spacer is added, so the color is chosen from the last row at
            // that point, which is ProductEndOfSale.
            updateBackgroundColor()

            // The #b3f1f1f4 color has an alpha byte of 0xb3 (about 70% opacity) over an f1f1f4
            // grey.
            adapter.addObject(EmptySpace(20F, Color.parseColor("#b3f1f1f4")))

            initViewModelViews()
            return
        } else {
            if (!ticket.relatedProducts.isNullOrEmpty()) {
                adapter.addObject(EmptySpace(20F, Color.parseColor("#b3f1f1f4")))
                ticket.relatedProducts?.forEach {
                    adapter.addObject(RelatedProduct(it, viewModel.userCoin))
                }
            }

            if (!ticket.additionProducts.isNullOrEmpty()) {
                adapter.addObject(ProductTitle(getString(R.string.store_addition_products)))
                // The !! holds because the isNullOrEmpty check just above confirmed the list is
                // not null.
                val additionProducts = ticket.additionProducts!!.map {
                    ProductSticker(it)
                }
                adapter.addAll(additionProducts)
                adapter.addObject(EmptySpace(24F, Color.parseColor("#ffffff")))
            }

            if (!ticket.relatedTickets.isNullOrEmpty()) {
                adapter.addObject(ProductTitle(getString(R.string.store_related_tickets)))
                ticket.relatedTickets?.forEach {
                    adapter.addObject(RelatedTicket(it, viewModel.userCoin))
                }
            }

            // This is called before the footer is added, so the color follows the last content
            // row. A trailing ProductSticker or TicketV2 gives white, and anything else gives
            // store_background.
            updateBackgroundColor()
            adapter.addObject(Footer(Footer.Type.Store))
        }

        logTicketScene(ticket)
    }

    fun buyProduct(product: Product) {
        viewModel.buyProduct(requireContext(), product)
    }

    fun buyTicket(ticket: TicketV2) {
        viewModel.buyTicket(requireContext(), ticket)
    }

    fun rentProduct(product: Product?) {
        viewModel.rentProduct(requireContext(), product)
    }

    fun onWebUrlClick(url: String?) {
        if (url.isNullOrBlank()) return
        val newUrl = buildUrlWithUserCode(url)
        val arguments = WebViewFragment.createArgumentsWithOptions(newUrl, null, null, false)
        findNavController().safeNavigate(R.id.webViewFragment, arguments)
    }

    fun onDescriptionClick(description: ProductDescription) {
        // The same item object is mutated and re-bound by its index. Analytics fire only when this
        // click hides the section, and the hide is what gets counted.
        description.visible = !description.visible
        val index = adapter.indexOf(description)
        adapter.notifyItemChanged(index)
        if (!description.visible) {
            viewModel.productResult.value?.let {
                GaTracker.getEvent().sendProductDescriptionClick(it.productId, it.productName)
            }
            viewModel.ticketResult.value?.let {
                GaTracker.getEvent().sendTicketDescriptionClick(it.ticketId, it.title)
            }
        }
    }

    fun playVideo(videoModel: VideoModel) {
        if (!networkUtil.isNetworkAvailable()) {
            showToast(R.string.network_unavailable)
            return
        }
        navigator.playVideo(videoModel.toVideo(), -1L)
    }

    private fun buildUrlWithUserCode(url: String): String {
        if (!LoginManager.isLoggedIn()) return url
        val builder = StringBuilder()
        if (url.endsWith("/")) {
            builder.append(url.substring(0, url.length - 1))
        } else {
            builder.append(url)
        }

        if (url.contains("?")) {
            builder.append("&")
        } else {
            builder.append("?")
        }

        val countryLanguageSettings = CountryLanguageSettings.getInstance(requireContext())
        var lang = countryLanguageSettings.localeString
        if (lang != null) {
            if (lang.startsWith("en_")) {
                lang = "en"
            }
            lang = lang.lowercase(Locale.US)
        }
        // If the locale string is null, lang is appended as the text "null".
        builder.append("vUserCode=").append(LoginManager.getUserCode())
            .append("&lang=").append(lang)
        return builder.toString()
    }

    fun onNoticeClick(notice: ProductNotice) {
        notice.visible = !notice.visible
        val index = adapter.indexOf(notice)
        adapter.notifyItemChanged(index)
        if (!notice.visible) {
            viewModel.productResult.value?.let {
                GaTracker.getEvent().sendProductNoticeClick(it.productId, it.productName)
            }
            viewModel.ticketResult.value?.let {
                GaTracker.getEvent().sendTicketNoticeClick(it.ticketId, it.title)
            }
        }
    }

    fun onMoreClick() {
        findNavController().safeNavigate(R.id.storeMoreFragment)
    }

    /**
     * A rental with no product plays its video model directly; otherwise the product opens, or
     * plays if it has finished downloading.
     */
    fun onRentalClick(rentalVideoModel: RentalVideoModel) {
        if (rentalVideoModel.product == null) {
            playVideo(rentalVideoModel.videoModel)
        } else {
            openProduct(rentalVideoModel.product)
        }
    }

    fun onRentalClick(product: Product?) {
        if (!networkUtil.isNetworkAvailable()) {
            showToast(R.string.network_unavailable)
            return
        }
        // The network check comes before the null check, so a null product on an offline device
        // still shows the toast.
        product ?: return

        navigator.playVideo(product.makeVideoModel()!!.toVideo(), -1L)
    }

    fun onVodClick(ticket: TicketV2) {
        if (!networkUtil.isNetworkAvailable()) {
            showToast(R.string.network_unavailable)
            return
        }
        val products = ticket.relatedProducts
        // Only the first related product is played.
        if (products.isNullOrEmpty()) return

        onRentalClick(products.first())
    }

    private fun showEndOfSaleDialog() {
        val productType = getString(R.string.route_buylist_vliveplus_app)
        val message = String.format(getString(R.string.store_vliveplus_info), productType)
        // This assumes the formatted message contains productType. Otherwise indexOf returns -1
        // and the span start becomes invalid.
        val startIndex = message.indexOf(productType)
        val length = productType.length

        VDialogHelper.showSpannableDialog(
            context,
            getString(R.string.product_error_end),
            SpannableString(message).apply {
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.store_highlight)),
                    startIndex,
                    startIndex + length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        ) { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
            navigateBack()
        }
    }

    private fun showDeletedDialog() {
        VDialogHelper.showMessageWithAction(
            context,
            getString(R.string.product_error_deleted),
            Runnable { navigateBack() }
        )
    }

    private fun showToast(stringRes: Int) {
        ToastUtil.show(context, stringRes)
    }

    private fun logProductScene(product: Product) {
        BALog()
            .setSceneId("store_products")
            .setAction(BAAction.SCENE_ENTER)
            .setClassifier("store_products")
            .putExtra("cp_id", product.cpId)
            .putExtra("product_id", product.productId)
            .putExtra("product_type", BAStoreType.VLIVE_PLUS.name)
            .saveAndSend()
    }

    private fun logTicketScene(ticket: TicketV2) {
        BALog()
            .setSceneId("store_products")
            .setAction(BAAction.SCENE_ENTER)
            .setClassifier("store_products")
            .putExtra("product_id", ticket.ticketId)
            .putExtra("product_type", BAStoreType.VLIVE_PLUS.name)
            .saveAndSend()
    }

    private fun updateBackgroundColor() {
        binding.backgroundLayout.setBackgroundColor(
            if (isLightBackgroundTarget(adapter.getObject(adapter.size() - 1))) {
                Color.WHITE
            } else {
                ContextCompat.getColor(requireContext(), R.color.store_background)
            }
        )
    }

    private fun setLoadingView(isLoading: Boolean) {
        if (isLoading) {
            binding.loadingView.visibility = View.VISIBLE
        } else {
            binding.loadingView.visibility = View.GONE
            uiExceptionExecutor.dismiss()
        }
    }

    fun navigateBack() {
        findNavController().popBackStack()
    }

    private fun initRecyclerView() {
        adapter = PresenterAdapter()
        adapter.addPresenter(TicketInfoUkeBinder::class.java, this)
        adapter.addPresenter(ProductInfoUkeBinder::class.java, this)
        adapter.addPresenter(ProductDescriptionUkeBinder::class.java, this)
        adapter.addPresenter(EndOfSaleUkeBinder::class.java, this)
        adapter.addPresenter(ProductUkeBinder::class.java, this)
        adapter.addPresenter(TicketUkeBinder::class.java, this)
        adapter.addPresenter(RentalProductUkeBinder::class.java, this)
        adapter.addPresenter(ProductNoticeUkeBinder::class.java, this)
        adapter.addPresenter(ProductTitleUkeBinder::class.java)
        adapter.addPresenter(ProductStickerUkeBinder::class.java)
        adapter.addPresenter(EmptySpaceLagacyPresenter())
        // A footer click scrolls to the last item.
        adapter.addPresenter(
            FooterPresenter { _ ->
                binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
            }
        )
        adapter.addPresenter(MorePresenter())

        // Item animations are turned off, so clear() and the rebuild that follows don't animate
        // the whole list on each reload.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
    }

    // Read once while the fragment is constructed
    private val pageSize: Int = GpopValue.optional_api2_content_search_video_page_size.getInt(context, 15)

    fun playVideoDirect(product: Product?) {
        if (!networkUtil.isNetworkAvailable()) {
            showToast(R.string.network_unavailable)
            return
        }
        product ?: return

        navigator.playVideo(product.makeVideoModel()!!.toVideo(), -1L)
    }

    fun playCurrentVideo() {
        if (!networkUtil.isNetworkAvailable()) {
            showToast(R.string.network_unavailable)
            return
        }
        val videoModel = viewModel.firstVideo
        if (videoModel != null) {
            navigator.playVideo(videoModel.toVideo(), -1L)
        }
    }

    /**
     * A product whose video has finished downloading plays straight away instead of opening its
     * detail page. The click is tracked in both cases.
     */
    fun openProduct(product: Product?) {
        product?.let {
            val item = VDownloadManager.getInstance().getDownloadItem(product.videoSeq.toLong())
            if (item != null && item.downloadState == DownloadState.COMPLETE) {
                navigator.playVideo(product.makeVideoModel()!!.toVideo(), -1L)
            } else {
                // This pushes another ProductFragment onto the stack, so a related item gets its
                // own screen and back returns here.
                findNavController().safeNavigate(R.id.productFragment, bundleOf("product" to it))
            }

            GaTracker.getEvent().sendProductClick(BAScreen.Product.name, product.productId, product.title)
        }
    }

    fun openTicket(ticket: TicketV2) {
        findNavController().safeNavigate(R.id.productFragment, bundleOf("ticket" to ticket))
    }

    fun onShareClick() {
        val ticket = viewModel.ticketResult.value
        val product = viewModel.productResult.value
        // When both results are set, the ticket is shared, matching the precedence in
        // sendEcommerceDetail.
        if (ticket != null) {
            ShareDialogHelper(
                activity,
                ShareInterfaceUtil.createProductShare(ticket)
            ).show()

            GaTracker.getEvent().sendTicketShare(ticket.ticketId, ticket.title)
        } else if (product != null) {
            ShareDialogHelper(
                activity,
                ShareInterfaceUtil.createVideoShare(product.makeVideoModel()!!.toVideo())
            ).show()

            GaTracker.getEvent().sendProductShare(product.productId, product.title)
        }
    }

    /**
     * Order matters here: binding must be assigned before initRecyclerView and observers touch it,
     * and the adapter must exist before observeViewModel, because LiveData may deliver a stored
     * product or ticket immediately on observe and the handlers call adapter.clear().
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = getBinding()
        uiExceptionExecutorLazy = UIExceptionExecutor(
            childFragmentManager,
            binding.productErrorFragment
        )

        viewModel.loadArguments(navArgs.toBundle())
        viewModel.initGlobalViewModel(globalViewModel)
        initRecyclerView()
        observeViewModel()

        viewModel.loadData()
    }
}
