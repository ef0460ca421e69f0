package com.navercorp.vtech.capturedevicelib;

import android.content.Context;
import android.net.ConnectivityManager;

import com.navercorp.vtech.capturedevicelib.camera.DefaultCameraDevice;
import com.navercorp.vtech.capturedevicelib.camera.InternalCameraCaptureDevice;
import com.navercorp.vtech.capturedevicelib.camera.ScreenCapture;
import com.navercorp.vtech.capturedevicelib.camera.UsbCameraDevice;
import com.navercorp.vtech.capturedevicelib.camera.VideoTest;
import com.navercorp.vtech.capturedevicelib.mic.InternalMic;

import java.util.HashMap;
import java.util.Map;

/**
 * Owns one device per DeviceInfo id, created in init and released in deinit calls.
 */
public class CaptureDeviceMgr
{
	public Context context;
	private Map<Integer, CaptureDevice> devices;

	public CaptureDeviceEventListener listener = null;


	public CaptureDeviceMgr(Context context)
	{
		this.context = context;
	}

	/**
	 * Throws if init has not run; an unknown id is a no-op.
	 */
	public void deinit(CaptureDevice.DeviceInfo device) {
		CaptureDevice currentDevice = devices.get(device.id);
		if (currentDevice != null) {
			currentDevice.release();
		}
		devices.remove(device.id);
	}

	/**
	 * Releases every device and resets state so init may run again.
	 */
	public void deinitAll()
	{
		if ((devices == null) || (listener == null)) {
			throw new IllegalStateException("Capture Device Mgr is not initialized yet");
		}
		for (Integer key : devices.keySet()) {
			CaptureDevice currentDevice = devices.get(key);
			if (currentDevice != null) {
				currentDevice.release();
			}
		}
		devices.clear();
		devices = null;
		listener = null;
	}

	public CaptureDeviceLibConst.Errno disableMonitoring(CaptureDevice.DeviceInfo device) {
		if (!devices.containsKey(device.id)) {
			return CaptureDeviceLibConst.Errno.ERR_NOT_EXIST_DEVICE;
		}
		CaptureDevice currentDevice = devices.get(device.id);
		if (currentDevice != null) {
			currentDevice.stopMonitoring();
		}

		return CaptureDeviceLibConst.Errno.ERR_OK;
	}

	public CaptureDeviceLibConst.Errno enableMonitoring(CaptureDevice.DeviceInfo device) {
		CaptureDevice currentDevice = devices.get(device.id);
		if (currentDevice != null) {
			currentDevice.startMonitoring();
		} else {
			return CaptureDeviceLibConst.Errno.ERR_NOT_EXIST_DEVICE;
		}

		return CaptureDeviceLibConst.Errno.ERR_OK;
	}

	public CaptureDevice getCaptureDevice(int deviceId)
	{
		// Null when the id was never registered.
		return devices.containsKey(deviceId) ? devices.get(deviceId) : null;
	}

	public CaptureDevice getCaptureDevice(CaptureDevice.DeviceInfo device)
	{
		return devices.containsKey(device.id) ? devices.get(device.id) : null;
	}


	/**
	 * Both devices and listener must be null, else it throws; every device shares the given
	 * listener.
	 */
	public boolean init(CaptureDeviceEventListener listener,
						ExternalMicEventListener externalMicListener) {
		if((devices != null) || (this.listener != null)) {
			throw new IllegalStateException("Capture Device Mgr is already initialized");
		}

		devices = new HashMap<>();

		devices.put(CaptureDevice.DeviceInfo.INTERNAL_FRONT.id, new InternalCameraCaptureDevice(context, listener, CaptureDevice.DeviceInfo.INTERNAL_FRONT, "Internal Front Camera"));
		devices.put(CaptureDevice.DeviceInfo.INTERNAL_BACK.id, new DefaultCameraDevice(context, listener, CaptureDevice.DeviceInfo.INTERNAL_BACK, "Internal Back Camera"));
		devices.put(CaptureDevice.DeviceInfo.USB.id, new UsbCameraDevice(context, listener, CaptureDevice.DeviceInfo.USB, "USB Camera"));
		devices.put(CaptureDevice.DeviceInfo.INTERNAL_MIC.id, new InternalMic(context, listener, externalMicListener, CaptureDevice.DeviceInfo.INTERNAL_MIC, "Internal Mic"));
		devices.put(CaptureDevice.DeviceInfo.VIDEO_TEST.id, new VideoTest(context, listener, CaptureDevice.DeviceInfo.VIDEO_TEST, "Video Test Src"));
		devices.put(CaptureDevice.DeviceInfo.SCREEN_CAPTURE.id, new ScreenCapture(context, listener, CaptureDevice.DeviceInfo.SCREEN_CAPTURE, "Screen Capture"));


		this.listener = listener;


		return true;
	}

	/**
	 * Releases old devices and resets state so the inner init can run again;
	 * connectivityManager is unused.
	 */
	public boolean init(CaptureDeviceEventListener listener,
						ExternalMicEventListener externalMicListener,
						ConnectivityManager connectivityManager) {
		if (devices != null) {
			for (CaptureDevice captureDevice : devices.values()) {
				captureDevice.release();
			}
			devices = null;
			this.listener = null;
		}

		return init(listener, externalMicListener);
	}
}
