package com.naver.vapp.ui.channeltab.schedule.post.item

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.naver.vapp.R
import com.naver.vapp.databinding.LayoutReminderPickerBinding
import com.naver.vapp.model.schedule.Alarm
import com.naver.vapp.model.schedule.UnitType
import com.naver.vapp.model.schedule.getAmountRange
import com.naver.vapp.shared.util.DimensionUtils

class ReminderPicker(val listener: (Alarm) -> Unit) : DialogFragment() {

    private lateinit var binding: LayoutReminderPickerBinding

    private lateinit var builder: AlertDialog.Builder

    private var unitType = UnitType.MINUTE
    /**
     * Starts at 1 to match the initial amount wheel of 1 to 59 minutes.
     */
    private var amount = 1

    /**
     * Maps the unit wheel index to a unit; the order must match the displayed labels in
     * onCreateDialog. An unknown index falls back to minutes.
     */
    private fun updateUnit(newValue: Int) {
        unitType = when (newValue) {
            0 -> UnitType.MINUTE
            1 -> UnitType.HOUR
            2 -> UnitType.DAY
            3 -> UnitType.WEEK
            else -> UnitType.MINUTE
        }

        // A placeholder alarm is used only to look up the amount range of the unit
        val amountRange = Alarm(UnitType.NONE).getAmountRange(unitType)

        with(binding) {
            // Narrows the amount wheel to the range of the chosen unit.
            amountPicker.minValue = amountRange.first
            amountPicker.maxValue = amountRange.last
            // Resets the shown value to 1; this does not call the amount listener, so the stored
            // amount is synced to the shown value here.
            amountPicker.value = 1
            amount = amountPicker.value
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Fails with an exception if the fragment has no activity.
        val inflater = activity?.layoutInflater!!
        binding = DataBindingUtil.inflate(inflater, R.layout.M9, null, false)
        builder = AlertDialog.Builder(activity).apply {
            setView(binding.root)
        }

        with(binding) {
            unitPicker.apply {
                displayedValues = listOf(
                    getString(R.string.KL),
                    getString(R.string.JL),
                    getString(R.string.IL),
                    getString(R.string.PL),
                ).toTypedArray()
                minValue = 0
                // For the four labels this gives 0 to 3, the indexes updateUnit understands.
                maxValue = (displayedValues.size - 1)
                wrapSelectorWheel = false
                setOnValueChangedListener { picker, _, newValue -> updateUnit(newValue) }
            }

            amountPicker.apply {
                minValue = 1
                maxValue = 59
                wrapSelectorWheel = false
                setOnValueChangedListener { picker, oldValue, newValue -> amount = newValue }
            }
            btnCancel.setOnClickListener { dismiss() }
            btnSubmit.setOnClickListener {
                // Sends the chosen unit and amount to the caller, then closes the picker.
                listener(Alarm(unitType, amount, true))
                dismiss()
            }
        }

        val dialog = builder.create()
        val backDrawable = ColorDrawable(Color.TRANSPARENT)
        // A transparent background inset by 40 dp on every side leaves that margin around the
        // dialog content.
        val inset = InsetDrawable(
            backDrawable,
            DimensionUtils.dpToPx(requireContext(), INSET_DP)
        )
        dialog.window?.setBackgroundDrawable(inset)
        // Hides the default title so only the custom view shows.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    companion object {
        private const val INSET_DP = 40f
    }
}
