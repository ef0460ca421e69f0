/*
 * Shows the user's fanship bundles of one channel as a single card pager and routes taps on its
 * cards. onCreate sends the channel info and a menu log once per fragment instance. Each new view
 * then wires the views and observers, and it loads only if no data is held yet. Loaded data makes
 * the view model pick a bundle, and the picked bundle rebuilds the pager. Swiping a card feeds the
 * new bundle seq back into selectBundle, and load errors clear the loading state and go to the
 * exception executor.
 */
package com.naver.vapp.ui.channeltab.fanshipplus

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.naver.support.zenrorex.ZenroRex
import com.naver.vapp.R
import com.naver.vapp.base.widget.navigator
import com.naver.vapp.databinding.FragmentMyFanshipBinding
import com.naver.vapp.model.store.fanshipplus.FanshipPlusBundle
import com.naver.vapp.shared.bind
import com.naver.vapp.ui.channeltab.fanshipplus.detail.MyFanshipDetailParam
import com.naver.vapp.ui.channeltab.fanshipplus.uke.FanshipCardSlotPresenter
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.post.FromSource
import com.naver.vapp.ui.uke.model.FanshipPager
import dagger.hilt.android.AndroidEntryPoint

/**
 * The user's fanship memberships in one channel: a card pager of the bundles, with the selected
 * bundle kept in the view model. Swiping a card selects its bundle.
 */
@AndroidEntryPoint
class MyFanshipFragment : Hilt_MyFanshipFragment(R.layout.fragment_my_fanship) {

    private val viewModel by viewModels<MyFanshipViewModel>()
    private val args by navArgs<MyFanshipFragmentArgs>()
    private lateinit var binding: FragmentMyFanshipBinding
    private lateinit var adapter: ZenroRex
    private lateinit var uiExceptionExecutor: UIExceptionExecutor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs once per fragment instance, not on every view re-creation, so it is not
        // repeated when the screen returns from the back stack.
        viewModel.setChannelInfo(args.channelCode, args.channelName)
        viewModel.sendMenuLog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding()
        // It is rebuilt with each view, since it holds the account error container of the current
        // binding.
        uiExceptionExecutor = UIExceptionExecutor(childFragmentManager, binding.accountErrorFragment)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        setupViews()
        initObservers()
        // A view rebuilt from the back stack reuses the loaded data, and pull to refresh is what
        // reloads it.
        if (viewModel.fanshipPlusLiveData.value == null) {
            viewModel.loadMyFanship()
        }
    }

    private fun setupViews() {
        binding.channelNameTv.text = viewModel.channelName
        binding.backIcon.setOnClickListener { popBackStackOnce() }
        binding.closeLayout.setOnClickListener { popBackStackOnce() }
        binding.pullToRefresh.setOnRefreshListener { viewModel.loadMyFanship() }
        adapter = ZenroRex.Builder()
            .addPresenter(FanshipCardSlotPresenter())
            .build()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // A Fanship event from the pager selects the bundle of its seq; the second lambda drops
        // any error of the stream.
        adapter.ofType(MyFanshipEvent.Fanship::class.java)
            .subscribe({ viewModel.selectBundle(it.bundleSeq) }, {})
            .bind(viewModel)
        adapter.ofType(MyFanshipEvent.MyFanshipClickEvent::class.java)
            .subscribe({ onClickEvent(it) }, {})
            .bind(viewModel)
    }

    private fun onClickEvent(event: MyFanshipEvent.MyFanshipClickEvent) {
        // Only the three click subtypes below act, and any other subtype does nothing. Post and
        // detail go through the navigator, while delivery input goes through this screen's
        // navigation graph.
        when (event) {
            is MyFanshipEvent.GoToPost ->
                navigator.openPost(event.postId, fromSource = FromSource.CHANNEL_MY)
            is MyFanshipEvent.GoToDetail ->
                navigator.openMyFanshipDetail(
                    MyFanshipDetailParam(viewModel.channelCode, event.productSeq, event.pageType, viewModel.channelName)
                )
            is MyFanshipEvent.GoToDeliveryInput ->
                findNavController().navigate(
                    MyFanshipFragmentDirections.actionToWelcomeKitFragment(
                        event.fanshipDeliverySeq,
                        modifyMode = event.isModify,
                        ticketId = event.ticketId,
                        channelName = viewModel.channelName
                    )
                )
        }
    }

    private fun initObservers() {
        viewModel.loadingData.observe(viewLifecycleOwner) { loading ->
            binding.loadingView.visibility = if (loading) View.VISIBLE else View.GONE
        }
        // New data re-reads the channel name from the view model and asks it to select a bundle
        // with no seq given.
        viewModel.fanshipPlusLiveData.observe(viewLifecycleOwner) {
            binding.channelNameTv.text = viewModel.channelName
            viewModel.selectBundle()
        }
        viewModel.bundleData.observe(viewLifecycleOwner, ::onBundleSelected)
        viewModel.errorEvent.observe(viewLifecycleOwner) { throwable ->
            viewModel.loadingData.value = false
            binding.pullToRefresh.isRefreshing = false
            uiExceptionExecutor.handleException(throwable)
        }
    }

    /**
     * Both loading indicators and any error view are cleared first, even when no bundles are
     * loaded yet and the method returns early. Otherwise the adapter is emptied before the single
     * FanshipPager is added, so repeated selections replace the pager instead of stacking copies.
     * The pager gets the view model's current bundleSeq together with the full bundle list.
     */
    private fun onBundleSelected(bundle: FanshipPlusBundle?) {
        viewModel.loadingData.value = false
        binding.pullToRefresh.isRefreshing = false
        uiExceptionExecutor.dismiss()
        val bundles = viewModel.fanshipPlusLiveData.value?.bundles ?: return
        adapter.clear()
        adapter.add(FanshipPager(viewModel.bundleSeq, bundles))
    }
}
