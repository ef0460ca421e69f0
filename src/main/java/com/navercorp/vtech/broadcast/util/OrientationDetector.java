package com.navercorp.vtech.broadcast.util;

import android.hardware.Sensor;
import android.hardware.SensorEvent;

/**
 * The rotation is held in a static field, so every instance shares it, and creating a new detector
 * resets it to Deg90.
 */
public class OrientationDetector {
    private static ScreenRotation currentRotation;

    public enum ScreenRotation {
        /**
         * The constructor argument is a quarter-turn index from 0 to 3, not degrees, despite the
         * field name.
         */
        Deg0(0), Deg90(1), Deg180(2), Deg270(3);

        private int degrees = 0;

        ScreenRotation(int degrees) {
            this.degrees = degrees;
        }

        public int getDegrees() {
            return degrees;
        }
    }

    public OrientationDetector() {
        currentRotation = ScreenRotation.Deg90;
    }

    public void updateRotation(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];

            // Readings with both axes at or below 3.0 leave the last rotation unchanged, so a
            // device lying flat keeps its previous orientation.
            float absThreshold = 3.0f;

            if (Math.abs(x) > absThreshold || Math.abs(y) > absThreshold) {
                // The axis with the larger magnitude wins. When x and y are exactly equal in
                // magnitude, the y branch is taken.
                if (Math.abs(x) > Math.abs(y)) {
                    if (x > 0) {
                        currentRotation = ScreenRotation.Deg0;
                    } else {
                        currentRotation = ScreenRotation.Deg180;
                    }
                } else {
                    if (y > 0) {
                        currentRotation = ScreenRotation.Deg90;
                    } else {
                        currentRotation = ScreenRotation.Deg270;
                    }
                }
            }
        }
    }

    public int getRotationDegrees() {
        return currentRotation.getDegrees();
    }
}
