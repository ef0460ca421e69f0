package com.navercorp.vtech.capturedevicelib;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public abstract class CaptureDevice
{
	public static final int INTERNAL_CAMERA_BACK = 0;
	public static final int INTERNAL_CAMERA_FRONT = 1;
	public static final int EXTERNAL_CAMERA_USB = 10;
	public static final int EXTERNAL_VIDEO_SRC = 21;

	public static final int EXTERNAL_VIDEO_MAX = 100;

	public static final int THOUSAND_FPS_MULTIPLIER = 1000;

	public final static int SCREEN_CAPTURE_SRC = 22;

	public enum DeviceType
	{
		NULL(0),
		VIDEO(1),
		AUDIO(2),
		;

		// @formatter:off
		public int type;

		DeviceType(int type) {this.type = type;}
		// @formatter:on
	}

	public static enum DeviceInfo
	{
		INTERNAL_BACK(DeviceType.VIDEO, INTERNAL_CAMERA_BACK),
		INTERNAL_FRONT(DeviceType.VIDEO, INTERNAL_CAMERA_FRONT),
		USB(DeviceType.VIDEO, EXTERNAL_CAMERA_USB),

		/**
		 * 100
		 */
		VIDEO_MAX(DeviceType.NULL, EXTERNAL_VIDEO_MAX),

		VIDEO_TEST(DeviceType.VIDEO, EXTERNAL_VIDEO_SRC),
		SCREEN_CAPTURE(DeviceType.VIDEO, SCREEN_CAPTURE_SRC),

		/**
		 * INTERNAL_MIC takes VIDEO_MAX.id + 1 = 101, keeping audio ids between the video and audio
		 * max markers.
		 */
		INTERNAL_MIC(DeviceType.AUDIO, VIDEO_MAX.id + 1),
		/**
		 * 200
		 */
		AUDIO_MAX(DeviceType.NULL, 200),
		;

		// @formatter:off
		public static int size = 4;
		public int id;
		public ArrayList<DeviceType> types;

		/**
		 * Each entry starts with exactly one device type.
		 */
		DeviceInfo(DeviceType type, int id) {types = new ArrayList<>(); types.add(type); this.id = id;}
		// @formatter:on
	}

	public Context context = null;
	public ArrayList<CaptureData.Format> formats;
	public ArrayList<CaptureData.Format> pendingFormats;
	public CaptureDeviceEventListener listener = null;
	public Handler handler;

	public DeviceInfo deviceInfo;
	public List<DeviceType> deviceTypes;
	public int deviceId = -1;
	public String desc = "";

	/**
	 * Volatile so state flags written on one thread are seen on others.
	 */
	public volatile boolean opened = false;
	public volatile boolean streaming = false;
	public int timeoutForChecking = 0;
	public int checkingPeriod = 0;


	public CaptureDevice(Context context, CaptureDeviceEventListener listener,
						 DeviceInfo deviceInfo, String desc)
	{
		this.context = context;
		// Callbacks posted here run on the context's main looper thread.
		this.handler = new Handler(context.getMainLooper());
		this.listener = listener;
		this.formats = new ArrayList<>();
		this.pendingFormats = new ArrayList<>();

		this.deviceInfo = deviceInfo;
		this.desc = desc;
		this.deviceTypes = deviceInfo.types;
		this.deviceId = deviceInfo.id;
	}

	public abstract void cancelAutoMetering();

	public abstract CaptureDeviceLibConst.Errno close(ArrayList<CaptureData.Format> formats);

	public abstract CaptureFormat getCaptureFormat();

	public abstract int getExposureCompensation();

	public abstract int[] getExposureCompensationMinMax();

	public abstract boolean getIsMeteringAvailable();

	public abstract DeviceOrientationInfo getOrientation();

	public abstract void getTransformMatrix(float[] mtx);

	public abstract boolean isSupportFlashMode();

	public abstract boolean isSupportZoom();

	public abstract void updateTexImage();

	public abstract CaptureDeviceLibConst.Errno open(CaptureFormat format, ArrayList<CaptureData.Format> format2);

	public abstract void release();
	public abstract boolean runAutoMeteringByArea(float x, float y, float areaHeight, float areaWidth, float previewOrientationMirrored);

	public abstract void scaleZoom(float scale);

	public abstract void setExposureCompensation(int value);

	public abstract CaptureDeviceLibConst.Errno setFlashMode(boolean isOnAutoFlash);

	public abstract CaptureDeviceLibConst.Errno startCapture();

	public abstract void startMonitoring();

	public abstract CaptureDeviceLibConst.Errno stopCapture();

	public abstract void stopMonitoring();

	public abstract void updateOrientation();

	public void setTimeoutForChecking(int timeout, int period)
	{
		this.timeoutForChecking = timeout;
		this.checkingPeriod = period;
	}

	public void postOnHandler(Runnable runnable)
	{
		handler.post(runnable);
	}

	/**
	 * Runs inline when already on the main looper thread, otherwise posts, so the call may return
	 * before the runnable runs.
	 */
	public void runOnHandler(Runnable runnable)
	{
		Thread thisThread = Thread.currentThread();
		if (thisThread == handler.getLooper().getThread()) {
			runnable.run();
		} else {
			postOnHandler(runnable);
		}
	}

	/**
	 * Opens with only the first registered format; throws if formats is empty.
	 */
	public CaptureDeviceLibConst.Errno open(CaptureFormat format)
	{
		ArrayList<CaptureData.Format> dstFormats = new ArrayList<>();
		dstFormats.add(formats.get(0));

		return open(format, dstFormats);
	}

	public String getDesc() {
		return desc;
	}

	public int getDeviceId() {
		return deviceId;
	}

	public List<DeviceType> getDeviceTypes() {
		return deviceTypes;
	}

	public boolean isOpen() {
		return opened;
	}

	public boolean isStreaming() {
		return streaming;
	}

	public DeviceInfo getDeviceInfo() {
		return deviceInfo;
	}


}
