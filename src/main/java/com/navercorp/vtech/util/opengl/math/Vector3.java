/*
 * Holds a mutable 3D float vector used by Matrix for positions, axes and scales. Static add,
 * subtract and cross write into a dst, and dot returns a scalar. The instance methods call them
 * with this as both input and output, which works because each computes every component before
 * calling set.
 */
package com.navercorp.vtech.util.opengl.math;

/**
 * 3차원 벡터 클래스 (x, y, z). Used with {@link Matrix} and {@link Quaternion}.
 */
public class Vector3 {

    public float x;
    public float y;
    public float z;

    public Vector3() {
        this(0F, 0F, 0F);
    }

    public Vector3(float x, float y, float z) {
        set(x, y, z);
    }

    public Vector3(float[] array) {
        set(array);
    }

    /**
     * The vector from p1 to p2.
     */
    public Vector3(Vector3 p1, Vector3 p2) {
        set(p1, p2);
    }

    public Vector3(Vector3 copy) {
        set(copy);
    }

    public static Vector3 zero() {
        return new Vector3(0F, 0F, 0F);
    }

    public static Vector3 one() {
        return new Vector3(1F, 1F, 1F);
    }

    public static Vector3 unitX() {
        return new Vector3(1F, 0F, 0F);
    }

    public static Vector3 unitY() {
        return new Vector3(0F, 1F, 0F);
    }

    public static Vector3 unitZ() {
        return new Vector3(0F, 0F, 1F);
    }

    /**
     * The angle between the two vectors, in radians.
     */
    public static float angle(Vector3 v1, Vector3 v2) {
        // Uses atan2 of the cross product's length and the dot product, so no prior normalization
        // is needed. The result lies in 0..π. Example: (1,0,0) and (1,1,0) give cross (0,0,1), dot
        // 1 and angle π/4.
        float dx = v1.y * v2.z - v1.z * v2.y;
        float dy = v1.z * v2.x - v1.x * v2.z;
        float dz = v1.x * v2.y - v1.y * v2.x;
        return (float) Math.atan2(Math.sqrt(dx * dx + dy * dy + dz * dz), dot(v1, v2));
    }

    public static void add(Vector3 v1, Vector3 v2, Vector3 dst) {
        dst.set(v1.x + v2.x, v1.y + v2.y, v1.z + v2.z);
    }

    public static void subtract(Vector3 v1, Vector3 v2, Vector3 dst) {
        dst.set(v1.x - v2.x, v1.y - v2.y, v1.z - v2.z);
    }

    /**
     * dst = v1 x v2; dst may be one of the inputs.
     */
    public static void cross(Vector3 v1, Vector3 v2, Vector3 dst) {
        // The components go into locals first. Writing dst.x directly would change v1 or v2 before
        // y and z are computed whenever dst aliases one of them.
        float x = v1.y * v2.z - v1.z * v2.y;
        float y = v1.z * v2.x - v1.x * v2.z;
        float z = v1.x * v2.y - v1.y * v2.x;
        dst.set(x, y, z);
    }

    public static float dot(Vector3 v1, Vector3 v2) {
        return v1.x * v2.x + v1.y * v2.y + v1.z * v2.z;
    }

    public void add(Vector3 v) {
        add(this, v, this);
    }

    public void subtract(Vector3 v) {
        subtract(this, v, this);
    }

    /**
     * Sets this to this × v; order matters, since v × this is the negation.
     */
    public void cross(Vector3 v) {
        cross(this, v, this);
    }

    public float dot(Vector3 v) {
        return dot(this, v);
    }

    public float distance(Vector3 v) {
        return (float) Math.sqrt(distanceSquared(v));
    }

    public float distanceSquared(Vector3 v) {
        float dx = v.x - x;
        float dy = v.y - y;
        float dz = v.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public float length() {
        return (float) Math.sqrt(lengthSquared());
    }

    public float lengthSquared() {
        return x * x + y * y + z * z;
    }

    public boolean isZero() {
        return x == 0F && y == 0F && z == 0F;
    }

    public boolean isOne() {
        return x == 1F && y == 1F && z == 1F;
    }

    public void negate() {
        x = -x;
        y = -y;
        z = -z;
    }

    /**
     * Makes this a unit vector; a zero vector is left unchanged.
     */
    public Vector3 normalize() {
        normalize(this);
        return this;
    }

    /**
     * dst gets a copy first, so this is unchanged unless dst is this. A squared length of exactly
     * 1 is skipped, and below 0.000001 the vector is left as is, so in createLookAt a degenerate
     * axis stays zero rather than becoming NaN. Example: (0,3,4) gives n = 25 and the result (0,
     * 0.6, 0.8).
     */
    public void normalize(Vector3 dst) {
        if (dst != this) {
            dst.set(this);
        }
        float n = x * x + y * y + z * z;
        if (n == 1F || n < 0.000001F) {
            return;
        }
        n = (float) (1.0 / Math.sqrt(n));
        dst.x *= n;
        dst.y *= n;
        dst.z *= n;
    }

    public void scale(float scalar) {
        x *= scalar;
        y *= scalar;
        z *= scalar;
    }

    public void set(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Only the first three elements are read; a shorter array throws.
     */
    public void set(float[] array) {
        if (array.length < 3) {
            throw new IllegalArgumentException("The length of float array MUST be 3");
        }
        set(array[0], array[1], array[2]);
    }

    public void set(Vector3 v) {
        set(v.x, v.y, v.z);
    }

    /**
     * Stores p2 - p1, the offset from p1 to p2; createBillboard uses it for its object-to-camera
     * delta.
     */
    public void set(Vector3 p1, Vector3 p2) {
        set(p2.x - p1.x, p2.y - p1.y, p2.z - p1.z);
    }

    public void setZero() {
        set(0F, 0F, 0F);
    }

    @Override
    public String toString() {
        return "Vector3(" + x + ", " + y + ", " + z + ")";
    }
}
