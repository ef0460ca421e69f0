package com.naver.vapp.shared.push

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.naver.vapp.shared.V
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.util.VersionUtil

object PushDeviceUtil {
    private var deviceId: String? = null

    @JvmStatic
    fun getDeviceId(context: Context): String {
        // Memory cache first, then preferences; a new id is created and persisted only when both
        // are empty.
        if (deviceId.isNullOrEmpty()) {
            deviceId = V.Preference.pushDeviceId.getString(context)
        }

        // A stored value equal to the literal "devcieID" counts as unusable and is replaced just
        // like an empty one.
        if (deviceId.isNullOrEmpty() || "devcieID" == deviceId) {
            deviceId = PushDeviceIdCreator.createDeviceId(context)
            // Persist immediately so later process starts reuse the same id instead of generating
            // another.
            V.Preference.pushDeviceId.putString(context, deviceId)
        }

        return requireNotNull(deviceId)
    }

    @JvmStatic
    fun isNotificationEnabled(context: Context): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    @JvmStatic
    fun openNotificationSettings(context: Context) {
        // Picks the settings screen by API level: Oreo and above use the public package extra,
        // Lollipop to pre-Oreo pass "app_package"/"app_uid" extras, older devices fall back to the
        // app details page.
        val intent = when {
            VersionUtil.isOreoOrAbove() -> {
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                    putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                }
            }

            VersionUtil.isLollipopOrAbove() -> {
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                    putExtra("app_package", context.packageName)
                    putExtra("app_uid", context.applicationInfo.uid)
                }
            }

            else -> {
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    addCategory(Intent.CATEGORY_DEFAULT)
                    data = Uri.parse("package:${context.packageName}")
                }
            }
        }.apply {
            // Needed because the context may not be an Activity; starting an activity outside one
            // without this flag throws.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // No matching settings activity must not crash the caller; the failure is only logged.
        runCatching {
            context.startActivity(intent)
        }.onFailure {
            LogManager.logException("Preconditions", "SystemNotificationSettingActivity error", it)
        }
    }
}
