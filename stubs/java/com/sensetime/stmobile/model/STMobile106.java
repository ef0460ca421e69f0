// Stand-in for the SenseTime face tracking SDK (com.sensetime.stmobile.model): a face's box,
// score, landmark points and head angles.
package com.sensetime.stmobile.model;

/**
 * Holds one face's box, score, landmark points and yaw, pitch and roll exactly as constructed.
 */
public class STMobile106 {

    private final STRect rect;
    private final float score;
    private final STPoint[] pointsArray;
    private final float yaw;
    private final float pitch;
    private final float roll;

    public STMobile106(STRect rect, float score, STPoint[] pointsArray, float yaw, float pitch, float roll) {
        this.rect = rect;
        this.score = score;
        this.pointsArray = pointsArray;
        this.yaw = yaw;
        this.pitch = pitch;
        this.roll = roll;
    }

    public STRect getRect() {
        return rect;
    }

    public float getScore() {
        return score;
    }

    public STPoint[] getPointsArray() {
        return pointsArray;
    }

    public float getYaw() {
        return yaw;
    }

    public float getPitch() {
        return pitch;
    }

    public float getRoll() {
        return roll;
    }
}
