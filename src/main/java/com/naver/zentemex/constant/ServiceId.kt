package com.naver.zentemex.constant

import android.content.Context
import com.naver.zentemex.player.ZenteMex

/**
 * The services the player is configured for: each has an id for the production servers and a
 * devId for the development ones. The numbers are stand-ins, since the real service ids are not in
 * these sources; replace them when they are known.
 */
enum class ServiceId(val id: Int, val devId: Int) {
    VLIVE(1, 1001),
    NAVERTV(2, 1002),
    LINETV(3, 1003);

    companion object {
        /**
         * Whether the configured [id] names the service of [serviceId], counting a service's id
         * and devId as the same service.
         */
        @JvmStatic
        fun matches(id: Int, serviceId: Int): Boolean =
            id == serviceId || of(null, id)?.let { it == of(null, serviceId) } == true

        /**
         * The service whose id or devId is [id]; null for an unknown id.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun of(context: Context?, id: Int): ServiceId? =
            values().firstOrNull { it.id == id || it.devId == id }

        /**
         * The service of the installed configuration; throws before installation.
         */
        @JvmStatic
        fun current(): ServiceId? = of(null, ZenteMex.installedConfigurationOrThrow.serviceId)
    }
}
