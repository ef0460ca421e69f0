package com.prilenex.service.beatlight.interfaces;

import com.prilenex.service.beatlight.callback.BeatlightLightingCallback;

import no.nordicsemi.android.ble.BleManagerCallbacks;

/**
 * {@link BeatlightControlManager} 기능을 상위 계층에서 사용하기 위한 계약을 정의합니다.
 * <p>
 * BLE 연결 lifecycle 이벤트와 조명 제어 커맨드를 함께 정의합니다.
 */
public interface BeatlightControlInterface extends BleManagerCallbacks, BeatlightLightingCallback {
    /**
     * BLE 기기에 조명 변화 커맨드를 전송합니다.
     *
     * @param mode 조명 모드
     * @param red Red component
     * @param green Green component
     * @param blue Blue component
     * @param brightness 밝기
     */
    void sendLightingCommand(final int mode, final int red, final int green, final int blue, final int brightness);
}
