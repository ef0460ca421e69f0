/*
 * Shows a scrollable month calendar above a list of that month's schedule rows, both fed by
 * ScheduleListViewModel. Every month change goes through showMonth, which scrolls the calendar and
 * passes the month to setCurrentMonth; new scheduleItems then replace the list and redraw the
 * calendar. A selected date redraws the calendar and scrolls the list to the row position the view
 * model gives for it. Pull to refresh clears the view model's cache and sets the same month again.
 * Errors empty the list, showing an empty row only for ScheduleEmptyException.
 */
package com.naver.vapp.ui.channeltab.schedule.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.R
import com.naver.vapp.base.navigation.safeNavigate2
import com.naver.vapp.base.widget.navigator
import com.naver.vapp.databinding.FragmentScheduleListBinding
import com.naver.vapp.model.schedule.Schedule
import com.naver.vapp.ui.channeltab.schedule.list.item.DayViewBinder
import com.naver.vapp.ui.channeltab.schedule.list.item.ScheduleEmptyItem
import com.naver.vapp.ui.channeltab.schedule.list.item.ScheduleItem
import com.naver.vapp.ui.channeltab.schedule.post.PostScheduleFragmentArgs
import com.naver.vapp.ui.error.ScheduleEmptyException
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.ZoneId

/**
 * A month calendar of the channel's schedules above the list of that month. Days with schedules
 * are marked; picking one scrolls the list to its first schedule.
 */
@AndroidEntryPoint
class ScheduleListFragment : Hilt_ScheduleListFragment(R.layout.fragment_schedule_list) {

    private val viewModel by viewModels<ScheduleListViewModel>()
    private lateinit var binding: FragmentScheduleListBinding
    /**
     * Kotlin lazy ties the adapter to the fragment instance, not the view, so it is reused if the
     * view is created again.
     */
    private val scheduleAdapter: GroupAdapter<GroupieViewHolder> by lazy { GroupAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding has to be set before setupViews and observeViewModel, because both read it.
        binding = getBinding()
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        setupViews()
        observeViewModel()
        // The first load goes through showMonth, so the calendar scroll and the view model's month
        // start out matching.
        showMonth(viewModel.currentMonth)
    }

    private fun setupViews() {
        binding.btnClose.setOnClickListener { popBackStackOnce() }
        // Both arrows step one month from viewModel.currentMonth rather than from what the
        // calendar shows.
        binding.btnPreviousMonth.setOnClickListener { showMonth(viewModel.currentMonth.minusMonths(1)) }
        binding.btnNextMonth.setOnClickListener { showMonth(viewModel.currentMonth.plusMonths(1)) }
        // Today moves to the current month and also selects today's date, which fires the
        // selectedDate observer.
        binding.btnToday.setOnClickListener {
            showMonth(YearMonth.now())
            viewModel.onDateSelected(LocalDate.now())
        }
        binding.btnWrite.setOnClickListener { openPostSchedule() }
        // The cache is cleared before the unchanged month is set again, so the reload happens
        // after the clear.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.clearScheduleCache()
            viewModel.setCurrentMonth(viewModel.currentMonth)
        }
        with(binding.calendar) {
            dayViewResource = R.layout.item_calendar_day
            dayBinder = DayViewBinder(viewModel)
            val now = YearMonth.now()
            // With MONTH_RANGE 120 the calendar spans 241 months: 120 before the current month,
            // the current month and 120 after. Weeks start on Sunday.
            setup(now.minusMonths(MONTH_RANGE), now.plusMonths(MONTH_RANGE), DayOfWeek.SUNDAY)
        }
        with(binding.scheduleList) {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = scheduleAdapter
        }
    }

    private fun observeViewModel() {
        viewModel.scheduleItems.observe(viewLifecycleOwner, ::showSchedules)
        viewModel.loading.observe(viewLifecycleOwner) { binding.refreshLayout.isRefreshing = it }
        // The list is always emptied on error. Only ScheduleEmptyException adds the empty-state
        // row; any other error leaves the list blank.
        viewModel.error.observe(viewLifecycleOwner) { throwable ->
            binding.refreshLayout.isRefreshing = false
            scheduleAdapter.clear()
            if (throwable is ScheduleEmptyException) {
                scheduleAdapter.add(ScheduleEmptyItem())
            }
            // The redraw makes DayViewBinder bind every day view again against the view model's
            // current data.
            binding.calendar.notifyCalendarChanged()
        }
        // Month changes asked for by the view model also pass through showMonth, so the calendar
        // scrolls with them.
        viewModel.monthEvent.observe(viewLifecycleOwner, ::showMonth)
        viewModel.selectedDate.observe(viewLifecycleOwner) { date ->
            binding.calendar.notifyCalendarChanged()
            // A null position means no row matches the date, so the list stays where it is. Offset
            // 0 puts the matching row at the top.
            viewModel.getItemPosition(date)?.let { position ->
                (binding.scheduleList.layoutManager as LinearLayoutManager)
                    .scrollToPositionWithOffset(position, 0)
            }
        }
        viewModel.scheduleClick.observe(viewLifecycleOwner, ::openSchedule)
    }

    private fun showMonth(month: YearMonth) {
        binding.calendar.scrollToMonth(month)
        viewModel.setCurrentMonth(month)
    }

    /**
     * The rows are replaced wholesale rather than diffed, and the calendar is redrawn so its day
     * marks match the new rows.
     */
    private fun showSchedules(items: List<ScheduleItem>) {
        binding.refreshLayout.isRefreshing = false
        scheduleAdapter.clear()
        scheduleAdapter.addAll(items)
        binding.calendar.notifyCalendarChanged()
    }

    private fun openSchedule(schedule: Schedule) {
        // A schedule without an id is ignored and nothing is opened.
        val scheduleId = schedule.scheduleId ?: return
        navigator.openSchedule(viewModel.channelCode, scheduleId, showGotoChannel = false)
    }

    private fun openPostSchedule() {
        // With no date selected, the post page starts on today. The date goes out as epoch
        // milliseconds of its midnight in the device's time zone.
        val selectedDate = viewModel.selectedDate.value ?: LocalDate.now()
        navigator.mainController?.safeNavigate2(
            R.id.postScheduleFragment,
            PostScheduleFragmentArgs(
                viewModel.channelCode,
                viewModel.channelName,
                selectedDate = selectedDate.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
            ).toBundle()
        )
    }

    companion object {
        // Months reachable on each side of the current month.
        private const val MONTH_RANGE = 120L
    }
}
