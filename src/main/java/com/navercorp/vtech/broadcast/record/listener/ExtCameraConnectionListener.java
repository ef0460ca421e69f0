package com.navercorp.vtech.broadcast.record.listener;

import com.navercorp.vtech.broadcast.record.CAMInfo;

public interface ExtCameraConnectionListener {
    public enum RecvStatus {
        RECV,
        NORECV
    };

    /**
     * Only declares callbacks; the order and threads in which they arrive are set by the caller
     * that fires them.
     */
    void onPrepare(int type, int index, String name);
    void onOpen(int index);
    void onCancel();
    void onClose(int index);
    void onAttach(int type, int index, String name);
    void onDetach(int type, int index);
    void onError(int index, CAMInfo.DeviceError err, CAMInfo.StatusError status);
    void onRecvStatus(int index, int type, RecvStatus status);
    void onDeviceNoti(int index, CAMInfo.DeviceNoti noti);
}
