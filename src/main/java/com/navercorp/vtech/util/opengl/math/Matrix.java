/*
 * Provides 4x4 float matrix math for OpenGL rendering. Static create methods fill a
 * caller-supplied dst with a look-at view, a perspective or orthographic projection, a billboard,
 * a rotation, a scale or a translation. Instance methods compose such matrices onto this one by
 * post-multiplication. Products, inverses and transposes are computed by android.opengl.Matrix
 * into a temporary array and then copied into the destination, so a destination may alias an
 * input. The getters read the axes, translation, scale and rotation back out of the column layout;
 * apart from the public m array there is no mutable state.
 */
package com.navercorp.vtech.util.opengl.math;

/**
 * 4x4 행렬 클래스. The 16 values are stored column-major in {@link #m}, the layout OpenGL expects
 * (glUniformMatrix4fv with transpose false); m[12], m[13], m[14] hold the translation.
 * Instance transforms (translate, rotate, scale, multiply) post-multiply: this = this * T.
 */
public class Matrix {

    /**
     * Threshold for near-zero tests: the squared object-to-camera distance in createBillboard,
     * each axis length in getRotation, and the trace term that picks the quaternion branch there.
     */
    private static final float MATH_EPSILON = 0.000001F;

    /**
     * The array reference never changes, so callers can hand it straight to GL or to
     * android.opengl.Matrix, but anyone can write its contents; every setter copies into it rather
     * than replacing it.
     */
    public final float[] m = new float[16];

    /**
     * An identity matrix.
     */
    public Matrix() {
        setIdentity();
    }

    /**
     * Copies the first 16 values; a shorter array throws IllegalArgumentException from set.
     */
    public Matrix(float[] m) {
        set(m);
    }

    public Matrix(Matrix copy) {
        set(copy);
    }

    /**
     * A new identity matrix.
     */
    public static Matrix identity() {
        return new Matrix();
    }

    public static void createLookAt(Vector3 eyePosition, Vector3 targetPosition, Vector3 up, Matrix dst) {
        createLookAt(eyePosition.x, eyePosition.y, eyePosition.z,
                targetPosition.x, targetPosition.y, targetPosition.z,
                up.x, up.y, up.z, dst);
    }

    /**
     * Builds a right-handed view matrix. zaxis points from target back to eye, xaxis = up × zaxis
     * and yaxis = zaxis × xaxis, each normalized, and the axes fill the rows of the upper 3x3. The
     * translation column is minus each axis dotted with eye, so eye maps to the origin. Example:
     * eye (0,0,5), target at the origin and up (0,1,0) give xaxis (1,0,0), yaxis (0,1,0), zaxis
     * (0,0,1) and d[14] = -5.
     */
    public static void createLookAt(float eyePositionX, float eyePositionY, float eyePositionZ,
                                    float targetPositionX, float targetPositionY, float targetPositionZ,
                                    float upX, float upY, float upZ, Matrix dst) {
        Vector3 eye = new Vector3(eyePositionX, eyePositionY, eyePositionZ);
        Vector3 target = new Vector3(targetPositionX, targetPositionY, targetPositionZ);
        Vector3 up = new Vector3(upX, upY, upZ);
        up.normalize();

        Vector3 zaxis = new Vector3();
        Vector3.subtract(eye, target, zaxis);
        zaxis.normalize();

        Vector3 xaxis = new Vector3();
        // If eye equals target, or up is parallel to the view direction, this cross product is
        // zero and normalize leaves it zero, giving a degenerate matrix.
        Vector3.cross(up, zaxis, xaxis);
        xaxis.normalize();

        Vector3 yaxis = new Vector3();
        Vector3.cross(zaxis, xaxis, yaxis);
        yaxis.normalize();

        float[] d = dst.m;
        d[0] = xaxis.x;
        d[1] = yaxis.x;
        d[2] = zaxis.x;
        d[3] = 0F;

        d[4] = xaxis.y;
        d[5] = yaxis.y;
        d[6] = zaxis.y;
        d[7] = 0F;

        d[8] = xaxis.z;
        d[9] = yaxis.z;
        d[10] = zaxis.z;
        d[11] = 0F;

        d[12] = -Vector3.dot(xaxis, eye);
        d[13] = -Vector3.dot(yaxis, eye);
        d[14] = -Vector3.dot(zaxis, eye);
        d[15] = 1F;
    }

    /**
     * @param fieldOfView vertical field of view, in degrees
     */
    public static void createPerspective(float fieldOfView, float aspectRatio,
                                         float zNearPlane, float zFarPlane, Matrix dst) {
        // fn is 1/(far - near), so equal planes divide by zero. factor is the cotangent of half
        // the vertical angle: fieldOfView 90 gives theta π/4 and factor 1, so with aspect 2, d[0]
        // = 0.5. With near 1 and far 3, fn = 0.5, d[10] = -2 and d[14] = -3.
        float fn = 1F / (zFarPlane - zNearPlane);
        double theta = Math.toRadians(fieldOfView) * 0.5;
        float divisor = (float) Math.tan(theta);
        float factor = 1F / divisor;

        float[] d = dst.m;
        // Cleared first because only five entries are set below; d[15] stays 0 and d[11] = -1
        // copies -z into w for the perspective divide.
        java.util.Arrays.fill(d, 0F);
        d[0] = (1F / aspectRatio) * factor;
        d[5] = factor;
        d[10] = (-(zFarPlane + zNearPlane)) * fn;
        d[11] = -1F;
        d[14] = -2F * zFarPlane * zNearPlane * fn;
    }

    /**
     * An orthographic projection centred on the origin, width by height.
     */
    public static void createOrthographic(float width, float height, float zNearPlane, float zFarPlane, Matrix dst) {
        float halfWidth = width / 2F;
        float halfHeight = height / 2F;
        createOrthographicOffCenter(-halfWidth, halfWidth, -halfHeight, halfHeight, zNearPlane, zFarPlane, dst);
    }

    public static void createOrthographicOffCenter(float left, float right, float bottom, float top,
                                                   float zNearPlane, float zFarPlane, Matrix dst) {
        float[] d = dst.m;
        java.util.Arrays.fill(d, 0F);
        // Maps left..right and bottom..top to -1..1, and z = -near to -1 and z = -far to 1.
        // Example: left 0 and right 100 give d[0] = 0.02 and d[12] = -1, so x = 0 goes to -1 and x
        // = 100 to 1. Equal bounds on any axis divide by zero.
        d[0] = 2F / (right - left);
        d[5] = 2F / (top - bottom);
        d[10] = 2F / (zNearPlane - zFarPlane);
        d[12] = (left + right) / (left - right);
        d[13] = (top + bottom) / (bottom - top);
        d[14] = (zNearPlane + zFarPlane) / (zNearPlane - zFarPlane);
        d[15] = 1F;
    }

    public static void createBillboard(Vector3 objectPosition, Vector3 cameraPosition,
                                       Vector3 cameraUpVector, Matrix dst) {
        // Passes no forward vector, so when object and camera nearly coincide the result is a pure
        // translation.
        createBillboard(objectPosition, cameraPosition, cameraUpVector, null, dst);
    }

    /**
     * A matrix that rotates an object at objectPosition to face cameraPosition. When the two
     * positions are too close, the camera's forward vector (if given) sets the facing.
     */
    public static void createBillboard(Vector3 objectPosition, Vector3 cameraPosition,
                                       Vector3 cameraUpVector, Vector3 cameraForwardVector, Matrix dst) {
        // delta runs from the object to the camera. Its squared length decides whether the camera
        // position alone gives a usable facing direction.
        Vector3 delta = new Vector3(objectPosition, cameraPosition);
        boolean isSufficientDelta = delta.lengthSquared() > MATH_EPSILON;

        // Starts from identity plus the object's position. When there is neither a usable delta
        // nor a forward vector, the result is only a translation.
        dst.setIdentity();
        dst.m[12] = objectPosition.x;
        dst.m[13] = objectPosition.y;
        dst.m[14] = objectPosition.z;

        if (cameraForwardVector != null || isSufficientDelta) {
            Vector3 target = new Vector3();
            if (isSufficientDelta) {
                target.set(cameraPosition);
            } else {
                // Without a usable delta, the target is objectPosition minus the forward vector.
                Vector3.subtract(objectPosition, cameraForwardVector, target);
            }
            Matrix lookAt = new Matrix();
            // createLookAt puts the basis in rows, so copying l[i*4+j] to d[j*4+i] for the upper
            // 3x3 transposes it into an orientation for the object. The translation set above is
            // kept.
            createLookAt(objectPosition, target, cameraUpVector, lookAt);
            float[] d = dst.m;
            float[] l = lookAt.m;
            d[0] = l[0];
            d[1] = l[4];
            d[2] = l[8];
            d[4] = l[1];
            d[5] = l[5];
            d[6] = l[9];
            d[8] = l[2];
            d[9] = l[6];
            d[10] = l[10];
        }
    }

    /**
     * Quaternion-to-matrix expansion using doubled components (x2 = 2x, so xy2 = 2xy). A non-unit
     * q gives a result that is not a pure rotation. Example: q = (0, 0, sin 45°, cos 45°) gives
     * d[0] = 0, d[1] = 1, d[4] = -1, d[5] = 0, a quarter turn about z.
     */
    public static void createRotation(Quaternion q, Matrix dst) {
        float x2 = q.x + q.x;
        float y2 = q.y + q.y;
        float z2 = q.z + q.z;

        float xx2 = q.x * x2;
        float yy2 = q.y * y2;
        float zz2 = q.z * z2;
        float xy2 = q.x * y2;
        float xz2 = q.x * z2;
        float yz2 = q.y * z2;
        float wx2 = q.w * x2;
        float wy2 = q.w * y2;
        float wz2 = q.w * z2;

        float[] d = dst.m;
        d[0] = 1F - yy2 - zz2;
        d[1] = xy2 + wz2;
        d[2] = xz2 - wy2;
        d[3] = 0F;

        d[4] = xy2 - wz2;
        d[5] = 1F - xx2 - zz2;
        d[6] = yz2 + wx2;
        d[7] = 0F;

        d[8] = xz2 + wy2;
        d[9] = yz2 - wx2;
        d[10] = 1F - xx2 - yy2;
        d[11] = 0F;

        d[12] = 0F;
        d[13] = 0F;
        d[14] = 0F;
        d[15] = 1F;
    }

    public static void createRotation(Vector3 axis, float angle, Matrix dst) {
        // Goes through the quaternion path, so axis and angle are interpreted by the
        // Quaternion(axis, angle) constructor.
        createRotation(new Quaternion(axis, angle), dst);
    }

    /**
     * The angle is in radians, as Math.cos and Math.sin take it. Column 1 becomes (0, c, s), so
     * the y axis turns toward +z.
     */
    public static void createRotationX(float angle, Matrix dst) {
        dst.setIdentity();
        float c = (float) Math.cos(angle);
        float s = (float) Math.sin(angle);
        dst.m[5] = c;
        dst.m[6] = s;
        dst.m[9] = -s;
        dst.m[10] = c;
    }

    /**
     * Column 0 becomes (c, 0, -s): at angle π/2 the x axis (1,0,0) maps to (0,0,-1).
     */
    public static void createRotationY(float angle, Matrix dst) {
        dst.setIdentity();
        float c = (float) Math.cos(angle);
        float s = (float) Math.sin(angle);
        dst.m[0] = c;
        dst.m[2] = -s;
        dst.m[8] = s;
        dst.m[10] = c;
    }

    /**
     * Column 0 becomes (c, s, 0): at angle π/2 the x axis maps to (0,1,0).
     */
    public static void createRotationZ(float angle, Matrix dst) {
        dst.setIdentity();
        float c = (float) Math.cos(angle);
        float s = (float) Math.sin(angle);
        dst.m[0] = c;
        dst.m[1] = s;
        dst.m[4] = -s;
        dst.m[5] = c;
    }

    public static void createScale(float xScale, float yScale, float zScale, Matrix dst) {
        dst.setIdentity();
        dst.m[0] = xScale;
        dst.m[5] = yScale;
        dst.m[10] = zScale;
    }

    public static void createTranslation(float xTranslation, float yTranslation, float zTranslation, Matrix dst) {
        dst.setIdentity();
        dst.m[12] = xTranslation;
        dst.m[13] = yTranslation;
        dst.m[14] = zTranslation;
    }

    /**
     * dst = m1 * m2; dst may be either input.
     */
    public static void multiply(Matrix m1, Matrix m2, Matrix dst) {
        // The product goes into a fresh array and is copied afterwards. Writing straight into dst
        // while m1 or m2 is dst would overwrite entries still needed, and every instance transform
        // passes this as both input and output.
        float[] product = new float[16];
        android.opengl.Matrix.multiplyMM(product, 0, m1.m, 0, m2.m, 0);
        System.arraycopy(product, 0, dst.m, 0, 16);
    }

    /**
     * Same as android.opengl.Matrix.multiplyMV: resultVec = lhsMat * rhsVec (4 floats each).
     */
    public static void multiplyMV(float[] resultVec, int resultVecOffset, float[] lhsMat, int lhsMatOffset,
                                  float[] rhsVec, int rhsVecOffset) {
        // The temporary 4-float buffer lets resultVec overlap rhsVec. Sixteen floats are read from
        // lhsMatOffset and four from rhsVecOffset.
        float[] product = new float[4];
        android.opengl.Matrix.multiplyMV(product, 0, lhsMat, lhsMatOffset, rhsVec, rhsVecOffset);
        System.arraycopy(product, 0, resultVec, resultVecOffset, 4);
    }

    public void multiply(Matrix mat) {
        multiply(this, mat, this);
    }

    /**
     * Scales all 16 entries, including the translation and m[15], so it is not the same as
     * scale().
     */
    public void multiply(float scalar) {
        for (int i = 0; i < 16; i++) {
            m[i] *= scalar;
        }
    }

    /**
     * Inverts in place; for a singular matrix it returns false and leaves m unchanged.
     */
    public boolean invert() {
        return invert(this);
    }

    public boolean invert(Matrix dst) {
        float[] inverse = new float[16];
        // The inverse is written to a temporary first, so dst is overwritten only when an inverse
        // exists.
        if (!android.opengl.Matrix.invertM(inverse, 0, m, 0)) {
            return false;
        }
        System.arraycopy(inverse, 0, dst.m, 0, 16);
        return true;
    }

    public void transpose() {
        float[] t = new float[16];
        android.opengl.Matrix.transposeM(t, 0, m, 0);
        System.arraycopy(t, 0, m, 0, 16);
    }

    public boolean isIdentity() {
        for (int i = 0; i < 16; i++) {
            // i % 5 == 0 picks the diagonal 0, 5, 10, 15. The comparison is exact, so a matrix off
            // by rounding error is not reported as identity.
            if (m[i] != ((i % 5 == 0) ? 1F : 0F)) {
                return false;
            }
        }
        return true;
    }

    public void setIdentity() {
        android.opengl.Matrix.setIdentityM(m, 0);
    }

    public void setZero() {
        java.util.Arrays.fill(m, 0F);
    }

    public void set(float[] mat) {
        // Elements past the sixteenth are ignored.
        if (mat.length < 16) {
            throw new IllegalArgumentException("The length of float array MUST be 16");
        }
        System.arraycopy(mat, 0, m, 0, 16);
    }

    public void set(Matrix mat) {
        set(mat.m);
    }

    /**
     * Post-multiplies, so the offset is applied in this matrix's local frame: on a matrix scaled
     * by 2, translate(1,0,0) adds 2 to m[12].
     */
    public void translate(float x, float y, float z) {
        Matrix t = new Matrix();
        createTranslation(x, y, z, t);
        multiply(this, t, this);
    }

    public void translate(Vector3 t) {
        translate(t.x, t.y, t.z);
    }

    public void rotate(Quaternion q) {
        Matrix r = new Matrix();
        createRotation(q, r);
        multiply(this, r, this);
    }

    public void rotate(Vector3 axis, float angle) {
        Matrix r = new Matrix();
        createRotation(axis, angle, r);
        multiply(this, r, this);
    }

    /**
     * dst = this * rotation(axis, angle); this matrix is unchanged unless it is dst.
     */
    public void rotate(Vector3 axis, float angle, Matrix dst) {
        Matrix r = new Matrix();
        createRotation(axis, angle, r);
        multiply(this, r, dst);
    }

    /**
     * Like translate, these rotations post-multiply, so they turn about the matrix's local axes.
     */
    public void rotateX(float angle) {
        Matrix r = new Matrix();
        createRotationX(angle, r);
        multiply(this, r, this);
    }

    public void rotateY(float angle) {
        Matrix r = new Matrix();
        createRotationY(angle, r);
        multiply(this, r, this);
    }

    /**
     * @param angle in radians
     */
    public void rotateZ(float angle) {
        Matrix r = new Matrix();
        createRotationZ(angle, r);
        multiply(this, r, this);
    }

    public void scale(float value) {
        scale(value, value, value);
    }

    public void scale(float xScale, float yScale, float zScale) {
        Matrix s = new Matrix();
        createScale(xScale, yScale, zScale, s);
        multiply(this, s, this);
    }

    public void getTranslation(Vector3 translation) {
        translation.set(m[12], m[13], m[14]);
    }

    /**
     * Each scale is the length of a basis column, so it is never negative; a negative scale reads
     * back as positive.
     */
    public void getScale(Vector3 scale) {
        scale.set(
                new Vector3(m[0], m[1], m[2]).length(),
                new Vector3(m[4], m[5], m[6]).length(),
                new Vector3(m[8], m[9], m[10]).length());
    }

    /**
     * The direction getters read basis columns: right is column 0, up is column 1 and back is
     * column 2, and the opposites negate them. Scale is not divided out, so the results are unit
     * length only without scale.
     */
    public void getUpVector(Vector3 dst) {
        dst.set(m[4], m[5], m[6]);
    }

    public void getDownVector(Vector3 dst) {
        dst.set(-m[4], -m[5], -m[6]);
    }

    public void getLeftVector(Vector3 dst) {
        dst.set(-m[0], -m[1], -m[2]);
    }

    public void getRightVector(Vector3 dst) {
        dst.set(m[0], m[1], m[2]);
    }

    public void getForwardVector(Vector3 dst) {
        dst.set(-m[8], -m[9], -m[10]);
    }

    public void getBackVector(Vector3 dst) {
        dst.set(m[8], m[9], m[10]);
    }

    /**
     * The rotation part of this matrix, with its scale divided out; false if a scale is zero.
     */
    public boolean getRotation(Quaternion rotation) {
        // Divides each basis column by its length to remove scale, then converts the 3x3 to a
        // quaternion. With trace + 1 above epsilon it uses the w-first formula. Otherwise it
        // branches on the largest diagonal element so the square-root argument stays well above
        // zero. Example: identity gives trace 4, s = 0.25, w = 1 and x = y = z = 0. On false,
        // rotation is left untouched.
        Vector3 scale = new Vector3();
        getScale(scale);
        if (scale.x < MATH_EPSILON || scale.y < MATH_EPSILON || scale.z < MATH_EPSILON) {
            return false;
        }
        float xx = m[0] / scale.x, xy = m[1] / scale.x, xz = m[2] / scale.x;
        float yx = m[4] / scale.y, yy = m[5] / scale.y, yz = m[6] / scale.y;
        float zx = m[8] / scale.z, zy = m[9] / scale.z, zz = m[10] / scale.z;

        float trace = xx + yy + zz + 1F;
        if (trace > MATH_EPSILON) {
            float s = 0.5F / (float) Math.sqrt(trace);
            rotation.w = 0.25F / s;
            rotation.x = (yz - zy) * s;
            rotation.y = (zx - xz) * s;
            rotation.z = (xy - yx) * s;
        } else if (xx > yy && xx > zz) {
            float s = 0.5F / (float) Math.sqrt(1F + xx - yy - zz);
            rotation.w = (yz - zy) * s;
            rotation.x = 0.25F / s;
            rotation.y = (yx + xy) * s;
            rotation.z = (zx + xz) * s;
        } else if (yy > zz) {
            float s = 0.5F / (float) Math.sqrt(1F + yy - xx - zz);
            rotation.w = (zx - xz) * s;
            rotation.x = (yx + xy) * s;
            rotation.y = 0.25F / s;
            rotation.z = (zy + yz) * s;
        } else {
            float s = 0.5F / (float) Math.sqrt(1F + zz - xx - yy);
            rotation.w = (xy - yx) * s;
            rotation.x = (zx + xz) * s;
            rotation.y = (zy + yz) * s;
            rotation.z = 0.25F / s;
        }
        return true;
    }

    /**
     * Transforms the point (w = 1) in place.
     */
    public void transformPoint(Vector3 point) {
        transformVector(point.x, point.y, point.z, 1F, point);
    }

    public void transformPoint(Vector3 point, Vector3 dst) {
        transformVector(point.x, point.y, point.z, 1F, dst);
    }

    /**
     * Transforms the direction (w = 0) in place.
     */
    public void transformVector(Vector3 vector) {
        transformVector(vector.x, vector.y, vector.z, 0F, vector);
    }

    public void transformVector(Vector3 vector, Vector3 dst) {
        transformVector(vector.x, vector.y, vector.z, 0F, dst);
    }

    /**
     * Multiplies (x, y, z, w) by the matrix and keeps the first three results, with no divide by
     * the fourth. With w = 1 the translation is added; with w = 0 it is not. Example: translation
     * (5,0,0) maps point (1,2,3) to (6,2,3) but leaves it (1,2,3) as a vector. The inputs are
     * copied values, so dst may be the source vector.
     */
    public void transformVector(float x, float y, float z, float w, Vector3 dst) {
        dst.set(
                x * m[0] + y * m[4] + z * m[8] + w * m[12],
                x * m[1] + y * m[5] + z * m[9] + w * m[13],
                x * m[2] + y * m[6] + z * m[10] + w * m[14]);
    }
}
