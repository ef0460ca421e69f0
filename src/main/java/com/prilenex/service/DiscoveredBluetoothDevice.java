package com.prilenex.service;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import no.nordicsemi.android.support.v18.scanner.ScanRecord;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

/**
 * 스캐너가 발견한 BLE 기기의 상태를 캡슐화한 모델입니다.
 * <p>
 * RSSI 변화를 추적하며 {@link android.os.Parcelable}을 구현합니다.
 */
public class DiscoveredBluetoothDevice implements Parcelable {
	@NonNull
	private final BluetoothDevice device;
	private ScanResult scanResult;
	private String name;
	private int rssi;
	private int previousRssi;
	/**
	 * Starts at -128, below any real RSSI, so the first update always sets the maximum.
	 */
	private int maxRssi = -128;

	public String getAddress() {
		return device.getAddress();
	}

	public @NonNull
	BluetoothDevice getDevice() {
		return device;
	}

	public int getMaxRssi() {
		return maxRssi;
	}

	/**
	 * Two devices are equal when their addresses match; hashCode uses device.hashCode(), so the
	 * two must agree for hashed collections.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o instanceof DiscoveredBluetoothDevice) {
			final DiscoveredBluetoothDevice that = (DiscoveredBluetoothDevice) o;
			return device.getAddress().equals(that.device.getAddress());
		}
		return super.equals(o);
	}

	/**
	 * 스캔 결과로부터 장치 이름을 반환합니다.
	 *
	 * @return 장치 이름 또는 {@code null}
	 */
	public String getName() {
		return name;
	}

	/**
	 * 가장 최근 RSSI 값을 반환합니다.
	 *
	 * @return RSSI(dBm)
	 */
	public int getRssi() {
		return rssi;
	}

	@Override
	public int hashCode() {
		return device.hashCode();
	}

	/**
	 * 스캔 시 전달받은 {@link ScanResult} 원본입니다.
	 *
	 * @return {@link ScanResult}
	 */
	public ScanResult getScanResult() {
		return scanResult;
	}

	/**
	 * UI 표시를 위한 신호 품질 등급이 이전 값과 달라졌는지 판단합니다.
	 *
	 * @return 신호 등급이 변했으면 {@code true}
	 */
	public boolean isSignalLevelChanged() {
		// Buckets the RSSI, scaled from dBm to a 0-100 percentage, at 10, 28, 45 and 65; for
		// example 30% maps to level 2 and 50% to level 3, so a move from 30% to 50% counts as a change.
		final int rssi = (int) (100.0f * (127.0f + this.rssi) / (127.0f + 20.0f));
		final int previousRssi = (int) (100.0f * (127.0f + this.previousRssi) / (127.0f + 20.0f));
		final int signalLevel;
		if (rssi <= 10)
			signalLevel = 0;
		else if (rssi <= 28)
			signalLevel = 1;
		else if (rssi <= 45)
			signalLevel = 2;
		else if (rssi <= 65)
			signalLevel = 3;
		else
			signalLevel = 4;

		// Uses the same thresholds as the current level, so the two levels stay comparable.
		final int previousSignalLevel;
		if (previousRssi <= 10)
			previousSignalLevel = 0;
		else if (previousRssi <= 28)
			previousSignalLevel = 1;
		else if (previousRssi <= 45)
			previousSignalLevel = 2;
		else if (previousRssi <= 65)
			previousSignalLevel = 3;
		else
			previousSignalLevel = 4;

		return signalLevel != previousSignalLevel;
	}

	/**
	 * 주어진 {@link ScanResult}가 동일 하드웨어 장치인지 확인합니다.
	 *
	 * @param scanResult 비교 대상 스캔 결과
	 * @return 같은 장치면 {@code true}
	 */
	public boolean matchesScanResult(final ScanResult scanResult) {
		return device.getAddress().equals(scanResult.getDevice().getAddress());
	}

	/**
	 * 새 스캔 결과로 캐시된 장치 정보를 갱신합니다.
	 *
	 * @param scanResult 최신 스캔 결과
	 */
	public void update(final @NonNull ScanResult scanResult) {
		// previousRssi is saved before rssi is overwritten, which is what lets
		// isSignalLevelChanged compare the old and new values.
		this.scanResult = scanResult;
		final ScanRecord record = scanResult.getScanRecord();
		// With no scan record the name becomes null.
		name = record != null ? record.getDeviceName() : null;
		previousRssi = rssi;
		rssi = scanResult.getRssi();
		if (this.maxRssi < rssi) {
			this.maxRssi = rssi;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}
	/**
	 * The device is fixed from the first scan result; later updates only refresh the name and RSSI
	 * values.
	 */
	public DiscoveredBluetoothDevice(final ScanResult scanResult) {
		this.device = scanResult.getDevice();
		update(scanResult);
	}

	/**
	 * The read order must match writeToParcel field for field, or the values shift into the wrong
	 * fields.
	 */
	private DiscoveredBluetoothDevice(final Parcel in) {
		device = in.readParcelable(BluetoothDevice.class.getClassLoader());
		scanResult = in.readParcelable(ScanResult.class.getClassLoader());
		name = in.readString();
		rssi = in.readInt();
		previousRssi = in.readInt();
		maxRssi = in.readInt();
	}

	/**
	 * If a field is added, it must be written here and read back in the same position in the
	 * Parcel constructor.
	 */
	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeParcelable(device, flags);
		dest.writeParcelable(scanResult, flags);
		dest.writeString(name);
		dest.writeInt(rssi);
		dest.writeInt(previousRssi);
		dest.writeInt(maxRssi);
	}

	public static final Parcelable.Creator<DiscoveredBluetoothDevice> CREATOR =
			new Parcelable.Creator<DiscoveredBluetoothDevice>() {
				@Override
				public DiscoveredBluetoothDevice createFromParcel(final Parcel source) {
					return new DiscoveredBluetoothDevice(source);
				}

				@Override
				public DiscoveredBluetoothDevice[] newArray(final int size) {
					return new DiscoveredBluetoothDevice[size];
				}
			};
}
