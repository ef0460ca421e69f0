package com.navercorp.vtech.capturedevicelib.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.usb.UsbDevice;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.navercorp.vtech.capturedevicelib.CaptureData;
import com.navercorp.vtech.capturedevicelib.CaptureData.Format;
import com.navercorp.vtech.capturedevicelib.CaptureData.Type;
import com.navercorp.vtech.capturedevicelib.CaptureDevice;
import com.navercorp.vtech.capturedevicelib.CaptureDeviceEventListener;
import com.navercorp.vtech.capturedevicelib.CaptureDeviceLibConst.Errno;
import com.navercorp.vtech.capturedevicelib.CaptureFormat;
import com.navercorp.vtech.capturedevicelib.DeviceOrientationInfo;
import com.navercorp.vtech.opengl.EglCtx;
import com.navercorp.vtech.opengl.EglSurface;
import com.navercorp.vtech.opengl.GLUtils;
import com.serenegiant.usb.DeviceFilter;
import com.serenegiant.usb.Size;
import com.serenegiant.usb.USBMonitor;
import com.serenegiant.usb.USBMonitor.OnDeviceConnectListener;
import com.serenegiant.usb.USBMonitor.UsbControlBlock;
import com.serenegiant.usb.UVCCamera;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Captures from a USB video camera into an external GL texture and reports device events to the
 * listener.
 */
public class UsbCameraDevice extends CaptureDevice implements OnDeviceConnectListener {
    private static final List<Format> SUPPORTED_FORMATS = Collections
                                                              .unmodifiableList(Arrays.asList(Format.GLTexture));
    private static final String LOG_TAG = "c";
    private CaptureFormat.VideoCaptureFormat currentFormat;
    private CaptureFormat requestedFormat;
    private USBMonitor usbMonitor = null;
    private UsbDevice attachedDevice = null;
    private UVCCamera camera = null;
    private USBMonitor.UsbControlBlock controlBlock = null;
    private int frameType = UVCCamera.FRAME_FORMAT_MJPEG;
    private final Handler cameraHandler;
    private final Object lock = new Object();
    private SurfaceTexture surfaceTexture = null;
    private int textureId = -1;
    private boolean ready = false;

    /**
     * Fields that are not set keep -1 or null when passed to DeviceFilter.
     */
    public static class DeviceFilterBuilder {
        private int vendorId = -1;
        private int productId = -1;
        private int deviceClass = -1;
        private int deviceSubclass = -1;
        private int deviceProtocol = -1;
        private String manufacturerName = null;
        private String productName = null;
        private String serialNumber = null;
        private boolean exclude = false;

        public DeviceFilterBuilder setDeviceClass(int deviceClass) {
            this.deviceClass = deviceClass;
            return this;
        }

        public DeviceFilter build() {
            return new DeviceFilter(this.vendorId, this.productId, this.deviceClass, this.deviceSubclass, this.deviceProtocol, this.manufacturerName, this.productName, this.serialNumber, this.exclude);
        }

        public DeviceFilterBuilder setDeviceSubclass(int deviceSubclass) {
            this.deviceSubclass = deviceSubclass;
            return this;
        }
    }

    /**
     * Returns the given default when the size has no current frame rate to report.
     */
    private float getSafeFrameRate(Size size, float defaultRate) {
        try {
            return size.getCurrentFrameRate();
        } catch (IllegalStateException e) {
            return defaultRate;
        }
    }

    /**
     * Starts a looper thread that makes an EGL context current on an offscreen surface before
     * looping. The finally block tears that context down only after the looper quits, which
     * release() triggers.
     */
    private static Handler createCameraHandler(String threadName) {
        HandlerThread thread = new HandlerThread(threadName) {
            public void run() {
                EglCtx eglCtx = new EglCtx.Builder().build();
                EglSurface surface = EglSurface.createDummyOffscreenSurface(eglCtx);
                surface.makeCurrent();
                try {
                    super.run();
                } finally {
                    eglCtx.makeNothingCurrent();
                    surface.release();
                    eglCtx.release();
                }
            }
        };
        thread.start();
        return new Handler(thread.getLooper());
    }

    public static CaptureDeviceEventListener getAttachListener(UsbCameraDevice d) {
        return d.listener;
    }

    /**
     * Scores every supported size against the request and returns the lowest-scoring one. Frame
     * rate weighs 70, area 20 and aspect ratio 10. For a 1280x720@30 request, 1920x1080@30 scores
     * 0 + 20*1.25 + 0 = 25, while 640x480@15 scores 70*0.5 + 20*0.667 + 10*0.25 = about 50.8. The
     * first size wins. Also sets frameType for the chosen size as a side effect. Returns null when
     * the camera reports no sizes.
     */
    private CaptureFormat.VideoCaptureFormat findClosestFormat(CaptureFormat.VideoCaptureFormat reqFormat) {
        int w = reqFormat.width;
        int h = reqFormat.height;
        int fps = reqFormat.fps;
        List<Size> supported = this.camera.getSupportedSizeList();
        if (supported == null || supported.isEmpty()) {
            return null;
        }
        Log.d("ExternalCamera", "supported size=" + supported);

        Size found = null;
        // Any size can be chosen, and on a tie the earlier size in the list keeps its place.
        float minScore = Float.MAX_VALUE;

        for (Size size : supported) {
            float fpsRate;
            float sizeRate;
            float ratioRate;

            float score = 0.f;
            // A frame rate above the requested one costs nothing.
            fpsRate = (getSafeFrameRate(size, 0) > fps) ? 0.f : Math.abs(getSafeFrameRate(size, 0) - fps);
            // Dividing by at least 1 keeps a zero fps request from dividing by zero.
            fpsRate /= Math.max(fps, 1);
            int newArea = size.width * size.height;
            int requestArea = w * h;
            // The area difference is relative to the requested area, so a size twice as large
            // scores the same as one of zero area.
            sizeRate = (float)Math.abs(newArea - requestArea) / Math.max(requestArea, 1);

            float newRatio = (float)size.width / size.height;
            float origRatio = (float)w / h;

            ratioRate = Math.abs(newRatio - origRatio) / origRatio;

            score = 70.f * fpsRate + 20.f * sizeRate + 10.f * ratioRate;

            if (score < minScore) {
                found = size;
                minScore = score;
            }
        }

        // Size type 4 is an uncompressed format.
        frameType = (found.type == 4)
                ? UVCCamera.FRAME_FORMAT_YUYV : UVCCamera.FRAME_FORMAT_MJPEG;
        return new CaptureFormat.VideoCaptureFormat()
                        .setParams(found.width, found.height,
                        (int)getSafeFrameRate(found, 0));
    }

    /**
     * Only the texture id is sent. The consumer calls updateTexImage() and getTransformMatrix() to
     * read the frame.
     */
    private void onFrameAvailable(SurfaceTexture surfaceTexture) {
        if (listener != null) {
            CaptureData captureData = new CaptureData(Type.VIDEO, Format.GLTexture);
            captureData.put(textureId);
            listener.onStream(this, captureData);
        }
    }

    public UsbCameraDevice(Context context, CaptureDeviceEventListener listener,
                            CaptureDevice.DeviceInfo info, String deviceName) {
        super(context, listener, info, deviceName);
        cameraHandler = createCameraHandler("ExternalCamera");
        usbMonitor = new USBMonitor(context, this);
        // Only devices matching this class and subclass are passed to the monitor callbacks.
        usbMonitor.setDeviceFilter(new DeviceFilterBuilder().setDeviceClass(239).setDeviceSubclass(2).build());
        formats.addAll(SUPPORTED_FORMATS);
    }

    public static CaptureDeviceEventListener getDetachListener(UsbCameraDevice d) {
        return d.listener;
    }

    /**
     * Matches the last three characters of the device name against each entry's devnum file and
     * stores that entry's product file in desc. Entries whose devnum is empty or unreadable are
     * skipped.
     */
    private void findProductName(String dirPath, String deviceName) {
        String deviceNum = deviceName.substring(deviceName.length() - 3);
        File dir = new File(dirPath);
        File[] files = dir.listFiles();
        if (files != null && files.length != 0) {
            for (File file : files) {
                if (!".".equals(file.getName())) {
                    if (!"..".equals(file.getName())) {
                        String devnumPath = new StringBuilder(String.valueOf(file.getAbsolutePath())).append(File.separator).toString();
                        String num = readFileText(devnumPath + "devnum");
                        if (num.length() > 0) {
                            if (Integer.parseInt(num) == Integer.parseInt(deviceNum)) {
                                this.desc = readFileText(devnumPath + "product");
                            }
                        }
                    }
                }
            }
        }
    }

    private boolean isVideoDevice(UsbDevice device) {

        if (device.getDeviceClass() == 14) {
            // Device class 14 is video device.
            return true;
        }

        for (int i = 0; i < device.getInterfaceCount(); i++) {
            if (device.getInterface(i).getInterfaceClass() == 14) {
                // If any of interface is video device,
                return true;
            }
        }

        return false;
    }

    public static CaptureDeviceEventListener getOpenListener(UsbCameraDevice d) {
        return d.listener;
    }

    public static CaptureDeviceEventListener getCloseListener(UsbCameraDevice d) {
        return d.listener;
    }

    public static CaptureDeviceEventListener getCancelListener(UsbCameraDevice d) {
        return d.listener;
    }

    /**
     * Returns the trimmed file contents, or an empty string when the path is missing, is a
     * directory, or cannot be read.
     */
    private String readFileText(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            return "";
        }

        if (file.isDirectory()) {
            return "";
        }

        StringBuffer fileData = new StringBuffer();
        try {
            BufferedReader reader = new BufferedReader(new FileReader(file));
            char[] buf = new char[1024];
            while (true) {
                int numRead = reader.read(buf);
                if (numRead == -1) {
                    break;
                }
                fileData.append(String.valueOf(buf, 0, numRead));
                Arrays.fill(buf, ' ');
            }
            reader.close();
            return fileData.toString().trim();
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public void startMonitoring() {
        // Monitoring is skipped entirely below API 24, so no attach or connect callbacks arrive
        // there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }

        if (usbMonitor != null) {
            usbMonitor.register();
        }
    }

    /**
     * Does nothing once opened. On UnsupportedOperationException it returns false with opened
     * still false, but controlBlock already replaced.
     */
    public boolean openCamera(final USBMonitor.UsbControlBlock ctrlBlock) {
        if (opened) {
            return true;
        }

        controlBlock = ctrlBlock;
        try {
            camera.open(ctrlBlock);
        } catch (UnsupportedOperationException e) {
            return false;
        }
        opened = true;

        return true;
    }

    @Override
    public void stopMonitoring() {
        // Mirrors startMonitoring so unregister is never called without a matching register.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }

        if (usbMonitor != null) {
            usbMonitor.unregister();
        }
    }

    @Override
    public void release() {
        // Closing first stops the preview and destroys the camera before the monitor goes away.
        close(null);
        if (usbMonitor != null) {
            usbMonitor.destroy();
            usbMonitor = null;
        }
        // Quitting the looper last ends the camera thread and releases its EGL context, after
        // close() has freed the texture.
        cameraHandler.getLooper().quit();
    }

    public void cancelAutoMetering() {

    }

    /**
     * Stops the preview before destroying the camera, then frees the texture after its
     * SurfaceTexture. All fields end in their closed state, and ERR_OK is returned even when
     * nothing was open.
     */
    public synchronized Errno close(ArrayList<Format> convertFormats) {
        stopCapture();

        if (camera != null) {
            camera.destroy();
            camera = null;
        }

        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
            int[] tex = new int[]{textureId};
            GLES20.glDeleteTextures(1, tex, 0);
            textureId = -1;
        }

        controlBlock = null;

        opened = false;
        this.streaming = false;

        return Errno.ERR_OK;
    }

    public CaptureFormat getCaptureFormat() {
        return currentFormat;
    }

    public int getExposureCompensation() {
        return 0;
    }

    public int[] getExposureCompensationMinMax() {
        return null;
    }

    public boolean getIsMeteringAvailable() {
        return false;
    }

    public DeviceOrientationInfo getOrientation() {
        return null;
    }

    public void getTransformMatrix(float[] mtx) {
        if (surfaceTexture != null) {
            surfaceTexture.getTransformMatrix(mtx);
        }
    }

    public boolean isSupportFlashMode() {
        return false;
    }

    public boolean isSupportZoom() {
        return false;
    }

    public synchronized void onAttach(UsbDevice device) {
        Log.d("ExternalCamera", "onAttach: " + device.getDeviceName());

        // Devices without a video class on the device or any interface are neither remembered nor
        // reported.
        if (!isVideoDevice(device)) {
            Log.d("ExternalCamera", "attached device does not support video input");
            return;
        }

        attachedDevice = device;

        // Looks up a human-readable product name in sysfs for this device.
        findProductName("/sys/bus/usb/devices/", device.getDeviceName());

        if (listener != null) {
            postOnHandler(new Runnable() {
                public void run() {
                    UsbCameraDevice.getAttachListener(UsbCameraDevice.this).onAttachDevice(UsbCameraDevice.this, Errno.ERR_OK);
                }
            });
        }
    }

    public void onCancel(UsbDevice device) {
        Log.d("ExternalCamera", "onCancel: " + device.getDeviceName());

        if (listener != null) {
            postOnHandler(new Runnable() {
                public void run() {
                    UsbCameraDevice.getCancelListener(UsbCameraDevice.this).onCancel(UsbCameraDevice.this);
                }
            });
        }
    }

    public synchronized void onConnect(UsbDevice device, UsbControlBlock ctrlBlock, boolean createNew) {
        Log.d("ExternalCamera", "onConnect: " + device.getDeviceName());

        if (!openCamera(ctrlBlock)) {
            return;
        }

        if (listener != null) {
            postOnHandler(new Runnable() {
                public void run() {
                    UsbCameraDevice.getOpenListener(UsbCameraDevice.this).onOpen(UsbCameraDevice.this, Errno.ERR_OK);
                }
            });
        }
    }

    /**
     * A detach with no attached video device is ignored, so onDetachDevice fires at most once per
     * accepted attach.
     */
    public synchronized void onDettach(UsbDevice device) {
        Log.d("ExternalCamera", "onDetach: " + device.getDeviceName());
        if (attachedDevice == null) {
            return;
        }

        attachedDevice = null;

        if (listener != null) {
            postOnHandler(new Runnable() {
                public void run() {
                    UsbCameraDevice.getDetachListener(UsbCameraDevice.this).onDetachDevice(UsbCameraDevice.this, Errno.ERR_OK);
                }
            });
        }
    }

    public synchronized void onDisconnect(UsbDevice device, UsbControlBlock ctrlBlcok) {
        Log.d("ExternalCamera", "onDisconnect: " + device.getDeviceName());

        if (listener != null) {
            postOnHandler(new Runnable() {
                public void run() {
                    UsbCameraDevice.getCloseListener(UsbCameraDevice.this).onClose(UsbCameraDevice.this, Errno.ERR_OK);
                }
            });
        }
    }

    public synchronized Errno open(CaptureFormat format,
                                   ArrayList<Format> convertFormats) {
        if (opened) {
            return Errno.ERR_ALREADY_OPENED;
        }

        // The camera object is created before the attached-device check, so a failed open can
        // still leave it in place for close() to destroy.
        if (camera == null) {
            camera = new UVCCamera();
        }

        if (attachedDevice == null) {
            return Errno.ERR_UNABLE_TO_OPEN;
        }

        requestedFormat = format;

        // The camera is not opened here. Opening happens in onConnect once permission is granted,
        // so ERR_OK only means the request was made, and onOpen is reported later.
        usbMonitor.requestPermission(attachedDevice);

        // 36197 is GL_TEXTURE_EXTERNAL_OES.
        textureId = GLUtils.createTextureHandle(36197);
        // The texture and its SurfaceTexture exist from open() on, so startCapture() can hand the
        // texture to the camera.
        surfaceTexture = new SurfaceTexture(textureId);
        // Frame callbacks are delivered on the camera handler thread.
        surfaceTexture.setOnFrameAvailableListener((st) -> onFrameAvailable(st), cameraHandler);
        return Errno.ERR_OK;
    }

    public boolean runAutoMeteringByArea(float x, float y, float w, float h, float threshold) {
        return false;
    }

    public void scaleZoom(float scale) {
    }

    public void setExposureCompensation(int offset) {
    }

    public Errno setFlashMode(boolean flash) {
        return Errno.ERR_UNSUPPORTED_OPERATION;
    }

    public synchronized Errno startCapture() {
        if (camera == null) {
            return Errno.ERR_CLOSED_DEVICE;
        }
        // Both the format match and frameType are recomputed on each start from the format given
        // to open().
        currentFormat = findClosestFormat((CaptureFormat.VideoCaptureFormat) requestedFormat);
        if (currentFormat == null) {
            return Errno.ERR_CANNOT_OPEN_DEVICE;
        }

        Log.v(
            "TEST",
            String.format(Locale.US, "Format(%dx%d@%d)", currentFormat.width,
                currentFormat.height, currentFormat.fps));
        camera.setPreviewTexture(surfaceTexture);
        try {
            camera.setPreviewSize(currentFormat.width, currentFormat.height, 24, 60, 1, 1.0f);
        } catch (IllegalArgumentException e) {
            // The retry changes only the fifth argument.
            try {
                camera.setPreviewSize(currentFormat.width, currentFormat.height, 24, 60, 0, 1.0f);
            } catch (IllegalArgumentException e2) {
                // When both sizes are rejected, the camera is closed and dropped, so a later
                // startCapture() returns ERR_CLOSED_DEVICE until open() runs again.
                camera.close();
                camera.destroy();
                camera = null;
                return Errno.ERR_CANNOT_OPEN_DEVICE;
            }
        }

        camera.startPreview();

        this.streaming = true;

        return Errno.ERR_OK;
    }

    public synchronized Errno stopCapture() {
        // The flag is cleared before the preview stops. When no camera exists, this only clears
        // the flag.
        this.streaming = false;

        if (camera != null) {
            camera.stopPreview();
        }

        return Errno.ERR_OK;
    }

    public void updateOrientation() {
    }

    /**
     * Errors from updating the image are logged rather than thrown to the caller.
     */
    public void updateTexImage() {
        if (surfaceTexture != null) {
            try {
                surfaceTexture.updateTexImage();
            } catch (Exception e) {
                Log.e(LOG_TAG, Log.getStackTraceString(e));
            }
        }
    }
}
