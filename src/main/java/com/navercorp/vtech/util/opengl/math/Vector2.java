/*
 * Represents a mutable 2D float vector. Arithmetic either works in place on this or writes into a
 * caller-given dst, and the instance methods delegate to the static forms with this as both input
 * and output. The factories return fresh instances each call.
 */
package com.navercorp.vtech.util.opengl.math;

/**
 * 2차원 벡터 클래스 (x, y).
 */
public class Vector2 {

    public float x;
    public float y;

    public Vector2() {
        this(0F, 0F);
    }

    public Vector2(float x, float y) {
        set(x, y);
    }

    public Vector2(float[] array) {
        set(array);
    }

    /**
     * The vector from p1 to p2.
     */
    public Vector2(Vector2 p1, Vector2 p2) {
        set(p1, p2);
    }

    public Vector2(Vector2 copy) {
        set(copy);
    }

    public static Vector2 zero() {
        return new Vector2(0F, 0F);
    }

    public static Vector2 one() {
        return new Vector2(1F, 1F);
    }

    public static Vector2 unitX() {
        return new Vector2(1F, 0F);
    }

    public static Vector2 unitY() {
        return new Vector2(0F, 1F);
    }

    /**
     * The angle between the two vectors, in radians.
     */
    public static float angle(Vector2 v1, Vector2 v2) {
        // Takes atan2 of the absolute cross product and the dot product, which stays accurate near
        // 0 and π and needs no prior normalization. The result lies in 0..π, so it carries no turn
        // direction. Example: (1,0) and (0,1) give atan2(1, 0) = π/2.
        float dz = v1.x * v2.y - v1.y * v2.x;
        return (float) Math.atan2(Math.abs(dz), dot(v1, v2));
    }

    public static void add(Vector2 v1, Vector2 v2, Vector2 dst) {
        dst.set(v1.x + v2.x, v1.y + v2.y);
    }

    public static void subtract(Vector2 v1, Vector2 v2, Vector2 dst) {
        dst.set(v1.x - v2.x, v1.y - v2.y);
    }

    public static float dot(Vector2 v1, Vector2 v2) {
        return v1.x * v2.x + v1.y * v2.y;
    }

    public void add(Vector2 v) {
        add(this, v, this);
    }

    public void subtract(Vector2 v) {
        subtract(this, v, this);
    }

    public float dot(Vector2 v) {
        return dot(this, v);
    }

    public float distance(Vector2 v) {
        return (float) Math.sqrt(distanceSquared(v));
    }

    /**
     * Skips the square root while keeping order, so it suits comparing distances.
     */
    public float distanceSquared(Vector2 v) {
        float dx = v.x - x;
        float dy = v.y - y;
        return dx * dx + dy * dy;
    }

    public float length() {
        return (float) Math.sqrt(lengthSquared());
    }

    public float lengthSquared() {
        return x * x + y * y;
    }

    public boolean isZero() {
        return x == 0F && y == 0F;
    }

    public boolean isOne() {
        return x == 1F && y == 1F;
    }

    public void negate() {
        x = -x;
        y = -y;
    }

    /**
     * Makes this a unit vector; a zero vector is left unchanged.
     */
    public Vector2 normalize() {
        normalize(this);
        return this;
    }

    /**
     * dst gets a copy first, so this is unchanged unless dst is this. n is the squared length.
     * Exactly 1 skips the work, and below 0.000001 (length under 0.001) the vector is left as is
     * rather than divided by a near-zero length. Example: (3,4) gives n = 25 and factor 0.2, so
     * the result is (0.6, 0.8).
     */
    public void normalize(Vector2 dst) {
        if (dst != this) {
            dst.set(this);
        }
        float n = x * x + y * y;
        if (n == 1F || n < 0.000001F) {
            return;
        }
        n = (float) (1.0 / Math.sqrt(n));
        dst.x *= n;
        dst.y *= n;
    }

    public void scale(float scalar) {
        x *= scalar;
        y *= scalar;
    }

    public void scale(Vector2 scale) {
        x *= scale.x;
        y *= scale.y;
    }

    /**
     * Rotates this vector by angle radians around point.
     */
    public void rotate(Vector2 point, float angle) {
        // Shifts into point's frame, rotates counterclockwise, and shifts back, doing the
        // arithmetic in double. Example: (2,0) turned about (1,0) by π/2 becomes about (1,1).
        double sinAngle = Math.sin(angle);
        double cosAngle = Math.cos(angle);
        float tempX = x - point.x;
        float tempY = y - point.y;
        x = (float) (tempX * cosAngle - tempY * sinAngle + point.x);
        y = (float) (tempY * cosAngle + tempX * sinAngle + point.y);
    }

    public void set(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Only the first two elements are read; a shorter array throws.
     */
    public void set(float[] array) {
        if (array.length < 2) {
            throw new IllegalArgumentException("The length of float array MUST be 2");
        }
        set(array[0], array[1]);
    }

    public void set(Vector2 v) {
        set(v.x, v.y);
    }

    public void set(Vector2 p1, Vector2 p2) {
        set(p2.x - p1.x, p2.y - p1.y);
    }

    public void setZero() {
        set(0F, 0F);
    }

    @Override
    public String toString() {
        return "Vector2(" + x + ", " + y + ")";
    }
}
