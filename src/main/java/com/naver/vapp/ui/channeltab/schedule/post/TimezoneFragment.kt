package com.naver.vapp.ui.channeltab.schedule.post

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.R
import com.naver.vapp.base.util.Keyboard
import com.naver.vapp.databinding.FragmentTimezoneBinding
import com.naver.vapp.ui.channeltab.schedule.ScheduleParam
import com.naver.vapp.ui.channeltab.schedule.post.item.TimezoneItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import java.util.TimeZone

/**
 * Back press and the close button both go through confirmSelection(), so a search is left first
 * and a second press returns the chosen timezone.
 */
@AndroidEntryPoint
class TimezoneFragment : Hilt_TimezoneFragment(R.layout.fragment_timezone) {

    private val viewModel by viewModels<TimezoneViewModel>()
    private lateinit var binding: FragmentTimezoneBinding
    private val groupAdapter: GroupAdapter<GroupieViewHolder> by lazy { GroupAdapter() }
    /**
     * Enabled from the start, so this fragment takes every back press while its view is alive.
     */
    private val timezoneBackPressedCallback: OnBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                confirmSelection()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pendingKeyboardAdjustResize = true
    }

    override fun onDestroy() {
        // The callback is also tied to viewLifecycleOwner; removing it here detaches it when the
        // fragment itself is destroyed.
        timezoneBackPressedCallback.remove()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupViews()
        // Runs after the observers and views are set up, so the full list shows even before any
        // mode change.
        resetTimezoneList()
    }

    private fun observeViewModel() {
        // Registered against the view lifecycle, so it is dropped with the view and registered
        // again when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, timezoneBackPressedCallback)
        viewModel.modeLiveData.observe(viewLifecycleOwner, Observer<Int>(this@TimezoneFragment::setSearchMode))
        // Only the selection changes, not the items, so all rows are rebound to redraw the
        // selected mark.
        viewModel.selectedTimezoneLiveData.observe(viewLifecycleOwner, Observer<TimeZone>(this::refreshAdapter))
        viewModel.filteredTimezoneList.observe(viewLifecycleOwner, Observer<List<TimezoneItem>>(this::showTimezoneList))
    }

    private fun setupViews() {
        binding = getBinding<FragmentTimezoneBinding>()
        binding.viewModel = viewModel
        binding.lifecycleOwner = this@TimezoneFragment.viewLifecycleOwner
        binding.btnClear.setOnClickListener { binding.etSearch.text.clear() }
        binding.btnClose.setOnClickListener { confirmSelection() }
        binding.btnSearchTimezone.setOnClickListener { viewModel.setMode(TimezoneViewModel.MODE_SEARCH) }
        with(binding.rvTimezoneList) {
            adapter = groupAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
    }

    /**
     * In search mode this only goes back to the full list. Otherwise it returns the selected id,
     * or the device default id when none is set, and closes the page.
     */
    private fun confirmSelection() {
        val mode = viewModel.modeLiveData.value
        if (mode == TimezoneViewModel.MODE_SEARCH) {
            viewModel.setMode(TimezoneViewModel.MODE_NORMAL)
        } else {
            setBackStackData(
                    ScheduleParam.TIMEZONE.key,
                    viewModel.selectedTimezoneLiveData.value?.id ?: TimeZone.getDefault().id,
                    goBack = true
            )
        }
    }

    private fun setSearchMode(mode: Int) {
        // Every mode change, even to the same mode, empties the list and the query. Search mode
        // stays empty until text is typed.
        groupAdapter.clear()
        binding.etSearch.text.clear()

        if (mode == TimezoneViewModel.MODE_NORMAL) {
            groupAdapter.addAll(viewModel.totalTimezoneList)
            // Index 0 when the selection is not in the list.
            binding.rvTimezoneList.scrollToPosition(viewModel.indexOfSelectedTimezone())
            binding.tvTitle.visibility = View.VISIBLE
            binding.btnSearchTimezone.visibility = View.VISIBLE
            binding.divider.visibility = View.GONE
            binding.etSearch.visibility = View.GONE

            Keyboard.hideKeyboard(binding.etSearch)
        } else {
            binding.tvTitle.visibility = View.GONE
            binding.btnSearchTimezone.visibility = View.GONE
            binding.divider.visibility = View.VISIBLE
            binding.etSearch.visibility = View.VISIBLE

            Keyboard.showKeyboard(binding.etSearch)
        }
    }

    private fun resetTimezoneList() {
        groupAdapter.clear()
        groupAdapter.addAll(viewModel.totalTimezoneList)
    }

    private fun refreshAdapter(timezone: TimeZone) {
        groupAdapter.notifyDataSetChanged()
    }

    private fun showTimezoneList(timezoneList: List<TimezoneItem>) {
        groupAdapter.clear()
        groupAdapter.addAll(timezoneList)
    }
}
