package com.navercorp.vtech.broadcast.util;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.util.Log;
import android.util.Range;
import android.util.Size;

/**
 * 다양한 기능들의 가용 여부를 알아보는 함수들을 담고 있는 클래스.
 */
public class LiveSdkFeatureAvailability {
    /**
     * 멀티 인코딩을 하는 720p 라이브 송출이 가능한지 체크한다.
     *
     * @return 멀티 인코딩을 하는 720p 라이브 송출 가능 여부
     */
    public static boolean of720pStreamingWithMultiEncoding() {
        // API level 26 이상에서만 멀티 인코딩을 하는 720p 라이브 송출이 가능한 것으로 판단한다.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * 멀티 인코딩을 하는 1080p 라이브 송출이 가능한지 체크한다.
     *
     * @param ctx Application / Activity context
     * @return 멀티 인코딩을 하는 1080p 라이브 송출 가능 여부
     * @throws IllegalStateException 현재 기기에서 카메라 목록을 가져올 수 없는 경우
     */
    public static boolean of1080pStreamingWithMultiEncoding(Context ctx) throws IllegalStateException {
        // The 720p condition, API level 26 or higher, is a prerequisite, so older devices never
        // query the camera service.
        if (!of720pStreamingWithMultiEncoding()) {
            return false;
        }

        final CameraManager cameraManager = ((CameraManager) ctx.getSystemService(Context.CAMERA_SERVICE));

        // 후면 카메라 중 충분한 출력 크기와 240fps를 제공하는 카메라가 있는지 확인
        final String cameraIdList[];
        try {
            cameraIdList = cameraManager.getCameraIdList();
        } catch (CameraAccessException e) {
            // 카메라 목록 자체를 가져올 수 없는 경우
            throw new IllegalStateException("cannot determine the availability since the camera is disabled for some reason", e);
        }

        // 카메라별로 확인
        for (final String cameraId : cameraIdList) {
            // A camera that fails here is skipped with a warning. Only a failure to get the camera
            // ID list makes the whole check throw.
            final CameraCharacteristics c;
            try {
                // 카메라의 capability들을 확인하고
                c = cameraManager.getCameraCharacteristics(cameraId);
            } catch (CameraAccessException e) {
                // 현재 카메라가 available하지 않다면
                Log.w("FeatureAvailability", "skipping check for camera #" + cameraId + " since this device has been disconnected", e);
                // 해당 카메라에 대해서만 체킹을 하지 않는다.
                continue;
            }

            if (!isBackFacing(c)) {
                // 후면 카메라가 아닌 경우는 체크하지 않는다.
                continue;
            }

            final StreamConfigurationMap scm = c.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            if (scm == null) {
                // StreamConfigurationMap을 받아오지 못하면 해당 카메라는 건너뛴다.
                Log.w("FeatureAvailability", "skipping check for camera #" + cameraId + " since the stream configuration of this device is not available");
                continue;
            }

            // The area is compared, not the exact dimensions, so any output of at least 8,294,400
            // pixels qualifies, whatever its aspect ratio.
            if (!hasOutputAreaAtLeast(3840 * 2160, scm) /* 3840 x 2160 */) {
                continue;
            }

            // The area and fps conditions must hold on the same back camera; two different cameras
            // meeting one each do not count.
            if (supportsHighSpeedFps(240, scm) /* 240fps */) {
                return true;
            }
        }

        return false;
    }

    /**
     * Only SurfaceTexture outputs are considered. The product is done in long so large sizes
     * cannot overflow int.
     */
    private static boolean hasOutputAreaAtLeast(long areaThreshold, StreamConfigurationMap scm) {
        // GPU 텍스쳐를 위한 output
        for (Size s : scm.getOutputSizes(SurfaceTexture.class)) {
            long area = (long) s.getWidth() * s.getHeight();
            if (area >= areaThreshold) {
                return true;
            }
        }
        return false;
    }

    private static boolean supportsHighSpeedFps(long fpsThreshold, StreamConfigurationMap scm) {
        for (Range<Integer> range : scm.getHighSpeedVideoFpsRanges()) {
            // Only the upper bound of each range is checked, so a range like [30, 240] is enough.
            if (range.getUpper() >= fpsThreshold) {
                return true;
            }
        }
        return false;
    }

    private static boolean isBackFacing(CameraCharacteristics c) {
        final Integer lensDirection = c.get(CameraCharacteristics.LENS_FACING);
        // The constant is boxed before equals is called, so a null LENS_FACING simply gives false
        // instead of throwing.
        return Integer.valueOf(CameraMetadata.LENS_FACING_BACK).equals(lensDirection);
    }
}
