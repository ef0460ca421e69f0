package com.naver.vapp.ui.channeltab.writing

import android.content.DialogInterface

internal object WritingPostFragmentBoardClickListener2 : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // A null dialog throws NullPointerException here instead of being ignored.
        dialog!!.dismiss()
    }
}
