package com.navercorp.vtech.capturedevicelib;

/**
 * Subclasses decide how getOrientation is derived; mOrientation is only a stored value.
 */
public abstract class DeviceOrientationInfo
{
	public int mCameraOrientation;
	public int mOrientation;
	public boolean mIsMirrored;

	public int getCameraOrientation() {
		return mCameraOrientation;
	}
	public boolean getIsMirrored() {
		return mIsMirrored;
	}
	public abstract int getOrientation();

	public void setCameraOrientation(int value) {
		mCameraOrientation = value;
	}
	public void setIsMirrored(boolean value) {
		mIsMirrored = value;
	}
	public void setOrientation(int value) {
		mOrientation = value;
	}
}
