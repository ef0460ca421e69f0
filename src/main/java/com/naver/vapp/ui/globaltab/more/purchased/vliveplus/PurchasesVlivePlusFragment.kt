package com.naver.vapp.ui.globaltab.more.purchased.vliveplus

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.R
import com.naver.vapp.base.downloader.DownloadCommons
import com.naver.vapp.base.downloader.DownloadUtil
import com.naver.vapp.base.downloader.VDownloadManager
import com.naver.vapp.base.downloader.model.DownloadItemModel
import com.naver.vapp.base.navigation.NavAnimationType
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder
import com.naver.vapp.base.widget.alertdialog.VDialogHelper
import com.naver.vapp.base.widget.bottomsheet.Body
import com.naver.vapp.base.widget.bottomsheet.BottomViewItem
import com.naver.vapp.base.widget.bottomsheet.OnItemClickListener
import com.naver.vapp.base.widget.bottomsheet.SampleBodyItem
import com.naver.vapp.base.widget.bottomsheet.VBottomSheetDialogFragment
import com.naver.vapp.base.widget.navigator
import com.naver.vapp.databinding.ItemBottomSampleBodyBinding
import com.naver.vapp.databinding.FragmentPurchasesBinding
import com.naver.vapp.model.common.VideoModel
import com.naver.vapp.model.store.ItemPurchaseV2
import com.naver.vapp.model.store.videoSeq
import com.naver.vapp.model.store.makeVideoModel
import com.naver.vapp.shared.extension.toVideo
import com.naver.vapp.ui.common.LineDecoration
import com.naver.vapp.ui.error.NoDownloadedVlivePlusException
import com.naver.vapp.ui.error.NoPurchasesVlivePlusItemException
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.globaltab.more.purchased.VlivePlusModel
import com.naver.vapp.ui.globaltab.more.purchased.model.PurchasesAllDownloadModel
import com.naver.vapp.ui.globaltab.more.purchased.model.WrapProduct
import com.naver.vapp.ui.globaltab.more.purchased.vliveplus.PurchasesVlivePlusClickEvent.DeleteBtnClickEvent
import com.naver.vapp.ui.globaltab.more.purchased.vliveplus.PurchasesVlivePlusClickEvent.DeleteDownloadedVideoBtnClickEvent
import com.naver.vapp.ui.globaltab.more.purchased.vliveplus.PurchasesVlivePlusClickEvent.DownloadBtnClickEvent
import com.naver.vapp.ui.globaltab.more.purchased.vliveplus.PurchasesVlivePlusClickEvent.DownloadedVideoClickEvent
import com.naver.vapp.ui.globaltab.more.purchased.vliveplus.PurchasesVlivePlusClickEvent.EmptyPurchaseClickEvent
import com.naver.vapp.ui.globaltab.more.purchased.vliveplus.PurchasesVlivePlusClickEvent.EventBtnClickEvent
import com.naver.vapp.ui.globaltab.more.purchased.vliveplus.PurchasesVlivePlusClickEvent.PauseBtnClickEvent
import com.naver.vapp.ui.globaltab.more.purchased.vliveplus.PurchasesVlivePlusClickEvent.ProductClickEvent
import com.naver.vapp.ui.globaltab.more.purchased.vliveplus.PurchasesVlivePlusClickEvent.TabClickEvent
import com.naver.vapp.ui.globaltab.more.purchased.vliveplus.PurchasesVlivePlusClickEvent.TicketClickEvent
import com.naver.vapp.ui.globaltab.more.purchased.vliveplus.PurchasesVlivePlusClickEvent.TicketExpandBtnClickEvent
import com.naver.vapp.ui.globaltab.more.purchased.vliveplus.PurchasesVlivePlusDownloadEvent.ProgressEvent
import com.naver.vapp.ui.globaltab.more.purchased.vliveplus.PurchasesVlivePlusDownloadEvent.StateChangedEvent
import com.naver.vapp.ui.globaltab.more.purchased.vliveplus.items.PurchasesVlivePlusDownloadItem
import com.naver.vapp.ui.globaltab.more.purchased.vliveplus.items.PurchasesVlivePlusProductItem
import com.naver.vapp.ui.globaltab.more.purchased.vliveplus.items.PurchasesVlivePlusTicketItem
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PurchasesVlivePlusFragment : Hilt_PurchasesVlivePlusFragment(R.layout.Z3) {
    private val viewModel: PurchasesVlivePlusViewModel by viewModels()
    /**
     * Created lazily on the child fragment manager, so it is built only when download options are
     * first shown and is then reused.
     */
    private val bottomSheet: VBottomSheetDialogFragment by lazy {
        VBottomSheetDialogFragment(childFragmentManager)
    }

    private lateinit var scrollListener: RecyclerView.OnScrollListener
    private lateinit var uiExceptionExecutor: UIExceptionExecutor
    private lateinit var groupAdapter: GroupAdapter<GroupieViewHolder>
    private lateinit var groupLayoutManager: LinearLayoutManager
    private lateinit var binding: FragmentPurchasesBinding
    private var reloadOnStart = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        initLoad()
        observeViewModel()
    }

    private fun setupViews() {
        binding = dataBinding as FragmentPurchasesBinding
        binding.refreshLayout.setOnRefreshListener { initLoad() }
        uiExceptionExecutor = UIExceptionExecutor(childFragmentManager, binding.errorLayout)
        groupAdapter = GroupAdapter()
        groupLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Loads the next page only on the ALL tab, when the list cannot scroll further
                // down and has come to rest. The loading check keeps one bottom reach from firing
                // several requests for the same page.
                if (!binding.recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE && viewModel.loading.not() && viewModel.tabType == TabType.ALL) {
                    // The page is bumped before the request. appendGroups reads viewModel.page to
                    // decide whether to clear, so any page after 1 is appended.
                    viewModel.page = viewModel.page + 1
                    viewModel.loadPurchases()
                }
            }
        }
        binding.recyclerView.adapter = groupAdapter
        binding.recyclerView.layoutManager = groupLayoutManager
        binding.recyclerView.addOnScrollListener(scrollListener)
        binding.recyclerView.addItemDecoration(
            LineDecoration(
                requireContext(),
                dividerMargin = 15,
                backgroundColor = R.color.Z9,
                needFirstItemDivider = false
            )
        )
    }

    private fun initLoad() {
        // Each existing list and error view is cleared before the first page is requested, so a
        // refresh or tab switch starts from an empty adapter.
        if (::groupAdapter.isInitialized) {
            groupAdapter.clear()
        }
        if (::uiExceptionExecutor.isInitialized) {
            uiExceptionExecutor.dismiss()
        }
        viewModel.page = 1
        // Clears the loading flag before a fresh load. Otherwise an interrupted earlier request
        // could leave paging blocked after a refresh or tab change.
        viewModel.loading = false
        binding.errorLayout.visibility = View.GONE
        if (viewModel.tabType == TabType.ALL)
            viewModel.loadPurchases()
        else
            viewModel.loadDownloadedItems()
    }

    private fun observeViewModel() {
        // 에러 이벤트 발생 시 처리
        viewModel.errorEvent.observe(viewLifecycleOwner, ::handleLoadError)

        // 뷰 타입별 클릭 이벤트 발생 시 처리
        viewModel.clickEvent.observe(viewLifecycleOwner, ::handleClickEvent)

        // 다운로드된 그룹 이벤트 발생 시 처리
        viewModel.downloadedGroupsEvent.observe(viewLifecycleOwner, ::setGroups)

        // 구매한 그룹 이벤트 발생 시 처리
        viewModel.purchasesGroupsEvent.observe(viewLifecycleOwner, ::appendGroups)

        // 다운로드 이벤트 발생 시 처리
        viewModel.downloadEvent.observe(viewLifecycleOwner, ::handleDownloadEvent)

        viewModel.loadingEvent.observe(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = it
        }

        viewModel.relatedProductsEvent.observe(viewLifecycleOwner) { (ticketId, products) ->
            addTicketProducts(ticketId, products)
        }
    }

    private fun handleLoadError(error: Throwable) {
        if (error is NoPurchasesVlivePlusItemException) {
            resetGroups()
            // The empty state keeps the header row from resetGroups and adds a single error item
            // below it.
            groupAdapter.add(viewModel.convertToGroupieItem(VlivePlusModel.ErrorItem(ErrorType.EMPTY_PURCHASE)))
        } else if (error is NoDownloadedVlivePlusException) {
            resetGroups()
            groupAdapter.add(viewModel.convertToGroupieItem(VlivePlusModel.ErrorItem(ErrorType.EMPTY_DOWNLOAD)))
        } else if (error is DownloadCommons.DownloadException) {
            handleDownloadException(error)
        } else {
            // 전체 다른 에러 핸들링
            binding.errorLayout.visibility = View.VISIBLE
            uiExceptionExecutor.handleException(error)
        }
    }

    private fun handleDownloadException(exception: DownloadCommons.DownloadException) {
        // 다운로드 에러 핸들링
        when (exception) {
            is DownloadCommons.ExceedLimitedDeviceException -> {
                VDialogHelper.createListenerDialog(
                    requireContext(),
                    { dialog, which ->
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            navigator.openWithAnimation(NavAnimationType.PUSH)
                        }
                        dialog.dismiss()
                    }
                ).show()
            }
            is DownloadCommons.StorageShortageException -> {
                VDialogBuilder(requireContext())
                    .setMessageWrapperRes(R.string.zf)
                    .setPositiveButton(R.string.GA) { dialog, _ -> dialog.dismiss() }
                    .show()
            }
        }
    }

    /**
     * Downloaded items are always shown as a whole list, replacing what the adapter held, unlike
     * purchases, which are paged.
     */
    private fun setGroups(groups: List<Group>) {
        resetGroups()
        groupAdapter.addAll(groups)
    }

    private fun appendGroups(groups: List<Group>) {
        // 1페이지부터는 append만 해주기
        if (viewModel.page == 1) {
            resetGroups()
        }
        groupAdapter.addAll(groups)
    }

    private fun resetGroups() {
        groupAdapter.clear()
        groupAdapter.add(viewModel.convertToGroupieItem(PurchasesAllDownloadModel()))
    }

    /**
     * A null progress is passed for state changes, so the row refreshes its state without a new
     * percentage.
     */
    private fun updateProgress(videoSeq: Long, progress: Int? = null) {
        val group = findGroupByVideoSeq(videoSeq)
        if (group is PurchasesVlivePlusProductItem) {
            group.notifyChanged(progress)
        }
    }

    private fun handleDownloadEvent(event: PurchasesVlivePlusDownloadEvent) {
        when (event) {
            is StateChangedEvent -> updateProgress(event.videoSeq)
            is ProgressEvent -> updateProgress(event.videoSeq, event.progress)
        }
    }

    private fun handleClickEvent(event: PurchasesVlivePlusClickEvent) {
        when (event) {
            is ProductClickEvent -> openProduct(event.product, event.isPublicOpen, event.hasRentalRight)
            is TicketClickEvent -> openTicket(event.ticketId)
            // Download
            is DownloadBtnClickEvent -> handleDownloadState(event.product, event.status)
            is PauseBtnClickEvent -> pauseDownload(event.product)
            is DeleteBtnClickEvent -> toggleDownload(event.product)
            is TicketExpandBtnClickEvent -> toggleTicket(event.ticketId)
            is DeleteDownloadedVideoBtnClickEvent -> deleteDownloadedVideo(event.downloadItem)
            is DownloadedVideoClickEvent -> playVideo(event.video)
            is EventBtnClickEvent -> openEvent(event.eventUrl)
            is EmptyPurchaseClickEvent -> openStore()
            is TabClickEvent -> initLoad()
        }
    }

    private fun handleDownloadState(product: ItemPurchaseV2, status: VlivePlusDownloadState) {
        when (status) {
            // A paused or error-paused item first refreshes its row state, then offers resume or
            // cancel in the bottom sheet.
            VlivePlusDownloadState.PAUSED, VlivePlusDownloadState.ERROR_PAUSED -> {
                updateProgress(product.videoSeq)
                showDownloadOptions(product.videoSeq)
            }
            VlivePlusDownloadState.DOWNLOADABLE -> DownloadUtil.downloadWithNetworkCheck(requireActivity(), product.videoSeq)
            // Tapping a queued item pauses it instead of starting it again.
            VlivePlusDownloadState.QUEUE -> DownloadUtil.showRemoveDownloadDialog(requireContext(), product.videoSeq, null)
            else -> { }
        }
    }

    private fun pauseDownload(product: ItemPurchaseV2) {
        // 다운 로드 멈추기
        val currentVideoSeq = VDownloadManager.getInstance().getCurrentVideoSeq()
        val downloadingItem = viewModel.findDownloadItem(product.videoSeq)
        val downloadingItemVideoSeq = downloadingItem?.videoSeq
        // Nothing happens when the view model has no download record for this product.
        if (downloadingItemVideoSeq != null) {
            // Only the active download is cancelled in place, with its row told to stop. A queued
            // item is paused through DownloadUtil instead.
            if (currentVideoSeq == downloadingItemVideoSeq) {
                VDownloadManager.getInstance().stopCurrent()
                val group = findGroupByVideoSeq(downloadingItemVideoSeq)
                if (group is PurchasesVlivePlusProductItem) {
                    group.notifyChanged()
                }
            } else {
                DownloadUtil.showRemoveDownloadDialog(requireContext(), downloadingItemVideoSeq, null)
            }
        }
    }

    private fun toggleDownload(product: ItemPurchaseV2) {
        // 다운로드 삭제하기
        val videoSeq = product.videoSeq
        val downloadingItem = viewModel.findDownloadItem(videoSeq)
        val currentVideoSeq = VDownloadManager.getInstance().getCurrentVideoSeq()
        // The item being downloaded right now is cancelled through the manager instead of deleted.
        // Any other item is deleted, and its row is refreshed once deletion completes.
        if (downloadingItem != null && currentVideoSeq == downloadingItem.videoSeq) {
            VDownloadManager.getInstance().stopCurrent()
        } else {
            DownloadUtil.showDeleteDialog(requireActivity(), videoSeq) {
                updateProgress(videoSeq)
            }
        }
    }

    private fun toggleTicket(ticketId: String) {
        val ticketGroup = findTicketGroup(ticketId)
        if (ticketGroup != null) {
            val childCount = ticketGroup.getChildCount()
            val hasChild = childCount > 0
            // A ticket with no loaded children fetches its related products first.
            // addTicketProducts then adds them and expands the group. Later clicks only toggle.
            if (hasChild.not()) {
                viewModel.loadRelatedProducts(ticketId)
            } else {
                toggleExpand(ticketGroup)
            }
        }
    }

    private fun toggleExpand(item: ExpandableGroup) {
        item.onToggleExpanded()
        item.notifyChanged()
    }

    private fun addTicketProducts(ticketId: String, products: List<WrapProduct>) {
        // The ticket group is looked up again when the products arrive. If a reload removed it in
        // the meantime, the products are dropped.
        findTicketGroup(ticketId)?.let { group ->
            products
                .map(VlivePlusModel::ProductItem).map(viewModel::convertToGroupieItem)
                .let { group.addAll(it) }
            // Expands the ticket only after its products have been added, so the first expansion
            // already shows them.
            toggleExpand(group)
        }
    }

    private fun deleteDownloadedVideo(downItem: DownloadItemModel) {
        val downloadItem = downItem
        DownloadUtil.showDeleteDialog(requireActivity(), downloadItem.videoSeq) {
            // The row may already be gone when deletion finishes, for example after a reload. In
            // that case nothing is removed.
            val foundGroup = findGroupByVideoSeq(downloadItem.videoSeq) ?: return@showDeleteDialog
            groupAdapter.remove(foundGroup)
            // One group left means only the header from resetGroups remains, so the last
            // downloaded video is gone and the empty-download state is shown through the same
            // error path used on load.
            if (groupAdapter.groupCount == 1) {
                viewModel.errorEvent.value = NoDownloadedVlivePlusException()
            }
        }
    }

    private fun playVideo(video: VideoModel) {
        navigator.playVideo(video.toVideo())
    }

    private fun openEvent(eventUrl: String?) {
        eventUrl?.let { navigator.openWebView(it, null) }
    }

    private fun openProduct(product: ItemPurchaseV2, isPublicOpen: Boolean, hasRentalRight: Boolean) {
        // A rental product that is neither publicly open nor rented by the user opens its ticket
        // page instead of playing.
        if (product.rentalYn == true && isPublicOpen.not() && hasRentalRight.not()) {
            navigator.openProductTicket(product.productId, null)
        } else {
            // If no video model can be built from the product, the click does nothing.
            product.makeVideoModel()?.let(VideoModel::toVideo)?.run {
                navigator.playVideo(this)
            }
        }
    }

    private fun openTicket(ticketId: String) {
        navigator.openProductTicket(packageId = ticketId)
    }

    private fun openStore() {
        navigator.openStore(1)
    }

    private fun showDownloadOptions(videoSeq: Long) {
        val sampleBody = arrayListOf<BottomViewItem<ItemBottomSampleBodyBinding>>().apply {
            SampleBodyItem(
                Body(
                    R.drawable.qj,
                    descriptionResId = R.string.dG
                )
            ).apply {
                addClickListener(object : OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        VDownloadManager.getInstance().resumeDownload(videoSeq)
                    }
                })
            }.run(::add)

            SampleBodyItem(
                Body(
                    R.drawable.rj,
                    descriptionResId = R.string.Hf
                )
            ).apply {
                addClickListener(object : OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        DownloadUtil.cancelResume(videoSeq)
                    }
                })
            }.run(::add)
        }
        bottomSheet.showItems(sampleBody)
    }

    private fun findGroupByVideoSeq(videoSeq: Long): Group? {
        // A negative videoSeq never matches a row, so the search is skipped.
        if (videoSeq < 0L) return null
        for (index in 0 until groupAdapter.groupCount) {
            val group = groupAdapter.getTopLevelGroup(index)
            // Ticket rows are ExpandableGroups whose children are searched one level deep. Plain
            // product rows and downloaded rows are matched directly, and the first match wins.
            when (group) {
                is ExpandableGroup -> {
                    // ticket 내 자식 찾기
                    for (childIndex in 0 until group.groupCount) {
                        val childItem = group.getGroup(childIndex)
                        if (childItem is PurchasesVlivePlusProductItem) {
                            if (childItem.product.product.videoSeq == videoSeq) return childItem
                        }
                    }
                }
                is PurchasesVlivePlusProductItem -> {
                    if (group.product.product.videoSeq == videoSeq) return group
                }
                is PurchasesVlivePlusDownloadItem -> {
                    if (group.model.videoSeq == videoSeq) {
                        return group
                    }
                }
            }
        }
        return null
    }

    private fun findTicketGroup(ticketId: String): ExpandableGroup? {
        for (index in 0 until groupAdapter.groupCount) {
            val group = groupAdapter.getTopLevelGroup(index)
            if (group is ExpandableGroup) {
                // 티켓인지 확인하는 법
                // ticket 내 첫번째 아이템이 한개라 해당 아이템이 티켓 타입인지 확인하면 됨
                if (group.getGroup(0) is PurchasesVlivePlusTicketItem &&
                    (group.getGroup(0) as PurchasesVlivePlusTicketItem).item.productId == ticketId
                ) {
                    return group
                }
            }
        }
        return null
    }

    fun reload() {
        initLoad()
    }

    override fun onStart() {
        super.onStart()
        if (reloadOnStart) {
            reloadOnStart = false
            initLoad()
        }
    }

    override fun onStop() {
        // Resetting to page 1 here means paging starts over from page 1 when the view comes back,
        // not from where scrolling stopped; onStart reloads the list so the rows match the page.
        viewModel.page = 1
        reloadOnStart = true
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Called after super so that any error UI the executor still shows is dismissed together
        // with the view.
        uiExceptionExecutor.dismiss()
        reloadOnStart = false
    }
}
