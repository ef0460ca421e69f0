package com.naver.vapp.ui.globaltab.more.store.vliveplus

import android.content.Context
import android.os.Bundle
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.recyclerview.widget.RecyclerView
import app.analytics.tracking.GaV2Tracker
import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.support.presenteradapter.PresenterAdapter
import com.naver.vapp.R
import com.naver.vapp.base.ba.VlivePlusType
import com.naver.vapp.base.extension.observeNetworkAvailable
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.common.VideoModel
import com.naver.vapp.model.store.Product
import com.naver.vapp.model.store.TicketV2
import com.naver.vapp.model.store.UserCoin
import com.naver.vapp.model.store.common.ProductChannelInfo
import com.naver.vapp.model.store.main.Panel
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.channeltab.ChannelVideoListRepository
import com.naver.vapp.ui.common.More
import com.naver.vapp.ui.globaltab.more.store.StoreRepository
import com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.model.ProductSticker
import com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.model.ProductTitle
import com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.model.RentalVideoModel
import com.naver.vapp.ui.home.GlobalViewModel
import com.naver.vapp.ui.uke.model.Footer
import com.naver.vapp.ui.uke.support.PaginatedLoader
import java.util.Locale

class ProductViewModel @ViewModelInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val storeRepository: StoreRepository,
    private val videoListRepository: ChannelVideoListRepository
) : DisposableViewModel() {

    private lateinit var globalViewModel: GlobalViewModel

    private var productId: String? = null
    private var ticketId: String? = null

    var playlistLoader: PaginatedLoader<VideoModel>? = null
    lateinit var userCoin: UserCoin
    var channelInfo: ProductChannelInfo? = null
    var firstVideo: VideoModel? = null

    private val loadingLiveData = MutableLiveData<Boolean>()
    val loadingResult: LiveData<Boolean> = loadingLiveData

    private val ticketLiveData = MutableLiveData<TicketV2>()
    val ticketResult: LiveData<TicketV2> = ticketLiveData

    private val productLiveData = MutableLiveData<Product>()
    val productResult: LiveData<Product> = productLiveData

    private val rentalVideos = mutableListOf<RentalVideoModel>()

    val toastEvent = SingleLiveEvent<Int>()
    val errorEvent = SingleLiveEvent<Throwable>()
    val ticketErrorEvent = SingleLiveEvent<Throwable>()
    val channelCodeEvent = SingleLiveEvent<String?>()

    private fun loadTicketData() {
        loadingLiveData.value = true
        // The request is only made once the network reports as available, so it waits while
        // offline instead of failing at once.
        NetworkUtil.getInstance().observeNetworkAvailable()
            .flatMap { storeRepository.loadVideoPackageTicket(ticketId!!) }
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe({ data ->
                loadingLiveData.value = false
                // channelInfo and userCoin are replaced on every load, so they always reflect the
                // latest ticket or product response.
                channelInfo = data.channelInfo
                userCoin = data.userCoin
                ticketLiveData.value = data.ticket
            }, {
                loadingLiveData.value = false
                errorEvent.value = it
            }).bind(this)
    }

    private fun loadProductData() {
        loadingLiveData.value = true
        NetworkUtil.getInstance().observeNetworkAvailable()
            .flatMap { storeRepository.loadVideoProduct(productId!!) }
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe({ data ->
                loadingLiveData.value = false
                channelInfo = data.channelInfo
                userCoin = data.userCoin
                productLiveData.value = data.product
            }, {
                loadingLiveData.value = false
                errorEvent.value = it
            }).bind(this)
    }

    private fun removeMore(adapter: PresenterAdapter) {
        for (i in 0 until adapter.itemCount) {
            if (adapter.getObject(i) is More) {
                adapter.remove(i)
                // Only the first More row is removed, matching the single More row added when
                // loading more starts.
                break
            }
        }
    }

    private fun logBuyProduct(product: Product) {
        // product_type is the enum name lowercased with the default locale, for example "product"
        // or "ticket".
        BALog().setSceneId("store_products").setAction(BAAction.OCCUR)
            .setClassifier("vliveplus_buy").putExtra("product_id", product.productId)
            .putExtra("product_type", VlivePlusType.PRODUCT.name.lowercase(Locale.getDefault()))
            .saveAndSend()
    }

    private fun logBuyTicket(ticket: TicketV2) {
        BALog().setSceneId("store_products").setAction(BAAction.OCCUR)
            .setClassifier("vliveplus_buy").putExtra("product_id", ticket.ticketId)
            .putExtra("product_type", VlivePlusType.TICKET.name.lowercase(Locale.getDefault()))
            .saveAndSend()
    }

    // Appends the stickers, related tickets and the footer once the playlist is exhausted.
    private fun addRelatedItems(context: Context, adapter: PresenterAdapter) {
        // Captured before anything is appended so the inserted range covers the titles, stickers,
        // tickets and footer added below.
        val lastIndex = adapter.size()
        if (ticketResult.value?.additionProducts.isNullOrEmpty().not()) {
            adapter.addObject(ProductTitle(context.getString(R.string.FO)))
            val list = arrayListOf<ProductSticker>()
            ticketResult.value?.additionProducts?.forEach { product ->
                list.add(ProductSticker(product))
            }
            adapter.addAll(list)
        }
        if (ticketResult.value?.relatedTickets.isNullOrEmpty().not()) {
            adapter.addObject(ProductTitle(context.getString(R.string.PY)))
            // The non-empty check above guarantees relatedTickets is non-null here unless
            // ticketResult changes in between.
            adapter.addAll(ticketResult.value?.relatedTickets!!)
        }
        adapter.addObject(Footer(Footer.Type.Store))
        adapter.notifyItemRangeInserted(lastIndex, adapter.size() - lastIndex)
    }

    private fun bindVideos(
        context: Context,
        videos: List<VideoModel>?,
        adapter: PresenterAdapter
    ) {
        // A null or empty page means the playlist is exhausted, so the related items and footer
        // are appended here instead of more videos.
        if (videos.isNullOrEmpty()) {
            addRelatedItems(context, adapter)
            return
        }
        val list = mutableListOf<RentalVideoModel>()
        // Every video yields a RentalVideoModel that is kept in rentalVideos, even when the row
        // shown for it is the matching Product rather than the model itself.
        videos.forEach { video ->
            val product = findRelatedProduct(video.productId)
            // userCoin is lateinit and only set by a successful ticket or product load, so a page
            // bound before that throws UninitializedPropertyAccessException.
            val model = RentalVideoModel(video, product, userCoin)
            // A video whose related product is not a rental (rentalYn not true) is shown as that
            // product; rental products and videos with no matching product are shown as the rental
            // model.
            if (product != null) {
                if (product.data?.rentalYn != true) {
                    adapter.addObject(product)
                } else {
                    adapter.addObject(model)
                }
            } else {
                adapter.addObject(model)
            }
            list.add(model)
        }
        adapter.notifyItemRangeInserted(adapter.size() - list.size, list.size)
        rentalVideos.addAll(list)
    }

    /**
     * Matches against the related products of the loaded ticket; with no ticket loaded, or no
     * match, returns null.
     */
    private fun findRelatedProduct(productId: String?): Product? {
        ticketResult.value?.relatedProducts?.forEach { product ->
            if(product.productId == productId) {
                return product
            }
        }
        return null
    }

    /**
     * Sources are checked in a fixed order: panel item, then ticket, then product, then plain
     * string extras. Only the first one present sets the ids.
     */
    fun loadArguments(args: Bundle) {
        val panelItem = args.getParcelable<Panel.Item?>("panelItem")
        if (panelItem != null) {
            productId = panelItem.productId
            ticketId = panelItem.packageProductId
        } else {
            val ticket = args.getParcelable<TicketV2?>("ticket")
            if (ticket != null) {
                productId = null
                ticketId = ticket.ticketId
            } else {
                val product = args.getParcelable<Product?>("product")
                if (product != null) {
                    productId = product.productId
                    ticketId = null
                } else {
                    productId = args.getString("productId")
                    ticketId = args.getString("ticketId")
                }
            }
        }
    }

    /**
     * Calling this again resets and detaches the existing loader before building a new one, so
     * the scroll listener is never stacked on the same RecyclerView.
     */
    fun initPlaylistLoader(context: Context, recyclerView: RecyclerView, pageSize: Int, adapter: PresenterAdapter) {
        playlistLoader?.let {
            it.reset()
            recyclerView.removeOnScrollListener(it)
        }
        playlistLoader = PaginatedLoader.Builder<VideoModel>(recyclerView.layoutManager, 5)
            .setStopStrategy(PaginatedLoader.stopIfEmpty)
            .setLoadFunction { page ->
                videoListRepository.requestVideoList(
                    ticketResult.value?.data?.representPlaylistSeq ?: -1,
                    page.pageNo,
                    pageSize,
                    true
                )
                    .toObservable()
                    .map { data ->
                        firstVideo = data.firstVideo
                        // firstVideo is overwritten on every page load, so it holds the value from
                        // the most recent page.
                        data.videoList
                    }
            }
            .setOnNext { data -> bindVideos(context, data, adapter) }
            .setOnMoreStart { adapter.addObject(More()) }
            .setOnMoreEnd { removeMore(adapter) }
            .build()

        recyclerView.addOnScrollListener(playlistLoader!!)
    }

    fun initGlobalViewModel(globalViewModel: GlobalViewModel) {
        this.globalViewModel = globalViewModel
    }

    // A ticket id selects the ticket screen; otherwise the single product is loaded.
    fun loadData() {
        // A null or blank ticket id takes the product path, where productId!! throws if productId
        // is also null.
        if (ticketId.isNullOrBlank()) {
            loadProductData()
        } else {
            loadTicketData()
        }
    }

    fun loadMoreVideos(context: Context, adapter: PresenterAdapter) {
        NetworkUtil.getInstance().observeNetworkAvailable()
            .flatMap { playlistLoader?.loadPage() }
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe({ data ->
                bindVideos(context, data, adapter)
            }, {
                errorEvent.value = it
            }).bind(this)
    }

    fun buyProduct(context: Context, product: Product) {
        // When offline, a toast is shown and no loading state or request is started.
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            toastEvent.value = R.string.Ty
            return
        }
        loadingLiveData.value = true
        // globalViewModel is lateinit, so initGlobalViewModel must have been called before any
        // purchase or rental.
        storeRepository.payForProduct(context, product, globalViewModel, channelInfo)
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe({
                loadingLiveData.value = false
                // The reload runs asynchronously, so the channel code emitted just below comes
                // from the channelInfo held before the purchase, not from the refreshed one.
                loadProductData()
                logBuyProduct(product)
                GaV2Tracker.getEvent().buyVliveplus()
                channelCodeEvent.value = channelInfo?.channel?.channelCode
            }, {
                loadingLiveData.value = false
            }).bind(this)
    }

    fun buyTicket(context: Context, ticket: TicketV2) {
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            toastEvent.value = R.string.Ty
            return
        }
        loadingLiveData.value = true
        storeRepository.payForTicket(context, ticket, globalViewModel, channelInfo)
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe({
                loadingLiveData.value = false
                loadTicketData()
                logBuyTicket(ticket)
                GaV2Tracker.getEvent().buyVliveplus()
                channelCodeEvent.value = channelInfo?.channel?.channelCode
            }, {
                loadingLiveData.value = false
                ticketErrorEvent.value = it
            }).bind(this)
    }

    fun rentProduct(context: Context, product: Product?) {
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            toastEvent.value = R.string.Ty
            return
        }
        // A null product is ignored after the network check, with no loading state or event.
        product?.let {
            loadingLiveData.value = true
            storeRepository.checkProductPurchase(context, it, globalViewModel, channelInfo)
                .subscribeOn(RxSchedulers.computationScheduler)
                .observeOn(RxSchedulers.mainScheduler)
                .subscribe({ result ->
                    loadingLiveData.value = false
                    loadProductData()
                    channelCodeEvent.value = channelInfo?.channel?.channelCode
                }, {
                    loadingLiveData.value = false
                }).bind(this)
        }
    }
}
