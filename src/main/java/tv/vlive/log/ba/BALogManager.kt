package tv.vlive.log.ba

import android.app.Application
import android.os.Build

import com.naver.logrider.android.BuildType
import com.naver.logrider.android.LogRiderAgent
import com.naver.logrider.android.ba.BAClient
import com.naver.logrider.android.ba.BALogRiderAgent
import com.naver.logrider.android.core.Event
import com.naver.logrider.android.core.LibraryExceptionManager
import com.naver.vapp.auth.LoginManager
import com.naver.vapp.utils.LogManager
import com.naver.vapp.utils.SecurityUtils
import com.naver.vapp.utils.VersionUtil

import com.naver.vapp.shared.V

import java.util.Locale

class BALogManager private constructor() {
    private val client = BAClient()
    private var lastUserId = -1

    // Keeps only the major.minor.patch part of the version name
    private fun getAppVersion(): String {
        val parts = VersionUtil.getVersionName().split(SEPARATOR)
        return if (parts.isNotEmpty() && parts.size >= 3) {
            parts[0] + SEPARATOR + parts[1] + SEPARATOR + parts[2]
        } else {
            ""
        }
    }

    private fun getBuildType(): BuildType {
        // Phase 3 maps to REAL and 4 to STAGE; every other phase, including unknown ones, falls
        // back to DEV.
        return when (V.Config.phase()) {
            3 -> BuildType.REAL
            4 -> BuildType.STAGE
            else -> BuildType.DEV
        }
    }

    private fun setupClient() {
        val locale = Locale.getDefault()
        // Starts with UNKNOWN_USER; updateUserId replaces it once a user sequence is available.
        client.setServiceName(PRODUCT_NAME).setUserId(UNKNOWN_USER)
            .setProduct(BAClient.Product.APP).setOsName(BAClient.OsName.ANDROID)
            .setOsVersion(Build.VERSION.RELEASE).setAppVersion(getAppVersion())
            .setDeviceId(SecurityUtils.getDeviceUuid()).setDeviceModel(SecurityUtils.getDeviceName())
            .setLanguage(locale.language).setCountry(locale.country)
    }

    private fun updateUserId() {
        val userId = LoginManager.getUserSeq()
        // Caching the last id skips resetting the client on every event when the user has not
        // changed.
        if (userId == lastUserId) return
        lastUserId = userId
        // A logged-out user (-1) is reported as UNKNOWN_USER rather than "-1".
        client.setUserId(if (userId == -1) UNKNOWN_USER else userId.toString())
    }

    private fun initLogRider(application: Application) {
        val agent = BALogRiderAgent.getInstance()
        agent.initialize(application)
        agent.setBuildType(getBuildType())
        agent.setClient(client)
        // Runs before each log event is sent so the user id reflects the current login state.
        agent.setSendLogEventPreHandler(object : LogRiderAgent.SendLogEventPreHandler {
            override fun onPreSend(e: Event) {
                updateUserId()
            }
        })
    }

    fun init(context: Application) {
        setupClient()
        initLogRider(context)
        LibraryExceptionManager.setListener(object : LibraryExceptionManager.ExceptionListener {
            override fun onException(e: Throwable) {
                LogManager.error(TAG, e.message, e)
            }
        })
    }

    companion object {
        private const val TAG = "BALogManager"
        private const val UNKNOWN_USER = "__UNKNOWN__"
        private const val PRODUCT_NAME = "fanship"
        private const val SEPARATOR = "."
        /**
         * Not synchronized: concurrent first calls to getInstance can create two instances.
         */
        private var current: BALogManager? = null

        @JvmStatic
        fun getInstance(): BALogManager {
            var manager = current
            if (manager == null) {
                manager = BALogManager()
                current = manager
            }
            return manager
        }

        @JvmStatic
        fun clearCurrent() {
            // The next getInstance builds a fresh, uninitialised manager, so init must be called
            // again.
            current = null
        }
    }
}
