package com.naver.vapp.ui.globaltab.more

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.GridLayoutManager
import com.naver.support.zenrorex.ZenroRex
import com.naver.vapp.R
import com.naver.vapp.base.store.Market
import com.naver.vapp.databinding.FragmentMoreBinding
import com.naver.vapp.shared.api.service.RxContent
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.globaltab.more.notice.NoticeRedDotViewModel
import com.naver.vapp.ui.uke.EmptySpacePresenter
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class MoreFragment : Hilt_MoreFragment(R.layout.j3) {
    lateinit var binding: FragmentMoreBinding

    @Inject lateinit var market: Market
    @Inject lateinit var rxContent: RxContent
    private val redDotViewModel by activityViewModels<NoticeRedDotViewModel>()
    private var errorExecutor: UIExceptionExecutor? = null

    private val moreViewModel: MoreViewModel by viewModels()

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first time the fragment is shown.
        moreViewModel.logSceneEnter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned before initUi and initObservers, which both read binding.
        binding = getBinding()

        initUi()
        initObservers()
        requestData()
    }

    private fun initUi() {
        // Falls back to an empty title when the fragment has no context.
        binding.globalTitleBar.setTitle(context?.getString(R.string.Dm)?.toUpperCase(Locale.getDefault()) ?: "")
        binding.globalTitleBar.setRightButton(R.drawable.D6) {
            moreViewModel.onProfileClick(it)
        }
        binding.recyclerView.addOnScrollListener(binding.globalTitleBar.createElevationListener(binding.appbarLayout))


        // Created here in onViewCreated. Callers use ?. so a call made before this point does
        // nothing.
        errorExecutor = UIExceptionExecutor(childFragmentManager, binding.moreErrorFragment)
        val adapter =
            ZenroRex.Builder()
                .addViewModelInstanceOfType(MoreUserInfo::class.java, R.layout.wa, moreViewModel)
                .addViewModelInstanceOfType(MoreMenuItem::class.java, R.layout.ua, moreViewModel)
                .addViewModelInstanceOfType(MoreBtnItem::class.java, R.layout.ta, moreViewModel)
                .addViewModelInstanceOfType(MoreFullBtnItem::class.java, R.layout.ta, moreViewModel)
                .addPresenter(EmptySpacePresenter())
                .build()
        // Six spans, so a 3-span button fits two to a row.
        val layoutManager = GridLayoutManager(requireContext(), 6).apply {
            // Button items take half of the row, everything else the full row.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // This reads the adapter by position, so it relies on the adapter holding the
                    // same items the RecyclerView lays out.
                    val item = adapter[position]
                    return when {
                        item is MoreBtnItem -> 3
                        item is MoreMenuItem -> 6
                        item is MoreFullBtnItem ->  6
                        else -> 6
                    }
                }
            }
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager

        // Pull-to-refresh stays off; it is disabled again on every data or error update.
        binding.pullToRefresh.isEnabled = false
    }

    private fun isSameList(adapter: ZenroRex, newItems: List<*>): Boolean {
        // Only the size and the leading MoreUserInfo's coin and nickname are compared,
        // case-sensitively. An empty list always counts as different.
        if (newItems.isEmpty() || newItems.size != adapter.itemCount) {
            return false
        }
        val firstItem = newItems[0]
        val existItem = adapter[0]
        if (firstItem is MoreUserInfo && existItem is MoreUserInfo) {
            return firstItem.coin == existItem.coin && firstItem.nickName.equals(existItem.nickName, false)
        }
        return false
    }

    private fun initObservers() {

        globalViewModel.refreshEvent.observe(viewLifecycleOwner, EventObserver {
            refreshData()
        })

        moreViewModel.items.observe(viewLifecycleOwner) { items ->
            updateAdapter(items)
        }

        moreViewModel.errorEvent.observe(viewLifecycleOwner) { throwable ->
            binding.pullToRefresh.isEnabled = false
            errorExecutor?.handleException(throwable)
        }

        moreViewModel.itemClickEvent.observe(viewLifecycleOwner ) { clicked ->
            if (clicked.isDotVisible) {
                clicked.isDotVisible = false
                binding.recyclerView.adapter?.notifyDataSetChanged()
                redDotViewModel.clearRedDot()
            }
        }

        // distinctUntilChanged skips repeated values, so a full redraw happens only when the
        // red-dot state actually flips.
        redDotViewModel.redDotEnabled().distinctUntilChanged().observe(viewLifecycleOwner) { enable ->
            moreViewModel.setNoticeEnabled(enable)
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    private fun requestData() {
        moreViewModel.fetchItems()
    }

    private fun updateAdapter(items: List<Any>) {
        errorExecutor?.dismiss()
        binding.pullToRefresh.isEnabled = false
        val adapter = binding.recyclerView.adapter as ZenroRex
        // The adapter is rebuilt only when the check above reports a change; otherwise the shown
        // items stay as they are.
        if (!isSameList(adapter, items)) {
            adapter.clear()
            adapter.addAll(items)
        }
    }

    private fun refreshData() {
        requestData()
    }

}
