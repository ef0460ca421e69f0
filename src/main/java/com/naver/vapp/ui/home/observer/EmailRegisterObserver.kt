package com.naver.vapp.ui.home.observer

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import com.naver.vapp.R
import com.naver.vapp.base.navigation.NavAnimationType
import com.naver.vapp.base.navigation.NavControllerType
import com.naver.vapp.base.navigation.NavParams
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.ui.home.HomeObserver

class EmailRegisterObserver(
    private val context: Context,
    private val navigator: Navigator
) : HomeObserver() {

    /**
     * Once set this field is never cleared here, so the dialog is shown at most once for the life
     * of this observer.
     */
    private var dialog: Dialog? = null

    private fun showEmailAuthDialog(context: Context) {
        if (dialog != null) {
            return
        }
        // One listener handles both buttons; only the positive one navigates, as a modal on the
        // main nav controller.
        val listener = { d: DialogInterface, which: Int ->
            d.dismiss()
            if (which == DialogInterface.BUTTON_POSITIVE) {
                navigator.navigateWithType(
                    R.id.DC, NavControllerType.MAIN, null, NavParams(
                        NavAnimationType.MODAL
                    )
                )
            }
        }
        // The extra message line is added only for a user who has a non-empty email address that
        // is not yet verified.
        dialog = if (!LoginManager.isEmailVerified()
            && LoginManager.getEmailAddress() != null && LoginManager.getEmailAddress() != ""
        ) {
            VDialogBuilder(context)
                .setTitleRes(R.string.tL)
                .setMessageWrapperRes(R.string.rL)
                .setMessageRes(R.string.sL)
                .setPositiveButton(R.string.ag, listener)
                .setNegativeButton(R.string.hN, listener)
                .create()
        } else {
            VDialogBuilder(context)
                .setTitleRes(R.string.tL)
                .setMessageWrapperRes(R.string.rL)
                .setPositiveButton(R.string.ag, listener)
                .setNegativeButton(R.string.hN, listener)
                .create()
        }
        // The empty dismiss listener leaves the dialog field set after it closes.
        dialog?.setOnDismissListener { }
        dialog?.show()
    }

    override fun onStart() {
        // Checked on every start; the dialog field stops it from being shown twice.
        if (LoginManager.isLoggedIn() && LoginManager.isEmailAuthPopupTarget()) {
            showEmailAuthDialog(context)
        }
    }
}
