package com.naver.vapp.ui.channeltab.schedule.post

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.R
import com.naver.vapp.databinding.FragmentReminderBinding
import com.naver.vapp.model.schedule.Alarm
import com.naver.vapp.model.schedule.UnitType
import com.naver.vapp.ui.channeltab.schedule.ScheduleParam
import com.naver.vapp.ui.channeltab.schedule.post.item.ReminderPicker
import com.naver.vapp.ui.common.LineDecoration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReminderFragment : Hilt_ReminderFragment(R.layout.fragment_reminder) {

    private val viewModel: ReminderViewModel by viewModels()
    private val groupAdapter by lazy { GroupAdapter<GroupieViewHolder>() }
    /**
     * Always enabled, so back press never pops directly; it submits the selection first.
     */
    private val reminderBackPressedCallback by lazy { object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() { submitSelectedAlarm() }
    } }

    private lateinit var binding: FragmentReminderBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
        loadPresets()
    }

    override fun onDestroy() {
        // Removes the callback in case the view-lifecycle binding did not already detach it;
        // removing twice has no effect.
        reminderBackPressedCallback.remove()
        super.onDestroy()
    }

    private fun observeViewModel() {
        // Tied to the view lifecycle so a recreated view does not stack duplicate callbacks.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, reminderBackPressedCallback)

        viewModel.alarmLiveData.observe(viewLifecycleOwner, Observer {
            // Every row's colour depends on the current selection, so all rows are rebound rather
            // than only the changed one.
            groupAdapter.notifyDataSetChanged()
        })

        viewModel.selectionEvent.observe(viewLifecycleOwner, Observer { selected ->
            handleAlarmSelection(selected)
        })
    }

    private fun setupViews() {
        binding = getBinding<FragmentReminderBinding>()

        binding.closeButton.setOnClickListener { submitSelectedAlarm() }

        with(binding.notificationList) {
            adapter = groupAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // Dividers between rows; 15 is passed unchanged to LineDecoration.
            addItemDecoration(LineDecoration(context, 15, backgroundColor = R.color.reminder_divider))
        }
    }

    private fun loadPresets() {
        // Clears first so a recreated view does not append the presets a second time.
        groupAdapter.clear()
        groupAdapter.addAll(viewModel.buildPresetItems())
    }

    // Hands the selected alarm back to the previous screen, falling back to "no alarm"
    private fun submitSelectedAlarm() {
        // Null only if the value was never set; the view model always sets one, so this is a
        // guard.
        val data = viewModel.alarmLiveData.value ?: Alarm(UnitType.NONE)
        setBackStackData(ScheduleParam.ALARM.key, data, true)
    }

    private fun handleAlarmSelection(alarm: Alarm) {
        // The custom row opens a picker, and only the value picked there is stored, never the
        // placeholder custom preset itself.
        if (alarm.isCustomAlarm) {
            ReminderPicker { viewModel.selectAlarm(it) }.show(childFragmentManager, null)
        } else {
            viewModel.selectAlarm(alarm)
        }
    }
}
