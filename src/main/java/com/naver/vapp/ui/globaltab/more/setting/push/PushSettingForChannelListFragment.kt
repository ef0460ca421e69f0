package com.naver.vapp.ui.globaltab.more.setting.push

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.GridLayoutManager
import com.naver.vapp.R
import com.naver.vapp.base.groupie.PagedListGroupAdapter
import com.naver.vapp.base.navigation.NavControllerType
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.databinding.FragmentTitleBarBinding
import com.naver.vapp.model.channel.JoinedChannelDataModel
import com.naver.vapp.model.channelhome.ChannelInfo
import com.naver.vapp.shared.api.service.RxFanship
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.shared.util.ToastUtil
import com.naver.vapp.ui.channeltab.my.setting.ChannelMySettingFragmentArgs
import com.naver.vapp.ui.common.LineDecoration
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.uke.support.FirstAndLastItemSpaceDecoration
import com.naver.vapp.ui.uke.support.PaginatedLoader
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PushSettingForChannelListFragment : Hilt_PushSettingForChannelListFragment(R.layout.fragment_title_bar) {

    private lateinit var binding: FragmentTitleBarBinding
    private val viewModel by viewModels<PushSettingForChannelViewModel>()

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var api: RxFanship

    private lateinit var uiExceptionExecutor: UIExceptionExecutor

    /**
     * Declared but never assigned here; reading it before something else sets it throws.
     */
    lateinit var loader: PaginatedLoader<ChannelInfo>

    /**
     * Listitems
     */
    private lateinit var groupAdapter: PagedListGroupAdapter<Group, GroupieViewHolder>

    data class Item(
        val channelInfo: JoinedChannelDataModel
    )

    private fun initObservers() {
        // An empty first load triggers one refresh; EventObserver keeps a re-delivered event from
        // refreshing again.
        viewModel.loadEvent.observe(
            viewLifecycleOwner,
            EventObserver { firstItemInserted ->
                if (!firstItemInserted) {
                    viewModel.refresh()
                }
            }
        )

        viewModel.networkStateLiveData.observe(
            viewLifecycleOwner,
            Observer { networkState ->
                groupAdapter.setNetworkState(networkState)
            }
        )

        // distinctUntilChanged stops repeated equal values from toggling the loading view again.
        viewModel.loadingStateLiveData.distinctUntilChanged().observe(
            viewLifecycleOwner,
            Observer { isLoading ->
                updateLoading(isLoading)
            }
        )

        viewModel.noNetworkErrorLiveData.observe(
            viewLifecycleOwner,
            Observer {
                // Null means no network error is pending, so no toast.
                if (it != null) {
                    showToast()
                }
            }
        )

        viewModel.getSubscribedChannelsLiveData().observe(
            viewLifecycleOwner,
            Observer {
                // New list data means any shown error view is stale, so it is dismissed before
                // submitting.
                uiExceptionExecutor.dismiss()
                groupAdapter.submitList(it)
            }
        )

        viewModel.loadErrorLiveData.observe(
            viewLifecycleOwner,
            Observer {
                // Hides loading, including the pull-to-refresh spinner, before the error is shown.
                it?.let { showError(it) }
            }
        )

        // Wrapped in EventObserver so navigation fires once per click, not again after rotation.
        viewModel.channelEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                navigateToChannelSettings(it)
            }
        )
    }

    private fun navigateToChannelSettings(channel: ChannelInfo) {
        navigator.navigateWithType(
            R.id.action_channel_my_setting,
            NavControllerType.GLOBAL_TAB,
            ChannelMySettingFragmentArgs(
                channel.channelCode,
                channel.channelName,
                channel.channelProfileImage
            ).toBundle()
        )
    }

    private fun showError(throwable: Throwable) {
        hideLoading()
        uiExceptionExecutor.handleException(throwable)
    }

    private fun showToast() {
        ToastUtil.showShortResourceToast(
            requireContext(),
            R.string.network_error_toast
        )
    }

    private fun updateLoading(isLoading: Boolean) {
        if (isLoading) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    private fun showLoading() {
        // While pull-to-refresh already shows its spinner, the full loading view stays hidden to
        // avoid two indicators.
        if (!binding.pullToRefresh.isRefreshing) {
            binding.loadingView.visibility = View.VISIBLE
        }
    }

    private fun hideLoading() {
        // Clears both indicators, whichever one was showing.
        binding.pullToRefresh.isRefreshing = false
        binding.loadingView.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view binding must exist before setupViews and the observers, which both read it.
        binding = (dataBinding as FragmentTitleBarBinding)
        setupViews()
        // Observers are bound to viewLifecycleOwner, so this runs after the view exists.
        initObservers()
    }

    /**
     * Loads the next page.
     */
    override fun onPageShown() {
        viewModel.loadMore()
    }

    private fun setupRecyclerView() {
        groupAdapter = PagedListGroupAdapter()
        // Span count comes from the adapter so grid spans match what its groups expect.
        val manager = GridLayoutManager(requireContext(), groupAdapter.spanCount)
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = groupAdapter
        // 30f is spacing before the first and after the last item; 15 below is the line decoration
        // value, both drawn in the list background colour.
        binding.recyclerView.addItemDecoration(FirstAndLastItemSpaceDecoration(requireContext(), 30f))
        binding.recyclerView.addItemDecoration(
            LineDecoration(
                requireContext(),
                15,
                backgroundColor = R.color.list_background
            )
        )
        binding.recyclerView.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.list_background
            )
        )
    }

    private fun setupViews() {
        binding.title.setTitle(R.string.push_setting_channel_title)
        binding.title.setBackBtnClickListener {
            popBackStackOnce()
        }
        setupRecyclerView()
        // Created after the recycler view setup and before observers, which call dismiss and
        // handleException on it.
        uiExceptionExecutor = UIExceptionExecutor(childFragmentManager, binding.accountErrorFragment)
        binding.pullToRefresh.setOnRefreshListener {
            viewModel.refresh()
        }
    }
}
