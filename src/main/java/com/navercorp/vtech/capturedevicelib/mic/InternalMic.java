package com.navercorp.vtech.capturedevicelib.mic;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioRouting;
import android.media.MediaRecorder;
import android.os.ConditionVariable;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.navercorp.vtech.capturedevicelib.CaptureData;
import com.navercorp.vtech.capturedevicelib.CaptureDevice;
import com.navercorp.vtech.capturedevicelib.CaptureDeviceEventListener;
import com.navercorp.vtech.capturedevicelib.CaptureDeviceLibConst;
import com.navercorp.vtech.capturedevicelib.CaptureDeviceLibConst.Errno;
import com.navercorp.vtech.capturedevicelib.CaptureFormat;
import com.navercorp.vtech.capturedevicelib.DeviceOrientationInfo;
import com.navercorp.vtech.capturedevicelib.ExternalMicEventListener;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public class InternalMic extends CaptureDevice {
    private static final String TAG = "InternalMic";

    private static final boolean routingSupported;
    static {
        routingSupported = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N;
    }

    @Override
    public CaptureDeviceLibConst.Errno setFlashMode(boolean flashMode) {
        return null;
    }

    @Override
    public boolean isSupportFlashMode() {
        return false;
    }

    @Override
    public DeviceOrientationInfo getOrientation() {
        return null;
    }

    @Override
    public CaptureFormat getCaptureFormat() {
        return null;
    }

    @Override
    public void updateOrientation() {

    }

    @Override
    public boolean getIsMeteringAvailable() {
        return false;
    }

    @Override
    public boolean isSupportZoom() {
        return false;
    }

    @Override
    public void scaleZoom(float zoom) {

    }

    @Override
    public int getExposureCompensation() {
        return 0;
    }

    @Override
    public int[] getExposureCompensationMinMax() {
        return new int[0];
    }

    @Override
    public void setExposureCompensation(int value) {

    }

    @Override
    public void updateTexImage() {

    }

    @Override
    public void getTransformMatrix(float[] matrix) {

    }

    @Override
    public boolean runAutoMeteringByArea(float x, float y, float width, float height, float weight) {
        return false;
    }

    @Override
    public void cancelAutoMetering() {

    }

    @Override
    public void startMonitoring(){}

    @Override
    public void stopMonitoring(){}

    private final int audioSource = MediaRecorder.AudioSource.MIC;

    @TargetApi(24)
    private final AtomicReference<AudioDeviceInfo> initialDevice = new AtomicReference<>();
    @TargetApi(24)
    private final AtomicReference<AudioDeviceInfo> preferredDevice = new AtomicReference<>();
    private ExternalMicEventListener externalMicListener;

    private final WeakReference<AudioManager> audioManagerRef;
    private final WeakReference<UsbManager> usbManagerRef;
    private final Handler audioHandler;
    private AudioDeviceCallback deviceCallback;


    private AudioRecord audioRecord;
    private final ByteBuffer readBuffer = ByteBuffer.allocateDirect(1024);
    private final CaptureData captureData;

    public InternalMic(Context context, CaptureDeviceEventListener captureDeviceEventListener, ExternalMicEventListener externalMicListener, DeviceInfo deviceInfo, String cameraId) {
        super(context, captureDeviceEventListener, deviceInfo, cameraId);

        this.externalMicListener = externalMicListener;
        audioManagerRef = new WeakReference<>((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
        usbManagerRef = new WeakReference<>((UsbManager) context.getSystemService(Context.USB_SERVICE));

        HandlerThread handlerThread = new HandlerThread("AudioHandlerThread");
        handlerThread.setPriority(Thread.MAX_PRIORITY);
        handlerThread.start();
        audioHandler = new Handler(handlerThread.getLooper());

        captureData = new CaptureData(CaptureData.Type.AUDIO, CaptureData.Format.RawBytes_noCpy);

        setupDeviceTracking();
        if (routingSupported) {
            routingListener = routing -> logRouting(routing);
        }
    }

    /**
     * Returns the first input in the array that is a wired or USB headphone, headset or device, or
     * null if none matches.
     */
    @TargetApi(23)
    private AudioDeviceInfo findSourceDevice(AudioDeviceInfo[] deviceInfos) {
        for (final AudioDeviceInfo deviceInfo : deviceInfos) {
            if (deviceInfo.isSource() &&
                    (deviceInfo.getType() == AudioDeviceInfo.TYPE_WIRED_HEADPHONES ||
                            deviceInfo.getType() == AudioDeviceInfo.TYPE_USB_DEVICE ||
                            deviceInfo.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET ||
                            deviceInfo.getType() == AudioDeviceInfo.TYPE_USB_HEADSET)) {
                return deviceInfo;
            }
        }
        return null;
    }

    /**
     * Below API 24 this is a no-op; otherwise the choice is stored so it survives until the next
     * open, and applied at once if a recorder exists.
     */
    @TargetApi(24)
    private void setPreferredDevice(AudioDeviceInfo device) {
        if (!routingSupported) {
            return;
        }

        preferredDevice.set(device);
        if (audioRecord != null) {
            audioRecord.setPreferredDevice(device);
        }
    }

    @TargetApi(24)
    private AudioRouting.OnRoutingChangedListener routingListener = null;

    @TargetApi(24)
    private static void logRouting(AudioRouting router) {
        CharSequence preferred = router.getPreferredDevice() != null ? router.getPreferredDevice().getProductName() : "";
        CharSequence routed = router.getRoutedDevice() != null ? router.getRoutedDevice().getProductName() : "";

        // The routed device is logged both as its object and as its product name; an absent device
        // shows as an empty string.
        Log.d(TAG, "AudioRouter " + preferred + " " + router.getRoutedDevice() + " " + routed);
    }

    /**
     * Creates the recorder on audioHandler and blocks the caller until that finishes, so every
     * AudioRecord call stays on one thread; a second open keeps the existing recorder.
     */
    @Override
    public Errno open(CaptureFormat format, ArrayList<CaptureData.Format> enabledFormats) {
        final ConditionVariable done = new ConditionVariable();
        final Exception[] error = new Exception[1];

        audioHandler.post(() -> {
            try {
                if (audioRecord == null) {
                    audioRecord = createAudioRecord();

                    if (routingSupported) {
                        // Reapplies any external device chosen before open, since
                        // setPreferredDevice only stores it while audioRecord is null.
                        setPreferredDevice(preferredDevice.get());
                        if (routingListener != null) {
                            audioRecord.addOnRoutingChangedListener(routingListener, audioHandler);
                        }
                    }
                }
            } catch (Exception e) {
                error[0] = e;
            } finally {
                done.open();
            }
        });

        done.block();

        Errno errno = Errno.ERR_OK;
        if (error[0] != null) {
            error[0].printStackTrace();
            errno = Errno.ERR_UNEXPECTED_EXCEPTION;
        } else {
            opened = true;
        }

        if(listener != null) {
            final Errno fErrno = errno;
            postOnHandler(()->notifyOpen(fErrno));
        }

        return errno;
    }

    private void notifyOpen(Errno error){
        listener.onOpen(this, error);
    }

    /**
     * The read loop is removed and opened cleared before release is queued, so no queued read runs
     * against a released recorder.
     */
    @Override
    public CaptureDeviceLibConst.Errno close(ArrayList<CaptureData.Format> enabledFormats) {
        audioHandler.removeCallbacks(captureRunnable);
        opened = false;

        final ConditionVariable done = new ConditionVariable();
        final Exception[] error = new Exception[1];

        audioHandler.post(()->{stopAndRelease(error, done);});

        done.block();

        Errno errno = Errno.ERR_OK;
        if (error[0] != null) {
            error[0].printStackTrace();
            errno = Errno.ERR_UNEXPECTED_EXCEPTION;
        }

        if(listener != null) {
            final Errno fErrno = errno;
            postOnHandler(()->notifyClose(fErrno));
        }

        return errno;
    }

    private void notifyClose(Errno error){
        listener.onClose(this, error);
    }

    private void stopAndRelease(Exception[] result, ConditionVariable done) {
        try {
            if (audioRecord != null) {
                if (routingSupported) {
                    if (routingListener != null) {
                        audioRecord.removeOnRoutingChangedListener(routingListener);
                    }
                }

                audioRecord.stop();
                audioRecord.release();
            }
        } catch (Exception e) {
            result[0] = e;
        } finally {
            // audioRecord is cleared even if stop or release threw, so a later open always builds
            // a fresh recorder.
            audioRecord = null;
            done.open();
        }
    }

    @Override
    public Errno startCapture() {
        final ConditionVariable done = new ConditionVariable();
        final Exception[] error = new Exception[1];

        audioHandler.post(()->{startRecording(error, done);});

        done.block();

        Errno errno = Errno.ERR_OK;
        if (error[0] != null) {
            error[0].printStackTrace();
            errno = Errno.ERR_UNEXPECTED_EXCEPTION;
        } else {
            streaming = true;
            audioHandler.postDelayed(captureRunnable, 0);
        }

        return errno;
    }

    @Override
    public Errno stopCapture() {
        audioHandler.removeCallbacks(captureRunnable);
        streaming = false;

        final ConditionVariable done = new ConditionVariable();
        final Exception[] error = new Exception[1];

        audioHandler.post(() -> stopRecording(error, done));

        done.block();

        Errno errno = Errno.ERR_OK;
        if (error[0] != null) {
            error[0].printStackTrace();
            errno = Errno.ERR_UNEXPECTED_EXCEPTION;
        }

        return errno;
    }

    @Override
    public void release() {
        AudioManager audioManager = audioManagerRef.get();
        if (routingSupported && deviceCallback != null && audioManager != null) {
            audioManager.unregisterAudioDeviceCallback(deviceCallback);
        }
        audioHandler.getLooper().quitSafely();
    }

    private void startRecording(Exception[] result, ConditionVariable done) {
        try {
            // Skips startRecording if already recording, so repeated startCapture calls do not
            // fail.
            if (audioRecord != null &&
                    audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                audioRecord.startRecording();
            }
        } catch (Exception e) {
            result[0] = e;
        } finally {
            done.open();
        }
    }

    private void stopRecording(Exception[] result, ConditionVariable done) {
        try {
            if (audioRecord != null) {
                audioRecord.stop();
            }
        } catch (Exception e) {
            result[0] = e;
        } finally {
            done.open();
        }
    }

    private static final int audioSampleRate = 48000;
    private static final int channelConfig = AudioFormat.CHANNEL_IN_MONO;
    private static final int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    private AudioRecord createAudioRecord() {
        int minBufferSize = AudioRecord.getMinBufferSize(
                audioSampleRate, channelConfig, audioFormat);

        // When the platform minimum exceeds 10240 bytes, it is rounded up to the next whole KiB
        // and doubled, e.g. a 12000-byte minimum gives (11 + 1) * 1024 * 2 = 24576; otherwise a
        // fixed 10240 bytes is used.
        int bufSize = 10240 < minBufferSize ? (minBufferSize / 1024 + 1) * 1024 * 2 : 10240;

        return new AudioRecord(audioSource, audioSampleRate, channelConfig, audioFormat, bufSize);
    }

    /**
     * Runs on audioHandler and re-posts itself with zero delay, so reads loop back to back on that
     * thread until close or stopCapture removes it; each pass reads at most readBuffer.capacity()
     * (1024) bytes.
     */
    private Runnable captureRunnable = new Runnable() {
        @Override
        public void run() {
            if (audioRecord != null &&
                    audioRecord.getState() == AudioRecord.STATE_INITIALIZED &&
                    audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                // clear() resets position and limit before each read so the whole direct buffer is
                // free for the next chunk.
                readBuffer.clear();

                int read = audioRecord.read(readBuffer, readBuffer.capacity());
                if (read < 0) {
                    Log.e(TAG, "An error occured with the AudioRecord API!");
                } else if (read > 0) {
                    readBuffer.limit(read);
                    // captureData is one shared instance reused for every chunk, so listeners see
                    // its contents change on the next read.
                    captureData.put(readBuffer);
                    listener.onStream(InternalMic.this, captureData);
                }

                // Re-posting instead of looping lets close, stopCapture and routing callbacks
                // queued on the same handler run between reads.
                audioHandler.postDelayed(this, 0);
            } else if (audioRecord == null) {
                Log.e(TAG, "AudioRecord is null");
            } else {
                Log.e(TAG, "AudioRecord is uninitialized or stopState");
                // While the recorder exists but is not recording, polling continues every 100 ms
                // instead of spinning; only a null recorder ends the loop.
                audioHandler.postDelayed(this, 100);
            }
        }
    };

    @TargetApi(24)
    public boolean isAttachedExtMic() {
        return (routingSupported &&
                preferredDevice.get() != null && initialDevice.get() != null &&
                preferredDevice.get().getId() != initialDevice.get().getId());
    }

    /**
     * Runs the tracker at the front of audioHandler's queue and blocks the constructor until it
     * finishes, so initialDevice and preferredDevice are set before any open() runs on that
     * thread.
     */
    @TargetApi(24)
    private void setupDeviceTracking() {
        final ConditionVariable done = new ConditionVariable();
        Runnable tracker = new Runnable() {
            @Override
            public void run() {
                try {
                    if (routingSupported &&
                            audioManagerRef.get() != null && usbManagerRef.get() != null) {

                        AudioDeviceInfo initial = null;
                        try {
                            // A throwaway recorder is built only to learn which input the system
                            // routes to by default; it is released at once.
                            AudioRecord nativeRecorder = createAudioRecord();
                            initial = nativeRecorder.getRoutedDevice();
                            nativeRecorder.release();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        // If no routed device could be read, the first built-in mic reported by
                        // AudioManager becomes the fallback; initial stays null if there is none.
                        if (initial == null) {
                            for (AudioDeviceInfo info : audioManagerRef.get().getDevices(AudioManager.GET_DEVICES_INPUTS)) {
                                if (info.getType() == AudioDeviceInfo.TYPE_BUILTIN_MIC) {
                                    initial = info;
                                    break;
                                }
                            }
                        }

                        initialDevice.set(initial);

                        // The preferred device starts as the initial one, so isAttachedExtMic()
                        // reports false until an external input is added.
                        preferredDevice.set(initial);

                        audioManagerRef.get().registerAudioDeviceCallback(deviceCallback = new AudioDeviceCallback() {
                            private void notifyDetach(String productName) {
                                if (externalMicListener != null) {
                                    externalMicListener.onDetach(productName);
                                }
                            }

                            private void notifyAttach(String productName) {
                                if (externalMicListener != null) {
                                    externalMicListener.onAttach(productName);
                                }
                            }

                            @Override
                            public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
                                // Without a UsbManager the added devices cannot be checked for
                                // video class, so the event is ignored.
                                if (usbManagerRef.get() == null) return;

                                AudioDeviceInfo found = findSourceDevice(addedDevices);
                                if (found != null) {
                                    // Microphones belonging to USB video devices are not taken as external mics
                                    boolean isUsbVideoDevice = false;
                                    for (UsbDevice usbDevice : usbManagerRef.get().getDeviceList().values()) {
                                        String deviceProductName = usbDevice.getProductName();
                                        if (deviceProductName == null) {
                                            // A USB device with no product name is matched by a
                                            // "0x<vendor>:0x<product>" hex string instead.
                                            deviceProductName = "0x" + Integer.toHexString(usbDevice.getVendorId()) +
                                                    ":0x" + Integer.toHexString(usbDevice.getProductId());
                                        }
                                        // Audio and USB devices are paired only by substring match
                                        // of product names; a device counts as video if its class
                                        // or any of its interfaces is USB_CLASS_VIDEO.
                                        if (found.getProductName().toString().contains(deviceProductName)) {
                                            if (usbDevice.getDeviceClass() == UsbConstants.USB_CLASS_VIDEO) {
                                                isUsbVideoDevice = true;
                                                break;
                                            } else {
                                                for (int i = 0; i < usbDevice.getInterfaceCount(); ++i) {
                                                    UsbInterface usbInterface = usbDevice.getInterface(i);
                                                    if (usbInterface.getInterfaceClass() == UsbConstants.USB_CLASS_VIDEO) {
                                                        isUsbVideoDevice = true;
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    if (!isUsbVideoDevice) {
                                        applyPreferredDevice(InternalMic.this, found);
                                        final String notifyProductName = found.getProductName().toString();

                                        runOnCallbackThread(InternalMic.this, () -> notifyAttach(notifyProductName));
                                    }
                                }

                                super.onAudioDevicesAdded(addedDevices);
                            }

                            @Override
                            public void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
                                super.onAudioDevicesRemoved(removedDevices);

                                // Only a detach of the current preferred device, matched by
                                // product name, is reported to the listener.
                                if (preferredDevice.get() != null && preferredDevice.get().getProductName() != null) {
                                    if (removedDevices.length > 0) {
                                        for (AudioDeviceInfo deviceInfo : removedDevices) {
                                            if (preferredDevice.get().getProductName().toString().compareTo(deviceInfo.getProductName().toString()) == 0) {
                                                final String notifyProductName = preferredDevice.get().getProductName().toString();
                                                postCallback(InternalMic.this, () -> notifyDetach(notifyProductName));

                                                break;
                                            }
                                        }
                                    }
                                }

                                // Routing always falls back to the initial device on any removal,
                                // even if the removed device was not the preferred one.
                                applyPreferredDevice(InternalMic.this, initialDevice.get());
                            }
                        }, audioHandler);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    done.open();
                }
            }
        };

        audioHandler.postAtFrontOfQueue(tracker);
        done.block();
    }

    private static void runOnCallbackThread(InternalMic audioRecordSession, Runnable runnable) {
        audioRecordSession.postOnHandler(runnable);
    }

    private static void postCallback(InternalMic audioRecordSession, Runnable runnable) {
        audioRecordSession.postOnHandler(runnable);
    }

    private static void applyPreferredDevice(InternalMic audioRecordSession, AudioDeviceInfo audioDeviceInfo) {
        audioRecordSession.setPreferredDevice(audioDeviceInfo);
    }
}
