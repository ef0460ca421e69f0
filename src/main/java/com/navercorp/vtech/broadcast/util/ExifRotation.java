package com.navercorp.vtech.broadcast.util;

/**
 * Rotation degree paired with an orientation code.
 */
public enum ExifRotation {
    /**
     * The second value is an orientation code that no method shown here reads. Only degree is used
     * for lookup.
     */
    R0(0, 1),
    R90(90, 0),
    R180(180, 9),
    R270(270, 8),
    UNKNOWN(-1, -1);

    private int degree;
    private int orientation;

    ExifRotation(int degree, int orientation) {
        this.degree = degree;
        this.orientation = orientation;
    }

    public int getDegree() {
        return degree;
    }

    /**
     * Exact match only. Values such as -90 or 450 are not normalized and give UNKNOWN.
     */
    public static ExifRotation fromDegree(int degree) {
        for (ExifRotation value : ExifRotation.values()) {
            if (value.getDegree() == degree) {
                return value;
            }
        }
        return ExifRotation.UNKNOWN;
    }
}
