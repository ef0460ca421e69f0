package com.naver.vapp.ui.globaltab.more.mycoin

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.vapp.R
import com.naver.vapp.base.groupie.PagedListGroupAdapter
import com.naver.vapp.base.paging.BoundaryCallback
import com.naver.vapp.base.paging.NetworkState
import com.naver.vapp.base.widget.footer.StoreFooterViewModel
import com.naver.vapp.databinding.FragmentMyCoinBinding
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.ui.common.LineDecoration
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import java.text.NumberFormat

@AndroidEntryPoint
class MyCoinFragment : Hilt_MyCoinFragment(R.layout.fragment_my_coin) {

    private val viewModel: MyCoinViewModel by viewModels()
    private val footerViewModel: StoreFooterViewModel by viewModels()

    private lateinit var myCoinBinding: FragmentMyCoinBinding

    private val groupAdapter: PagedListGroupAdapter<Group, GroupieViewHolder> by lazy {
        PagedListGroupAdapter()
    }

    private lateinit var uiExceptionExecutor: UIExceptionExecutor

    /**
     * Only the end boundary adds a footer, so the store footer appears once the last page of coin
     * history has loaded.
     */
    private fun handleBoundary(callback: BoundaryCallback) {
        if (callback is BoundaryCallback.BoundaryAtEnd) {
            groupAdapter.addFooter(footerViewModel.footerItem)
        }
    }

    /**
     * Any state carrying a throwable also switches the screen to the error view, not just the
     * adapter's loading row.
     */
    private fun handleNetworkState(state: NetworkState) {
        groupAdapter.setNetworkState(state)
        state.error?.let { showError(it) }
    }

    private fun observeViewModel() {
        with(viewModel) {
            errorEvent.observe(viewLifecycleOwner, { showError(it) })
            completeEvent.observe(viewLifecycleOwner, { onPageShown() })
            pagedList.observe(viewLifecycleOwner, { submitList(it) })
            boundaryCallback.observe(viewLifecycleOwner, { handleBoundary(it) })
            networkState.observe(viewLifecycleOwner, { handleNetworkState(it) })
        }

        // A global page refresh reuses onPageShown, so it clears the list and returns to the
        // earned tab.
        globalViewModel.refreshEvent.observe(viewLifecycleOwner, EventObserver {
            onPageShown()
        })
        viewModel.amountEvent.observe(viewLifecycleOwner, {
            // Formatting follows the device's default locale, so grouping separators vary by
            // locale.
            myCoinBinding.tvCoinAmount.text = NumberFormat.getInstance().format(it)
        })
        globalViewModel.coinRefreshEvent.observe(viewLifecycleOwner, {
            viewModel.requestUserCoin()
        })
    }

    private fun setupViews() {
        requireActivity().window.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.my_coin_status_bar)
        // The base binding is cast here; every later use of myCoinBinding relies on this running
        // first.
        myCoinBinding = dataBinding as FragmentMyCoinBinding
        myCoinBinding.viewModel = viewModel
        myCoinBinding.lifecycleOwner = viewLifecycleOwner
        // Created before any observer is registered, because submitList and showError both use it.
        uiExceptionExecutor =
            UIExceptionExecutor(
                childFragmentManager,
                myCoinBinding.accountErrorFragment
            )
        viewModel.requestUserCoin()

        myCoinBinding.titleLayout.titleTextView.text = getString(R.string.my_coin_title)
        myCoinBinding.titleLayout.backButton.setOnClickListener {
            popBackStackOnce()
        }
        myCoinBinding.titleLayout.closeButton.setOnClickListener {
            popBackStackOnce()
        }

        // Syncs the tab strip to the view model before the listener is attached, so this first
        // selection does not clear the list.
        selectCurrentTab()
        myCoinBinding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            // Position 0 maps to EARNED and every other position to SPENT.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Switching tabs is not allowed while loading; the current tab is selected again
                if (viewModel.networkState.value != NetworkState.loading()
                    && viewModel.networkState.value != NetworkState.loadingMore()
                ) {
                    // Clearing before changing tabType keeps rows from the old tab visible only
                    // until the new list arrives.
                    groupAdapter.clear()
                    viewModel.tabType.value =
                        if (tab?.position == 0) TabType.EARNED else TabType.SPENT
                } else {
                    // Reselecting the stored tab undoes the user's tap, so the tab strip and the
                    // loading data stay on the same tab.
                    selectCurrentTab()
                }
            }

        })

        with(myCoinBinding.recyclerView) {
            adapter = groupAdapter
            layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            )
            addItemDecoration(
                LineDecoration(
                    requireContext(),
                    15,
                    0,
                    0,
                    R.color.my_coin_divider
                )
            )
        }
    }

    private fun submitList(list: PagedList<Group>) {
        // A fresh list always hides any previous error view.
        myCoinBinding.accountErrorFragment.visibility = View.GONE
        uiExceptionExecutor.dismiss()

        groupAdapter.submitList(list)
    }

    private fun showError(throwable: Throwable) {
        myCoinBinding.accountErrorFragment.visibility = View.VISIBLE
        uiExceptionExecutor.handleException(throwable)
    }

    private fun selectCurrentTab() {
        // Tab indices follow TabType ordinal order; a null tabType falls back to the first tab.
        val index = viewModel.tabType.value?.ordinal ?: 0
        myCoinBinding.tabLayout.selectTab(
            myCoinBinding.tabLayout.getTabAt(index)
        )
    }

    private fun sendLog() {
        BALog()
            .setSceneId("ch_my_fanship_menu")
            .setAction(BAAction.SCENE_ENTER)
            .setClassifier("my_menu_coin")
            .send()
    }

    /**
     * Drops the current rows and returns to the earned tab each time the page is shown.
     */
    override fun onPageShown() {
        groupAdapter.clear()
        viewModel.resetToEarnedTab()
    }

    /**
     * setupViews must run before observeViewModel, because observers use myCoinBinding and
     * uiExceptionExecutor.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
        sendLog()
    }
}
