package com.navercorp.vtech.facedetectionlib;

import android.view.Surface;

import com.navercorp.vtech.util.opengl.GLUtil;
import com.navercorp.vtech.util.opengl.math.Matrix;
import com.sensetime.stmobile.model.STImage;

/**
 * Holds the latest segmentation image with the camera state needed to map it into texture space;
 * the matrix is rebuilt lazily only when that state changes.
 */
public class SegmentationInfo {
    public STImage image;
    private int sensorRotation;
    private int displayRotation;
    private boolean mirrored;
    private int width;
    private int height;
    private int segImageWidth;
    private int segImageHeight;
    
    /**
     * Starts true, so the matrix is computed on first use even when setSTImage sees only the
     * default state.
     */
    private boolean transformDirty = true;
    private final Matrix transformMatrix = new Matrix();

    public SegmentationInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }
    
    /**
     * Maps Surface rotation constants to degrees with 90 and 270 swapped; unknown values map to 0.
     */
    private int rotationToDegrees(int rotation) {
        switch (rotation) {
            case Surface.ROTATION_0: return 0;
            case Surface.ROTATION_90: return 270;
            case Surface.ROTATION_180: return 180;
            case Surface.ROTATION_270: return 90;
        }
        return 0;
    }
    
    private Matrix refreshTransform() {
        if (transformDirty) {
            computeTransform(transformMatrix, mirrored, displayRotation, sensorRotation);
            transformDirty = false;
        }
        return transformMatrix;
    }

    private void computeTransform(Matrix transformMatrix, boolean mirrored, int displayRotation, int sensorRotation) {

        int sensorDegrees = rotationToDegrees(sensorRotation);
        // Mirroring reverses the rotation direction. Example: sensor ROTATION_90 gives 270; with
        // display 90 that is 180 degrees, or -180 when mirrored.
        int angle = mirrored ? displayRotation - sensorDegrees : sensorDegrees - displayRotation;
        float theta = (float) Math.toRadians(angle);

        transformMatrix.setIdentity();
        // A vertical flip always comes first, then an optional horizontal flip for mirrored
        // frames.
        Matrix.multiply(transformMatrix,
                new Matrix(GLUtil.VFLIP_TEX_MATRIX),
                transformMatrix);
        if (mirrored) {
            Matrix.multiply(transformMatrix,
                    new Matrix(GLUtil.HFLIP_TEX_MATRIX),
                    transformMatrix);
        }
        // Translating to the centre and back rotates the texture around (0.5, 0.5) instead of the
        // origin.
        transformMatrix.translate(0.5f, 0.5f, 0);
        transformMatrix.rotateZ(theta);
        transformMatrix.translate(-0.5f, -0.5f, 0);
    }

    public synchronized byte[] getImageData() {
        return image.imageData;
    }

    public synchronized int getSegImageHeight() {
        return segImageHeight;
    }

    public synchronized int getSegImageWidth() {
        return segImageWidth;
    }

    /**
     * Not synchronized, so it can race with setSTImage over the dirty flag; the returned array
     * belongs to the shared matrix and changes on the next refresh.
     */
    public float[] getTransformMatrix() {
        Matrix transform = refreshTransform();
        return transform.m;
    }

    public synchronized void setSTImage(STImage image, boolean mirrored, int displayRotation, int sensorRotation) {
        boolean mirroredChanged = mirrored != this.mirrored;
        boolean displayRotationChanged = displayRotation != this.displayRotation;
        boolean sensorRotationChanged = sensorRotation != this.sensorRotation;

        // The image is stored on every call, but the transform is marked for rebuilding only when
        // mirroring or a rotation changes.
        this.image = image;
        this.segImageWidth = image.width;
        this.segImageHeight = image.height;
        this.mirrored = mirrored;
        this.displayRotation = displayRotation;
        this.sensorRotation = sensorRotation;

        if (mirroredChanged || displayRotationChanged || sensorRotationChanged) {
            transformDirty = true;
        }
    }
}
