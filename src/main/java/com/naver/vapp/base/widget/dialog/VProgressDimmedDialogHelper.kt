package com.naver.vapp.base.widget.dialog

import android.app.Activity
import android.app.Dialog
import com.naver.vapp.base.widget.VProgressDimmedDialog
import com.naver.vapp.shared.vfan.Logger
import java.lang.ref.WeakReference

/**
 * Tracks at most one progress dialog at a time across the app.
 */
object VProgressDimmedDialogHelper {

    private val logger = Logger.forTag("VProgressDimmedDialogHelper")

    /**
     * A weak reference, so a dialog whose activity is gone can still be garbage collected.
     */
    private var dialogRef: WeakReference<Dialog>? = null

    private var showing = false

    fun dismiss() {
        // The flag is cleared even when the dialog is already gone, so a later show() is not
        // blocked.
        showing = false
        try {
            dialogRef?.let {
                if (it.get()?.isShowing == true) {
                    dialogRef?.get()?.dismiss()
                    // The reference is cleared only after a dismiss. A dialog that was cancelled
                    // by the user leaves a stale reference, which is harmless.
                    dialogRef = null
                }
            }
        } catch (e: Exception) {
            logger.warn(e)
        }
    }

    fun isShowing(): Boolean {
        return try {
            dialogRef?.get()?.run {
                isShowing
            } ?: false
        } catch (e: Exception) {
            logger.warn(e)
            false
        }
    }

    @JvmOverloads
    fun show(activity: Activity?, isCancelable: Boolean = true, onCanceledAction: (() -> Unit)? = null) {
        // showing blocks a second dialog. A user cancel does not reset it, so only dismiss()
        // allows the next show().
        if (activity == null || activity.window == null || showing) {
            return
        }
        try {
            val dialog = VProgressDimmedDialog(activity).apply {
                setCancelable(isCancelable)
                // The cancel listener is set only when the dialog is cancelable; otherwise
                // onCanceledAction is ignored.
                if (isCancelable) {
                    onCanceledAction?.let {
                        setOnCancelListener { _ ->
                            it.invoke()
                        }
                    }
                }
                show()
            }
            dialogRef = WeakReference(dialog)
            showing = true
        } catch (e: Exception) {
            showing = false
            logger.warn(e)
        }
    }
}
