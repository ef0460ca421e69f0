package com.naver.zentemex.player.cast.smartview

import com.naver.zentemex.player.MediaStreamSource
import com.naver.zentemex.player.cast.CastOn
import com.naver.zentemex.player.cast.CastProvider
import com.naver.zentemex.player.cast.MergingCastProvider

/**
 * < 삼성 스마트뷰 UPnP 장치 병합 규칙 >
 * SmartView에서 검색되는 device와 UPnP에서 검색되는 device가 같은 장치일 경우 그중 UPnP를 CastDevice로 선언
 * (라이브 소스는 SmartView 장치를 우선 선택)
 */
internal open class SamsungTvMerger : MergingCastProvider.Merger {

    companion object {
        /**
         * Resolved once, on first use, from the active providers so the comparison uses the
         * registered type's exact casing; falls back to "UPnP" when none is registered.
         */
        val UPNP_DEVICE_TYPE: String by lazy {
            CastOn.activeProviders?.find { it.type.equals("UPnP", true) }?.type
                ?: "UPnP"
        }
    }

    private fun matchesSmartView(
        device1: CastProvider.CastDevice,
        device2: CastProvider.CastDevice
    ) = device1.type == SmartViewProvider.TYPE_SMART_VIEW && device2.type == UPNP_DEVICE_TYPE

    /**
     * Mergeable only when one device is Smart View and the other UPnP, in either order, and their
     * names or descriptions match.
     */
    override fun canMerge(
        device1: CastProvider.CastDevice,
        device2: CastProvider.CastDevice
    ) = (matchesSmartView(device1, device2) || matchesSmartView(device2, device1)) &&
            (device1.name == device2.name || device1.description == device2.description)

    /**
     * Live sources prefer the Smart View device, others prefer UPnP; if neither type is present
     * the last device is used, which throws on an empty collection.
     */
    override fun pickDevice(
        devices: Collection<CastProvider.CastDevice>,
        mediaStreamSource: MediaStreamSource?
    ) = if (mediaStreamSource?.isLive == true)
        devices.firstOrNull { it.type == SmartViewProvider.TYPE_SMART_VIEW }
            ?: devices.firstOrNull { it.type == UPNP_DEVICE_TYPE }
            ?: devices.last()
    else
        devices.firstOrNull { it.type == UPNP_DEVICE_TYPE }
            ?: devices.last()
}
