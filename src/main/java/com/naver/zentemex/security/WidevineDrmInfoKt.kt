@file:JvmName("WidevineDrmInfoKt")

package com.naver.zentemex.security

import android.media.MediaDrm
import android.util.Base64
import com.naver.zentemex.ProtectionSystem

private val widevineUuid = ProtectionSystem.WIDEVINE.toUUID()

internal fun getWidevineDrmInfo(): WidevineDrmInfo? {
    return queryWidevineDrmInfo()
}

/**
 * Every property read falls back to a default instead of throwing, so one unsupported property
 * never stops the others from being collected.
 */
private fun buildDrmInfo(mediaDrm: MediaDrm): WidevineDrmInfo {
    fun MediaDrm.getPropOrDefault(name: String, defaultValue: String = "<unknown>"): String {
        return runCatching { getPropertyString(name) }.getOrDefault(defaultValue)
    }
    // Byte-array properties are Base64-encoded on a single line (NO_WRAP); a failed read or encode
    // yields the default string.
    fun MediaDrm.getBytePropOrDefault(name: String, defaultValue: String = "<unknown>"): String {
        return runCatching { Base64.encodeToString(getPropertyByteArray(name), Base64.NO_WRAP) }.getOrDefault(defaultValue)
    }
    return WidevineDrmInfo(
        vendor = mediaDrm.getPropOrDefault(MediaDrm.PROPERTY_VENDOR),
        version = mediaDrm.getPropOrDefault(MediaDrm.PROPERTY_VERSION),
        description = mediaDrm.getPropOrDefault(MediaDrm.PROPERTY_DESCRIPTION),
        algorithms = mediaDrm.getPropOrDefault(MediaDrm.PROPERTY_ALGORITHMS),
        securityLevel = mediaDrm.getPropOrDefault("securityLevel").let(::securityLevelToInt),
        systemId = mediaDrm.getPropOrDefault("systemId"),
        privacyMode = mediaDrm.getPropOrDefault("privacyMode"),
        sessionSharing = mediaDrm.getPropOrDefault("sessionSharing"),
        usageReportingSupport = mediaDrm.getPropOrDefault("usageReportingSupport"),
        appId = mediaDrm.getPropOrDefault("appId"),
        origin = mediaDrm.getPropOrDefault("origin"),
        hdcpLevel = mediaDrm.getPropOrDefault("hdcpLevel"),
        maxHdcpLevel = mediaDrm.getPropOrDefault("maxHdcpLevel"),
        maxNumberOfSessions = mediaDrm.getPropOrDefault("maxNumberOfSessions", "0").toIntOrNull() ?: 0,
        numberOfOpenSessions = mediaDrm.getPropOrDefault("numberOfOpenSessions", "0").toIntOrNull() ?: 0,
        deviceUniqueId = mediaDrm.getBytePropOrDefault("deviceUniqueId"),
        provisioningUniqueId = mediaDrm.getBytePropOrDefault("provisioningUniqueId"),
        serviceCertificate = mediaDrm.getBytePropOrDefault("serviceCertificate")
    )
}

/**
 * Maps the property text to a number; anything but "L1", "L2" or "L3", including "<unknown>",
 * gives -1.
 */
private fun securityLevelToInt(securityLevel: String) = when (securityLevel) {
    "L1" -> 1
    "L2" -> 2
    "L3" -> 3
    else -> -1
}

private fun queryWidevineDrmInfo(): WidevineDrmInfo? {
    // Returns null instead of throwing when the device has no Widevine support.
    if (!MediaDrm.isCryptoSchemeSupported(widevineUuid)) {
        return null
    }
    // Constructing MediaDrm can throw even when the scheme is reported as supported, so that case
    // also returns null.
    val mediaDrm = runCatching {
        MediaDrm(widevineUuid)
    }.getOrNull() ?: return null
    // A session is opened and closed before the properties are read; any failure here is ignored
    // so the properties are still read.
    runCatching {
        val sessionId = mediaDrm.openSession()
        mediaDrm.closeSession(sessionId)
    }
    return buildDrmInfo(mediaDrm)
}
