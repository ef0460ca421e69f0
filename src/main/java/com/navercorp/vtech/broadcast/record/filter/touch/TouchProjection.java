package com.navercorp.vtech.broadcast.record.filter.touch;

import com.navercorp.vtech.util.opengl.math.Vector3;

public class TouchProjection {

    /**
     * Converts from window point (2D) to 3D point
     *
     * @param cameraAngle
     *      camera field of view
     * @param viewWidth
     *      GLView width
     * @param viewHeight
     *      GLView Height
     * @param touchX
     *      window point (2D)
     * @param touchY
     *      window point (2D)
     * @return
     *      3D point
     */
    public static Vector3 unprojectTouch(final double cameraAngle, int viewWidth, int viewHeight, float touchX, float touchY) {
        // Touches map onto a plane 500 units in front of the camera. frustumHeight is half the
        // visible height at that depth. With a 50° angle, 500 * tan(25°) ≈ 233.2.
        final float object_z = -500.0f;
        final float frustumHeight = Math.abs(object_z) * (float)Math.tan(cameraAngle / 2.0);

        float objectX = (touchX / viewWidth - 0.5f) * 2.0f * frustumHeight * viewWidth / viewHeight;
        // Negated because screen y grows downward. A touch at the top edge (y = 0) gives
        // +frustumHeight; the centre gives 0.
        float objectY = -(touchY / viewHeight - 0.5f) * 2.0f * frustumHeight;
        float objectZ = object_z;

        return new Vector3(objectX, objectY, objectZ);
    }
}
