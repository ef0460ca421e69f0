package com.navercorp.vtech.capturedevicelib.mic;

import android.hardware.usb.UsbDevice;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

public class InternalDeviceCallback extends AudioDeviceCallback {
    public Internal internal;

    @Override
    public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
        boolean isMicFound = false;
        AudioDeviceInfo preferredDevice = null;

        // Look for the first added external input device of a known type
        for (AudioDeviceInfo currentDevice : addedDevices) {
            if (currentDevice.isSource()) {
                int type = currentDevice.getType();
                if (type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                        || type == AudioDeviceInfo.TYPE_USB_DEVICE
                        || type == AudioDeviceInfo.TYPE_WIRED_HEADSET
                        || type == 22) {
                    isMicFound = true;
                    preferredDevice = currentDevice;
                    break;
                }
            }
        }

        // Only the first matching source in this batch is considered; the rest are ignored.
        if (isMicFound) {
            // The device is only preferred when no attached USB device reports class 14,
            // either on the device itself or on one of its interfaces.
            boolean isAudioInterfaceFound = false;
            // Needs internal to be set and its UsbManager non-null before devices arrive.
            for (UsbDevice device : Internal.getUsbManager(internal).getDeviceList()
                    .values()) {
                if (device.getDeviceClass() == 14) {
                    isAudioInterfaceFound = true;
                    break;
                }
                // This inner break leaves only the interface loop; the outer loop then goes on to
                // the next USB device.
                for (int i = 0; i < device.getInterfaceCount(); i++) {
                    if (device.getInterface(i).getInterfaceClass() == 14) {
                        isAudioInterfaceFound = true;
                        break;
                    }
                }
            }
            // When a class-14 USB device is present the preference is left unchanged.
            if (!isAudioInterfaceFound) {
                Internal.getPreferredDevice(internal).set(preferredDevice);
                Internal.reapplyPreferredDevice(internal);
            }
        }
        super.onAudioDevicesAdded(addedDevices);
    }

    @Override
    public void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
        super.onAudioDevicesRemoved(removedDevices);
        // Any removal, even of an unrelated device, resets the preference to the default device.
        // If that is null, applyPreferredDevice skips it and the earlier route stays set on the
        // recorder.
        Internal.getPreferredDevice(internal).set(
                Internal.getDefaultDevice(internal).get());
        Internal.reapplyPreferredDevice(internal);
    }
}
