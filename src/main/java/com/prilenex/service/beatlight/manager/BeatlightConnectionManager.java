package com.prilenex.service.beatlight.manager;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import androidx.annotation.NonNull;

import com.prilenex.service.DiscoveredBluetoothDevice;
import com.prilenex.service.beatlight.interfaces.BeatlightConnectionInterface;
import com.prilenex.service.beatlight.interfaces.BeatlightControlInterface;
import com.prilenex.service.utils.LogHelper;

/**
 * Beatlight 장치와의 연결 lifecycle을 담당하는 싱글톤 매니저입니다.
 * <p>
 * {@link BeatlightControlManager}를 감싸 BLE 연결/해제, 제어 커맨드 전송, 상태 변화 콜백을 제공합니다.
 */
public class BeatlightConnectionManager implements BeatlightControlInterface {

	private static final boolean DEBUG = false;
	private static final String TAG = "[BeatlightConnectionManager]";

	private BeatlightConnectionInterface listener;
	private Context context;

	private BeatlightControlManager controlManager;

	public final static int STATE_CONNECTED = 1;
	public final static int STATE_CONNECTING = 0;
	public final static int STATE_DISCONNECTED = 3;
	public final static int STATE_DISCONNECTING = 2;

	/**
	 * This is a lazy singleton with no synchronization; the context passed on the first call is
	 * kept until clearInstance.
	 */
	private static BeatlightConnectionManager instance;

	private BeatlightConnectionManager(@NonNull final Context context) {
		this.context = context;

		this.listener = null;
		controlManager = new BeatlightControlManager(this.context);
		// Registers this manager as the control manager's callback receiver, so the lifecycle
		// methods below are invoked.
		controlManager.setGattCallbacks(this); // 아래에 구현된 BeatlightControlInterface 들을 콜백 해주기위함
	}

	/**
	 * Later calls ignore their context argument and return the existing instance.
	 */
	public static BeatlightConnectionManager getInstance(Context context) {
		if (null == instance) {
			instance = new BeatlightConnectionManager(context);
		}
		return instance;
	}

	private BluetoothDevice device; // 현재 연결 대상 장치를 캐시합니다.

	@Override
	public void onBondingRequired(@NonNull BluetoothDevice device) {

	}

	/**
	 * 싱글톤 인스턴스를 해제합니다.
	 */
	public void clearInstance() {
		// Only the static reference is cleared; the control manager and any connection it holds
		// are left untouched.
		instance = null;
	}

	/**
	 * 상태 변화를 수신할 리스너를 등록합니다.
	 *
	 * @param listener 상위 계층에서 전달한 {@link BeatlightConnectionInterface}
	 */
	public void setListener(BeatlightConnectionInterface listener) {
		this.listener = listener;
	}

	/**
	 * BLE 기기와의 연결을 시작합니다.
	 *
	 * @param device 연결 대상 {@link DiscoveredBluetoothDevice}
	 */
	public void connect(@NonNull final DiscoveredBluetoothDevice device) {
		LogHelper.debugIf(DEBUG, TAG, "startConnect", "connect device = " + device.getDevice());
		this.device = device.getDevice();
		performConnect();
	}

	/**
	 * 실제 BLE 연결 요청을 실행합니다.
	 */
	private void performConnect() {
		// Connects with 3 retries 100 apart; false is passed as the auto-connect flag of the
		// connect request.
		controlManager.connect(device)
				.retry(3, 100)
				.useAutoConnect(false)
				.enqueue();
	}

	/**
	 * 현재 연결을 종료합니다. 이미 연결되어 있지 않으면 무시됩니다.
	 */
	public void disconnect() {
		LogHelper.debugIf(DEBUG, TAG, "startDisconnect", "disconnect  mDevice = " + this.device);
		// When not connected, no request is sent and the cached device is kept.
		if (controlManager.isConnected()) {
			controlManager.disconnect().enqueue();
			// Clearing the device makes the state callbacks below stop reporting to the listener.
			this.device = null;
		}
	}

	public boolean isConnected() {
		if (controlManager != null)
			return controlManager.isConnected();
		return false;
	}

	public boolean isReady() {
		if (controlManager != null)
			return controlManager.isReady();
		return false;
	}

	@Override
	public void onDeviceConnected(@NonNull BluetoothDevice device) {
		LogHelper.debugIf(DEBUG, TAG, "onDeviceConnected", "device = " + device + " mDevice = " + this.device);

		// State changes are forwarded only while a device is cached, meaning after connect and
		// before disconnect.
		if (null != this.device) {
			if (null != listener) {
				listener.onConnectionStateChanged(BeatlightConnectionManager.STATE_CONNECTED);
			}
		}
	}

	@Override
	public void onServicesDiscovered(@NonNull BluetoothDevice device, boolean optionalServicesFound) {

	}

	@Override
	public void onBonded(@NonNull BluetoothDevice device) {

	}

	@Override
	public void onDeviceDisconnected(@NonNull BluetoothDevice device) {
		LogHelper.debugIf(DEBUG, TAG, "onDeviceDisconnected", "device = " + device + " mDevice = " + this.device);

		if (null != this.device) {
			if (null != listener) {
				listener.onConnectionStateChanged(BeatlightConnectionManager.STATE_DISCONNECTED);
			}
		}
	}

	@Override
	public void onError(@NonNull BluetoothDevice device, @NonNull String message, int errorCode) {

	}

	/**
	 * Link loss and not-supported are forwarded even when no device is cached.
	 */
	@Override
	public void onLinkLossOccurred(@NonNull BluetoothDevice device) {
		LogHelper.debugIf(DEBUG, TAG, "onLinkLossOccurred", "device = " + device + " mDevice = " + this.device);
		if (null != listener) {
			listener.onLinkLoss();
		}
	}

	@Override
	public void onDeviceConnecting(@NonNull BluetoothDevice device) {
		LogHelper.debugIf(DEBUG, TAG, "onDeviceConnecting", "device = " + device + " mDevice = " + this.device);

		if (null != this.device) {
			if (null != listener) {
				listener.onConnectionStateChanged(BeatlightConnectionManager.STATE_CONNECTING);
			}
		}
	}

	@Override
	public void onBondingFailed(@NonNull BluetoothDevice device) {

	}

	@Override
	public void onDeviceDisconnecting(@NonNull BluetoothDevice device) {
		LogHelper.debugIf(DEBUG, TAG, "onDeviceDisconnecting", "device = " + device + " mDevice = " + this.device);

		if (null != this.device) {
			if (null != listener) {
				listener.onConnectionStateChanged(BeatlightConnectionManager.STATE_DISCONNECTING);
			}
		}
	}

	@Override
	public void onDeviceReady(@NonNull BluetoothDevice device) {
		LogHelper.debugIf(DEBUG, TAG, "onDeviceReady", "device = " + device + " mDevice = " + this.device);

		if (null != this.device) {
			if (null != listener) {
				listener.onDeviceReady();
			}
		}
	}

	@Override
	public void onDeviceNotSupported(@NonNull BluetoothDevice device) {
		LogHelper.debugIf(DEBUG, TAG, "onDeviceNotSupported", "device = " + device + " mDevice = " + this.device);
		if (null != listener) {
			listener.onDeviceNotSupported();
		}
	}

	@Override
	public void sendLightingCommand(int mode, int red, int green, int blue, int brightness) {
		controlManager.sendLightingCommand(mode, red, green, blue, brightness);
	}

	@Override
	public void onLightingChanged(@NonNull BluetoothDevice device, boolean on) {

	}
}
