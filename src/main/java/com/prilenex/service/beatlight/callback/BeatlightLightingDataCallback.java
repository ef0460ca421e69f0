package com.prilenex.service.beatlight.callback;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;

import com.prilenex.service.utils.LogHelper;

import no.nordicsemi.android.ble.callback.DataSentCallback;
import no.nordicsemi.android.ble.callback.profile.ProfileDataCallback;
import no.nordicsemi.android.ble.data.Data;

/**
 * Beatlight 조명 제어를 위한 데이터 수신 콜백입니다.
 * <p>
 * Nordic {@link ProfileDataCallback}와 {@link DataSentCallback}를 통합하고, on/off 응답을 {@link BeatlightLightingCallback}으로 전달합니다.
 */
public abstract class BeatlightLightingDataCallback implements ProfileDataCallback, DataSentCallback,
		BeatlightLightingCallback {

	private static final boolean DEBUG = false;
	private static final String TAG = "[BeatlightLightingDataCallback]";

	private static final byte VALUE_OFF = 0x00;
	private static final byte VALUE_ON = 0x01;

	/**
	 * 기기에서 전달된 데이터를 해석합니다.
	 *
	 * @param device 송신자 {@link BluetoothDevice}
	 * @param data 수신된 {@link Data}
	 */
	@Override
	public void onDataReceived(@NonNull final BluetoothDevice device, @NonNull final Data data) {
		// Received and sent data both go through the same decoding, so outgoing packets are
		// interpreted too.
		LogHelper.verboseIf(DEBUG, TAG, "BT_RX", "SIZE(" + data.size() + ")");
		processData(device, data);
	}

	/**
	 * 기기로 전송한 데이터에 대한 전송 완료 콜백입니다.
	 *
	 * @param device 대상 {@link BluetoothDevice}
	 * @param data 전송된 {@link Data}
	 */
	@Override
	public void onDataSent(@NonNull final BluetoothDevice device, @NonNull final Data data) {
		LogHelper.verboseIf(DEBUG, TAG, "BT_TX", "SIZE(" + data.size() + ")");
		processData(device, data);
	}

	/**
	 * 조명 제어 응답 데이터를 디코딩하고 적절한 콜백으로 라우팅합니다.
	 *
	 * @param device 대상 {@link BluetoothDevice}
	 * @param data 조명 응답 {@link Data}
	 */
	private void processData(@NonNull final BluetoothDevice device, @NonNull final Data data) {
		// Only a single-byte payload of 0 or 1 counts as an on or off state.
		if (data.size() == 1) {
			final int value = data.getIntValue(Data.FORMAT_UINT8, 0);
			if (value == VALUE_ON) {
				onLightingChanged(device, true);
			} else if (value == VALUE_OFF) {
				onLightingChanged(device, false);
			} else {
				// A single byte with any other value is passed on as unhandled data.
				onInvalidDataReceived(device, data);
			}
		} else {
			// Payloads of any other length, including empty ones, are passed on as unhandled data.
			onInvalidDataReceived(device, data);
		}
	}
}
