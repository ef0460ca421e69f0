package com.naver.zentemex.utils

import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.DummyExoMediaDrm
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.naver.zentemex.ContentProtection
import com.naver.zentemex.ProtectionSystem
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.upstream.createFactory

import java.util.UUID

/**
 * Drm 관련된 유틸리틴는 파일입니다.
 */

object DrmUtils {
    @JvmStatic
    fun createDefaultSessionManager(
        contentProtections: List<ContentProtection>?,
        offlineLicenseKeySetId: ByteArray? = null
    ): DefaultDrmSessionManager? {
        // A null or empty list means there is no DRM, so no session manager is built.
        if (contentProtections == null || contentProtections.isEmpty()) {
            return null
        }

        // The first supported entry wins; if no entry is supported, null is returned.
        val supportedContentProtection = (contentProtections.firstOrNull {
            isContentProtectionSupported(it)
        } ?: return null)
        // UUID.fromString throws when the system id is missing or malformed, so an unusable id is
        // not turned into null.
        val uuid = UUID.fromString(supportedContentProtection.protectionSystem?.systemId)
        // A missing license URL becomes an empty string rather than failing here.
        val licenseUrl = supportedContentProtection.licenseUrl ?: ""
        return createSessionManager(uuid, licenseUrl, supportedContentProtection.requestProperties, offlineLicenseKeySetId = offlineLicenseKeySetId)
    }

    /**
     * 주어진 DRM 시스템으로 DefaultDrmSessionManager 를 생성합니다.
     * @param multiSession default is true
     * @param forceWidevineL3 default is false
     */
    @JvmStatic
    fun createSessionManager(
        uuid: UUID,
        licenseUrl: String,
        keyRequestPropertiesMap: Map<String, String>?,
        multiSession: Boolean = true,
        forceWidevineL3: Boolean = false,
        offlineLicenseKeySetId: ByteArray? = null
    ): DefaultDrmSessionManager {
        // License requests go over HTTP with the player's configured user agent, and every
        // supplied key request property is sent as a header.
        val httpDataSourceFactory = createFactory(ZenteMex.installedConfigurationOrThrow.userAgent)
        val httpMediaDrmCallback = HttpMediaDrmCallback(licenseUrl, httpDataSourceFactory)

        keyRequestPropertiesMap?.forEach {
            httpMediaDrmCallback.setKeyRequestProperty(it.key, it.value)
        }

        val drmManagerBuilder = DefaultDrmSessionManager.Builder()
        // Only Widevine can be forced to L3. For any other UUID the forceWidevineL3 flag is
        // ignored.
        if (forceWidevineL3 && uuid == ProtectionSystem.WIDEVINE.toUUID()) {
            drmManagerBuilder.setUuidAndExoMediaDrmProvider(uuid) { uuid_ ->
                runCatching {
                    // If the framework DRM cannot be created or will not accept L3, a
                    // DummyExoMediaDrm is used so building the manager does not fail.
                    FrameworkMediaDrm.newInstance(uuid_).also { frameworkMediaDrm ->
                        frameworkMediaDrm.setPropertyString("securityLevel", "L3")
                    }
                }.getOrElse {
                    DummyExoMediaDrm()
                }
            }
        } else {
            drmManagerBuilder.setUuidAndExoMediaDrmProvider(uuid, FrameworkMediaDrm.DEFAULT_PROVIDER)
        }

        // The error policy retries a failed license load up to five times.
        return drmManagerBuilder.setLoadErrorHandlingPolicy(DefaultLoadErrorHandlingPolicy(5))
            .setMultiSession(multiSession)
            .build(httpMediaDrmCallback)
            .also {
                if (offlineLicenseKeySetId != null) {
                    // Passes mode 0 with the stored key set id, so the manager uses that offline
                    // license and skips the fresh request.
                    it.setMode(0, offlineLicenseKeySetId)
                }
            }
    }
}
