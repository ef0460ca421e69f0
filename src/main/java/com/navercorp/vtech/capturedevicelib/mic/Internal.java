package com.navercorp.vtech.capturedevicelib.mic;

import android.hardware.usb.UsbManager;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.AudioRouting;
import android.os.Build;
import android.util.Log;

import com.navercorp.vtech.capturedevicelib.CaptureData;
import com.navercorp.vtech.capturedevicelib.CaptureDevice;
import com.navercorp.vtech.capturedevicelib.CaptureDeviceLibConst;
import com.navercorp.vtech.capturedevicelib.CaptureFormat;
import com.navercorp.vtech.capturedevicelib.DeviceOrientationInfo;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Microphone capture device fixed at 48 kHz mono 16-bit PCM, reading on its own thread;
 * camera-style features are stubs.
 */
@Deprecated
public class Internal extends CaptureDevice {
    private AudioRecord audioRecord;

    private int audioSource;

    private Thread captureThread;
    private boolean stopRequested;
    public boolean external;

    private CaptureData captureData;

    /**
     * setPreferredDevice and routing listeners need API 24 (N); below that every preference call
     * is skipped.
     */
    private static boolean supportsPreferredDevice =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    private AtomicReference<AudioDeviceInfo> preferredDevice = new AtomicReference<AudioDeviceInfo>();
    private AtomicReference<AudioDeviceInfo> defaultDevice = new AtomicReference<AudioDeviceInfo>();
    private UsbManager usbManager;

    public static UsbManager getUsbManager(Internal internal) {
        return internal.usbManager;
    }

    public static AtomicReference<AudioDeviceInfo> getPreferredDevice(Internal internal) {
        return internal.preferredDevice;
    }

    public static void reapplyPreferredDevice(Internal internal) {
        internal.applyPreferredDevice();
    }

    public static AtomicReference<AudioDeviceInfo> getDefaultDevice(Internal internal) {
        return internal.defaultDevice;
    }

    /**
     * Synchronized so a device callback calling this cannot race with open() assigning
     * audioRecord.
     */
    synchronized private void applyPreferredDevice() {
        if ((supportsPreferredDevice && preferredDevice.get() != null)
                && audioRecord != null) {
            // The preference only takes effect once an AudioRecord exists; with none it stays in
            // preferredDevice and open() applies it.
            audioRecord.setPreferredDevice(preferredDevice.get());
        }
    }

    protected Internal() {
        super(null, null, null, null);
    }

    @Override
    public void startMonitoring() {
    }

    @Override
    public void stopMonitoring() {
    }

    @Override
    public void release() {
        close(null);
    }

    @Override
    public CaptureDeviceLibConst.Errno close(ArrayList<CaptureData.Format> requestOutputFormatList) {
        // Capture is stopped before the recorder is released so the reader thread does not keep
        // using a released AudioRecord.
        if (streaming) {
            stopCapture();
        }
        opened = false;

        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }

        if (listener != null) {
            postOnHandler(new Runnable() {
                @Override
                public void run() {
                    listener.onClose(Internal.this, CaptureDeviceLibConst.Errno.ERR_OK);
                }
            });
        }

        return CaptureDeviceLibConst.Errno.ERR_OK;
    }

    @Override
    public CaptureDeviceLibConst.Errno open(CaptureFormat captureFormat, ArrayList<CaptureData.Format> requestOutputFormatList) {
        // 48 kHz mono 16-bit PCM is two bytes per sample, so each 1024-byte read later holds 512
        // samples, about 10.7 ms.
        int bufferSize = AudioRecord.getMinBufferSize(48000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);

        int reqSize = 10240;
        if (reqSize < bufferSize) {
            // A minimum buffer above 10240 bytes is rounded up to the next whole KiB and then
            // doubled; for example 3500 becomes 4 * 1024 * 2 = 8192, but only minimums above 10240
            // reach this line.
            reqSize = ((bufferSize / 1024) + 1) * 1024 * 2;
        }

        audioRecord = new AudioRecord(
                audioSource,
                48000,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT,
                reqSize);

        // The listener only logs. The preferred and routed devices are both checked for null.
        if (supportsPreferredDevice) audioRecord.addOnRoutingChangedListener(new AudioRouting.OnRoutingChangedListener() {
            @Override
            public void onRoutingChanged(AudioRouting audioRouting) {
                Log.d("Router", (audioRouting.getPreferredDevice() != null ? audioRouting.getPreferredDevice().getProductName() : "") + " " + audioRouting.getRoutedDevice() + " "
                    + (audioRouting.getRoutedDevice() != null ? audioRouting.getRoutedDevice().getProductName() : ""));
            }
        }, null);
        // Applied after construction so a device chosen before open() is honoured.
        applyPreferredDevice();

        opened = true;

        if (listener != null) {
            postOnHandler(new Runnable() {
                @Override
                public void run() {
                    listener.onOpen(Internal.this, CaptureDeviceLibConst.Errno.ERR_OK);
                }
            });
        }

        return CaptureDeviceLibConst.Errno.ERR_OK;
    }

    @Override
    public boolean isSupportFlashMode() {
        return false;
    }

    @Override
    public CaptureDeviceLibConst.Errno setFlashMode(boolean turnFlashOn) {
        return null;
    }

    @Override
    public boolean isSupportZoom() {
        return false;
    }

    @Override
    public void scaleZoom(float scale) {
    }

    @Override
    public int[] getExposureCompensationMinMax() {
        return null;
    }

    @Override
    public int getExposureCompensation() {
        return 0;
    }

    @Override
    public void setExposureCompensation(int value) {
    }

    @Override
    public boolean getIsMeteringAvailable() {
        return false;
    }

    @Override
    public void cancelAutoMetering() {
    }

    @Override
    public boolean runAutoMeteringByArea(float x, float y, float width, float height, float touchWeight) {
        return false;
    }

    @Override
    public void updateTexImage() {
    }

    @Override
    public void getTransformMatrix(float[] mtx) {
    }

    public void setIsExternal(boolean external) {
        this.external = external;
    }

    @Override
    public void updateOrientation() {
        // Do nothing.
    }

    @Override
    public CaptureFormat getCaptureFormat() {
        return null;
    }

    @Override
    public DeviceOrientationInfo getOrientation() {
        return null;
    }

    @Override
    public CaptureDeviceLibConst.Errno startCapture() {
        // A second call while a thread exists does nothing. With the device not opened it also
        // does nothing but still returns ERR_OK.
        if (captureThread == null && !stopRequested) {
            if (opened) {
                captureThread = new Thread(new Runnable() {
                    public void run() {
                        try {
                            streaming = true;

                            ByteBuffer readBuffer = ByteBuffer.allocateDirect(1024);
                            int readBytes;

                            // Runs until stopCapture() interrupts the thread; recording starts
                            // lazily on the first pass and restarts if it has stopped.
                            while (!Thread.interrupted()) {
                                if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                                    audioRecord.startRecording();
                                }

                                readBuffer.clear();
                                readBytes = audioRecord.read(readBuffer, 1024);

                                // Only these two error codes are logged. Other results, including
                                // zero or negative counts, still push the buffer to the listener.
                                if (readBytes != AudioRecord.ERROR_INVALID_OPERATION && readBytes != AudioRecord.ERROR_BAD_VALUE) {
                                    // Data is dropped while captureData is null; this class never
                                    // assigns it.
                                    if (listener != null && captureData != null) {
                                        captureData.put(readBuffer);
                                        listener.onStream(Internal.this, captureData);
                                    }
                                } else {
                                    Log.e("InternalMIC", "An error occured with the AudioRecord API !");
                                }
                            }

                            // Not reached if a RuntimeException ends the loop; the catch below
                            // resets the state after a failure.
                            streaming = false;

                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            streaming = false;
                            if (captureThread == Thread.currentThread()) {
                                captureThread = null;
                            }
                        }
                    }
                });
                captureThread.setPriority(Thread.MAX_PRIORITY);
                captureThread.start();
            }
        }

        return CaptureDeviceLibConst.Errno.ERR_OK;
    }

    @Override
    public CaptureDeviceLibConst.Errno stopCapture() {
        stopRequested = false;

        if (captureThread != null && captureThread.isAlive()) {
            // Interrupt asks the loop to end; unless called from the capture thread itself, this
            // waits for it so the old thread is no longer in read() when a new one starts.
            Thread thread = captureThread;
            thread.interrupt();
            captureThread = null;
            if (thread != Thread.currentThread()) {
                try {
                    thread.join();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }

        return CaptureDeviceLibConst.Errno.ERR_OK;
    }
}
