package com.prilenex.service.beatlight.interfaces;

import com.prilenex.service.DiscoveredBluetoothDevice;

/**
 * BLE 스캔 이벤트 콜백입니다.
 */
public interface BeatlightScannerInterface {

    /**
     * 스캔 중 새로운 기기를 발견할 때 호출됩니다.
     *
     * @param mBluetoothDevice 발견된 {@link DiscoveredBluetoothDevice}
     */
    void onDeviceDiscovered(DiscoveredBluetoothDevice mBluetoothDevice);

    /**
     * 스캔 중 오류가 발생했으면 호출됩니다.
     *
     * @param error 발생한 오류 코드
     */
    void onScanError(int error);

    /**
     * 스캔이 종료되었을 때 호출됩니다.
     */
    void onScanFinished();
}
