package com.navercorp.vtech.facedetectionlib;

import com.navercorp.vtech.util.opengl.math.Vector2;

/**
 * Base with placeholder defaults: getters return 0, false or null, so callers must handle null
 * arrays and points unless a subclass overrides them.
 */
public abstract class FaceInfo {
    public static final int FACE_LANDMARK_COUNT = 106;

    /**
     * The image size is ignored here, so getImageWidth and getImageHeight return 0 unless
     * overridden.
     */
    public FaceInfo(int imageWidth, int imageHeight) {
        // nothing to do.
    }

    public boolean getIsFrontCamera() {
        return false;
    }

    //main interface
    public int getFaceIndex() {
        return 0;
    }

    public void setFaceIndex(int faceIndex) {
    }

    public boolean isUpdatedFaceIndex() {
        return false;
    }

    public int getImageWidth() {
        return 0;
    }

    public int getImageHeight() {
        return 0;
    }

    /**
     * Landmark arrays, when a subclass fills them, are expected to hold FACE_LANDMARK_COUNT
     * points.
     */
    public float[] getShape() {
        return null;
    }

    public float[] getShapeUlsee() {
        return null;
    }

    public float[] getShape3D() {
        return null;
    }

    public float[] getConfidence() {
        return null;
    }

    public float[] getTransformMatrix() {
        return null;
    }

    public float[] getShapeGL() {
        return null;
    }

    // pitch, roll and yaw are given as radian for 2D
    public float getPitchRadian() {
        return 0;
    }

    public float getRollRadian() {
        return 0;
    }

    public float getYawRadian() {
        return 0;
    }

    public float[] getCompensationHeadPose() {
        return null;
    }

    public float getPitch() {
        return 0;
    }

    public float getRoll() {
        return 0;
    }

    public float getYaw() {
        return 0;
    }

    public float getTranslationX() {
        return 0;
    }

    public float getTranslationY() {
        return 0;
    }

    public float getScale() {
        return 0;
    }

    public float getRawPitch() {
        return 0;
    }

    public float getRawRoll() {
        return 0;
    }

    public float getRawYaw() {
        return 0;
    }

    // pitch, roll and yaw are given as radian for 3D
    public float getPitchRadianFor3D() {
        throw new RuntimeException(this.getClass().getSimpleName() + "has not overridden getPitchRadianFor3D()");
    }

    public float getRollRadianFor3D() {
        throw new RuntimeException(this.getClass().getSimpleName() + "has not overridden getRollRadianFor3D()");
    }

    public float getYawRadianFor3D() {
        throw new RuntimeException(this.getClass().getSimpleName() + "has not overridden getYawRadianFor3D()");
    }

    public float[] getInverseTransformMatrix() {
        return null;
    }

    public boolean isDetectedFace() {
        return false;
    }

    public boolean isOpenedMouth() {
        return false;
    }

    public boolean isBlinkedEye() {
        return false;
    }

    public SegmentationInfo getSegmentationInfo() {
        return null;
    }

    public Vector2 getFaceCenter() {
        return null;
    }

    public Vector2 getFaceCenterTop() {
        return null;
    }

    public Vector2 getFaceRectCenter() {
        return null;
    }

    public float getFaceWidth() {
        return 0;
    }

    public float getEyesWidth() {
        return 0;
    }

    public Vector2 getEyeLeftLeft() {
        return null;
    }

    public Vector2 getEyeLeftTop() {
        return null;
    }

    public Vector2 getEyeLeftBottom() {
        return null;
    }

    public float getEyeLeftWidth() {
        return 0;
    }

    public Vector2 getEyeRightRight() {
        return null;
    }

    public Vector2 getEyeRightTop() {
        return null;
    }

    public Vector2 getEyeRightBottom() {
        return null;
    }

    public float getEyeRightWidth() {
        return 0;
    }

    public float getEyeWidth() {
        return 0;
    }

    public Vector2 getNoseLeft() {
        return null;
    }

    public Vector2 getNoseRight() {
        return null;
    }

    public Vector2 getNoseCenter() {
        return null;
    }

    public float getNoseWidth() {
        return 0;
    }

    public Vector2 getMouthCenter() {
        return null;
    }

    public Vector2 getMouthTop() {
        return null;
    }

    public Vector2 getMouthBottom() {
        return null;
    }

    public float getMouthWidth() {
        return 0;
    }

    public Vector2 getChinCenter() {
        return null;
    }

    public float getDistance27_29() {
        return 0;
    }

    public float getRadius36_45() {
        return 0;
    }
}
