package com.naver.vapp.ui.channeltab.fanshipplus.ticket

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.tracking.GaTracker
import com.naver.support.zenrorex.ZenroRex
import com.naver.vapp.R
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.base.widget.navigator
import com.naver.vapp.databinding.FragmentFanshipTicketBinding
import com.naver.vapp.shared.bind
import com.naver.vapp.ui.channeltab.fanshipplus.MyFanshipEvent
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.post.FromSource
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FanshipTicketFragment @Inject constructor() : Hilt_FanshipTicketFragment(R.layout.fragment_fanship_ticket) {

    private lateinit var binding: FragmentFanshipTicketBinding
    private lateinit var uiExceptionExecutor: UIExceptionExecutor
    private val viewModel by viewModels<FanshipTicketViewModel>()
    private val args by navArgs<FanshipTicketFragmentArgs>()
    private lateinit var adapter: ZenroRex

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, not onViewCreated, so the arguments reach the view model once per
        // fragment instance, before any load runs.
        viewModel.initialize(args.eventSeq, args.channelCode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before setupViews and the observers, which all read binding.
        binding = getBinding<FragmentFanshipTicketBinding>()
        uiExceptionExecutor = UIExceptionExecutor(childFragmentManager, binding.accountErrorFragment)
        binding.viewModel = viewModel
        setupViews()
        loadTicketIfNeeded()
        // Observers are registered after the initial load call; LiveData still delivers the latest
        // value on registration, so a result set in between is not lost.
        initObservers()
    }

    private fun handleEvents() {
        adapter.ofType(MyFanshipEvent.MyFanshipClickEvent::class.java).subscribe(
            { event ->
                when (event) {
                    is MyFanshipEvent.GoToPost -> navigator.openPost(event.postId, fromSource = FromSource.TICKET)
                }
            },
            {}
        ).bind(viewModel)
    }

    @SuppressLint("CheckResult")
    private fun setupViews() {
        GaTracker.getScreen().showMyFanshipQrcode()
        binding.titleTextView.text = requireContext().getString(R.string.fanship_ticket_title)
        binding.closeIcon.visibility = View.VISIBLE
        binding.closeIcon.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.pullToRefresh.setOnRefreshListener {
            viewModel.load()
        }
        adapter = ZenroRex.Builder()
            .addPresenter(MyFanshipTicketPresenter())
            .build()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        handleEvents()
    }

    private fun loadTicketIfNeeded() {
        // The view model outlives view recreation, so a ticket already loaded is shown again from
        // the observer without a new request or loading spinner.
        if (viewModel.fanshipTicketData.value == null) {
            binding.loadingView.visibility = View.VISIBLE
            viewModel.load()
        }
    }

    private fun initObservers() {
        viewModel.fanshipTicketData.observe(viewLifecycleOwner, ::onTicketLoaded)
        viewModel.error.observe(viewLifecycleOwner, ::onError)
    }

    private fun onError(throwable: Throwable?) {
        // A null error is ignored, leaving the loading state untouched.
        throwable?.let {
            binding.loadingView.visibility = View.GONE
            binding.pullToRefresh.isRefreshing = false
            uiExceptionExecutor.handleException(throwable)
        }
    }

    private fun onTicketLoaded(fanshipTicketData: FanshipTicketData?) {
        // Each non-null result replaces the whole list with a single ticket item and hides any
        // shown error.
        fanshipTicketData?.let {
            binding.loadingView.visibility = View.GONE
            binding.pullToRefresh.isRefreshing = false
            uiExceptionExecutor.dismiss()
            adapter.clear()
            adapter.add(fanshipTicketData)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The loading overlay is hidden whenever any activity result returns, whatever the request
        // code.
        binding.loadingView.visibility = View.GONE
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        const val EXTRA_EVENT_SEQ = "eventSeq"
        const val EXTRA_CHANNEL_CODE = "channelCode"

        @JvmStatic
        fun createArguments(channelCode: String?, eventSeq: Int): Bundle {
            val args = Bundle()
            args.putInt(EXTRA_EVENT_SEQ, eventSeq)
            args.putString(EXTRA_CHANNEL_CODE, channelCode)
            return args
        }
    }
}
