package com.naver.zentemex.badlogic.gdx.math;

import java.util.Random;

public final class MathUtils {

    public static final float ZERO_TOLERANCE = 0.000000001f;
    public static final float EPSILON = 0.000001f;
    public static final float PI = 3.1415927f;
    public static final float PI2 = PI * 2;
    public static final float E = 2.7182817f;
    private static final int SIN_BITS = 14;
    /**
     * SIN_MASK is 16383 and SIN_SIZE is 16384. Masking an index with it wraps negative and
     * out-of-range angles onto the table.
     */
    private static final int SIN_MASK = ~(-1 << SIN_BITS);
    private static final int SIN_SIZE = SIN_MASK + 1;
    private static final float TWO_PI = PI * 2;
    private static final float FULL_DEGREES = 360f;
    private static final float SIN_SCALE_RAD = SIN_SIZE / (TWO_PI);
    private static final float SIN_SCALE_DEG = SIN_SIZE / FULL_DEGREES;
    public static final float RAD_TO_DEG = FULL_DEGREES / (PI * 2);
    public static final float DEG_PER_RAD = FULL_DEGREES / (PI * 2);
    public static final float DEG_TO_RAD = (PI * 2) / FULL_DEGREES;
    public static final float DEG_TO_RAD_ALT = (float) Math.PI / 180.0f;
    private static final int SIN_TABLE_LENGTH = 16384;
    private static final double SIN_SIZE_DOUBLE = 16384;
    private static final double ROUND_DOWN_BIAS = 0.9999999;
    private static final double FLOOR_BIAS = 16384.999999999996;
    private static final double ROUND_BIAS = 16384.5;

    public static class Sin {

        public static final float[] TABLE = new float[SIN_SIZE];

        static {
            for (int i = 0; i < SIN_SIZE; ++i) {
                // Each entry samples the middle of its bucket (i + 0.5), so truncating an angle to
                // a bucket index lands near the sample point.
                TABLE[i] = (float) Math.sin((i + 0.5f) / SIN_SIZE * (2f * PI));
            }

            // Entries for 0, 90, 180 and 270 degrees are overwritten with exact values. For
            // example, 90 degrees maps to index 4096, so sinDeg(90) returns exactly the float sine
            // of 90 degrees.
            for (int i = 0; i < 360; i += 90) {
                TABLE[(int) (i * SIN_SCALE_DEG) & SIN_MASK] = (float) Math.sin(i * DEG_TO_RAD_ALT);
            }
        }

        private Sin() {
        }
    }

    public static Random random = new Random();

    public static int randomIntUpTo(int range) {
        // Both bounds are inclusive, and range must be non-negative.
        return random.nextInt(range + 1);
    }

    public static int randomIntBetween(int start, int end) {
        return start + random.nextInt(end - start + 1);
    }

    public static long randomLongBelow(long range) {
        // nextDouble() is below 1, so the result stays under range.
        return (long) (random.nextDouble() * range);
    }

    public static long randomLongBetween(long start, long end) {
        return start + (long) (random.nextDouble() * (end - start));
    }

    public static boolean randomBoolean() {
        return random.nextBoolean();
    }

    public static boolean randomChance(float chance) {
        return randomFloat() < chance;
    }

    public static int randomSign() {
        // nextInt() >> 31 is 0 or -1, and OR with 1 turns that into 1 or -1.
        return (random.nextInt() >> 31) | 1;
    }

    public static float randomSymmetric() {
        // The difference of two uniform floats is triangular on (-1, 1) and peaks at 0.
        return random.nextFloat() - random.nextFloat();
    }

    public static float randomSymmetricTo(float max) {
        return (random.nextFloat() - random.nextFloat()) * max;
    }

    public static float randomTriangular(float start, float end) {
        return randomTriangular(start, end, (start + end) * 0.5f);
    }

    public static float randomTriangular(float start, float end, float mode) {
        float f = random.nextFloat();
        float d = (end - start);
        float c = (mode - start);
        // Inverse CDF of the triangular distribution. f at or below c/d falls on the rising side
        // between start and mode.
        if (f <= c / d) return start + (float) Math.sqrt(f * d * c);
        return end - (float) Math.sqrt((1 - f) * d * (end - mode));
    }

    public static float sinRad(float rad) {
        // Precision is one table step, 2π/16384 rad.
        return Sin.TABLE[(int) (rad * SIN_SCALE_RAD) & SIN_MASK];
    }

    public static float sinDeg(float deg) {
        return Sin.TABLE[(int) (deg * SIN_SCALE_DEG) & SIN_MASK];
    }

    public static float atan2(float y, float x) {
        if (x == 0f) {
            if (y > 0f) return PI / 2;
            if (y == 0f) return 0f;
            return -(PI / 2);
        }

        final float atan, z = y / x;

        if (Math.abs(z) < 1f) {
            atan = z / (1f + 0.28f * z * z);
            // z only gives the angle within a half-plane, so for x < 0 the result is shifted by ±π
            // into the correct quadrant.
            if (x < 0f) return atan + (y < 0f ? -PI : PI);
            return atan;
        } else {
            atan = (PI / 2) - z / (z * z + 0.28f);
            return y < 0f ? atan - PI : atan;
        }
    }

    public static float cosRad(float rad) {
        // Uses cos(x) = sin(x + π/2) to reuse the sine table.
        return Sin.TABLE[(int) ((rad + (PI / 2)) * SIN_SCALE_RAD) & SIN_MASK];
    }

    public static float cosDeg(float deg) {
        return Sin.TABLE[(int) ((deg + 90) * SIN_SCALE_DEG) & SIN_MASK];
    }

    public static boolean isEqual(float a, float b) {
        return Math.abs(a - b) <= EPSILON;
    }

    public static boolean isEqual(float a, float b, float tolerance) {
        return Math.abs(a - b) <= tolerance;
    }

    public static boolean isZero(float value) {
        return Math.abs(value) <= EPSILON;
    }

    public static boolean isZero(float value, float tolerance) {
        return Math.abs(value) <= tolerance;
    }

    public static float log(float base, float value) {
        return (float) (Math.log(value) / Math.log(base));
    }

    public static float log2(float value) {
        return log(2, value);
    }

    public static float randomFloat() {
        return random.nextFloat();
    }

    public static float randomFloatTo(float range) {
        return random.nextFloat() * range;
    }

    public static float randomFloatBetween(float start, float end) {
        return start + random.nextFloat() * (end - start);
    }

    public static int round(float value) {
        // The 16384.5 bias makes the sum positive, so the cast floors it. This holds for values
        // above -16384.5. Example: -2.5 gives 16382 - 16384 = -2, and 2.5 gives 3.
        return (int) (value + ROUND_BIAS) - (int) ROUND_BIAS;
    }

    public static int roundPositive(float value) {
        // Correct only for non-negative input. -1.7 gives -1.
        return (int) (value + 0.5f);
    }

    public static int ceil(float value) {
        // Example: 1.2 gives 16384 - 16382 = 2, and -1.2 gives 16384 - 16385 = -1. Valid while
        // 16384 - value stays positive.
        return SIN_SIZE - (int) (SIN_SIZE_DOUBLE - value);
    }

    public static int ceilPositive(float value) {
        // Only for non-negative input.
        return (int) (value + ROUND_DOWN_BIAS);
    }

    public static double clampDouble(double value, double min, double max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }

    public static float clamp(float value, float min, float max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }

    public static int clamp(int value, int min, int max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }

    public static long clamp(long value, long min, long max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }

    public static short clamp(short value, short min, short max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }

    /**
     * Example: -1.5 becomes 16382.5, which truncates to 16382 and returns -2.
     */
    public static int floor(float value) {
        // shifting into the positive range makes the cast round down for values above -16384
        return (int) (value + SIN_SIZE_DOUBLE) - SIN_SIZE;
    }

    public static int truncate(float value) {
        return (int) value;
    }

    public static boolean isPowerOfTwo(int value) {
        // Zero is excluded explicitly because 0 & -1 is also 0.
        return value != 0 && (value & value - 1) == 0;
    }

    public static float lerp(float fromValue, float toValue, float progress) {
        return fromValue + (toValue - fromValue) * progress;
    }

    public static float lerpAngleRad(float fromRadians, float toRadians, float progress) {
        float delta =
                ((toRadians - fromRadians + PI2 + PI) % PI2) - PI;
        return (fromRadians + delta * progress + PI2) % PI2;
    }

    public static float lerpAngleDeg(float fromDegrees, float toDegrees, float progress) {
        // Example: from 350 to 10 gives (200 % 360) - 180 = 20. At progress 1 the result is 730 %
        // 360 = 10.
        float delta = ((toDegrees - fromDegrees + 360 + 180) % 360) - 180;
        return (fromDegrees + delta * progress + 360) % 360;
    }

    public static int nextPowerOfTwo(int value) {
        if (value == 0) {
            return 1;
        }
        // Decrementing first makes exact powers map to themselves. Example: 5 becomes 4, smears to
        // 7, and returns 8. 8 returns 8. The result fits an int only for inputs up to 2^30.
        value--;
        value |= value >> 1;
        value |= value >> 2;
        value |= value >> 4;
        value |= value >> 8;
        value |= value >> 16;
        return value + 1;
    }
}
