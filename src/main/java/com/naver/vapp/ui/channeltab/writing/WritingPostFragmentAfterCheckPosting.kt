package com.naver.vapp.ui.channeltab.writing

import android.app.Dialog

/**
 * Closes the dialog passed at construction, not whichever dialog fired the callback.
 */
internal class WritingPostFragmentAfterCheckPosting(private val dialog: Dialog) : Function0<Unit> {
    override fun invoke() {
        dialog.dismiss()
        return
    }
}
