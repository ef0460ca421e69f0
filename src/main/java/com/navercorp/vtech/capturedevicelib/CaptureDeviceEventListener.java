package com.navercorp.vtech.capturedevicelib;

/**
 * Device callbacks; errors arrive as Errno rather than exceptions.
 */
public interface CaptureDeviceEventListener
{
	public void onAttachDevice(CaptureDevice attached, CaptureDeviceLibConst.Errno error);

	public void onCancel(CaptureDevice caller);

	public void onClose(CaptureDevice caller, CaptureDeviceLibConst.Errno error);

	public void onDetachDevice(CaptureDevice detached, CaptureDeviceLibConst.Errno error);

	public void onNotify(CaptureDevice caller, CaptureDeviceLibConst.Notification msg);

	public void onOpen(CaptureDevice caller, CaptureDeviceLibConst.Errno error);

	/**
	 * Delivers each captured sample.
	 */
	public void onStream(CaptureDevice caller, CaptureData data);
}
