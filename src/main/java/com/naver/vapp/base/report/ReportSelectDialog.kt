package com.naver.vapp.base.report

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.widget.RadioGroup
import com.naver.vapp.R
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder
import com.naver.vapp.databinding.DialogReportSelectBinding

/**
 * Wraps a report-reason picker; each button or cancel calls exactly one of the two listeners, then
 * dismisses the dialog.
 */
class ReportSelectDialog(
    private val context: Context,
    private val onDialogOkListener: (String?) -> Unit,
    private val onDialogCancelListener: () -> Unit
) {
    private var dialog: Dialog? = null
    /**
     * Inflated eagerly so buildDialog in init can attach binding.root and read the radio group
     * later.
     */
    private var binding = DialogReportSelectBinding.inflate(LayoutInflater.from(context))

    init {
        buildDialog()
    }

    private fun buildDialog() {
        dialog = VDialogBuilder(context)
            .setTitleRes(R.string.sI)
            .setCustomView(binding.root)
            .setPositiveButton(R.string.HA) { _, _ ->
                val reason = when (binding.radioGroup.checkedRadioButtonId) {
                    R.id.aL -> "report_post_report1"
                    R.id.bL -> "report_post_report2"
                    R.id.cL -> "report_post_report3"
                    R.id.dL -> "report_post_report4"
                    R.id.eL -> "report_post_report5"
                    R.id.fL -> "report_post_report6"
                    else -> null
                }
                onDialogOkListener(reason)
                dialog?.dismiss()
            }
            .setNegativeButton(R.string.L6) { _, _ ->
                onDialogCancelListener()
                dialog?.dismiss()
            }
            .setOnCancelListener { _ ->
                onDialogCancelListener()
                dialog?.dismiss()
            }.create()
    }

    fun hideDialog() {
        // Hiding keeps the dialog instance, so showDialog can bring back the same view and
        // selection.
        if (dialog?.isShowing != true) {
            return
        }
        dialog?.hide()
    }

    fun showDialog() {
        // Skips show when already visible so repeated calls do not reshow it.
        if (dialog?.isShowing == true) {
            return
        }
        dialog?.show()
    }
}
