package com.naver.vapp.ui.channeltab.writing

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import kotlin.jvm.internal.Ref

internal class WritingPostFragmentHyperlinkClickListener(
    private val editText: EditText,
    private val start: Ref.IntRef,
    private val end: Ref.IntRef,
    private val dialogView: HyperlinkDialogView,
    private val linkText: String,
    private val fragment: WritingPostFragment,
    private val targetView: View
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Restores the saved range as the selection before the link is inserted.
        editText.setSelection(start.element, end.element)

        // Throws if the dialog has no URL; a blank URL is handled below.
        dialogView.currentUrl!!.let { url ->
            dialogView.isFinishing = true
            if (fragment.insertLinkText(editText, linkText, url)) {
                // Moves the end past the inserted URL: a range 5..9 with a 12-character URL gives
                // end 21.
                end.element += url.length
            }
            val t = dialogView.currentUrl
            // Null, empty and whitespace-only URLs all take the blank branch.
            if (t?.trim()?.isNotBlank() != true) {
                // Blank URL: deselect the link button and switch the property off
                targetView.isSelected = false
                fragment.viewModel.setPropertyEnabled(8388608, false)
                editText.setSelection(end.element)
            } else {
                targetView.isSelected = true
                fragment.viewModel.setHyperlinkUrl(url)
                editText.setSelection(end.element)
            }
        }
        // The dialog is dismissed on every path through this method.
        dialog.dismiss()
    }
}
