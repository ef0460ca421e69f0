package com.navercorp.vtech.util.opengl.math;

/**
 * 쿼터니온 클래스
 */
public class Quaternion {


    /**
     * Components are stored as (x, y, z) vector part and w scalar part; a unit quaternion (0, 0,
     * 0, 1) is no rotation.
     */
    public float x;
    public float y;
    public float z;
    public float w;
    /**
     * These shared instances are returned directly by identity() and zero(), and their fields are
     * public, so a caller that writes to them changes the value every later caller sees.
     */
    private static final Quaternion IDENTITY = new Quaternion(0F, 0F, 0F, 1F);
    private static final Quaternion ZERO = new Quaternion(0F, 0F, 0F, 0F);

    /**
     * 생성자
     * @param floatArray 파라미터
     */
    public Quaternion(float[] floatArray) {
        if(floatArray.length != 4)
        {
            throw new IllegalArgumentException("The length of float array MUST be 4");
        }
        set(floatArray);
    }

    /**
     * 생성자
     * @param axis 각축(3개의 축)값 객체
     * @param angle 각도
     */
    public Quaternion(Vector3 axis, float angle) {
        set(axis, angle);
    }

    /**
     * 생성자
     * @param matrix 파라미터
     */
    public Quaternion(Matrix matrix) {
        set(matrix);
    }

    /**
     * 생성자
     * @param quat Quaternion
     */
    public Quaternion(Quaternion quat) {
        set(quat);
    }

    /**
     * 생성자
     * @param xAxis x값
     * @param yAxis y값
     * @param zAxis z값
     * @param angle w값
     */
    public Quaternion(float xAxis, float yAxis, float zAxis, float angle) {
        x = xAxis;
        y = yAxis;
        z = zAxis;
        w = angle;
    }

    /**

     생성자

     */

    public Quaternion() {
        this(0F, 0F, 0F, 1F);
    }

    /**
     * 축값과 각도를 사용하여 쿼터니온(사원수) 객체 변환 함수
     * @param axis
     * @param angle
     * @param out 쿼터니언 객체
     */
    public static void createFromAxisAngle(Vector3 axis, float angle,
                                           Quaternion out)
    {
        // The half angle is used because a unit quaternion encodes a rotation of angle as (axis *
        // sin(angle/2), cos(angle/2)); for angle = PI this gives w = 0 and a vector part equal to
        // the unit axis.
        double a = angle * 0.5f;
        float s = (float) Math.sin(a);
        // The axis is copied before normalizing so the caller's vector is left unchanged.
        Vector3 normalizedAxis = new Vector3(axis);
        normalizedAxis.normalize();
        out.x = normalizedAxis.x * s;
        out.y = normalizedAxis.y * s;
        out.z = normalizedAxis.z * s;
        out.w = (float) Math.cos(a);
    }

    /**
     * 오일러각을 사원수로 전환
     * @param pitch
     * @param roll
     * @param yaw
     * @param out 쿼터니언 객체
     */
    public static void createFromEuler(float pitch, float roll, float yaw,
                                       Quaternion out)
    {
        double s = roll * 0.5f;
        float sr = (float) Math.sin(s);
        s = pitch * 0.5f;
        float sp = (float) Math.sin(s);
        s = yaw * 0.5f;
        float sy = (float) Math.sin(s);

        float cr = (float) Math.cos(roll * 0.5f);
        float cp = (float) Math.cos(pitch * 0.5f);
        float cy = (float) Math.cos(yaw * 0.5f);

        // Roll, pitch and yaw are combined here as rotations about x, y and z respectively, each
        // using its half angle; computeEuler reads them back with the same axis assignment.
        out.w = cr * cp * cy + sr * sp * sy;
        out.x = sr * cp * cy - cr * sp * sy;
        out.y = cr * sp * cy + sr * cp * sy;
        out.z = cr * cp * sy - sr * sp * cy;
    }

    /**
     * 회전 행렬을 쿼터니언 객체로 전환
     * @param m Source
     * @param out 쿼터니언 객체
     */
    public static void createFromRotationMatrix(Matrix m, Quaternion out) {
        m.getRotation(out);
    }

    /**
     * 쿼터니온 아이덴티티
     * @return 데이터값="0,0,0,1" 쿼터니온 클래스
     */
    public static Quaternion identity() {
        return IDENTITY;
    }

    /**
     * 두 쿼터니언 사이를 선형 보간하여 출력함
     * @param start 시작 쿼터니언
     * @param end 끝 쿼터니언
     * @param t 보간 값(0.0 - 1.0)
     * @param out Quaternion
     */
    public static void lerp(Quaternion start, Quaternion end, float t,
                            Quaternion out) {
        if(t < 0.0f || t > 1.0f)
        {
            throw new IllegalArgumentException("The value of 't' MUST be in range(0.0 - 1.0).");
        }
        // The end points are copied exactly so that t = 0 and t = 1 return start and end without
        // rounding error.
        if(t == 0.0f)
        {
            out.set(start);
            return;
        }
        if(t == 1.0f)
        {
            out.set(end);
            return;
        }
        // The result is a plain weighted average and is not renormalized, so between the end
        // points its length is generally below 1.
        final float invt = 1.0f - t;
        out.x = start.x * invt + end.x * t;
        out.y = start.y * invt + end.y * t;
        out.z = start.z * invt + end.z * t;
        out.w = start.w * invt + end.w * t;
    }

    /**
     * 구면 선형 interpolation
     * @param start 시작 쿼터니언
     * @param end 끝 쿼터니언
     * @param t 보간 값(0.0 - 1.0)
     * @param out Quaternion
     */
    public static void slerp(Quaternion start, Quaternion end, float t,
                             Quaternion out) {
        if(t < 0.0f || t > 1.0f)
        {
            throw new IllegalArgumentException("The value of 't' MUST be in range(0.0 - 1.0).");
        }

        if(t == 0.0f)
        {
            out.x = start.x;
            out.y = start.y;
            out.z = start.z;
            out.w = start.w;
            return;
        }

        if(t == 1.0f)
        {
            out.x = end.x;
            out.y = end.y;
            out.z = end.z;
            out.w = end.w;
            return;
        }

        // Identical inputs are returned directly, since the coefficient series below would
        // otherwise only reproduce them with rounding error.
        if(start.x == end.x && start.y == end.y && start.z == end.z && start.w == end.w)
        {
            out.x = start.x;
            out.y = start.y;
            out.z = start.z;
            out.w = start.w;
            return;
        }

        float x0 = start.x, y0 = start.y, z0 = start.z, w0 = start.w;
        float x1 = end.x, y1 = end.y, z1 = end.z, w1 = end.w;

        float cosTheta0 = w0 * w1 + x0 * x1 + y0 * y1 + z0 * z1;

        // 최단 경로로 보간하기 위한 부호
        float sign;
        // q and -q are the same rotation; flipping start when the dot product is negative makes
        // the blend take the shorter arc.
        if(cosTheta0 >= 0.0f)
        {
            sign = 1.0f;
        }
        else
        {
            sign = -1.0f;
        }

        // acos/sin 대신 다항식 근사로 보간 계수를 계산
        float xm = cosTheta0 * sign + 1.0f;
        float tHalf = t - 0.5f;
        float absHalf;
        if(tHalf >= 0.0f)
        {
            absHalf = tHalf;
        }
        else
        {
            absHalf = -tHalf;
        }
        // dist measures distance from the midpoint, so dist = 1 at t = 0 or 1 and dist = 0 at t =
        // 0.5.
        float dist = absHalf + absHalf;
        float invDist = 1.0f - dist;
        float approx = 1.09f - (0.476537f - 0.0903321f * xm) * xm;
        // One Newton step refines the polynomial guess of 1/sqrt(xm).
        float recipSqrt = approx * (1.5f - xm * approx * approx);
        float base = 1.0f - xm * recipSqrt;
        float invDistSq = invDist * invDist;
        float coef = 4.409171e-05f * base;
        float distSq = dist * dist;
        float seriesB = ((((distSq - 16.0f) * coef + -0.0015873016f) * (distSq - 9.0f) * base + 0.033333335f) * (distSq - 4.0f) * base
                + -0.33333334f) * (distSq - 1.0f) * base + 1.0f;
        float seriesA = invDist * ((((((invDistSq - 16.0f) * coef + -0.0015873016f) * (invDistSq - 9.0f) * base + 0.033333335f) * (invDistSq - 4.0f)
                * base + -0.33333334f) * (invDistSq - 1.0f) * base + 1.0f) * recipSqrt);
        // Only one of (absHalf - tHalf) and (tHalf + absHalf) is nonzero, so seriesB adds to the
        // start weight when t < 0.5 and to the end weight when t > 0.5.
        float scaleP = sign * (seriesA + (absHalf - tHalf) * seriesB);
        float scaleQ = seriesA + (tHalf + absHalf) * seriesB;

        float ow = w0 * scaleP + w1 * scaleQ;
        float ox = x0 * scaleP + x1 * scaleQ;
        float oy = y0 * scaleP + y1 * scaleQ;
        float oz = scaleP * z0 + scaleQ * z1;

        // 계산시 정밀도부족으로 약간의 에러가 발생되는데 이를 보정하기 위해 정규화 계산
        // Newton-Raphson First Order 법칙
        float lenSqTerm = 1.5f - (ow * ow + ox * ox + oy * oy + oz * oz) * 0.5f;
        out.w = ow * lenSqTerm;
        out.x = ox * lenSqTerm;
        out.y = oy * lenSqTerm;
        out.z = oz * lenSqTerm;
    }

    /**
     * 구형선형 interpolation 단순화
     * @param start 시작 쿼터니언
     * @param end 끝 쿼터니언
     * @param t 보간 값
     * @param out Quaternion
     */
    public static void slerpForSquad(Quaternion start, Quaternion end, float t,
                                     Quaternion out) {
        float cosTheta = start.x * end.x + start.y * end.y + start.z * end.z
                + start.w * end.w;

        // A dot product of magnitude 1 or more means the inputs are equal or opposite; acos would
        // return NaN beyond 1, so start is returned.
        if (Math.abs(cosTheta) >= 1.0f)
        {
            out.x = start.x;
            out.y = start.y;
            out.z = start.z;
            out.w = start.w;
            return;
        }

        // No sign flip is made here, so the path may take the longer arc; squad relies on this to
        // keep its control points continuous.
        float angle = (float)Math.acos(cosTheta);
        float sinTheta = (float)Math.sqrt(1.0f - cosTheta*cosTheta);
        // Very small sinTheta would make the coefficients blow up, so start is returned instead.
        if ( Math.abs(sinTheta) <= 0.00001f)
        {
            out.x = start.x;
            out.y = start.y;
            out.z = start.z;
            out.w = start.w;
            return;
        }
        float coef1 = (float)Math.sin((1.0f-t)*angle) / sinTheta;
        float coef2 = (float)Math.sin(t*angle) / sinTheta;
        out.x = start.x*coef1 + end.x*coef2;
        out.y = start.y*coef1 + end.y*coef2;
        out.z = start.z*coef1 + end.z*coef2;
        out.w = start.w*coef1 + end.w*coef2;
    }

    /**
     * squad interpolation
     * @param q0 q0
     * @param q1 q1
     * @param q2 q2
     * @param q3 q3
     * @param t 값
     * @param out Quaternion
     */
    public static void  squad(Quaternion q0, Quaternion q1, Quaternion q2,
                              Quaternion q3,
                              float t, Quaternion out) {
        Quaternion slerpP = new Quaternion(0F, 0F, 0F, 1F);
        Quaternion slerpQ = new Quaternion(0F, 0F, 0F, 1F);
        slerpForSquad( q0, q1, t, slerpP);
        slerpForSquad( q2, q3, t, slerpQ);
        // The weight 2t(1 - t) is 0 at both ends and peaks at 0.5 when t = 0.5, so the output
        // equals slerp(q0, q1) at t = 0 and t = 1.
        slerpForSquad(slerpP, slerpQ, 2.0f * t * (1.0f - t), out);
    }

    /**
     * 제로 쿼터니언
     * @return 제로 쿼터니온 클래스
     */
    public static Quaternion zero() {
        return ZERO;
    }

    /**
     * 오일러각을 계산
     * @param pitch
     * @param roll
     * @param yaw
     */
    public void computeEuler(float[] pitch, int pitcOffset, float[] roll, int rollOffset,
                             float[] yaw, int yawOffset) {
        // Inverts createFromEuler; at pitch near +/-90 degrees roll and yaw are no longer
        // separately determined.
        roll[rollOffset] = (float) Math.atan2(2.0f * (w * x + y * z), 1.0f - 2.0f * (x * x + y * y));

        // asin returns NaN if the argument drifts just beyond [-1, 1], which can happen for a
        // quaternion that is not exactly unit length.
        pitch[pitcOffset] = (float) Math.asin(2.0f * (w * y - z * x));

        yaw[yawOffset] = (float) Math.atan2(2.0f * (w * z + x * y), 1.0f - 2.0f * (y * y + z * z));
    }

    /**
     * 켤레
     */
    public void conjugate() {
        conjugate(this);
    }

    /**
     * 역변환
     */
    public boolean inverse() {
        return inverse(this);
    }

    /**
     * 현재 쿼터니언 클래스가 Indentity?
     * @return 쿼터니언 아이덴티티 판별 결과
     */
    public boolean isIdentity() {
        return (x == 0.0F && y == 0.0F && z == 0.0F && w == 1.0F);
    }

    /**
     * 현재 쿼터니언 클래스가 Zero?
     * @return 쿼터니언 제로 판별 결과
     */
    public boolean isZero() {
        return (x == 0.0F && y == 0.0F && z == 0.0F && w == 0.0F);
    }

    /**
     * 곱하기
     * @param src Source
     */
    public void multiply(Quaternion src) {
        multiply(this, src, this);
    }

    /**
     * 함수 정규화
     */
    public void normalize() {
        normalize(this);
    }

    /**
     * 함수 rotate
     * @param src Source
     * @param dst Destination
     */
    public void rotatePoint(Vector3 src, Vector3 dst) {
        Quaternion q = new Quaternion();
        Quaternion r = new Quaternion();
        q.x = src.x;
        q.y = src.y;
        q.z = src.z;
        q.w = 0.f;

        Quaternion tempConjugate = new Quaternion();
        // This fills tempConjugate with the conjugate of this quaternion; the argument is the
        // destination.
        conjugate(tempConjugate);

        // Computes this * p * conjugate(this); the point is stored as a pure quaternion with w =
        // 0, and the result is correct only for a unit quaternion.
        multiply(q, tempConjugate, r);
        // The right operand is read into locals in multiply before out is written, so r can be
        // both input and output.
        multiply(this, r, r);
        dst.set(r.x, r.y, r.z);
    }

    /**
     * 값 설정
     * @param newX newX
     * @param newY newY
     * @param newZ newZ
     * @param newW newW
     */
    public void set(float newX, float newY, float newZ, float newW) {
        x = newX;
        y = newY;
        z = newZ;
        w = newW;
    }

    /**
     * 아이덴티티로 설정
     */
    public void setIdentity() {
        x = 0F;
        y = 0F;
        z = 0F;
        w = 1F;
    }

    /**
     * 축값(3개의 축)와 각도를 얻어오는 함수
     * @param dst 축값객체
     * @return 각도(라디안)
     */
    public float toAxisAngle(Vector3 dst) {
        Quaternion r = new Quaternion(x, y, z, w);
        // The copy is normalized so the receiver is unchanged and acos receives a w inside [-1,
        // 1].
        r.normalize();
        if(dst != null) {
            dst.x = r.x;
            dst.y = r.y;
            dst.z = r.z;
            dst.normalize();
        }
        // For the identity, w = 1 gives angle 0 and the axis (0, 0, 0) cannot be normalized into a
        // direction.
        return (float) Math.acos(r.w) * 2.f;
    }

    /**
     * 쿼터니온 곱하기
     * @param left Quaternion
     * @param right Quaternion
     * @param out 계산결과 Quaternion 객체
     */
    public static void multiply(Quaternion left, Quaternion right, Quaternion out) {

        // All inputs are copied before any output is written, so out may alias left or right.
        final float lx = left.x, ly = left.y, lz = left.z, lw = left.w;
        final float rx = right.x, ry = right.y, rz = right.z, rw = right.w;

        out.x = (lw * rx) + (lx * rw) + (ly * rz) - (lz * ry);
        out.y = (lw * ry) - (lx * rz) + (ly * rw) + (lz * rx);
        out.z = (lw * rz) + (lx * ry) - (ly * rx) + (lz * rw);
        out.w = (lw * rw) - (lx * rx) - (ly * ry) - (lz * rz);
    }

    /**
     * 켤레값 계산
     * @param src Source
     */
    public void conjugate(Quaternion src) {
        // The argument receives the result; this quaternion is not changed unless src is this.
        src.x = -x;
        src.y = -y;
        src.z = -z;
        src.w = w;
    }

    /**
     * 역변환
     * @param src Source
     * @return 역변환 결과 true/false
     */
    public boolean inverse(Quaternion src) {
        float l = x*x + y*y + z*z + w*w;
        // A unit quaternion's inverse is its conjugate, so the division is skipped.
        if(l == 1.0f)
        {
            src.x = -x;
            src.y = -y;
            src.z = -z;
            src.w = w;
            return true;
        }
        // A near-zero length has no usable inverse; src is left unmodified and false is returned.
        if(l < 1e-6)
        {
            return false;
        }
        float invl = 1.0f / l;

        // The inverse is the conjugate divided by the squared length, not the length.
        src.x = -x * invl;
        src.y = -y * invl;
        src.z = -z * invl;
        src.w = w * invl;
        return true;
    }

    /**
     * 정규화
     * @param dst 정규화할 Quaternion
     */
    public void normalize(Quaternion dst) {

        // The copy comes first because the scaling below works on dst's fields.
        if(this != dst)
        {
            dst.x = this.x;
            dst.y = this.y;
            dst.z = this.z;
            dst.w = this.w;
        }

        float l = x*x + y*y + z*z + w*w;
        if(l == 1.0f)
            return;
        l = (float)Math.sqrt(l);
        // A near-zero quaternion is copied unchanged rather than divided by almost zero.
        if(l < 1e-6)
        {
            return;
        }
        l = 1.0f / l;

        dst.x *= l;
        dst.y *= l;
        dst.z *= l;
        dst.w *= l;
    }

    /**
     * 매개변수로부터 쿼터니온 수식의 정비
     * @param floatArray
     */
    public void set(float[] floatArray) {
        if(floatArray.length != 4)
        {
            throw new IllegalArgumentException("The length of float array MUST be 4");
        }
        x = floatArray[0];
        y = floatArray[1];
        z = floatArray[2];
        w = floatArray[3];
    }

    /**
     * 매개변수로부터 쿼터니온 수식의 정비
     * @param nm 매개변수 쿼터니온 객체
     */
    public void set(Quaternion nm) {
        x = nm.x;
        y = nm.y;
        z = nm.z;
        w = nm.w;
    }

    /**
     * 매개변수로부터 쿼터니온을 계산하고 현재 클래스 쿼터니온 설정
     * @param matrix 회전 행렬
     */
    public void set(Matrix matrix) {
        createFromRotationMatrix(matrix,
                this);
    }

    /**
     * 매개변수로부터 쿼터니온을 계산하고 현재 클래스 쿼터니온 설정
     * @param axis 축(3개의 축)
     * @param angle 각도
     */
    public void set(Vector3 axis, float angle) {
        createFromAxisAngle(axis, angle, this);
    }
}
