package com.naver.vapp.ui.channeltab.writing

import android.content.DialogInterface

internal object WritingPostFragmentHyperlinkDismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
