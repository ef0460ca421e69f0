package com.naver.vapp.ui.globaltab.more.purchased.membership

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import com.naver.vapp.R
import com.naver.vapp.base.groupie.PagedListGroupAdapter
import com.naver.vapp.base.navigation.NavAnimationType
import com.naver.vapp.base.navigation.NavControllerType
import com.naver.vapp.base.navigation.NavParams
import com.naver.vapp.base.paging.BoundaryCallback
import com.naver.vapp.base.paging.NetworkState
import com.naver.vapp.base.widget.getNavigator
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder
import com.naver.vapp.databinding.FragmentPurchasesBinding
import com.naver.vapp.model.store.ItemPurchaseV2
import com.naver.vapp.shared.api.conninfo.ConnInfoManager
import com.naver.vapp.ui.common.LineDecoration
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.globaltab.more.purchased.model.PurchaseFanshipFooter
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PurchasesFanshipFragment : Hilt_PurchasesFanshipFragment(R.layout.fragment_purchases) {
    private val viewModel by viewModels<PurchasesFanshipViewModel>()

    private lateinit var binding: FragmentPurchasesBinding
    private lateinit var groupAdapter: PagedListGroupAdapter<Group, GroupieViewHolder>
    private lateinit var uiExceptionExecutor: UIExceptionExecutor

    private fun observeViewModel() = with(viewModel) {
        // All observers use viewLifecycleOwner so they are removed in onDestroyView and are not
        // added twice when the view is recreated.
        errors.observe(viewLifecycleOwner, Observer { error: Throwable -> showError(error) })
        boundaryCallbacks.observe(
            viewLifecycleOwner,
            Observer { boundaryCallback: BoundaryCallback -> handleBoundary(boundaryCallback) }
        )
        clickEvents.observe(
            viewLifecycleOwner,
            Observer { event: PurchasesFanshipClickEvent -> handleClickEvent(event) }
        )
        networkState.observe(
            viewLifecycleOwner,
            Observer { networkState: NetworkState -> handleNetworkState(networkState) }
        )
        pagedList.observe(
            viewLifecycleOwner,
            Observer { pagedList: PagedList<Group>? ->
                binding.refreshLayout.isRefreshing = false
                groupAdapter.submitList(pagedList)
            }
        )
    }

    private fun setupViews() {
        // Binding must be assigned before anything touches refreshLayout or errorLayout, including
        // reload.
        binding = getBinding() as FragmentPurchasesBinding
        binding.apply {
            refreshLayout.apply {
                setOnRefreshListener {
                    reload()
                }
            }
        }

        uiExceptionExecutor = UIExceptionExecutor(childFragmentManager, binding.errorLayout)
        groupAdapter = PagedListGroupAdapter()

        binding.recyclerView.apply {
            adapter = groupAdapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

            addItemDecoration(
                LineDecoration(
                    requireContext(),
                    dividerMargin = 15,
                    backgroundColor = R.color.purchases_divider
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        reload()
        // Observers attach after the first reload, and LiveData redelivers its latest value, so a
        // result already produced by requestFanshipList still reaches the adapter and error
        // layout.
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissing here stops an error dialog shown by the executor from outliving the destroyed
        // view; the executor is rebuilt in the next setupViews.
        uiExceptionExecutor.dismiss()
    }

    private fun showError(error: Throwable) {
        binding.refreshLayout.isRefreshing = false
        binding.errorLayout.visibility = View.VISIBLE
        uiExceptionExecutor.handleException(error)
    }

    private fun handleBoundary(boundaryCallback: BoundaryCallback) {
        when (boundaryCallback) {
            is BoundaryCallback.BoundaryAtEnd -> {
                // A footer is appended only when paging reports the end of the data, so a list
                // that is still loading never shows it.
                val footer = viewModel.createItem(PurchaseFanshipFooter)
                groupAdapter.append(footer)
            }
            else -> {
            }
        }
    }

    private fun handleClickEvent(event: PurchasesFanshipClickEvent) {
        when (event) {
            is PurchasesFanshipClickEvent.FaqClickEvent -> openHelpPage()
            is PurchasesFanshipClickEvent.ErrorClickEvent -> goBack()
            is PurchasesFanshipClickEvent.SubscriptionManageClickEvent -> showSubscriptionManageDialog()
            is PurchasesFanshipClickEvent.FanshipItemClickEvent -> navigateToTarget(event.model)
        }
    }

    private fun handleNetworkState(networkState: NetworkState) {
        groupAdapter.setNetworkState(networkState)
        // Network errors go through the same path as errors from the view model, so the error
        // layout and executor are updated in one place.
        networkState.error?.let { error -> showError(error) }
    }

    private fun reload() {
        // reload can run before setupViews has created the adapter and executor
        if (::groupAdapter.isInitialized) {
            // Clearing first keeps a footer appended by an earlier boundary callback from
            // surviving into the new list.
            groupAdapter.clear()
        }

        if (::uiExceptionExecutor.isInitialized) {
            uiExceptionExecutor.dismiss()
        }

        // The spinner shown here is turned off either by the next paged list or by showError,
        // whichever arrives first.
        binding.refreshLayout.isRefreshing = true
        binding.errorLayout.visibility = View.GONE
        viewModel.requestFanshipList()
    }

    fun refresh() {
        reload()
    }

    private fun goBack() {
        // Going back from the error state opens the store with index 0 rather than popping this
        // screen.
        getNavigator(this).openStore(0)
    }

    private fun navigateToTarget(purchaseModel: ItemPurchaseV2) {
        // Items without a targetId are ignored, so tapping them does nothing.
        purchaseModel.targetId?.let { id ->
            getNavigator(this).openBundle(id.toLong())
        }
    }

    private fun openHelpPage() {
        getNavigator(this).navigateWithType(
            R.id.webViewFragment,
            NavControllerType.MAIN,
            bundleOf(
                "webviewUri" to ConnInfoManager.getInstance().helpUrl
            ),
            NavParams(NavAnimationType.MODAL)
        )
    }

    private fun showSubscriptionManageDialog() {
        VDialogBuilder(context)
            .setNegativeButton(
                R.string.subscription_manage_cancel,
                DialogInterface.OnClickListener { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                }
            )
            .setPositiveButton(
                R.string.subscription_manage_confirm,
                DialogInterface.OnClickListener { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    // The navigator is taken from the fragment, because `this` inside the listener
                    // would refer to the lambda's receiver scope, not the fragment.
                    getNavigator(this@PurchasesFanshipFragment).openAppUpdate(requireContext())
                }
            )
            .setMessageWrapperRes(R.string.subscription_manage_message)
            .show()
    }
}
