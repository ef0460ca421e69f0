package com.naver.vapp.ui.channeltab.schedule

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.naver.vapp.R
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder
import com.naver.vapp.databinding.ViewScheduleEditPopupBinding
import com.naver.vapp.model.schedule.PostActionType

class SchedulePostDialog(
    val context: Context,
    val type: PostActionType,
    val positiveListener: (Boolean) -> Unit
) {
    var selected: Boolean = false
    var binding: ViewScheduleEditPopupBinding
    var title: String
    var buttonText: String
    var bodyText: String

    init {
        binding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.di, null, true)
        binding.selector.isSelected = false
        binding.selectorBtn.isSelected = false
        binding.selectorText.setTextColor(ContextCompat.getColor(context, R.color.V9))

        // Tapping the row toggles its own selected state and keeps the text color, the button
        // state and the selected field in step with it.
        binding.selector.setOnClickListener {
            it.isSelected = !it.isSelected
            binding.selectorText.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (it.isSelected) R.color.nc
                    else R.color.V9
                )
            )
            binding.selectorBtn.isSelected = it.isSelected
            // This flag is what the positive button reports to positiveListener, so it must follow
            // every toggle.
            selected = it.isSelected
        }

        // Every branch has to assign title, buttonText and bodyText, because the non-null fields
        // are only set here.
        when (type) {
            PostActionType.CREATE -> {
                title = context.getString(R.string.OJ)
                buttonText = context.getString(R.string.pV)
                bodyText = context.getString(R.string.TJ)
                binding.bodyGroup.visibility = View.VISIBLE
            }

            PostActionType.UPDATE -> {
                title = context.getString(R.string.VJ)
                buttonText = context.getString(R.string.dW)
                bodyText = context.getString(R.string.TJ)
                binding.bodyGroup.visibility = View.VISIBLE
            }

            PostActionType.DELETE -> {
                title = context.getString(R.string.UJ)
                buttonText = context.getString(R.string.cW)
                bodyText = context.getString(R.string.TJ)
                // For DELETE the option row is hidden, so selected stays false unless it was
                // toggled before hiding.
                binding.bodyGroup.visibility = View.GONE
            }
        }

        // Runs after the when block because bodyText is only known once the type is resolved.
        binding.selectorText.text = bodyText
    }

    fun show() {
        VDialogBuilder(context)
            .setTitle(title)
            .setCustomView(binding.root)
            .setPositiveButton(buttonText, DialogInterface.OnClickListener { dialog, _ ->
                positiveListener.invoke(selected)
                dialog.dismiss()
            })
            .setNegativeButton(R.string.K6, DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
            })
            .create().show()
    }
}
