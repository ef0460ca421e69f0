package com.naver.vapp.base.push

import android.content.DialogInterface
import android.text.TextUtils
import com.naver.vapp.R
import com.naver.vapp.base.scheme.VSchemeWrapper
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder
import com.naver.vapp.shared.V
import com.naver.vapp.ui.home.HomeActivity

/**
 * Push알림에 의해 스킴동작 시 Dialog를 띄워주는 로직.
 */
object PushDialogHelper {

    @JvmStatic
    fun showPushAlertDialog(activity: HomeActivity, imageUrl: String? = null, title: String?, message: String?, positiveBtnText: String, customScheme: String) {
        // In debug builds an empty title or message raises an extra error dialog that shows the
        // scheme and fields; the real dialog is still shown after it.
        if (V.Build.isDebug &&
            (TextUtils.isEmpty(title) || TextUtils.isEmpty(message)) ) {
            VDialogBuilder(activity).setMessageWrapper("Error PushMessage scheme:$customScheme title:$title message:$message").show()
        }

        // Title and message are passed on even when null or empty; only the debug check above
        // reacts to them.
        VDialogBuilder(activity).apply {
            setTitle(title)
            setMessageWrapper(message)
            setPositiveButton(
                positiveBtnText,
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        // The dialog is dismissed before the scheme runs, so the scheme's
                        // navigation does not happen under an open dialog.
                        dialog.dismiss()
                        VSchemeWrapper.run(activity, customScheme)
                    }
                })
            setNegativeButton(
                R.string.cancel,
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        dialog.dismiss()
                    }
                })
            setCancelOnTouchOutside(true)
            setCancelable(true)
            setLandscapeExtension(true)
            // A thumbnail is set only for a non-empty URL, so the non-null assertion cannot fail
            // here.
            if (imageUrl.isNullOrEmpty().not()) {
                setThumbnailUrl(imageUrl!!)
            }
        }.show()
    }
}
