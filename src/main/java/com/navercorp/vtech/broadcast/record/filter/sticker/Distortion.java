package com.navercorp.vtech.broadcast.record.filter.sticker;

import java.util.HashMap;
import java.util.Map;

/**
 * One face distortion read by DistortionRenderer; the defaults give a bulge around the LEFT_EYE
 * point.
 */
public class Distortion {
    public enum DistortionType {
        bulge("bulge", 1),
        shift("shift", 2);

        private static final Map<String, DistortionType> BY_NAME = new HashMap();

        static {
            for (final DistortionType v : DistortionType.values()) {
                BY_NAME.put(v.getTypeName(), v);
            }
        }

        private final String typeName;
        /**
         * The integer sent to the shader's types uniform: 1 bulges and 2 shifts, while 0 marks an
         * unused slot.
         */
        private int value;

        DistortionType(String typeInfo, int value) {
            this.typeName = typeInfo;
            this.value = value;
        }

        public String getTypeName() {
            return typeName;
        }

        public int getValue() {
            return value;
        }

        public boolean isBulge() {
            return (this == bulge);
        }

        /**
         * Returns null for unknown names, with no fallback.
         */
        public static DistortionType fromName(String typeName) {
            return BY_NAME.get(typeName);
        }
    }

    private float scale = 8.901345f;
    private float offsetX = 0.f;
    /**
     * Offsets are multiples of the radius; the renderer multiplies them by the scaled radius
     * before rotating them by the face angle.
     */
    private float offsetY = -0.2298851f;
    private FaceLandmark landmark = FaceLandmark.LEFT_EYE;
    private float radiusX = 1.473214f;
    private float radiusY = 1.473214f;
    /**
     * Degrees; the renderer adds the face angle and converts to radians.
     */
    private int angle = 0;
    private DistortionType distortionType = DistortionType.bulge;

    /**
     * Edges for the shader's smoothstep: a bulge feeds in its strength, a shift feeds in its
     * falloff.
     */
    private float min = 0.0f;
    private float max = 1.0f;

    public Distortion(){}

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    public void setRadiusX(float radiusX) {
        this.radiusX = radiusX;
    }

    public void setRadiusY(float radiusY) {
        this.radiusY = radiusY;
    }

    public void setMin(float min) {
        this.min = min;
    }

    public void setMax(float max) {
        this.max = max;
    }

    public DistortionType getDistortionType() {
        return distortionType;
    }

    public float getMin() {
        return min;
    }

    public float getMax() {
        return max;
    }

    public void setLandmark(FaceLandmark type) {
        this.landmark = type;
    }

    public void setDistortionType(DistortionType type) {
        this.distortionType = type;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public FaceLandmark getLandmark() {
        return landmark;
    }

    public float getRadiusX() {
        return radiusX;
    }

    public float getRadiusY() {
        return radiusY;
    }

    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public float getScale() {
        return scale;
    }
}
