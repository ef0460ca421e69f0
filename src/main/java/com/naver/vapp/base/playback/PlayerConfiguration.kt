package com.naver.vapp.base.playback

import android.app.Application
import android.content.Context
import com.naver.zentemex.Loader
import com.naver.zentemex.PlaybackSession
import com.naver.zentemex.SupportConfiguration
import com.naver.zentemex.analytics.AnalyticsProperties
import com.naver.zentemex.player.ZenteMex
import com.naver.vapp.shared.V
import com.naver.vapp.shared.api.managers.ModelManager
import com.naver.vapp.shared.manager.LoginManager
import java.util.Locale

/**
 * appContext must be an Application, because the cast passed to SupportConfiguration throws
 * ClassCastException otherwise.
 */
class PlayerConfiguration(
    appContext: Context,
    playerManager: PlayerManager,
    defaultServiceId: Int = playerManager.serviceId,
    name: String = "v_a",
    defaultPlayerFactory: ZenteMex.Factory = VPlayerFactory(),
    defaultMediaLoader: Loader,
    logcat: Boolean = V.Config.experimentalFlag,
    userIdType: String? = "neo",
    playbackSessionFactory: PlaybackSession.Factory? = VPlaybackSessionFactory(playerManager, defaultMediaLoader),
    analyticsPropertiesMap: Map<Int, AnalyticsProperties> = mapOf(
        30 to AnalyticsProperties.pip,
        100 to AnalyticsProperties.normalEnd,
        500 to AnalyticsProperties.normalFeed,
        20 to AnalyticsProperties.bg,
        0 to AnalyticsProperties.cast
    ),
    enableNelo: Boolean = true,
    cookieProvider: (() -> Map<String, String>)? = {
        LoginManager.getCookie()?.let {
            // Empty when LoginManager has no cookie. The same cookie value is mapped to
            // both domains, and a leading dot covers their subdomains.
            mapOf(
                ".apis.provider.example" to it,
                ".videoservice.example" to it
            )
        } ?: emptyMap()
    }
) : SupportConfiguration(
    application = appContext as Application,
    defaultServiceId = defaultServiceId,
    name = name,
    defaultPlayerFactory = defaultPlayerFactory,
    defaultMediaLoader = defaultMediaLoader,
    logcat = logcat,
    userIdType = userIdType,
    playbackSessionFactory = playbackSessionFactory,
    analyticsPropertiesMap = analyticsPropertiesMap,
    enableNelo = enableNelo,
    cookieProvider = cookieProvider
) {
    // userId and userNo both come from userSeq, which turns a userSeq of -1 into null instead of
    // the string "-1".
    override val userId: String?
        get() = userSeq

    override val userNo: String?
        get() = userSeq

    /** 초기화 모델의 gcc 값 (대문자) */
    override fun countryCode() = ModelManager.INSTANCE.initModel?.gcc?.toUpperCase(Locale.US)

    /** 유저 번호 */
    private val userSeq: String?
        get() = LoginManager.getUserSeq().takeIf { it != -1 }?.toString()
}
