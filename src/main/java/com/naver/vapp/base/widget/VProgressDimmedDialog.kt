package com.naver.vapp.base.widget

import android.app.Dialog
import android.content.Context
import android.view.Window
import com.naver.vapp.R

/**
 * A null context throws here, since the dialog needs a non-null one.
 */
class VProgressDimmedDialog(context: Context?) : Dialog(context!!, R.style.ProgressDimmedDialog) {

    init {
        window?.setBackgroundDrawableResource(R.drawable.progress_dimmed_background)
        // Must run before setContentView, or the platform throws when a window feature is
        // requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.dialog_progress_dimmed)
    }

}
