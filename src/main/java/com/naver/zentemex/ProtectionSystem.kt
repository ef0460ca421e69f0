package com.naver.zentemex

import java.util.UUID

/**
 * Protected system.
 */
enum class ProtectionSystem(
    val scheme: String,
    val systemId: String
) {
    WIDEVINE("widevine", "edef8ba9-79d6-4ace-a3c8-27dcd51d21ed"),
    PLAYREADY("playready", "9a04f079-9840-4286-ab92-e65be0885f95"),
    /**
     * The first three ids are real DRM system ids used in PSSH and media DRM lookups.
     */
    CLEAR_KEY("clearkey", "e2719d58-a985-b3c9-781a-b030af78d30e"),

    /**
     * Placeholder ids in the all-zero range, which keep each scheme distinct only inside this
     * enum.
     */
    SECURE_VOD("securevod", "00000000-0000-0000-0000-000000000000"),
    NCG("ncg", "00000000-0000-0000-0000-000000000001"),
    PALLYCON("pallycon", "00000000-0000-0000-0000-000000000002"),
    SECURE_LIVE_GDA("akamai-gda", "00000000-0000-0000-0000-000000000003"),
    SECURE_LIVE_SMP("akamai-smp", "00000000-0000-0000-0000-000000000004"),


    COMMON("common", "1077efec-c0b2-4d02-ace3-3c1e52e2fb4b");

    fun toUUID(): UUID = UUID.fromString(systemId)

    companion object {
        fun findByScheme(scheme: String?) =
            if (scheme.isNullOrEmpty()) {
                null
            } else {
                // Scheme match ignores case; null or empty input returns null.
                values().firstOrNull { it.scheme.equals(scheme, true) }
            }
    }
}
