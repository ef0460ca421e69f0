package com.naver.vapp.ui.globaltab.more.purchased.lightstick

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.naver.vapp.R
import com.naver.vapp.base.groupie.PagedListGroupAdapter
import com.naver.vapp.base.paging.NetworkState
import com.naver.vapp.base.widget.BaseFragment
import com.naver.vapp.base.widget.getNavigator
import com.naver.vapp.databinding.FragmentPurchasesBinding
import com.naver.vapp.model.store.ItemPurchaseV2
import com.naver.vapp.ui.common.LineDecoration
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PurchasesLightStickFragment :
    Hilt_PurchasesLightStickFragment(R.layout.Z3) {

    private val viewModel: PurchasesLightStickViewModel by viewModels()
    private lateinit var binding: FragmentPurchasesBinding
    private lateinit var groupAdapter: PagedListGroupAdapter<Group, GroupieViewHolder>
    private lateinit var uiExceptionExecutor: UIExceptionExecutor

    /**
     * Does nothing when targetId is null; otherwise the id is narrowed with toInt before it is
     * handed to openStick.
     */
    private fun openPurchasedItem(itemPurchase: ItemPurchaseV2) {
        itemPurchase.targetId
            ?.let { getNavigator(this).openStick(it.toInt()) }
    }

    private fun handleNetworkState(networkState: NetworkState) {
        groupAdapter.setNetworkState(networkState)
        networkState.error?.let(::showError)
    }

    /**
     * Shared by the first load, pull-to-refresh and refresh(): clears the old rows and any shown
     * error, then requests the list again with the spinner on.
     */
    private fun initLoad() {
        // Adapter and executor may not exist yet when called before the views are set up
        if (::groupAdapter.isInitialized) {
            groupAdapter.clear()
        }
        if (::uiExceptionExecutor.isInitialized) {
            uiExceptionExecutor.dismiss()
        }
        // The spinner stays on until pagedList delivers a list or showError runs.
        viewModel.requestLightStickList()
        binding.errorLayout.visibility = View.GONE
        binding.refreshLayout.isRefreshing = true
    }

    private fun observeViewModel() {
        with(viewModel) {
            errorEvent.observe(viewLifecycleOwner) { e ->
                showError(e)
            }
            networkState.observe(viewLifecycleOwner) { networkState ->
                handleNetworkState(networkState)
            }
            itemClickEvent.observe(viewLifecycleOwner) { itemPurchase ->
                openPurchasedItem(itemPurchase)
            }
            // Every delivered list ends the refresh spinner, including an empty one.
            pagedList.observe(viewLifecycleOwner) { itemPurchaseList ->
                binding.refreshLayout.isRefreshing = false
                groupAdapter.submitList(itemPurchaseList)
            }
        }
    }

    private fun setupViews() {
        binding = getBinding<FragmentPurchasesBinding>()
        binding.refreshLayout.setOnRefreshListener {
            initLoad()
        }

        // Built before initLoad runs so that a later error can be shown inside errorLayout.
        uiExceptionExecutor = UIExceptionExecutor(childFragmentManager, binding.errorLayout)
        groupAdapter = PagedListGroupAdapter()

        binding.recyclerView.run {
            adapter = groupAdapter
            layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            )
            addItemDecoration(
                LineDecoration(
                    requireContext(),
                    dividerMargin = 15,
                    backgroundColor = R.color.Z9
                )
            )
        }
    }

    /**
     * Needs the view to exist, because initLoad writes to binding.
     */
    fun refresh() {
        initLoad()
    }

    /**
     * Hides the spinner before showing the error layout, so the two never show together.
     */
    private fun showError(error: Throwable) {
        with(binding) {
            refreshLayout.isRefreshing = false
            errorLayout.visibility = View.VISIBLE
        }
        uiExceptionExecutor.handleException(error)
    }

    /**
     * Tears down any error UI still showing, because it was built on this view's child fragment
     * manager and error layout.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        uiExceptionExecutor.dismiss()
    }

    /**
     * The order matters: the views must exist before initLoad touches binding, and the observers
     * go on after the first request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        initLoad()
        observeViewModel()
    }
}
