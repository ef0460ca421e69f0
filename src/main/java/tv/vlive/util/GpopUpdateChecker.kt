package tv.vlive.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import com.naver.support.gpop.generated.GpopValue
import com.naver.vapp.R
import com.naver.vapp.VApplication
import com.naver.vapp.alertdialog.VDialogBuilder
import com.naver.vapp.utils.LogManager
import com.naver.vapp.utils.VersionComprator
import com.naver.vapp.utils.VersionUtil

object GpopUpdateChecker {
    @JvmStatic
    @JvmOverloads
    fun checkForUpdate(
        context: Context,
        messageId: Int = R.string.update_need_popup,
        titleId: Int? = null
    ): Boolean {

        var shouldUpdate = false
        // With the flag absent the default false applies and no dialog is shown.
        if (!GpopValue.optional_settings_studio_and_updateRequired.getBoolean(VApplication.getAppContext(), false)) {
            return shouldUpdate
        }

        val minGpopVersion = GpopValue.optional_settings_studio_and_minBundleVersion.getString(VApplication.getAppContext())

        // The installed build's version name is compared.
        val currentAppVersion = VersionUtil.getVersionName()
        // A version string the comparator rejects is logged and treated as needing no update.
        try {
            if (VersionComprator().compare(currentAppVersion, minGpopVersion) < 0)
                shouldUpdate = true
        } catch (e: Exception) {
            LogManager.error(GpopUpdateChecker::class.java.simpleName, e.message)
        }

        // Returns true only when the dialog was actually shown.
        if (shouldUpdate) {
            makeDialog(context, messageId, titleId)
        }

        return shouldUpdate
    }

    @JvmStatic
    @SuppressLint("CheckResult")
    private fun makeDialog(context: Context, message: Int, title: Int?) {
        // The only difference between branches is whether a title is set; both dialogs can't be
        // cancelled and close on OK.
        when (title) {
            null -> VDialogBuilder(context).setMessage(message).setPositiveButton2(R.string.ok, DialogInterface.OnClickListener { dialogInterface: DialogInterface, _: Int -> dialogInterface.dismiss() }).setCancelable(false).create().show()
            else -> VDialogBuilder(context).setTitle(title).setMessage(message).setPositiveButton2(R.string.ok, DialogInterface.OnClickListener { dialogInterface: DialogInterface, _: Int -> dialogInterface.dismiss() }).setCancelable(false).create().show()
        }
    }
}
