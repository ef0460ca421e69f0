package com.naver.vapp.ui.channeltab.channelhome.auth

import android.content.Context
import android.content.DialogInterface
import androidx.core.os.bundleOf
import com.naver.vapp.R
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder
import com.naver.vapp.shared.manager.LoginManager

class SmsAuthChecker {

    fun checkSmsAuth(context: Context, navigator: Navigator) {
        // The dialog shows only for a logged-in key (non-blank auth key) that is not yet
        // authenticated; a null or blank key means no session, so nothing is shown.
        if (!LoginManager.isAuthenticated() && !LoginManager.getAuthKey().isNullOrBlank()) {
            VDialogBuilder(context).setMessageWrapperRes(R.string.iT)
                .setPositiveButton(R.string.GA) { dialogInterface: DialogInterface, _: Int ->
                    dialogInterface.dismiss()
                    // The dialog is dismissed before navigating so it does not stay over the web
                    // view; the flags open the phone-number edit page without a toolbar.
                    navigator.navigateWithType(
                        R.id.Vi,
                        bundle = bundleOf(
                            "webviewUri" to LoginManager.buildEditPhoneNumberUrl(true, true, context),
                            "webviewTitle" to context.getString(R.string.mC),
                            "showToolbar" to false,
                            "typePush" to true,
                            "handleJsAlert" to true
                        )
                    )
                }.setNegativeButton(R.string.K6) { dialogInterface: DialogInterface, _: Int ->
                    dialogInterface.dismiss()
                }.create().show()
        }
    }
}
