package com.navercorp.vtech.facedetectionlib;

import android.content.Context;
import android.graphics.RectF;

import com.sensetime.stmobile.STMobileHumanActionNative;
import com.sensetime.stmobile.model.STHumanAction;
import com.sensetime.stmobile.model.STMobileFaceInfo;

public class SenseTimeFaceDetector extends FaceDetector {

    private int detectConfig = 131152; // Face detection configuration.
    private long actionMask = 63L;
    private Context context = null;
    private STMobileHumanActionNative nativeDetector = null;
    private boolean modelLoaded = false;

    /**
     * Clears every slot first so slots past the returned count report no face; accepted faces fill
     * slots from 0 with no gaps.
     */
    private int fillFaces(STHumanAction humanAction, boolean isFrontCamera, int orientation) {
        STMobileFaceInfo[] detectedFaces = humanAction.getFaceInfos();
        int faceCounter = 0;
        // Fails with a NullPointerException if setMaxFaces has not been called, since faces is
        // then null.
        for (FaceInfo face : faces) {
            ((FaceTrackerInfo)face).clearFace();
        }
        if (detectedFaces != null) {
            int maxFaces = Math.min(detectedFaces.length, faceCount);
            for (STMobileFaceInfo detectedFace : detectedFaces) {
                // Stops once faceCount slots are filled; faces skipped for a low score do not
                // count toward the limit.
                if (faceCounter >= maxFaces) {
                    break;
                }
                if (detectedFace.getFace().getScore() < 5.0f) {
                    // Skip low-score detections
                    continue;
                }
                ((FaceTrackerInfo)faces[faceCounter]).update(new FaceDetectionAdapter(detectedFace), isFrontCamera, orientation);
                faceCounter++;
            }
        }
        return faceCounter;
    }

    private void applyImage(STHumanAction humanAction, boolean isFrontCamera, int orientation, int imageStride) {
        if (segmentation != null && humanAction.getImage() != null) {
            segmentation.setSTImage(humanAction.getImage(), isFrontCamera, orientation, imageStride);
        } else if (segmentation != null && humanAction.getImage() == null) {
            segmentation = null;
        }
    }

    private int runDetection(byte[] ratioBuffer, int previewWidth, int previewHeight, int imageStride, boolean isFrontCamera, int orientation) {
        STHumanAction detectedHumanAction = nativeDetector.humanActionDetect(ratioBuffer, 3, actionMask, imageStride, previewWidth, previewHeight);
        int foundFaces = fillFaces(detectedHumanAction, isFrontCamera, orientation);
        if (isSegmentationEnabled()) {
            applyImage(detectedHumanAction, isFrontCamera, orientation, imageStride);
        }
        return foundFaces;
    }

    /**
     * Returns the face model's creation code, 0 meaning success; the segment sub-model is optional
     * and its parameters are set only when it loads.
     */
    private int createModel() {
        int errorCode = 1;
        if (nativeDetector != null) {
            errorCode = nativeDetector.createInstanceFromAssetFile("M_SenseME_Face_Video_5.3.3.model", detectConfig, context.getAssets());
            if (nativeDetector.addSubModelFromAssetFile("M_SenseME_Segment_1.5.0.model", context.getAssets()) == 0) {
                nativeDetector.setParam(1, 320.0f);
                nativeDetector.setParam(2, 0.03f);
            }
        }
        return errorCode;
    }

    @Override public synchronized int release() {
        if (nativeDetector != null) {
            nativeDetector.reset();
            nativeDetector.destroyInstance();
            nativeDetector = null;
        }
        return 0;
    }

    @Override public int detectFaces(byte[] imageData, int imageWidth, int imageHeight, int imageStride, boolean isFrontCamera, int rotation) {
        return runDetection(imageData, imageWidth, imageHeight, imageStride, isFrontCamera, rotation);
    }

    @Override public void setSegmentationEnabled(boolean enabled) {
        if (enabled) {
            // Bit 0x10000 in the action mask requests segmentation; isSegmentationEnabled reads
            // the same bit.
            actionMask = actionMask | 0x10000L;
        } else {
            actionMask = actionMask & ~0x10000L;
        }
    }

    /**
     * modelLoaded and the result are true only when the licence check passes and the face model
     * instance is created.
     */
    @Override public synchronized boolean init(Context context, String modelFilePath, boolean checkLicense) {
        this.context = context;
        // Auto-unboxing throws a NullPointerException if this call returns null.
        Boolean licensed = com.sensetime.b_2.a(context, modelFilePath, checkLicense);

        if (licensed) {
            nativeDetector = new STMobileHumanActionNative();
            int createInstance = createModel();
            modelLoaded = createInstance == 0;
            licensed = modelLoaded;
        }

        return licensed;
    }

    @Override public boolean setFrameParams(byte[] imageData, int previewWidth, int previewHeight, int stride, int imageFormat) {
        return false;
    }

    @Override public boolean setFaceRects(RectF[] rect, int[] data) {
        return false;
    }

    @Override public int getMaxFaceCount() {
        return 0;
    }

    @Override public boolean isSegmentationEnabled() {
        return (actionMask & 0x10000L) > 0;
    }
}
