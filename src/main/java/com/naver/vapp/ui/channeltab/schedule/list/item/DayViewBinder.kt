package com.naver.vapp.ui.channeltab.schedule.list.item

import android.view.View
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.naver.vapp.databinding.ItemCalendarDayBinding
import com.naver.vapp.ui.channeltab.schedule.list.ScheduleListViewModel

/**
 * Every day cell created here shares the same list view model, and each bind only swaps the day.
 */
class DayViewBinder(
    private val listViewModel: ScheduleListViewModel
) : DayBinder<DayViewBinder.DayViewContainer> {

    override fun bind(container: DayViewContainer, day: CalendarDay) {
        container.binding.calendarDay = day
    }

    /**
     * The view model is set once per container when it is created, not on every bind, because it
     * never changes between days.
     */
    override fun create(view: View): DayViewContainer = DayViewContainer(view).apply {
        binding.viewModel = listViewModel
    }

    class DayViewContainer(view: View) : ViewContainer(view) {
        val binding = ItemCalendarDayBinding.bind(view)
    }
}
