package com.naver.zentemex

import android.content.Context
import android.os.Build
import android.view.Display
import android.view.WindowManager
import com.naver.zentemex.player.ZenteMex

enum class HdrType(
        val displayName: String
) {
    NONE("SDR"),
    HLG("HLG"),
    HDR10("HDR10"),
    HDR10_PLUS("HDR10+"),
    DOLBY_VISION("Dolby Vision");

    val isHdr: Boolean
        get() = this != NONE

    companion object {
        /**
         * Computed once, on first access, from the default display; empty when no WindowManager or
         * display is available.
         */
        val supportedHdrTypes: List<HdrType> by lazy {
            val wm = ZenteMex.installedConfigurationOrThrow.application.applicationContext.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            val display = wm?.defaultDisplay
                    ?: return@lazy emptyList<HdrType>()
            return@lazy querySupportedTypes(display)
        }

        /**
         * Below API 24 nothing is queried and the list is empty; reported codes with no matching
         * entry are dropped.
         */
        fun querySupportedTypes(display: Display): List<HdrType> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            display.hdrCapabilities.supportedHdrTypes
                    .asList()
                    .mapNotNull {
                        when (it) {
                            Display.HdrCapabilities.HDR_TYPE_HLG -> HLG
                            else -> {
                                when {
                                    it == Display.HdrCapabilities.HDR_TYPE_HDR10 -> HDR10
                                    it == Display.HdrCapabilities.HDR_TYPE_HLG -> HLG
                                    it == Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION -> DOLBY_VISION
                                    // HDR10+ is mapped only on API 29 and later.
                                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && it == Display.HdrCapabilities.HDR_TYPE_HDR10_PLUS -> HDR10_PLUS
                                    else -> null
                                }
                            }
                        }
                    }
        } else {
            emptyList()
        }

        fun isSupportedBy(display: Display, hdrType: HdrType): Boolean = containsCompatible(querySupportedTypes(display), hdrType)

        fun isSupported(hdrType: HdrType): Boolean = containsCompatible(supportedHdrTypes, hdrType)

        // HDR10+ counts as supported when the display reports HDR10
        private fun containsCompatible(supportedTypes: List<HdrType>, hdrType: HdrType): Boolean {
            // SDR needs no display capability, so it is always supported.
            if (hdrType == NONE) return true
            supportedTypes.forEach {
                // For an HDR10+ request only an HDR10 entry matches; a listed HDR10+ entry alone
                // does not.
                if (if (hdrType == HDR10_PLUS) it == HDR10 else it == hdrType) return true
            }
            return false
        }
    }
}
