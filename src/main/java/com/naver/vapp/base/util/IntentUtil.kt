package com.naver.vapp.base.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.naver.vapp.R
import com.naver.vapp.base.navigation.NavigatorForScheme
import com.naver.vapp.shared.util.ToastUtil
import com.naver.vapp.ui.home.HomeActivity

object IntentUtil {

    @JvmStatic
    fun openUrl(context: Context, url: String) {
        // HomeActivity first tries the app's own scheme handling and only then opens the url as a
        // home url.
        if (context is HomeActivity) {
            val isOpenScheme = NavigatorForScheme.openScheme(context, url)
            if (!isOpenScheme) {
                NavigatorForScheme.openUrl(context, url)
            }
        } else {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            // Starting an activity from a non-Activity context requires a new task.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            val list = context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)

            // No resolver still falls through to startActivity, which then ends in the exception
            // toast below.
            if (list.isNullOrEmpty()) {
                ToastUtil.showShortResourceToast(context, android.R.string.httpErrorBadUrl)
            } else {
                // Limits the app that actually opens the url to the first resolved one
                intent.setPackage(list[0].resolvePackageName)
            }

            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) { // If we still don't found proper Activity
                ToastUtil.showShortResourceToast(context, R.string.LU)
            }
        }
    }
}
