package com.navercorp.vtech.broadcast.record.filter.arfilter.particle.property;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 파티클 모션 관련한 범위, 속성값을 저장하는 클래스
 */
public class ParticleProperties {

    /**
     * 선형이동 속성값을 저장하는 클래스
     */
    public static class StrengthRange {
        /**
         * Both bounds come from strengthMin and strengthMax in the JSON.
         */
        public int min, max;

        public StrengthRange(JSONObject strengthRange) throws JSONException {
            min = strengthRange.getInt("strengthMin");
            max = strengthRange.getInt("strengthMax");
        }

        /**
         * Gives an integer in [min, max) because the cast truncates. max itself is reached only
         * when min == max. For example, min 2 and max 5 give 2, 3 or 4.
         */
        public int randomValue() {
            return min + (int) ((max - min) * Math.random());
        }
    }

    /**
     * 곡선이동 속성값을 저장하는 클래스
     */
    public static class MotionRange {
        private int angularVelocityMin, angularVelocityMax;
        private int radiusMin, radiusMax;

        public MotionRange(JSONObject circularMoveObj) throws JSONException {
            angularVelocityMin = circularMoveObj.getInt("angularVelocityMin");
            angularVelocityMax = circularMoveObj.getInt("angularVelocityMax");
            radiusMin = circularMoveObj.getInt("radiusMin");
            radiusMax = circularMoveObj.getInt("radiusMax");
        }

        /**
         * Gives an integer in [min, max), truncated toward zero. Equal bounds always give that
         * bound.
         */
        public int randomAngularVelocity() {
            return angularVelocityMin + (int) ((angularVelocityMax - angularVelocityMin) * Math.random());
        }

        /**
         * Uses the same half-open integer range as randomAngularVelocity.
         */
        public int randomRadius() {
            return radiusMin + (int) ((radiusMax - radiusMin) * Math.random());
        }
    }
}
