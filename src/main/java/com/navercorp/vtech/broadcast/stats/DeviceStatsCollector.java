/*
 * Fills a BroadcastPolicyStats.Builder with the facts of the device it runs on. One call to
 * collectStats reads the build constants, then memory and GL ES version from ActivityManager, then
 * the real display metrics, then every media codec on the device, then one entry per given camera.
 * The enum constant holds no mutable state and all helpers are static, so calls share nothing but
 * the builder passed in. getGlVendorAndRenderer is a separate entry point because it needs a GL
 * context current on the calling thread.
 */
package com.navercorp.vtech.broadcast.stats;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.opengl.GLES20;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Range;
import android.view.WindowManager;

import com.navercorp.vtech.broadcast.record.CAMInfo;
import com.navercorp.vtech.broadcast.stats.model.BroadcastPolicyStats;
import com.navercorp.vtech.capturedevicelib.CaptureDeviceMgr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Gathers the device facts of the broadcast policy stats: OS, RAM, OpenGL ES version, display,
 * vendor and model, media codecs and cameras. The GPU name is read apart, on a thread that holds
 * a GL context.
 */
public enum DeviceStatsCollector {
    /**
     * Single instance; the only fields are constants.
     */
    INSTANCE;

    private static final String TAG = "DeviceStatsCollector";

    /** Sizes probed for each video codec's supported frame rates. */
    private static final int[][] PROBE_SIZES = {
            {640, 360}, {854, 480}, {1280, 720}, {1920, 1080}, {3840, 2160}};

    /** GL vendor and renderer of the GL context current on the calling thread. */
    public String getGlVendorAndRenderer() {
        // glGetString gives null when no context is current or on error; nulls become empty
        // strings, so vendor "A" with a null renderer yields "A " and two nulls yield a single
        // space.
        String vendor = GLES20.glGetString(GLES20.GL_VENDOR);
        String renderer = GLES20.glGetString(GLES20.GL_RENDERER);
        return (vendor == null ? "" : vendor) + " " + (renderer == null ? "" : renderer);
    }

    /**
     * Fills the builder in place in a fixed order: build constants, memory and GL ES version,
     * display, codecs, then cameras. The activity manager, window manager, camera collection and
     * deviceMgr must be non-null.
     */
    public void collectStats(ActivityManager activityManager, WindowManager windowManager,
                             Collection<CAMInfo> camInfos, CaptureDeviceMgr deviceMgr,
                             BroadcastPolicyStats.Builder builder) {
        builder.setOsVersion(Build.VERSION.RELEASE)
                .setDeviceVendor(Build.MANUFACTURER)
                .setDeviceModelName(Build.MODEL);

        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // totalMem is the total RAM in bytes.
        builder.setRam(memoryInfo.totalMem);
        ConfigurationInfo configurationInfo = activityManager.getDeviceConfigurationInfo();
        // A null configuration is recorded as an empty version string.
        builder.setOpenGlEsVersion(configurationInfo == null ? "" : configurationInfo.getGlEsVersion());

        builder.setDisplayInfo(collectDisplayInfo(windowManager));
        collectCodecs(builder);
        // The camera service comes from the context held by deviceMgr; with a null context each
        // camera is still listed, with empty lists.
        collectCameras(deviceMgr.context, camInfos, builder);
    }

    /**
     * getRealMetrics reports the full display size. The diagonal comes from pixels over dpi: 1080
     * by 2340 at 400 dpi on both axes gives 2.7 and 5.85 inches, and sqrt(7.29 + 34.2225) is about
     * 6.44; the ratio is long side over short, 2340 / 1080 ≈ 2.17.
     */
    private static BroadcastPolicyStats.DisplayInfo collectDisplayInfo(WindowManager windowManager) {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        double inch = Math.sqrt(Math.pow(width / (double) metrics.xdpi, 2) + Math.pow(height / (double) metrics.ydpi, 2));
        // A zero short side gives ratio 0 instead of a division by zero.
        double ratio = Math.min(width, height) == 0 ? 0 : Math.max(width, height) / (double) Math.min(width, height);
        return new BroadcastPolicyStats.DisplayInfo(new BroadcastPolicyStats.Size(width, height), inch, ratio);
    }

    private static void collectCodecs(BroadcastPolicyStats.Builder builder) {
        // ALL_CODECS lists every codec, including those the regular list leaves out.
        MediaCodecInfo[] infos = new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos();
        for (MediaCodecInfo info : infos) {
            boolean encoder = info.isEncoder();
            boolean hardware = isHardwareAccelerated(info);
            List<String> audioTypes = new ArrayList<>();
            List<String> videoTypes = new ArrayList<>();
            // Types are split by MIME prefix, so one codec can yield both an audio and a video
            // entry; types with other prefixes are left out.
            for (String type : info.getSupportedTypes()) {
                if (type.startsWith("audio/")) audioTypes.add(type);
                else if (type.startsWith("video/")) videoTypes.add(type);
            }
            // The try spans both parts, so if reading video capabilities throws after the audio
            // entry was added, the audio entry stays and only the video one is skipped, with a
            // warning.
            try {
                if (!audioTypes.isEmpty()) {
                    BroadcastPolicyStats.AudioCodec.Builder codec = new BroadcastPolicyStats.AudioCodec.Builder();
                    codec.setName(info.getName()).setSupportedTypes(audioTypes);
                    for (String type : audioTypes) {
                        codec.addCapabilities(type, audioCapabilities(info.getCapabilitiesForType(type)));
                    }
                    builder.addAudioCodec((BroadcastPolicyStats.AudioCodec) codec.build(), hardware, encoder);
                }
                if (!videoTypes.isEmpty()) {
                    BroadcastPolicyStats.VideoCodec.Builder codec = new BroadcastPolicyStats.VideoCodec.Builder();
                    codec.setName(info.getName()).setSupportedTypes(videoTypes);
                    for (String type : videoTypes) {
                        codec.addCapabilities(type, videoCapabilities(info.getCapabilitiesForType(type)));
                    }
                    builder.addVideoCodec((BroadcastPolicyStats.VideoCodec) codec.build(), hardware, encoder);
                }
            } catch (RuntimeException e) {
                Log.w(TAG, "skipping codec " + info.getName(), e);
            }
        }
    }

    private static boolean isHardwareAccelerated(MediaCodecInfo info) {
        // From Android Q the platform flag is used. Before it, names with the two software
        // prefixes count as software and all others as hardware: "OMX.google.h264.encoder" gives
        // false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return info.isHardwareAccelerated();
        }
        String name = info.getName();
        return !(name.startsWith("OMX.google.") || name.startsWith("c2.android."));
    }

    private static List<BroadcastPolicyStats.CodecProfileLevel> profileLevels(MediaCodecInfo.CodecCapabilities caps) {
        List<BroadcastPolicyStats.CodecProfileLevel> list = new ArrayList<>();
        // A null profile-level array yields an empty list.
        if (caps.profileLevels != null) {
            for (MediaCodecInfo.CodecProfileLevel pl : caps.profileLevels) {
                list.add(new BroadcastPolicyStats.CodecProfileLevel(pl.profile, pl.level));
            }
        }
        return list;
    }

    /**
     * Decoders have no encoder capabilities, so all three bitrate modes read false for them.
     */
    private static boolean bitrateMode(MediaCodecInfo.CodecCapabilities caps, int mode) {
        MediaCodecInfo.EncoderCapabilities encoder = caps.getEncoderCapabilities();
        return encoder != null && encoder.isBitrateModeSupported(mode);
    }

    private static BroadcastPolicyStats.AudioCapabilities audioCapabilities(MediaCodecInfo.CodecCapabilities caps) {
        // With no audio capabilities the bitrate is null, the channel count 0 and the sample-rate
        // list empty.
        MediaCodecInfo.AudioCapabilities audio = caps.getAudioCapabilities();
        List<Range<Integer>> sampleRates = new ArrayList<>();
        if (audio != null && audio.getSupportedSampleRateRanges() != null) {
            Collections.addAll(sampleRates, audio.getSupportedSampleRateRanges());
        }
        return new BroadcastPolicyStats.AudioCapabilities.Builder()
                .setProfileLevels(profileLevels(caps))
                .setBitrate(audio == null ? null : audio.getBitrateRange())
                .setTunneledPlayback(caps.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_TunneledPlayback))
                .setCbr(bitrateMode(caps, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR))
                .setCq(bitrateMode(caps, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CQ))
                .setVbr(bitrateMode(caps, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR))
                .setMaxInputChannelCount(audio == null ? 0 : audio.getMaxInputChannelCount())
                .setSampleRateRanges(sampleRates)
                .build();
    }

    private static BroadcastPolicyStats.VideoCapabilities videoCapabilities(MediaCodecInfo.CodecCapabilities caps) {
        MediaCodecInfo.VideoCapabilities video = caps.getVideoCapabilities();
        List<BroadcastPolicyStats.VideoSizeFrameRate> sizeFrameRates = new ArrayList<>();
        if (video != null) {
            // Each probe size the codec supports is kept with its frame-rate range; a codec that
            // supports sizes up to 1920 by 1080 but not 3840 by 2160 lists the first four.
            for (int[] size : PROBE_SIZES) {
                if (video.isSizeSupported(size[0], size[1])) {
                    sizeFrameRates.add(new BroadcastPolicyStats.VideoSizeFrameRate(size[0], size[1],
                            video.getSupportedFrameRatesFor(size[0], size[1])));
                }
            }
        }
        return new BroadcastPolicyStats.VideoCapabilities.Builder()
                .setProfileLevels(profileLevels(caps))
                .setBitrate(video == null ? null : video.getBitrateRange())
                .setTunneledPlayback(caps.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_TunneledPlayback))
                .setCbr(bitrateMode(caps, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR))
                .setCq(bitrateMode(caps, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CQ))
                .setVbr(bitrateMode(caps, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR))
                .setSizeFrameRates(sizeFrameRates)
                .setAdaptivePlayback(caps.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_AdaptivePlayback))
                .setSecurePlayback(caps.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback))
                .build();
    }

    /**
     * Internal cameras get their preview sizes and frame-rate ranges from camera2; other capture
     * sources are listed with empty lists.
     */
    private static void collectCameras(Context context, Collection<CAMInfo> camInfos,
                                       BroadcastPolicyStats.Builder builder) {
        CameraManager cameraManager = context == null ? null
                : (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        for (CAMInfo camInfo : camInfos) {
            List<BroadcastPolicyStats.Size> resolutions = new ArrayList<>();
            List<Range<Double>> fpsRanges = new ArrayList<>();
            String type;
            // Internal back and front cameras are labelled "back" and "front", external ones
            // "usb", and any other source by its description.
            if (camInfo.type() == CAMInfo.INTERNAL_CAMERA_BACK) type = "back";
            else if (camInfo.type() == CAMInfo.INTERNAL_CAMERA_FRONT) type = "front";
            else if (camInfo.isExternalCam()) type = "usb";
            else type = camInfo.desc();

            // Only internal cameras are looked up in camera2; other sources keep empty lists.
            if (cameraManager != null && CAMInfo.isInternalCam(camInfo.type())) {
                // An internal type other than front is matched as a back-facing lens.
                int facing = camInfo.type() == CAMInfo.INTERNAL_CAMERA_FRONT
                        ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
                try {
                    // Only the first camera id with the matching facing is read; the break stops
                    // there, so further lenses with the same facing are not reported.
                    for (String id : cameraManager.getCameraIdList()) {
                        CameraCharacteristics chars = cameraManager.getCameraCharacteristics(id);
                        Integer lensFacing = chars.get(CameraCharacteristics.LENS_FACING);
                        if (lensFacing == null || lensFacing != facing) continue;
                        StreamConfigurationMap map = chars.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                        // SurfaceTexture output sizes are the sizes a preview can be drawn at; a
                        // null array adds nothing.
                        if (map != null && map.getOutputSizes(SurfaceTexture.class) != null) {
                            for (android.util.Size size : map.getOutputSizes(SurfaceTexture.class)) {
                                resolutions.add(new BroadcastPolicyStats.Size(size.getWidth(), size.getHeight()));
                            }
                        }
                        Range<Integer>[] ranges = chars.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
                        if (ranges != null) {
                            for (Range<Integer> range : ranges) {
                                // Integer fps bounds are widened to doubles: 15 to 30 becomes 15.0
                                // to 30.0.
                                fpsRanges.add(new Range<>(range.getLower().doubleValue(), range.getUpper().doubleValue()));
                            }
                        }
                        break;
                    }
                } catch (Exception e) {
                    // A failure while reading camera2 is logged; sizes and ranges added before it
                    // stay, and the camera is still added below.
                    Log.w(TAG, "camera characteristics unavailable", e);
                }
            }
            // One entry is added per CAMInfo, whether or not camera2 data was found.
            builder.addCamera(new BroadcastPolicyStats.Camera(resolutions, fpsRanges, type));
        }
    }
}
