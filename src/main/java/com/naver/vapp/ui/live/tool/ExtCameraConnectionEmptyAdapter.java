package com.naver.vapp.ui.live.tool;

import com.navercorp.vtech.broadcast.record.CAMInfo;
import com.navercorp.vtech.broadcast.record.listener.ExtCameraConnectionListener;

/**
 * <pre>
 * 외부 카메라 관련 이벤트 및 상태를 수신한다.
 * </pre>
 *
 */
public class ExtCameraConnectionEmptyAdapter implements ExtCameraConnectionListener {
	/**
	 * No-op implementation of every listener callback, so subclasses override only the events they
	 * need.
	 */
	@Override
	public void onPrepare(int camInfoType, int deviceId, final String deviceName) {}

	@Override
	public void onOpen(int deviceId) {}

	@Override
	public void onRecvStatus(int camInfoType, int deviceId, RecvStatus recvStatus) {}

	@Override
	public void onClose(int deviceId) {}


	@Override
	public void onAttach(int camInfoType, int deviceId, final String deviceName) {}

	@Override
	public void onDetach(int camInfoType,int deviceId) {}

	@Override
	public void onCancel() {}
	
	/**
	 * Device notifications are ignored unless a subclass overrides this.
	 */
	@Override
	public void onDeviceNoti(int camInfoType, CAMInfo.DeviceNoti data) {
		
	}

	/**
	 * Errors are ignored here as well; a subclass must override this to react to them.
	 */
	@Override
	public void onError(int camInfoType, CAMInfo.DeviceError type, CAMInfo.StatusError error) {
		
	}

}
