package com.navercorp.vtech.facedetectionlib;

import android.content.Context;
import android.graphics.RectF;

/**
 * Base for detector engines; faces and segmentation are allocated by setMaxFaces and dropped by
 * destroy.
 */
public abstract class FaceDetector {
    public int faceCount = 0;
    public FaceInfo[] faces = null;
    public SegmentationInfo segmentation = null;

    abstract public boolean init(Context context, String modelFilePath, boolean isCustom);

    abstract public boolean setFrameParams(byte[] imageData, int previewWidth, int previewHeight, int stride, int imageFormat);

    abstract public boolean setFaceRects(RectF[] rect, int[] data);

    public boolean destroy() {
        if (faces != null) {
            for (int i = 0; i < faceCount; i++) {
                faces[i] = null;
            }
            faces = null;
        }
        segmentation = null;

        release();

        return true;
    }

    public abstract int getMaxFaceCount();

    public void setMaxFaces(int maxFaceCount) {
        // Reallocates the face slots only when the count changes, so existing FaceTrackerInfo
        // objects keep their state; segmentation is always recreated. Slot sizes come from the
        // preview size in FaceTrackerMgr at call time.
        if (faces == null || faceCount != maxFaceCount) {
            faces = new FaceInfo[maxFaceCount];

            for (int i = 0; i < maxFaceCount; i++) {
                faces[i] = new FaceTrackerInfo(FaceTrackerMgr.mPreviewWidth, FaceTrackerMgr.mPreviewHeight);
            }
        }

        segmentation = new SegmentationInfo(FaceTrackerMgr.mPreviewWidth, FaceTrackerMgr.mPreviewHeight);
        faceCount = maxFaceCount;
    }

    abstract public int release();

    public void setSegmentationEnabled(boolean enabled) {
    }

    public boolean isSegmentationEnabled() {
        return false;
    }

    abstract public int detectFaces(byte[] imageData, int imageWidth, int imageHeight, int imageStride, boolean isFrontCamera, int rotation);

    public FaceInfo[] getFaces() {
        return faces;
    }

    public SegmentationInfo getSegmentation() {
        return segmentation;
    }
}
