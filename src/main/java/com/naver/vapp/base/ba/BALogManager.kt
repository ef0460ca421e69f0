package com.naver.vapp.base.ba

import android.app.Application
import android.content.Context
import android.os.Build
import com.naver.logrider.android.BuildType
import com.naver.logrider.android.LogRiderAgent
import com.naver.logrider.android.ba.BAClient
import com.naver.logrider.android.ba.BALogRiderAgent
import com.naver.logrider.android.core.Event
import com.naver.logrider.android.core.LibraryExceptionManager
import com.naver.vapp.base.util.SecurityUtils
import com.naver.vapp.shared.V
import com.naver.vapp.shared.api.common.CountryCode
import com.naver.vapp.shared.api.managers.ModelManager
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.log.UserActionManager
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.push.PushDeviceUtil
import org.json.JSONObject
import java.util.Locale

class BALogManager private constructor() {
    companion object {
        private const val TAG = "BALogManager"
        private const val UNKNOWN_VALUE = "__UNKNOWN__"
        private const val SERVICE_NAME = "fanship"
        private const val VERSION_SEPARATOR = "."
        private const val EVENT_TIME_KEY = "event_time"

        @JvmStatic
        fun resetInstance() {
            instance = null
        }

        @JvmStatic
        fun getOrCreateInstance(): BALogManager {
            // Lazily creates the single instance; not synchronized, so two threads calling this at
            // once before any instance exists can each create one and the last write wins.
            var instance = instance
            if (instance == null) {
                instance = BALogManager()
                BALogManager.instance = instance
            }
            return instance
        }

        private var instance: BALogManager? = null
    }

    private val client = BAClient()
    private var lastUserNo = -1

    private fun sendEvent(event: JSONObject) {
        // A missing key, or a value that is not a Long, throws here and the whole event is dropped
        // by the catch below.
        try {
            // The value under the event-time key is passed to recordAction as the user number, and
            // it is removed before serializing so it does not appear in the recorded JSON.
            val userNo = event.get(EVENT_TIME_KEY) as Long
            event.remove(EVENT_TIME_KEY)
            val jsonString = event.toString()
            UserActionManager.recordAction(userNo, jsonString)
        } catch (t: Throwable) {
            // an event that cannot be recorded is skipped
        }
    }

    private fun getVersionName(): String {
        // The literal always has three dot-separated parts, so this returns "5.5.7"; a string with
        // fewer than three parts yields "" and extra parts are cut off.
        val splitList = "5.5.7".split(VERSION_SEPARATOR)
        return if (splitList.isNotEmpty() && splitList.size >= 3) {
            splitList[0] + "." + splitList[1] + "." + splitList[2]
        } else ""
    }

    private fun getBuildType(): BuildType {
        // Phase 3 maps to REAL and 4 to STAGE; every other phase, including unexpected values,
        // falls back to DEV.
        return when (V.Config.getPhase()) {
            3 -> BuildType.REAL
            4 -> BuildType.STAGE
            else -> BuildType.DEV
        }
    }

    private fun getCountryCode(context: Context): String {
        val mnc = ModelManager.INSTANCE.countryLanguageSettings.getMobileCountryCode()
        val countryCode = CountryCode.fromMcc(mnc)
        // An MCC that maps to no country falls back to the stored gcc code, and to "XX" when that
        // is null or blank.
        if (countryCode === CountryCode.UN) {
            val gccCode = V.Preference.gccCode.getString(context)
            return if (gccCode.isNullOrBlank()) {
                "XX"
            } else gccCode
        }
        return countryCode.iso
    }

    private fun initAgent(application: Application) {
        val agent = BALogRiderAgent.getInstance()
        agent.initialize(application)
        agent.sendStoredLogs()
        agent.setBuildType(getBuildType())
        agent.setClient(client)
        // Runs before each event is sent, so the user id on the client is refreshed first and the
        // event is recorded locally as well.
        agent.setSendLogEventPreHandler(object : LogRiderAgent.SendLogEventPreHandler {
            override fun onPreSend(event: Event?) {
                updateUserNo()
                sendEvent(JSONObject(event.toString()))
            }
        })
    }

    private fun initClient(context: Context) {
        val locale = Locale.getDefault()
        // The user id starts as the unknown placeholder until updateUserNo sees a logged-in user.
        client.setServiceName(SERVICE_NAME)
                .setUserId(UNKNOWN_VALUE)
                .setProduct(BAClient.Product.APP)
                .setOsName(BAClient.OsName.ANDROID)
                .setOsVersion(Build.VERSION.RELEASE)
                .setAppVersion(getVersionName())
                .setDeviceId(PushDeviceUtil.getDeviceId(context))
                .setDeviceModel(SecurityUtils.getDeviceModel())
                .setLanguage(locale.language)
                .setCountry(getCountryCode(context))
    }

    private fun  updateUserNo() {
        val currentNo = LoginManager.getUserSeq()
        // Skips the client update when the user has not changed since the last event; -1 means
        // logged out and is reported as the unknown placeholder.
        if (currentNo == lastUserNo) return
        lastUserNo = currentNo
        client.setUserId(if(currentNo == -1) UNKNOWN_VALUE else currentNo.toString())
    }

    fun init(context: Application) {
        val appContext: Context = context.applicationContext
        // The client is configured before the agent is given it, so the first events already carry
        // device and locale fields.
        initClient(appContext)
        initAgent(context)
        LibraryExceptionManager.setListener { e ->
            LogManager.e(TAG, e.message ?: "", e)
        }
    }

    /**
     * Call when the device country may have changed; only the country field on the client is
     * replaced.
     */
    fun updateCountry(context: Context) {
        client.setCountry(getCountryCode(context))
    }
}
