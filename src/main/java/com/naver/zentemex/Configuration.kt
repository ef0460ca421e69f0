package com.naver.zentemex

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.naver.zentemex.analytics.AnalyticsProperties
import com.naver.zentemex.player.ZenteMex

/**
 * What an app hands to [ZenteMex.install]: its application, service id and name, the factories
 * and loader the player uses, the signed-in user and the analytics properties per play mode.
 */
interface Configuration {
    val application: Application

    val context: Context
        get() = application

    val serviceId: Int

    val name: String

    val playerFactory: ZenteMex.Factory

    val logcat: Boolean

    /** Debug logging follows the logcat switch. */
    val isDebug: Boolean
        get() = logcat

    val userId: String?

    val userIdNo: String?

    /** The user number, under the name newer callers use. */
    val userNo: String?
        get() = userIdNo

    val userIdType: String?

    val userIdCountry: String?

    val playbackSessionFactory: PlaybackSession.Factory?

    val analyticsProperties: Map<Int, AnalyticsProperties>

    val mediaLoader: Loader

    /** Run once the configuration is installed (see InstalledConfiguration.onInstalled). */
    val initializer: (InstalledConfiguration.() -> Unit)?

    val region: String?

    val userAgent: String

    val cookies: Map<String, String>?

    /** Upper-case country code of the user, null when unknown. */
    fun countryCode(): String? = userIdCountry?.uppercase()
}

private const val APP_KEY_META_DATA = "com.naver.zentemex.AppKey"

/**
 * The app key is the application's meta-data entry [APP_KEY_META_DATA]; empty when it is not set.
 */
internal fun readAppKey(application: Application): String =
    runCatching {
        application.packageManager
            .getApplicationInfo(application.packageName, PackageManager.GET_META_DATA)
            .metaData?.get(APP_KEY_META_DATA)?.toString()
    }.getOrNull() ?: ""

/**
 * The platform's default user agent (the "http.agent" system property), or a plain Android one.
 */
internal fun getDefaultUserAgent(context: Context): String =
    System.getProperty("http.agent")
        ?: "Dalvik (Linux; U; Android ${Build.VERSION.RELEASE}; ${Build.MODEL} Build/${Build.ID})"

/**
 * "<name>/<player version> <default user agent>", so servers can tell which app and player ask.
 */
internal fun buildUserAgent(name: String, defaultUserAgent: String): String =
    "$name/${ZenteMex.VERSION_NAME} $defaultUserAgent"
