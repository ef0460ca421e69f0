package com.prilenex.service.beatlight.manager;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.prilenex.service.beatlight.callback.BeatlightLightingDataCallback;
import com.prilenex.service.beatlight.interfaces.BeatlightControlInterface;

import java.util.UUID;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.data.Data;

/**
 * Beatlight BLE 장치와 통신하며 조명 제어 커맨드를 전송하는 매니저입니다.
 * <p>
 * BleManager를 확장해 연결 후 필요한 characteristic 준비 작업 및 조명 모드 패킷 전송을 담당합니다.
 */
public class BeatlightControlManager extends BleManager {

	private static final boolean DEBUG = false;
	private static final String TAG = "[BeatlightControlManager]";

	//Protocol spec
	private static final int VALUE_8 = 8;
	private static final int VALUE_1 = 1;
	private static final int VALUE_2 = 2;
	private static final int VALUE_3 = 3;
	private static final int VALUE_4 = 4;
	private static final int VALUE_5 = 5;
	private static final int VALUE_6 = 6;
	private static final int VALUE_7 = 7;
	private static final int VALUE_9 = 9;
	private static final int VALUE_8_ORDER = 8;

	// 옵션값 A/B: 변경되지 않으므로 항상 0으로 전송됩니다.
	private int optionA = 0;
	private int optionB = 0;

	public static final UUID SERVICE_UUID = UUID.fromString("8ec91001-f315-4f60-9fb8-838830daea50");
	private static final UUID CHARACTERISTIC_UUID = UUID.fromString("8ec91002-f315-4f60-9fb8-838830daea50");

	private BluetoothGattCharacteristic writeCharacteristic;
	private boolean writable;


	public BeatlightControlManager(Context context) {
		super(context);
	}

	@NonNull
	@Override
	protected BleManagerGattCallback getGattCallback() {
		return gattCallback;
	}

	/**
	 * Returns true when the write characteristic was unusable.
	 */
	@Override
	protected boolean shouldClearCacheWhenDisconnected() {
		return !writable;
	}

	private final BleManagerGattCallback gattCallback = new BleManagerGattCallback() {
		@Override
		@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
		protected boolean isRequiredServiceSupported(@NonNull final BluetoothGatt gatt) {
			final BluetoothGattService service = gatt.getService(SERVICE_UUID);
			if (service != null) {
				writeCharacteristic = service.getCharacteristic(CHARACTERISTIC_UUID);
			}

			boolean writeRequest = false;
			if (writeCharacteristic != null) {
				final int rxProperties = writeCharacteristic.getProperties();
				writeRequest = (rxProperties & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0;
			}

			writable = writeCharacteristic != null && writeRequest;
			return writable;
		}

		@Override
		protected void onServicesInvalidated() {
			writeCharacteristic = null;
		}

		@Override
		@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
		protected void initialize() {
			// Assumes discovery succeeded; writeCharacteristic is null otherwise.
			writeCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
		}
	};

	private final BeatlightLightingDataCallback lightingCallback = new BeatlightLightingDataCallback() {
		@Override
		public void onLightingChanged(@NonNull final BluetoothDevice device, final boolean on) {
			// Forwards to the registered callbacks, which must have been set.
			final BeatlightControlInterface callbacks = (BeatlightControlInterface) BeatlightControlManager.this.callbacks;
			callbacks.onLightingChanged(device, on);
		}

		@Override
		public void onInvalidDataReceived(@NonNull final BluetoothDevice device, @NonNull final Data data) {
		}
	};

	/**
	 * 조명 제어를 위한 바이트 패킷을 인코딩하고 전송합니다.
	 *
	 * @param mode Beatlight 모드
	 * @param red Red
	 * @param green Green
	 * @param blue Blue
	 * @param brightness 밝기 (16-bit로 인코딩)
	 */
	public void sendLightingCommand(final int mode, final int red, final int green, final int blue, final int brightness) {
		/*
		 * Value = byteArray[6] (상위 바이트) + byteArray[7] (하위 바이트)
		 */
		final byte[] valueArray = encodeShort(brightness);

		// Mode and colour values are cast to byte, so only their low 8 bits are sent.
		final byte byteArray[] = new byte[VALUE_8];
		byteArray[0] = (byte) mode;        //응원모드
		byteArray[1] = (byte) optionA;     //옵션값 A
		byteArray[2] = (byte) optionB;     //옵션값 B
		byteArray[3] = (byte) red;         //색상값 Red
		byteArray[4] = (byte) green;       //색상값 Green
		byteArray[5] = (byte) blue;        //색상값 Blue
		// Brightness is sent big-endian; for example 300 (0x012C) gives 0x01 then 0x2C, and bits
		// above 16 are dropped.
		byteArray[6] = valueArray[0];
		byteArray[7] = valueArray[1];

		/*
		 * 프레임 전송
		 */
		writeCharacteristic(writeCharacteristic, byteArray)
				.enqueue();
	}

	/**
	 * 32-bit 정수를 빅엔디언 바이트 배열로 변환합니다.
	 */
	private byte[] encodeInt(final int source) {
		return new byte[] {
				(byte) ((source & 0xFF000000) >> 24),
				(byte) ((source & 0x00FF0000) >> 16),
				(byte) ((source & 0x0000FF00) >> 8),
				(byte) ((source & 0x000000FF) >> 0),
		};
	}

	/**
	 * 16-bit 정수를 빅엔디언 바이트 배열로 변환합니다.
	 */
	private byte[] encodeShort(final int source) {
		// Keeps only the low 16 bits; for example 0x12345 becomes 0x23 then 0x45.
		return new byte[] {
				(byte) ((source & 0xFF00) >> 8),
				(byte) ((source & 0x00FF) >> 0)
		};
	}
}
