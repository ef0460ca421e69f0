package com.prilenex.service.beatlight.interfaces;

/**
 * {@link BeatlightConnectionManager}와 상위 레이어 간 연결 상태를 전달하기 위한 콜백입니다.
 */
public interface BeatlightConnectionInterface {
    /**
     * 장치가 ready 상태가 되면 호출됩니다.
     */
    void onDeviceReady();

    /**
     * 장치가 지원되지 않을 때 호출됩니다.
     */
    void onDeviceNotSupported();

    /**
     * 연결 상태 플래그가 변경될 때 호출됩니다.
     *
     * @param mConnectionState 현재 연결 플래그 ({@link BeatlightConnectionManager#STATE_CONNECTING}, {@link BeatlightConnectionManager#STATE_CONNECTED}, {@link BeatlightConnectionManager#STATE_DISCONNECTING}, {@link BeatlightConnectionManager#STATE_DISCONNECTED})
     */
    void onConnectionStateChanged(int mConnectionState);

    /**
     * 연결이 링크 손실 상태로 전환되었을 때 호출됩니다.
     */
    void onLinkLoss();
}
