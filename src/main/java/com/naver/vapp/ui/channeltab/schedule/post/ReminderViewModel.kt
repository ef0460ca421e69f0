package com.naver.vapp.ui.channeltab.schedule.post

import androidx.core.content.ContextCompat
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.naver.vapp.BR
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.databinding.ItemReminderBinding
import com.naver.vapp.model.schedule.Alarm
import com.naver.vapp.model.schedule.UnitType
import com.naver.vapp.model.schedule.compare
import com.naver.vapp.shared.V
import com.naver.vapp.ui.channeltab.schedule.ScheduleParam

class ReminderViewModel @ViewModelInject constructor(@Assisted val bundle: SavedStateHandle) : ViewModel() {

    /**
     * Null when the caller passed no alarm.
     */
    private val initialAlarm = bundle.get<Alarm>(ScheduleParam.ALARM.key)

    private val alarmPresets by lazy {
        listOf(
            Alarm(UnitType.NONE),
            Alarm(UnitType.MINUTE, 10),
            Alarm(UnitType.MINUTE, 30),
            Alarm(UnitType.HOUR, 1),
            Alarm(UnitType.HOUR, 2),
            Alarm(UnitType.DAY, 1),
            Alarm(isCustomAlarm = true)
        )
    }

    val selectionEvent = SingleLiveEvent<Alarm>()

    // Starts on the preset matching the initial alarm; an unmatched initial alarm becomes a custom one
    private val mutableAlarm = MutableLiveData<Alarm>().apply {
        initialAlarm?.let { initial ->
            value = alarmPresets.firstOrNull { initial.compare(it) } ?: Alarm(initial.unitType, initial.amount, true)
        } ?: run {
            value = Alarm(UnitType.NONE)
        }
    }

    val alarmLiveData: LiveData<Alarm> = mutableAlarm

    fun buildPresetItems() = alarmPresets.map { model ->
        SimpleBindableItem<ItemReminderBinding>(R.layout.item_reminder, mapOf(BR.reminder to model, BR.vm to this))
    }

    fun formatAlarmLabel(model: Alarm) = when {
        model.isCustomAlarm -> V.self().getString(R.string.reminder_select_manual)
        else -> when (model.unitType) {
            UnitType.NONE -> V.self().getString(R.string.scdule_before_noti_none)
            UnitType.MINUTE -> V.self().getString(R.string.scdule_before_m).format(model.amount)
            UnitType.HOUR -> V.self().getString(R.string.scdule_before_h).format(model.amount)
            UnitType.DAY -> V.self().getString(R.string.scdule_before_d).format(model.amount)
            UnitType.WEEK -> V.self().getString(R.string.scdule_before_w).format(model.amount)
            else -> V.self().getString(R.string.reminder_select_manual)
        }
    }

    fun getAlarmColor(model: Alarm) = when (isAlarmSelected(model)) {
        true -> R.color.reminder_selected
        false -> R.color.reminder_unselected
    }.let { ContextCompat.getColor(V.self(), it) }

    fun isAlarmSelected(model: Alarm) = when (mutableAlarm.value) {
        null -> false
        else -> when (model.isCustomAlarm) {
            // Any custom alarm selects the custom row, whatever its unit or amount.
            true -> mutableAlarm.value?.isCustomAlarm
            false -> mutableAlarm.value?.unitType == model.unitType &&
                    mutableAlarm.value?.amount == model.amount &&
                    !mutableAlarm.value!!.isCustomAlarm
        } ?: false
    }

    fun emitSelection(alarm: Alarm) {
        // One-shot event, so a rotation does not replay the last tap and reopen the picker.
        selectionEvent.value = alarm
    }

    fun selectAlarm(model: Alarm) {
        mutableAlarm.value = model
    }
}
