package com.navercorp.vtech.capturedevicelib.camera;

import android.content.Context;

import com.navercorp.vtech.capturedevicelib.CaptureData;
import com.navercorp.vtech.capturedevicelib.CaptureDevice;
import com.navercorp.vtech.capturedevicelib.CaptureDeviceEventListener;
import com.navercorp.vtech.capturedevicelib.CaptureDeviceLibConst.Errno;
import com.navercorp.vtech.capturedevicelib.CaptureFormat;
import com.navercorp.vtech.capturedevicelib.DeviceOrientationInfo;

import java.util.ArrayList;

/**
 * Plain stand-in for a capture source that this build cannot drive (camera, screen capture, test
 * video): it never opens, reports no device and offers no controls.
 */
abstract class UnavailableCaptureDevice extends CaptureDevice {

    UnavailableCaptureDevice(Context context, CaptureDeviceEventListener listener, DeviceInfo deviceInfo, String desc) {
        super(context, listener, deviceInfo, desc);
    }

    @Override
    public void cancelAutoMetering() {
    }

    @Override
    public Errno close(ArrayList<CaptureData.Format> formats) {
        return Errno.ERR_CLOSED_DEVICE;
    }

    @Override
    public CaptureFormat getCaptureFormat() {
        return null;
    }

    @Override
    public int getExposureCompensation() {
        return 0;
    }

    @Override
    public int[] getExposureCompensationMinMax() {
        return new int[]{0, 0};
    }

    @Override
    public boolean getIsMeteringAvailable() {
        return false;
    }

    @Override
    public DeviceOrientationInfo getOrientation() {
        return null;
    }

    @Override
    public void getTransformMatrix(float[] mtx) {
        android.opengl.Matrix.setIdentityM(mtx, 0);
    }

    @Override
    public boolean isSupportFlashMode() {
        return false;
    }

    @Override
    public boolean isSupportZoom() {
        return false;
    }

    @Override
    public void updateTexImage() {
    }

    @Override
    public Errno open(CaptureFormat format, ArrayList<CaptureData.Format> format2) {
        return Errno.ERR_NOT_EXIST_DEVICE;
    }

    @Override
    public void release() {
    }

    @Override
    public boolean runAutoMeteringByArea(float x, float y, float areaHeight, float areaWidth, float previewOrientationMirrored) {
        return false;
    }

    @Override
    public void scaleZoom(float scale) {
    }

    @Override
    public void setExposureCompensation(int value) {
    }

    @Override
    public Errno setFlashMode(boolean isOnAutoFlash) {
        return Errno.ERR_UNSUPPORTED_OPERATION;
    }

    @Override
    public Errno startCapture() {
        return Errno.ERR_NOT_EXIST_DEVICE;
    }

    @Override
    public void startMonitoring() {
    }

    @Override
    public Errno stopCapture() {
        return Errno.ERR_CLOSED_DEVICE;
    }

    @Override
    public void stopMonitoring() {
    }

    @Override
    public void updateOrientation() {
    }
}
