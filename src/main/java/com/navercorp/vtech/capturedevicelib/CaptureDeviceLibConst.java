package com.navercorp.vtech.capturedevicelib;

/**
 * Result and notification codes of the capture device library. CAMInfo maps them onto its own
 * StatusError and DeviceNoti values.
 */
public class CaptureDeviceLibConst {
    public enum Errno {
        ERR_OK,
        ERR_UNSUPPORTED_OPERATION,
        ERR_NOT_EXIST_DEVICE,
        ERR_UNABLE_TO_OPEN,
        ERR_CLOSED_DEVICE,
        ERR_ALREADY_OPENED,
        ERR_ALREADY_START_CAPTURE,
        ERR_CANNOT_OPEN_DEVICE,
        ERR_UNSUPPORTED_CAPTURE_FORMAT,
        ERR_UNEXPECTED_EXCEPTION
    }

    public enum Notification {
        NOTI_DUALSTACK_CANNOT_CONNECT,
        NOTI_DUALSTACK_CONNECT_START,
        ERROR_YIACTION_NOT_CONNECT,
        ERROR_YIACTION_ENTER_LIVE_FAILED,
        NOTI_CAMERA_EVICTED,
        NOTI_CAMERA_AVAILABLE
    }
}
