package com.naver.vapp.ui.channeltab.writing

import android.content.DialogInterface

internal object WritingPostFragmentVideoClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Unlike several sibling listeners, a null dialog is ignored here.
        dialog?.dismiss()
    }
}
