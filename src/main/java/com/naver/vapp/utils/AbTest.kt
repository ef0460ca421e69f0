package com.naver.vapp.utils

import androidx.annotation.Keep
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.naver.vapp.R
import com.naver.vapp.auth.LoginManager
import com.naver.vapp.shared.V
import tv.vlive.log.analytics.AnalyticsLogger

@Keep
object AbTest {
    /**
     * Compared directly against a difference of System.currentTimeMillis() values.
     */
    private const val fetchExpirationTime = 3600L
    /**
     * 3600 × 12 = 43200.
     */
    private const val cachingExpirationTime = fetchExpirationTime * 12L

    /**
     * Getters report false until a fetch or cached activation has completed successfully, whatever
     * the variables hold.
     */
    private var isFetched = false

    class AbTestVariable {
        companion object {
            var logoutPlayback = false
            var bufferAdaptivePolicy = false
            var experimentFlag = false
        }
    }

    private var needToReportLogoutVisit = false

    /**
     * Both checks are needed: logoutPlayback keeps its default false until a successful completion
     * sets it.
     */
    fun canPlayLogoutPlayback() = isFetched && AbTestVariable.logoutPlayback

    fun isBufferAdaptivePolicy() = isFetched && AbTestVariable.bufferAdaptivePolicy

    fun init() {
        FirebaseRemoteConfig.getInstance().also {
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(cachingExpirationTime)
                    .build()
            it.setConfigSettingsAsync(configSettings)
            it.setDefaultsAsync(R.xml.firebase_experiment)

            // check AB test fetched time from settings
            val lastFetchedTime = V.Preference.lastAbTestFetchTime.get(V.getApplication())
            val currentTime = System.currentTimeMillis()

            // Only a successful fetch updates the stored time. A failed fetch leaves it stale, so
            // the next init fetches again.
            if (currentTime - lastFetchedTime > fetchExpirationTime) {
                // If fetched expiration, fetch configs again.
                it.fetchAndActivate().addOnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        // On failure isFetched stays false, so every feature check returns false.
                        return@addOnCompleteListener
                    }
                    // after config data is successfully fetched, complete
                    // update Ab Test variables and set lastFetchedTime
                    isFetched = true
                    V.Preference.lastAbTestFetchTime.set(V.getApplication(), System.currentTimeMillis())
                    initAbTestVariable(it)
                }
            } else {
                // If not expired, use the cached configs.
                it.activate().addOnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        return@addOnCompleteListener
                    }
                    isFetched = true
                    initAbTestVariable(it)
                }
            }
        }
    }

    fun initAbTestVariable(firebaseRemoteConfig: FirebaseRemoteConfig) {
        AbTestVariable.logoutPlayback = firebaseRemoteConfig.getBoolean("logout_playback")
        AbTestVariable.bufferAdaptivePolicy = firebaseRemoteConfig.getBoolean("buffer_adaptive_policy")

        LogManager.debug("Experiment", "logoutPlayback var : ${AbTestVariable.logoutPlayback}, bufferAdaptivePolicy : ${AbTestVariable.bufferAdaptivePolicy}")

        // A visit is only queued for logged-out users who are in the logout-playback group. It is
        // reported at most once per queued visit.
        if (!LoginManager.isLoggedIn() && AbTestVariable.logoutPlayback) {
            needToReportLogoutVisit = true
        }
    }

    fun sendToLogoutVisitCount() {
        if (needToReportLogoutVisit) {
            // Cleared first so repeated calls report one visit once.
            needToReportLogoutVisit = false
            val count = V.Preference.logoutVisitCount.get(V.getApplication()) + 1
            V.Preference.logoutVisitCount.set(V.getApplication(), count)

            if (LoginManager.isLoggedIn()) {
                // A negative stored count is reported as 1.
                AnalyticsLogger.instance.apply { logLoginVisitCount(if (count >= 0) count else 1) }
            } else {
                AnalyticsLogger.instance.apply { logLogoutVisitCount(if (count >= 0) count else 1) }
            }
        }
    }
}
