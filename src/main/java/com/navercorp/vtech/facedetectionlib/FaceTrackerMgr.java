package com.navercorp.vtech.facedetectionlib;

import android.content.Context;
import android.graphics.RectF;
import android.view.OrientationEventListener;

import com.navercorp.vtech.facedetectionlib.FaceDetectionLibConst.Errno;
import com.navercorp.vtech.util.Logger;

/**
 * class that provide a set of interfaces for face detection
 */
public class FaceTrackerMgr {
    /**
     * Created in the constructor; the null checks below cover a factory that returns null.
     */
    private FaceDetector tracker = null;
    private final static int MAX_FACES = 5;

    public FaceTrackerMgr(Context context) {
        mContext = context;
        // initialize FaceDetector
        tracker = FaceDetectorFactory.create(2);
    }


    private Context mContext;
    private OrientationEventListener orientationListener;
    /**
     * Initializes FaceDetector module.
     * <p>You must make sure that FaceDetector module must be once initialized before calling {@link #update} method.
     *
     * @param dataModelPath     path to model data files.
     * @param isFront           whether the front camera is used.
     * @param previewWidth      width of preview frames.
     * @param previewHeight     height of preview frames.
     * @param maxFaces          max face count to track.
     */
    public synchronized Errno initialize(String dataModelPath, boolean isFront,  int previewWidth, int previewHeight, int maxFaces) {
        if(tracker == null)
            return Errno.ERR_FACETRACKER_IS_NULL;

        mPreviewWidth = previewWidth;
        mPreviewHeight = previewHeight;
        // Runs before tracker.init, so the face limit is set even if initialization fails.
        setMaxFaces(maxFaces);

        if (!tracker.init(mContext, dataModelPath, isFront)) {
            return Errno.ERR_FAILED_INIT_FACETRACKER;
        }
        // Created only after a successful init, so a failed initialize leaves no listener running.
        orientationListener = new OrientationEventListener(mContext) {
            @Override
            public void onOrientationChanged(int orientation) {
                // round to the nearest multiple of 90 degrees
                orientation += 45;
                orientation /= 90;
                orientation = orientation * 90;
                orientation %= 360;
                setOrientation(orientation);
            }
        };
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }

        return Errno.ERR_OK;
    }

    public boolean findFacesBySWDetection(byte[] bufImage, int format){
        if(tracker == null)
            return false;

        // Uses the orientation last rounded by the listener, 0 until it first fires.
        return tracker.detectFaces(bufImage, mPreviewWidth, mPreviewHeight, format, orientation);
    }

    public boolean addFacesByHWDetection(RectF[] rects, int [] scores) {
        if(tracker == null) {
            return false;
        }

        return tracker.setFaceRects(rects, scores);
    }


    /**
     * Deinitializes FaceDetector module.
     */
    public synchronized void deinitialize() {
        // Destroys both the tracker instance and the factory state; tracker is not cleared, so
        // later calls reach the destroyed object.
        if (tracker != null) {
            tracker.destroy();
            FaceDetectorFactory.destroy();
        }

        if (orientationListener != null) {
            orientationListener.disable();
            orientationListener = null;
        }
    }
    //============================================================================


    /**
     * Makes FaceTracker module detect faces in a image frame.
     *
     * @param bytes         pixel values of image frame.
     * @param pixelFormat   image format of bytes.
     * @param bMirrored     whether bytes are mirrored or not.
     * @param detectionMode detection mode.
     * @return the number of detected faces.
     */
    public synchronized int update(byte[] bytes, int pixelFormat, boolean bMirrored, int detectionMode) {
        if (tracker == null) {
            return -1;
        }
        int nFaceCount = tracker.detectFaces(bytes, mPreviewWidth, mPreviewHeight, pixelFormat, bMirrored, detectionMode);

        return nFaceCount;
    }

    public synchronized FaceInfo[] getFaces() {
        return tracker == null ? null : tracker.getFaces();
    }

    /**
     * These three calls do not check tracker for null, unlike the synchronized methods.
     */
    public SegmentationInfo getSegmentationInfo() {
        return tracker.getSegmentation();
    }

    public boolean isSegmentationEabled() {
        return tracker.isSegmentationEnabled();
    }

    public void setEnableSegmentation(boolean enabled) {
        tracker.setSegmentationEnabled(enabled);
    }

    /**
     * Sets flag for debugging.
     *
     * @param bDebugMode passes a value to set the debug mode.
     */
    public void setDebugMode(boolean bDebugMode) {
        Logger.setDebugMode(bDebugMode);
    }

    /**
     * Sets max face count to update faces.
     *
     * @param maxFaces specifies max face count to track faces.
     *                 <p>Up to {@link FaceDetectionLibConst#MAX_FACES_NUM} faces can be updated in FDM library.
     *                 Exceeded faces will be ignored.
     */
    public void setMaxFaces(int maxFaces) {
        // Only the upper bound is clamped; zero or negative values are passed on as they are.
        if (maxFaces > MAX_FACES) maxFaces = MAX_FACES;
        tracker.setMaxFaces(maxFaces);
    }

    /**
     * Static, so every instance shares the preview size set by the latest initialize.
     */
    public static int mPreviewWidth;
    public static int mPreviewHeight;

    private int orientation = 0;
    private void setOrientation(int orientation){
        this.orientation = orientation;
    }

    /**
     * Returns the tracker's maximum face count, not a rotation value; 0 when there is no tracker.
     */
    public int getRotation(){
        return (tracker == null) ? 0 : tracker.getMaxFaceCount();
    }
}
