package com.navercorp.vtech.facedetectionlib;

import android.graphics.Rect;

import com.sensetime.stmobile.model.STMobile106;
import com.sensetime.stmobile.model.STMobileFaceInfo;
import com.sensetime.stmobile.model.STPoint;

/**
 * Wraps one tracked face and exposes its rectangle, landmarks and head angles.
 */
public class FaceDetectionAdapter {
    private final STMobileFaceInfo faceInfo;
    private final STMobile106 face;
    private float[] landmarks; // flatten STPoints

    public FaceDetectionAdapter(STMobileFaceInfo faceInfo) {
        this.faceInfo = faceInfo;
        this.face = faceInfo.getFace();
    }

    public int getFaceAction() {
        return (int) faceInfo.getFaceAction();
    }

    public Rect getFaceRect() {
        return face.getRect().convertToRect();
    }

    /**
     * Built on first call and cached as x,y pairs. Example: 106 points give 212 floats. Callers
     * share one array, so changes made by a caller persist.
     */
    public float[] getLandmarks() {
        if (landmarks == null) {
            STPoint[] pointsArray = face.getPointsArray();
            landmarks = new float[pointsArray.length * 2];
            for (int i = 0; i < pointsArray.length; ++i) {
                landmarks[2*i]   = pointsArray[i].getX();
                landmarks[2*i+1] = pointsArray[i].getY();
            }
        }
        return landmarks;
    }

    public float getYaw() {
        return face.getYaw();
    }

    public float getPitch() {
        return face.getPitch();
    }

    public float getRoll() {
        return face.getRoll();
    }
}
