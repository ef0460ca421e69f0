package com.naver.vapp.shared.gfp

import android.app.Application
import android.content.Context
import com.naver.gfpsdk.AdManager
import com.naver.gfpsdk.GfpLogger
import com.naver.gfpsdk.GfpSdkConfiguration
import com.naver.gfpsdk.provider.DfpProviderOptions
import com.naver.gfpsdk.provider.FanProviderOptions
import com.naver.support.gpop.generated.GpopValue
import com.naver.vapp.model.init.AdBlockPolicy
import com.naver.vapp.shared.V
import com.naver.vapp.shared.api.managers.ModelManager
import com.naver.vapp.shared.debug.DebugSettings
import com.naver.vapp.shared.log.LogManager

object GfpInitializer {
    private val tag = GfpInitializer::class.java.simpleName
    private var initialized = false

    private fun resolveAdBlockPolicy(): AdBlockPolicy {
        // With no init model yet, all ads stay blocked.
        val initModel = ModelManager.INSTANCE.getInitModel() ?: return AdBlockPolicy.BLOCK_ALL
        // Without a policy from the server, the debug settings decide
        return initModel.adBlockPolicy
            ?: if (DebugSettings.getInstance().isGfpAdOn()) AdBlockPolicy.BLOCK_NONE else AdBlockPolicy.BLOCK_ALL
    }

    @JvmStatic
    fun getAdAppId(): String {
        return if (!V.Config.isRelease()) {
            "2447629606"
        } else {
            "5170708082"
        }
    }

    fun getTag(): String {
        return tag
    }

    fun isGlobalAdEnabled(): Boolean {
        return resolveAdBlockPolicy() != AdBlockPolicy.BLOCK_ALL
    }

    fun isNativeAdEnabled(): Boolean {
        // Native ads need global ads on and a policy other than BLOCK_NATIVE.
        return isGlobalAdEnabled() && AdBlockPolicy.BLOCK_NATIVE != resolveAdBlockPolicy()
    }

    fun init(context: Context) {
        LogManager.info(tag, "init")

        // This runs before the initialized flag is set, so a call while ads are blocked leaves a
        // later call free to initialize once the policy allows it.
        if (!isGlobalAdEnabled()) {
            LogManager.debug(tag, "GlobalAd is disabled return")
            return
        }

        // The SDK is initialized at most once per process.
        if (initialized) return
        initialized = true

        // Both timeouts default to 10_000 ms; the banner and native builders take a Long, the
        // video one the Int as is.
        val requestTimeout = GpopValue.optional_network_adapi_timeout.getInt(context, 10_000)
        val videoAdRequestTimeout = GpopValue.optional_player_common_ad_init_timeout.getInt(context, 10_000)
        val configurationBuilder = GfpSdkConfiguration.Builder(getAdAppId())
            .withLogLevel(
                if (V.Config.isVerboseLogging())
                    GfpLogger.LogLevel.VERBOSE
                else
                    GfpLogger.LogLevel.ASSERT
            )
            .withBannerAdRequestTimeout(requestTimeout.toLong())
            .withNativeAdRequestTimeout(requestTimeout.toLong())
            .withVideoAdRequestTimeout(videoAdRequestTimeout.toLong())

        // Test ads need a non-release config or a debug build, and also the native-ad test
        // setting.
        val isTestMode = !V.Config.isRelease() || V.Build.isDebugBuild
        if (isTestMode && DebugSettings.getInstance().isGlobalNativeAdTestMode) {
            LogManager.info(tag, "NativeAd test mode")
            configurationBuilder.withProviderOptions(DfpProviderOptions.Builder().setTestMode(true).build())
            configurationBuilder.withProviderOptions(FanProviderOptions.Builder().setTestMode(true).build())
        }
        // The SDK takes the Application, so the application context is used, not the passed
        // context.
        AdManager.init(context.applicationContext as Application, configurationBuilder.build())

        LogManager.info(tag, "init - end")
    }
}
