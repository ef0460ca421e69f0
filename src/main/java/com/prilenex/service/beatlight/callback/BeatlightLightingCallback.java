package com.prilenex.service.beatlight.callback;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;

/**
 * Beatlight 조명 상태 변화를 수신하기 위한 콜백 인터페이스
 */
public interface BeatlightLightingCallback {
    /**
     * 디바이스의 조명 on/off 상태가 변경될 때 호출됩니다.
     *
     * @param device 상태가 변한 {@link BluetoothDevice}
     * @param on 조명이 켜졌다면 {@code true}
     */
    void onLightingChanged(@NonNull BluetoothDevice device, final boolean on);
}
