package com.naver.vapp.ui.channeltab.my.chemi

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.tracking.GaTracker
import com.naver.vapp.R
import com.naver.vapp.base.widget.navigator
import com.naver.vapp.base.widget.tableitem.TableEmptyItem
import com.naver.vapp.databinding.FragmentChemiBinding
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.ui.channeltab.my.chemi.items.ChemiChartItem
import com.naver.vapp.ui.channeltab.my.chemi.items.ChemiDescriptionItem
import com.naver.vapp.ui.channeltab.my.chemi.items.ChemiProfileItem
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.error.UnknownException
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChemiFragment : Hilt_ChemiFragment(R.layout.M1) {

    private val viewModel: ChemiViewModel by viewModels()
    private lateinit var binder: FragmentChemiBinding
    private lateinit var adapter: GroupAdapter<GroupieViewHolder>

    private val uiExceptionExecutor by lazy {
        UIExceptionExecutor(
            childFragmentManager,
            binder.chemiErrorFragment
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setStatusBarColor(
            requireActivity().window,
            ContextCompat.getColor(requireContext(), R.color.ec)
        )
        // Must be set before anything touches uiExceptionExecutor, whose lazy init reads
        // binder.chemiErrorFragment.
        binder = dataBinding as FragmentChemiBinding
        binder.viewModel = viewModel

        GaTracker.logScreenEventIfChanged("Chemibeat_detail")

        readArguments()
        setupRecyclerView()
        initObservers()

        // Loads unless an error is already shown over existing data, so a rebuilt view after an
        // error does not reload by itself.
        if (uiExceptionExecutor.uiException == null || viewModel.chemiData.value == null) {
            viewModel.load()
        }
    }

    private fun initObservers() {
        viewModel.errorEvent.observe(viewLifecycleOwner, { onError(it) })
        viewModel.chemiData.observe(viewLifecycleOwner, { onDataLoaded(it) })
        viewModel.messageEvent.observe(viewLifecycleOwner, { navigator.openWebView(it) })
        // A page reset from the shared view model reloads even while the view shows an error.
        globalViewModel.refreshEvent.observe(viewLifecycleOwner, EventObserver {
            viewModel.load()
        })
    }

    private fun readArguments() {
        val arguments = arguments
        // Without arguments the error view is shown and no channel code is set; load still runs
        // afterwards.
        arguments ?: run {
            uiExceptionExecutor.handleException(UnknownException())
            return
        }
        // A missing code becomes an empty string rather than null.
        val channelCode: String = arguments.getString(KEY_CHANNEL_CODE, "")
        viewModel.setChannelCode(channelCode)
    }

    private fun setupRecyclerView() {
        binder.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        adapter = GroupAdapter()
        binder.recyclerView.adapter = adapter

        binder.backImageView.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun onDataLoaded(chemiData: ChemiData?) {
        chemiData ?: return

        // The list is rebuilt from scratch on each emission, so items never pile up across
        // reloads.
        adapter.clear()
        uiExceptionExecutor.dismiss()

        adapter.add(
            TableEmptyItem(dpToPxInt(18), 0f, 0f, R.color.ec)
        )
        adapter.add(ChemiProfileItem(chemiData, viewModel.messageEvent))

        // Only Following shows the chart; NoData and NotAvailable show a description, any other
        // status shows just the profile.
        when (chemiData.status) {
            ChemiStatus.Following -> {
                adapter.add(ChemiChartItem(chemiData))
            }
            ChemiStatus.NoData, ChemiStatus.NotAvailable -> {
                adapter.add(ChemiDescriptionItem(chemiData))
            }
            else -> {}
        }

        // Loading ends only after data arrives; onError leaves the flag as it is.
        viewModel.loading.value = false
    }

    private fun onError(throwable: Throwable?) {
        throwable ?: return

        // Dismissing first keeps only one error shown when errors repeat.
        uiExceptionExecutor.dismiss()
        uiExceptionExecutor.handleException(throwable)
    }

    companion object {
        const val KEY_CHANNEL_CODE = "channelCode"

        fun createArguments(
            channelCode: String
        ): Bundle {
            return bundleOf(
                KEY_CHANNEL_CODE to channelCode
            )
        }
    }
}
