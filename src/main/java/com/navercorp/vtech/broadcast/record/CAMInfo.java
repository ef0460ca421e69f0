package com.navercorp.vtech.broadcast.record;

import android.util.Log;

import com.navercorp.vtech.capturedevicelib.CaptureDeviceLibConst;

/**
 * implement the class for storing camera information
 */

public class CAMInfo {
    private int type;
    private int id;
    private String desc;

	public final static int VIDEO_TEST = 21;
	public final static int SCREEN_CAPTURE = 22;
    public final static int EXTERNAL_CAMERA_USB     = 10;

    final public static int INTERNAL_CAMERA_BACK = 0;
    final public static int INTERNAL_CAMERA_FRONT  = 1;

    public enum DeviceNoti {
        ERR_OK,

        NOTI_DUALSTACK_CANNOT_CONNECT,
        NOTI_DUALSTACK_CONNECT_START,

        ERROR_YIACTION_NOT_CONNECT,
        ERROR_YIACTION_ENTER_LIVE_FAILED,

        NOTI_CAMERA_EVICTED,
        NOTI_CAMERA_AVAILABLE
    }

    public enum DeviceError {
        NO_ERR,

        ATTACH_ERR,
        DETACH_ERR,
        OPEN_ERR,
        CLOSE_ERR,
        CANCEL_ERR,
        STREAM_ERR
    }

    public enum StatusError {
        ERR_OK,
        ERR_UNSUPPORTED_OPERATION,
        ERR_NOT_EXIST_DEVICE,
        ERR_UNABLE_TO_OPEN,
        ERR_CLOSED_DEVICE,
        ERR_ALREADY_OPENED,
        ERR_ALREADY_START_CAPTURE,
        ERR_CANNOT_OPEN_DEVICE,
        ERR_UNSUPPORTED_CAPTURE_FORMAT
    }

    /**
     * Maps library errno values onto StatusError; any value not listed, including success, becomes
     * ERR_OK.
     */
    public static StatusError parseStatusError(CaptureDeviceLibConst.Errno errno) {
        StatusError error;

        switch(errno) {
            case ERR_UNSUPPORTED_OPERATION:     error = StatusError.ERR_UNSUPPORTED_OPERATION; break;
            case ERR_NOT_EXIST_DEVICE:          error = StatusError.ERR_NOT_EXIST_DEVICE; break;
            case ERR_UNABLE_TO_OPEN:            error = StatusError.ERR_UNABLE_TO_OPEN; break;
            case ERR_CLOSED_DEVICE:             error = StatusError.ERR_CLOSED_DEVICE; break;
            case ERR_ALREADY_OPENED:            error = StatusError.ERR_ALREADY_OPENED; break;
            case ERR_ALREADY_START_CAPTURE:     error = StatusError.ERR_ALREADY_START_CAPTURE; break;
            case ERR_CANNOT_OPEN_DEVICE:        error = StatusError.ERR_CANNOT_OPEN_DEVICE; break;
            case ERR_UNSUPPORTED_CAPTURE_FORMAT:    error = StatusError.ERR_UNSUPPORTED_CAPTURE_FORMAT; break;
            default: error = StatusError.ERR_OK; break;
        }

        return error;
    }

    /**
     * Any notification not listed becomes ERR_OK, so callers cannot tell unknown notifications
     * from success.
     */
    public static DeviceNoti parseDeviceNoti(CaptureDeviceLibConst.Notification notification) {
        DeviceNoti substitute;

        switch(notification) {
            case NOTI_DUALSTACK_CANNOT_CONNECT:     substitute = DeviceNoti.NOTI_DUALSTACK_CANNOT_CONNECT; break;
            case NOTI_DUALSTACK_CONNECT_START:      substitute = DeviceNoti.NOTI_DUALSTACK_CONNECT_START; break;
            case ERROR_YIACTION_NOT_CONNECT:        substitute = DeviceNoti.ERROR_YIACTION_NOT_CONNECT; break;
            case ERROR_YIACTION_ENTER_LIVE_FAILED:  substitute = DeviceNoti.ERROR_YIACTION_ENTER_LIVE_FAILED; break;
            case NOTI_CAMERA_EVICTED:               substitute = DeviceNoti.NOTI_CAMERA_EVICTED; break;
            case NOTI_CAMERA_AVAILABLE: substitute = DeviceNoti.NOTI_CAMERA_AVAILABLE; break;
            default: substitute = DeviceNoti.ERR_OK; break;
        }
        return substitute;
    }

    /**
     * class for storing camera id, type, desc
     * @param _type - camera type (INTERNAL_CAMERA_BACK, INTERNAL_CAMERA_FRONT, EXTERNAL_CAMERA_USB, ...)
     * @param _id - camera index (0, 1, ...)
     * @param _desc - description
     */
    public CAMInfo(int _type, int _id, String _desc) {
        type = _type;
        id = _id;
        desc = _desc;
    }

    public String desc() { return desc; }

    public int id() { return id; }

    /**
     * Delegates to isExteranlCam, which matches only EXTERNAL_CAMERA_USB.
     */
    public boolean isExternalCam() {
        return  isExteranlCam(type);
    }

    public int type() { return type; }

	public static boolean isVideoTestCam(int type) {
        return (type == VIDEO_TEST);
    }

    public static boolean isScreenCaptureCam(int type) {
        return (type == SCREEN_CAPTURE);
    }

    /**
     * Only types 0 and 1 count as internal; 10, 21 and 22 do not.
     */
    public static boolean isInternalCam(int type) {
        return (type == INTERNAL_CAMERA_BACK || type == INTERNAL_CAMERA_FRONT);
    }

    public static boolean isExteranlCam(int type) {
        return (type == EXTERNAL_CAMERA_USB);
    }

    public static boolean isUSBCam(int type) {
        return (type == EXTERNAL_CAMERA_USB);
    }

    /**
     * Resets to -1 and null; -1 matches none of the type constants, so every is...Cam check
     * returns false afterwards.
     */
    public void clear() {
        type = -1;
        id = -1;
        desc = null;
    }

    /**
     * Debug logging only; each of the four arguments may be null.
     */
    public static void printInput(CAMInfo mainCam, CAMInfo subCam, CAMInfo mMainCamObj, CAMInfo mSubCamObj) {
        if (mMainCamObj != null)
            Log.d("MINI", "!!!Global Main Cam : " + mMainCamObj.desc());
        else
            Log.d("MINI", "!!!Global Main Cam is null ");

        if (mSubCamObj != null)
            Log.d("MINI", "!!!Global Sub Cam : " + mSubCamObj.desc());
        else
            Log.d("MINI", "!!!Global Sub Cam is null ");

        if (mainCam != null) {
            Log.d("MINI", "@@@Input Main Cam : " + mainCam.desc());
        } else {
            Log.d("MINI", "@@@MAIN Cam is NUll");
        }

        if (subCam != null) {
            Log.d("MINI", "@@@Input Sub Cam : " + subCam.desc());
        } else {
            Log.d("MINI", "@@@SUB Cam is NUll");
        }
    }
}
