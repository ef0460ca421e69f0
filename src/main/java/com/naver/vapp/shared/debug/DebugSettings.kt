package com.naver.vapp.shared.debug

import android.content.Context
import androidx.annotation.StringDef
import com.naver.vapp.shared.V

/**
 * 디버그 설정을 저장하는 클래스
 *
 */
class DebugSettings private constructor() {

    /**
     * Must be set through setContext before any property or getter is used; otherwise lateinit
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    @Retention(AnnotationRetention.SOURCE)
    @StringDef(
        GFP_AD_OFF,
        GFP_AD_PD_ONLY,
        GFP_AD_ON
    )
    annotation class GfpAdMode

    companion object {

        const val PHASE_0 = 0
        const val PHASE_1 = 1
        const val PHASE_2 = 2
        const val PHASE_3 = 3
        const val PHASE_4 = 4
        const val PHASE_5 = 5

        const val MODE_0 = 0
        const val MODE_2 = 2
        const val MODE_3 = 3

        const val STATE_0 = 0
        const val STATE_1 = 1

        const val COUNTRY_KR = "KR"
        const val COUNTRY_CN = "CN"
        const val COUNTRY_US = "US"
        const val COUNTRY_VN = "VN"
        const val COUNTRY_DE = "DE"
        const val COUNTRY_ID = "ID"
        const val COUNTRY_JP = "JP"

        const val GFP_AD_OFF = "OFF"
        const val GFP_AD_PD_ONLY = "PD-ONLY"
        const val GFP_AD_ON = "ON"

        const val FIELD_TEST_LABEL = "[FIELD_TEST]"

        /**
         * The shared settings instance, read as DebugSettings.testOverride (Kotlin) or
         * getTestOverride() (Java).
         */
        @JvmStatic
        val testOverride: DebugSettings
            get() = getInstance()

        private var instance: DebugSettings? = null

        @JvmStatic
        fun clearInstance() {
            // After this call the next getOrCreateInstance returns a fresh object whose context is
            // unset again.
            instance = null
        }

        @JvmStatic
        fun getOrCreateInstance(): DebugSettings {
            // Lazy singleton without locking; two threads racing here can each create an instance,
            // and only the last one assigned is kept.
            instance ?: run {
                instance = DebugSettings()
            }
            return instance!!
        }

        /**
         * The shared instance with its context set: the first call gives it the application
         * context (V.context), so the preference-backed properties can be read at once.
         */
        @JvmStatic
        fun getInstance(): DebugSettings {
            val settings = getOrCreateInstance()
            if (!settings.hasContext()) {
                settings.setContext(V.getContext())
            }
            return settings
        }
    }

    private fun hasContext(): Boolean = this::context.isInitialized

    fun setContext(context: Context) {
        this.context = context
    }

    // api 결과를 Toast로 보여줌. 디버그용
    var isShowApiResultToast: Boolean
        get() = if (V.Config.isDebugBuild) {
            DebugPreferenceMgr.getBoolean(context, "ShowApiResultToast", false)
        } else false
        set(show) {
            if (V.Config.isDebugBuild) {
                DebugPreferenceMgr.putBoolean(context, "ShowApiResultToast", show)
            }
        }

    var exeMode: Int
        get() = if (V.Config.isDebugOrNonRelease) {
            // The stored default is 2 (MODE_2), while non-debug builds always report 0.
            DebugPreferenceMgr.getInt(context, "exeMode", 2)
        } else {
            0
        }
        set(mode) {
            if (V.Config.isDebugOrNonRelease) {
                // Only MODE_0, MODE_2 and MODE_3 are stored; any other value is ignored and the
                // previous mode is kept.
                if (mode == MODE_2 || mode == MODE_0 || mode == MODE_3) {
                    DebugPreferenceMgr.putInt(context, "exeMode", mode)
                }
            }
        }

    fun isCommentSendFail(): Boolean {
        return if (V.Config.isDebugOrNonRelease) {
            DebugPreferenceMgr.getBoolean(context, "commentSendFail", false)
        } else {
            false
        }
    }

    fun setCommentSendFail(fail: Boolean) {
        if (V.Config.isDebugOrNonRelease) {
            DebugPreferenceMgr.putBoolean(context, "commentSendFail", fail)
        }
    }

    fun getGfpMode(): String {
        // Always returns GFP_AD_OFF, whatever was stored through setGfpAdMode; the stored value is
        // read by getGfpAd.
        return GFP_AD_OFF
    }

    fun getGfpAd(): String {
        return if (V.Config.isDebugOrNonRelease) {
            DebugPreferenceMgr.getString(
                context,
                "GfpAd",
                GFP_AD_OFF
            )!!
        } else {
            GFP_AD_OFF
        }
    }

    fun setGfpAdMode(@GfpAdMode gfpMode: String) {
        if (V.Config.isDebugOrNonRelease) {
            DebugPreferenceMgr.putString(context, "GfpAd", gfpMode)
        }
    }

    fun isGfpAdOn(): Boolean {
        // Any stored value other than "OFF", including "PD-ONLY", counts as on.
        return GFP_AD_OFF != getGfpAd()
    }

    var isUsePushCompat: Boolean
        get() = if (V.Config.isDebugOrNonRelease) {
            DebugPreferenceMgr.getBoolean(context, "usePushCompat", false)
        } else false
        set(compat) {
            if (V.Config.isDebugOrNonRelease) {
                DebugPreferenceMgr.putBoolean(context, "usePushCompat", compat)
            }
        }

    // 디버그 모드에서만 Store에서 받은 앱으로 인식
    var isInstalledFromStoreMode: Boolean
        get() = if (V.Config.isDebugOrNonRelease) {
            DebugPreferenceMgr.getBoolean(context, "InstalledFromStoreMode", false)
        } else false
        set(set) {
            if (V.Config.isDebugOrNonRelease) {
                DebugPreferenceMgr.putBoolean(context, "InstalledFromStoreMode", set)
            }
        }

    var isDontShowAgainPerMinuteMode: Boolean
        get() = if (V.Config.isDebugOrNonRelease) {
            DebugPreferenceMgr.getBoolean(context, "DontShowAgainPerMinuteMode", false)
        } else false
        set(set) {
            if (V.Config.isDebugOrNonRelease) {
                DebugPreferenceMgr.putBoolean(context, "DontShowAgainPerMinuteMode", set)
            }
        }

    var isFieldTestLog: Boolean
        get() = if (V.Config.isDebugOrNonRelease) {
            DebugPreferenceMgr.getBoolean(context, "FieldTestLog", false)
        } else false
        set(enable) {
            if (V.Config.isDebugOrNonRelease) {
                DebugPreferenceMgr.putBoolean(context, "FieldTestLog", enable)
            }
        }

    var leakCanary: Boolean
        get() = DebugPreferenceMgr.getBoolean(context, "LeakCanary", false)
        set(enabled) {
            DebugPreferenceMgr.putBoolean(context, "LeakCanary", enabled)
        }

    var mcc: Int
        get() = if (V.Config.isDebugOrNonRelease) {
            DebugPreferenceMgr.getInt(context, "mcc", 0)
        } else 0
        set(gpop) {
            if (!V.Config.isDebugOrNonRelease) {
                return
            }

            DebugPreferenceMgr.putInt(context, "mcc", gpop)
        }

    var connInfoPhase: Int
        get() = if (V.Config.isDebugOrNonRelease) {
            DebugPreferenceMgr.getInt(context, "ConnInfoPhase", PHASE_2)
        } else {
            // Release builds take the phase from V.Config; debug builds default to PHASE_2 until a
            // value is stored.
            V.Config.phase
        }
        set(apiPhase) {
            if (V.Config.isDebugOrNonRelease) {
                DebugPreferenceMgr.putInt(context, "ConnInfoPhase", apiPhase)
            }
        }

    var isGlobalNativeAdTestMode: Boolean
        get() = if (V.Config.isDebugOrNonRelease) {
            // This is the only boolean here that defaults to true in debug builds.
            DebugPreferenceMgr.getBoolean(context, "GlobalNativeAdTestMode", true)
        } else {
            false
        }
        set(set) {
            if (V.Config.isDebugOrNonRelease) {
                DebugPreferenceMgr.putBoolean(context, "GlobalNativeAdTestMode", set)
            }
        }

    var isLogEnable: Boolean
        get() = if (V.Config.isDebugOrNonRelease) {
            DebugPreferenceMgr.getBoolean(context, "LogEnable", false)
        } else false
        set(log) {
            if (V.Config.isDebugOrNonRelease) {
                DebugPreferenceMgr.putBoolean(context, "LogEnable", log)
            }
        }

    fun getRegionCode(): String? {
        // Returns null when nothing is stored or outside debug or non-release builds, because the
        // default passed in is null.
        return DebugPreferenceMgr.getString(context, "RegionCode", null)
    }

    fun setRegionCode(regionCode: String) {
        if (V.Config.isDebugOrNonRelease) {
            DebugPreferenceMgr.putString(context, "RegionCode", regionCode)
        }
    }
}
