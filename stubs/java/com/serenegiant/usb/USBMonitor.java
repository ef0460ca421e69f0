// Stand-in for the UVC camera library's USB monitor (com.serenegiant.usb), a plain device
// stand-in written from this app's callers: there is no USB host here, so no device is ever
// attached, and a permission request is answered as cancelled.
package com.serenegiant.usb;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.os.Handler;
import android.os.Looper;

public class USBMonitor {

    public interface OnDeviceConnectListener {
        void onAttach(UsbDevice device);

        void onDettach(UsbDevice device);

        void onConnect(UsbDevice device, UsbControlBlock ctrlBlock, boolean createNew);

        void onDisconnect(UsbDevice device, UsbControlBlock ctrlBlock);

        void onCancel(UsbDevice device);
    }

    /** An opened connection to a USB device. */
    public static class UsbControlBlock {
        private final UsbDevice device;

        UsbControlBlock(UsbDevice device) {
            this.device = device;
        }

        public UsbDevice getDevice() {
            return device;
        }
    }

    private final OnDeviceConnectListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private DeviceFilter deviceFilter;

    public USBMonitor(Context context, OnDeviceConnectListener listener) {
        this.listener = listener;
    }

    public void setDeviceFilter(DeviceFilter filter) {
        this.deviceFilter = filter;
    }

    public void register() {
    }

    public void unregister() {
    }

    public void requestPermission(UsbDevice device) {
        handler.post(() -> listener.onCancel(device));
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
