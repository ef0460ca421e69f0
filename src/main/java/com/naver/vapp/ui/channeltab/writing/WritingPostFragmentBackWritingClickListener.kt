package com.naver.vapp.ui.channeltab.writing

import android.content.DialogInterface

internal object WritingPostFragmentBackWritingClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // A null dialog throws NullPointerException here instead of being ignored.
        dialog!!.dismiss()
    }
}
