/*
 * Holds a mutable 4D float vector with component-wise add and subtract into a dst, a dot product,
 * a length and uniform scaling; unlike Vector3 it has no normalize or cross.
 */
package com.navercorp.vtech.util.opengl.math;

/**
 * 4차원 벡터 클래스 (x, y, z, w).
 */
public class Vector4 {

    public float x;
    public float y;
    public float z;
    public float w;

    public Vector4() {
        this(0F, 0F, 0F, 0F);
    }

    public Vector4(float x, float y, float z, float w) {
        set(x, y, z, w);
    }

    public Vector4(float[] array) {
        set(array);
    }

    public Vector4(Vector4 copy) {
        set(copy);
    }

    public static void add(Vector4 v1, Vector4 v2, Vector4 dst) {
        dst.set(v1.x + v2.x, v1.y + v2.y, v1.z + v2.z, v1.w + v2.w);
    }

    public static void subtract(Vector4 v1, Vector4 v2, Vector4 dst) {
        dst.set(v1.x - v2.x, v1.y - v2.y, v1.z - v2.z, v1.w - v2.w);
    }

    public static float dot(Vector4 v1, Vector4 v2) {
        return v1.x * v2.x + v1.y * v2.y + v1.z * v2.z + v1.w * v2.w;
    }

    /**
     * Includes w in the length, so (0,0,0,1) has length 1.
     */
    public float length() {
        return (float) Math.sqrt(dot(this, this));
    }

    public void scale(float scalar) {
        x *= scalar;
        y *= scalar;
        z *= scalar;
        w *= scalar;
    }

    public void set(float x, float y, float z, float w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }

    /**
     * Only the first four elements are read; a shorter array throws IllegalArgumentException.
     */
    public void set(float[] array) {
        if (array.length < 4) {
            throw new IllegalArgumentException("The length of float array MUST be 4");
        }
        set(array[0], array[1], array[2], array[3]);
    }

    public void set(Vector4 v) {
        set(v.x, v.y, v.z, v.w);
    }

    @Override
    public String toString() {
        return "Vector4(" + x + ", " + y + ", " + z + ", " + w + ")";
    }
}
