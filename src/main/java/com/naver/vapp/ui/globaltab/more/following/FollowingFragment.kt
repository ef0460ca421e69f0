package com.naver.vapp.ui.globaltab.more.following

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.tracking.GaTracker
import com.naver.vapp.R
import com.naver.vapp.base.groupie.PagedListGroupAdapter
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.databinding.FragmentNoScrollTitleBarBinding
import com.naver.vapp.model.channelhome.ChannelInfo
import com.naver.vapp.shared.api.service.RxFanship
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.globaltab.feed.guesthome.SpacingItemDecoration
import com.naver.vapp.ui.uke.support.PaginatedLoader
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FollowingFragment : Hilt_FollowingFragment(R.layout.v3){
    
    /**
     * Assigned in onViewCreated by casting the base class binding, so it must not be read before
     * that call.
     */
    lateinit var binding: FragmentNoScrollTitleBarBinding
    
    @Inject
    lateinit var api: RxFanship
    
    @Inject
    lateinit var navigator: Navigator
    
    private val viewModel by viewModels<FollowingViewModel>()
    
    /**
     * Created in setupViews and first used by the page observer, so setupViews has to run before
     * initObservers.
     */
    lateinit var uiExceptionExecutor: UIExceptionExecutor
    
    private lateinit var groupAdapter: PagedListGroupAdapter<Group, GroupieViewHolder>
    
    lateinit var loader: PaginatedLoader<ChannelInfo>
    
    /**
     * Pull-to-refresh also routes here, so a refresh triggers loadMore rather than a full refresh.
     */
    override fun onPageShown() {
        viewModel.loadMore()
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Views are set up before observers are registered, because the observers touch
        // groupAdapter and uiExceptionExecutor, which setupViews creates.
        binding =  super.dataBinding as FragmentNoScrollTitleBarBinding
        setupViews()
        initObservers()
        GaTracker.logScreenEventIfChanged("Following_channel")
    }
    
    private fun initObservers() {
        viewModel.loadingEvent.observe(viewLifecycleOwner, EventObserver {
            // A false loading event asks the view model for a full refresh. True events are
            // ignored here.
            if (!it) {
                viewModel.refresh()
            }
        })
        
        viewModel.liveNetworkState.observe(viewLifecycleOwner, { state ->
            groupAdapter.setNetworkState(state)
        })
        // distinctUntilChanged keeps repeated equal states from toggling the spinner again.
        viewModel.loadingState.distinctUntilChanged().observe(viewLifecycleOwner, { isShowLoading ->
            setLoadingState(isShowLoading)
        })
        
        viewModel.liveSubscribedChannels.observe(viewLifecycleOwner, { pagedList ->
            uiExceptionExecutor.dismiss()
            groupAdapter.submitList(pagedList)
        })
        
        viewModel.liveLoadError.observe(viewLifecycleOwner, { throwable ->
            if (throwable != null) {
                showError(throwable)
            }
        })
        viewModel.channelCode.observe(viewLifecycleOwner, EventObserver {
            navigateToChannel(it)
        })
        viewModel.totalCount.observe(viewLifecycleOwner, {
            setTitleCount(it)
        })
    }
    
    private fun navigateToChannel(channelCode: String) {
        navigator.openChannel(channelCode, "")
    }
    
    private fun showError(throwable: Throwable) {
        hideLoading()
        uiExceptionExecutor.handleException(throwable)
    }
    
    private fun setLoadingState(isShowLoading: Boolean) {
        if (isShowLoading) {
            showLoading()
        } else {
            hideLoading()
        }
    }
    
    private fun setupRecyclerView() {
        groupAdapter = PagedListGroupAdapter()
        // The grid's span count comes from the adapter, so the group layouts decide the column
        // widths.
        val layoutManager = GridLayoutManager(requireContext(), groupAdapter.spanCount)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = groupAdapter
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(
                bottomOffset = 18.dpToPxInt(),
                type = R.layout.v7
            )
        )
    }
    
    private fun setupViews() {
        
        setTitleCount()
        binding.title.setBackBtnClickListener { popBackStackOnce() }
        
        setupRecyclerView()
        
        uiExceptionExecutor =  UIExceptionExecutor(childFragmentManager, binding.accountErrorFragment)
        
        binding.pullToRefresh.setOnRefreshListener {
            onPageShown()
        }
    }
    
    /**
     * A total of zero, and the initial call with no argument, show the bare title. For example, 12
     * gives "<title> 12".
     */
    private fun setTitleCount(total: Long = 0L) {
        binding.title.setTitle(if (total == 0L) {
            getString(R.string.Do)
        } else {
            "${getString(R.string.Do)} $total"
        })
    }
    
    private fun showLoading() {
        // While the pull-to-refresh spinner is active, the full-screen loading view stays hidden
        // so two indicators never show at once.
        if (!binding.pullToRefresh.isRefreshing) {
            binding.loadingView.isVisible = true
        }
    }
    
    private fun hideLoading() {
        // Both indicators are cleared together, whichever one was showing.
        binding.pullToRefresh.isRefreshing = false
        binding.loadingView.isVisible = false
    }
}
