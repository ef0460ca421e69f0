package com.naver.vapp.base.store.buycoin

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.naver.support.presenteradapter.BindingPresenter
import com.naver.support.presenteradapter.PresenterAdapter
import com.naver.vapp.R
import com.naver.vapp.base.uke.legacy.EmptySpace
import com.naver.vapp.base.uke.legacy.EmptySpacePresenter
import com.naver.vapp.databinding.FragmentBuycoinBinding
import com.naver.vapp.model.store.IabCoin
import com.naver.vapp.ui.common.BoldSpace
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.globaltab.more.mycoin.VStoreRequester
import com.naver.vapp.ui.helper.TitleScrollListener
import com.naver.vapp.ui.uke.FooterPresenter
import com.naver.vapp.ui.uke.model.Footer
import dagger.hilt.android.AndroidEntryPoint

/**
 * Layout comes from the constructor. binding is fetched from getViewDataBinding in onViewCreated,
 * so members that read it may only run after that point.
 */
@AndroidEntryPoint
class BuyCoinFragment : Hilt_BuyCoinFragment(R.layout.u1) {

    private lateinit var binding: FragmentBuycoinBinding

    private lateinit var adapter: PresenterAdapter

    private val viewModel by viewModels<BuyCoinViewModel>()

    /**
     * Lazy because binding does not exist at construction time. The first call must come after
     * onViewCreated has assigned binding.
     */
    private val uiExceptionExecutor by lazy {
        UIExceptionExecutor(
                childFragmentManager,
                binding.buycoinErrorFragment
        )
    }

    private fun onBackClicked() {
        findNavController().popBackStack()
    }

    private fun onCloseClicked() {
        findNavController().popBackStack()
    }

    private fun executeExceptionUi(throwable: Throwable?) {
        uiExceptionExecutor.handleException(throwable)
    }

    private fun initViews() {
        viewModel.globalViewModel = globalViewModel
        setupAdapter()
        setupRecyclerView()

        binding.backImageView.setOnClickListener { onBackClicked() }
        binding.closeImageView.setOnClickListener { onCloseClicked() }
    }

    private fun initObservers() {
        viewModel.getLoadingLiveData().observe(viewLifecycleOwner) {
            setLoadingView(it)
        }
        viewModel.getErrorEvent().observe(viewLifecycleOwner) {
            executeExceptionUi(it)
        }
        viewModel.getCoinListLiveData().observe(viewLifecycleOwner) {
            update(it)
        }
        viewModel.getPurchaseResultLiveData().observe(viewLifecycleOwner) {
            onCharge(it)
        }
    }

    private fun loadCoins() {
        // A missing or finishing activity skips the reload entirely, leaving the list as it was.
        activity?.let {
            if (!it.isFinishing) {
                // Clearing here empties the list while the reload runs; update rebuilds it when the
                // result arrives.
                adapter.clear()
                adapter.addObject(EmptySpace(48f))
                viewModel.loadCoinList(requireActivity())
            }
        }
    }

    // A successful charge closes the screen when it is shown from the main graph; otherwise the list is reloaded.
    private fun onCharge(isSuccess: Boolean) {
        if (isSuccess) {
            if (isOnMainGraph()) {
                findNavController().popBackStack()
            } else {
                loadCoins()
            }
        } else {
            // A failed charge also reloads, so the list reflects whatever state the purchase left
            // behind.
            loadCoins()
        }
    }

    private fun retry() {
        loadCoins()
    }

    private fun setupAdapter() {
        adapter = PresenterAdapter().apply {
            addPresenter(BindingPresenter(Int::class.java, R.layout.fe, this@BuyCoinFragment))
            addPresenter(BindingPresenter(BoldSpace::class.java, R.layout.C))
            addPresenter(BindingPresenter(IabCoin::class.java, R.layout.ee, this@BuyCoinFragment))
            addPresenter(FooterPresenter(object : FooterPresenter.OnFooterFoldListener {
                override fun onFoldChanged(hasUnexposedItem: Boolean) {
                    // Jumps to the last row after a fold change so the changed footer stays in
                    // view.
                    binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
                }
            }))
            addPresenter(EmptySpacePresenter())
        }
    }

    private fun updateNavigation() {
        // Close and back are mutually exclusive: exactly one is visible, depending on the graph.
        val showClose = isOnMainGraph()
        binding.closeImageView.visibility = if (showClose) View.VISIBLE else View.GONE
        binding.backImageView.visibility = if (showClose) View.GONE else View.VISIBLE
    }

    private fun setLoadingView(isLoading: Boolean) {
        binding.loadingView.visibility = if (isLoading) View.VISIBLE else View.GONE
        // Disabled while loading so the list is not used during a request.
        binding.recyclerView.isEnabled = !isLoading
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(TitleScrollListener(binding.titleLayout))
    }

    private fun update(iabCoins: List<IabCoin>) {
        // Resets any offset TitleScrollListener applied, since the list below is rebuilt from the
        // top.
        binding.titleLayout.translationY = 0.0f

        // Rebuilds from the same leading EmptySpace(48f) that loadCoins adds. The list ends with a gap,
        // the coin footer, then a zero-height space.
        adapter.clear()
        adapter.addObject(EmptySpace(48f))
        adapter.addAll(iabCoins)
        adapter.addObject(EmptySpace(30f))
        adapter.addObject(Footer(Footer.Type.Coin))
        adapter.addObject(EmptySpace(0f))
        uiExceptionExecutor.dismiss()
        binding.loadingView.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before anything below, because every helper and the lazy executor read
        // binding.
        binding = dataBinding as FragmentBuycoinBinding

        updateNavigation()
        initViews()
        // Observers are registered before loadCoins so the first loading, list and error results
        // are received.
        initObservers()

        loadCoins()
        VStoreRequester(activity).queryInapps()
    }
}
