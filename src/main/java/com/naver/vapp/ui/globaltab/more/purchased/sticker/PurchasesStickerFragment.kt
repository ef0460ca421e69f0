package com.naver.vapp.ui.globaltab.more.purchased.sticker

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.R
import com.naver.vapp.base.widget.getNavigator
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder
import com.naver.vapp.base.widget.alertdialog.VDialogHelper
import com.naver.vapp.databinding.FragmentPurchasesBinding
import com.naver.vapp.model.store.sticker.StickerList
import com.naver.vapp.shared.util.ToastUtil
import com.naver.vapp.ui.common.LineDecoration
import com.naver.vapp.ui.error.DownloadExceptionType
import com.naver.vapp.ui.error.StickerDownloadException
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.globaltab.more.store.sticker.download.DownloadInfo
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PurchasesStickerFragment :
    Hilt_PurchasesStickerFragment(R.layout.Z3) {
    private val viewModel: PurchasesStickerViewModel by viewModels()

    private lateinit var binding: FragmentPurchasesBinding
    private lateinit var groupAdapter: GroupAdapter<GroupieViewHolder>
    private lateinit var scrollListener: RecyclerView.OnScrollListener
    private lateinit var uiExceptionExecutor: UIExceptionExecutor
    private var reloadOnStart = false

    ///////////////////////////////////////////////////////////////////////////
    // Event Handler
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 아이템 클릭 이벤트 처리
     */
    private fun handleClickEvent(event: PurchasesStickerClickEvent) {
        when (event) {
            // 삭제 클릭
            is PurchasesStickerClickEvent.DeleteClickEvent -> {
                showDeleteDialog(event.sticker)
            }

            // 다운로드 클릭
            is PurchasesStickerClickEvent.DownloadClickEvent -> {
                startDownload(event.sticker.packSeq)
            }

            // 아이템 클릭
            is PurchasesStickerClickEvent.ItemClickEvent -> {
                navigateToPack(event.sticker.packSeq, event.sticker.packCode)
            }
        }
    }

    /**
     * 아이템 다운로드 이벤트 처리
     */
    private fun handleDownloadEvent(event: PurchasesStickerDownloadEvent) {
        when (event) {
            // 다운로드 완료
            is PurchasesStickerDownloadEvent.DownloadCompleteEvent -> {
                onDownloadComplete(event.downloadInfo)
            }
            // 다운로드 중 - 프로그레스씬
            is PurchasesStickerDownloadEvent.DownloadingEvent -> {
                updateDownloadProgress(event.sticker, event.downloadInfo)
            }
        }
    }

    /**
     * 다운로드 에러 핸들링
     */
    private fun showDownloadError(exception: StickerDownloadException) {
        val msg = when (exception.type) {
            DownloadExceptionType.NETWORK -> R.string.mh
            DownloadExceptionType.DOWNLOAD -> R.string.Bf
        }

        // The action is empty, so the dialog only informs and closing it does nothing more.
        VDialogHelper.showMessageWithAction(
            requireContext(),
            requireContext().getString(msg),
            Runnable { },
        ).show()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Private
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 아이템 조회
     */
    private fun findItem(packSeq: Int?): PurchasesStickerItem? {
        // A null or negative packSeq never matches a row, so callers treat it as "no item" and do
        // nothing.
        if (packSeq == null || packSeq < 0) return null

        // Linear scan over the adapter; the first matching PurchasesStickerItem wins if a packSeq
        // appears twice.
        for (pos in 0 until groupAdapter.itemCount) {
            val item = groupAdapter.getItem(pos)
            if (item is PurchasesStickerItem && item.stickerList.packSeq == packSeq) {
                return groupAdapter.getItem(pos) as PurchasesStickerItem
            }
        }
        return null
    }

    /**
     * 리스트 리로드
     */
    private fun resetLoad() {
        // Guards both lateinit fields because reload() may be called from outside before
        // onViewCreated has run setupViews.
        if (::groupAdapter.isInitialized) {
            groupAdapter.clear()
        }
        if (::uiExceptionExecutor.isInitialized) {
            uiExceptionExecutor.dismiss()
        }
        // Paging restarts from 1 and isEmpty is cleared so the scroll listener may request further
        // pages again after a refresh.
        viewModel.page = 1
        viewModel.empty = false
        if (::binding.isInitialized) {
            binding.errorLayout.visibility = View.GONE
        }
        viewModel.requestStickerList()
    }

    private fun observeViewModel() {
        viewModel.errorEvent.observe(viewLifecycleOwner, { showError(it) })
        viewModel.itemsEvent.observe(viewLifecycleOwner, { showStickers(it) })
        viewModel.clickEvent.observe(viewLifecycleOwner, { handleClickEvent(it) })
        viewModel.downloadEvent.observe(viewLifecycleOwner, { handleDownloadEvent(it) })
        viewModel.stickerEvent.observe(viewLifecycleOwner, { resetDownloadState(it) })
        viewModel.loadingEvent.observe(viewLifecycleOwner, { binding.refreshLayout.isRefreshing = it })
    }

    private fun setupViews() {
        // The binding is cached here so later handlers and the scroll listener can use it without
        // calling requireBinding again.
        binding = ((dataBinding as FragmentPurchasesBinding))

        binding.refreshLayout.setOnRefreshListener {
            resetLoad()
        }

        uiExceptionExecutor = UIExceptionExecutor(childFragmentManager, binding.errorLayout)

        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Requests the next page only when the list cannot scroll further down and
                // scrolling has settled; while isEmpty is true, paging stops.
                if (!binding.recyclerView.canScrollVertically(1)) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !viewModel.empty) {
                        // Page is advanced before the request so requestStickerList reads the new
                        // page number.
                        viewModel.page = viewModel.page + 1
                        viewModel.requestStickerList()
                    }
                }
            }
        }

        groupAdapter = GroupAdapter()
        binding.recyclerView.run {
            adapter = groupAdapter
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(
                LineDecoration(
                    context = requireContext(),
                    dividerMargin = 15,
                    backgroundColor = R.color.Z9,
                ),
            )
            addOnScrollListener(scrollListener)
        }
    }

    /**
     * 아이템 리스트 반영
     */
    private fun showStickers(list: List<PurchasesStickerItem>) {
        // Page 1 means a fresh load (refresh, first load or a page reset), so old rows are
        // dropped; later pages append to what is shown.
        if (viewModel.page == 1) {
            groupAdapter.clear()
        }
        groupAdapter.addAll(list)
        binding.errorLayout.visibility = View.GONE
    }

    ///////////////////////////////////////////////////////////////////////////
    // Dialog
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 삭제 다이얼로그
     */
    private fun showDeleteDialog(sticker: StickerList) {
        val msg = when {
            // Expired stickers get a different confirmation message than active ones.
            sticker.isExpired -> R.string.Nf
            else -> R.string.Mf
        }

        VDialogBuilder(context)
            .setMessageWrapperRes(msg)
            .setCancelOnTouchOutside(false)
            .setNegativeButton(R.string.K6) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(R.string.de) { dialog, _ ->
                dialog.dismiss()
                // The selection is reported only after the user confirms; cancelling or the
                // negative button just closes the dialog.
                viewModel.onStickerSelected(sticker)
            }
            .show()
    }

    ///////////////////////////////////////////////////////////////////////////
    // UI
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 다운로드 완료 상태로 변경, 토스트 메시지 표시
     */
    private fun onDownloadComplete(downloadInfo: DownloadInfo) {
        // A completion without a pack cannot be mapped to a row, so no state change and no toast
        // happen.
        if (downloadInfo.pack == null) return
        val item = findItem(downloadInfo.pack?.packSeq) ?: return

        // The view model marks the sticker as downloaded before the row redraws, so the redraw
        // shows the new state.
        viewModel.markDownloaded(item.stickerList)

        item.notifyChanged()
        ToastUtil.showResourceToast(
            R.string.uf,
            Toast.LENGTH_SHORT,
        )
    }

    /**
     * 다운로드 상태 초기화
     */
    private fun resetDownloadState(sticker: StickerList) {
        val item = findItem(sticker.packSeq)
        if (item != null) {
            // Clears both flags together so the row leaves any in-progress or finished look and
            // shows as not downloaded.
            item.stickerList.isDownloaded = false
            item.stickerList.isDownloading = false
            item.notifyChanged()
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Navigate
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 팩 상세 이동
     */
    private fun navigateToPack(packSeq: Int?, packCode: String?) {
        getNavigator(this).openPack(packSeq, packCode)
    }

    ///////////////////////////////////////////////////////////////////////////
    // Download
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 다운로드 시작
     */
    private fun startDownload(packSeq: Int?) {
        findItem(packSeq)?.let { item ->
            item.stickerList.isDownloading = true
            item.notifyChanged()
            viewModel.downloadSticker(item.stickerList)
        }
    }

    /**
     * 에러 처리
     */
    private fun showError(error: Throwable) {
        when (error) {
            is StickerDownloadException -> {
                showDownloadError(error)
            }

            else -> {
                uiExceptionExecutor.handleException(error)
                binding.errorLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 다운로드 진행도 업데이트
     */
    private fun updateDownloadProgress(sticker: StickerList, downloadInfo: DownloadInfo) {
        // Passes the progress as a change payload so only the progress part of the row is redrawn.
        findItem(sticker.packSeq)?.notifyChanged(downloadInfo.progress)
    }

    ///////////////////////////////////////////////////////////////////////////
    // Life Cycle
    ///////////////////////////////////////////////////////////////////////////

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
        // Runs after setupViews and observeViewModel because it touches binding and groupAdapter
        // and its result arrives through itemsEvent, which must already be observed.
        resetLoad()
    }

    override fun onStart() {
        super.onStart()
        if (reloadOnStart) {
            reloadOnStart = false
            resetLoad()
        }
    }

    override fun onStop() {
        // Returning to the screen starts from page 1, so the next list result replaces the rows
        // instead of appending to stale ones.
        viewModel.page = 1
        reloadOnStart = true
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes any error view the executor still shows, since it belongs to the view that is
        // going away.
        uiExceptionExecutor.dismiss()
        reloadOnStart = false
    }

    fun reload() {
        resetLoad()
    }
}
