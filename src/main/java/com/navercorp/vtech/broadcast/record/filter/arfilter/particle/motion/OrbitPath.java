package com.navercorp.vtech.broadcast.record.filter.arfilter.particle.motion;

import com.navercorp.vtech.util.opengl.math.Matrix;
import com.navercorp.vtech.util.opengl.math.Vector3;

/**
 * 파티클의 중심점이 될 오브젝트가 이동할 궤적을 계산하는 클래스
 */
public class OrbitPath {
    private Matrix rotation;
    private Vector3 startPosition;
    private Vector3 offset;
    private Vector3 position;

    private float angle = 0.0f;
    private float angularSpeed;

    /**
     * Sets up a circular path of the given radius in the XY plane, tilted by a rotation about the
     * given axis through a random start angle. speed is in degrees per second and is stored as
     * radians per second.
     */
    public OrbitPath(Vector3 axis, float speed, float radius) {
        // Each instance picks a random start angle in [0, 360) so that several paths built with
        // the same arguments do not move in lockstep.
        float startAngle = (float) (Math.random() * 360.0);
        angularSpeed = (float) Math.toRadians(speed);
        rotation = buildRotation(axis, startAngle);
        final float x = radius;
        final float y = 0.0f;
        final float z = 0.0f;

        // The path starts on the +X axis at distance radius. update() rotates this point about Z,
        // and the result is then tilted by the rotation matrix.
        startPosition = new Vector3(x, y, z);
        offset = new Vector3();
        // Stays at the origin until the first update() call.
        position = new Vector3(0, 0, 0);
    }

    private Matrix buildRotation(Vector3 axis, float startAngle) {
        Matrix returnMTX = new Matrix();
        Matrix rotMTX = new Matrix();
        // Only the matrix written into rotMTX is kept. returnMTX is just the receiver of the call.
        returnMTX.rotate(axis, startAngle, rotMTX);
        return rotMTX;
    }

    /**
     * Returns the same Vector3 instance every time, overwritten by each update(). Copy it if you
     * need to keep a value across frames.
     */
    public Vector3 getPosition() {
        return position;
    }

    /**
     * deltaTimeMs is in milliseconds. For example, 16 ms at 90 degrees per second adds 0.016 * (PI
     * / 2), about 0.025 rad. angle is never wrapped, so it keeps growing for as long as updates
     * continue.
     */
    public void update(float deltaTimeMs) {
        final float angVelocity = deltaTimeMs / 1000.0f * angularSpeed;
        angle += angVelocity;

        final double sinV = Math.sin(angle);
        final double cosV = Math.cos(angle);
        // This is a 2D rotation of startPosition about Z. Because startPosition.y is 0, the point
        // stays at distance radius from the centre.
        offset.x = (float) (startPosition.x * cosV - startPosition.y * sinV);
        offset.y = (float) (startPosition.x * sinV + startPosition.y * cosV);
        offset.z = 0;

        rotation.transformVector(offset, position);
    }
}
