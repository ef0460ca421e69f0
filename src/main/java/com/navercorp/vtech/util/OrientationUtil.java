package com.navercorp.vtech.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.Surface;
import android.view.WindowManager;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * It defines the screen rotation of the display, user specific activity and device.<br>
 * And provides its value that fit the screen.
 */
public class OrientationUtil {
    public static final int ORIENTATION_DEGREE_0 = 0;
    public static final int ORIENTATION_DEGREE_90 = 90;
    public static final int ORIENTATION_DEGREE_180 = 180;
    public static final int ORIENTATION_DEGREE_270 = 270;

    private static AtomicInteger userRotationAngle = new AtomicInteger();

    private static int getWindowRotation(final Context context) {
        return ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
    }

    public static int getActivityRotationAngle(Context context) {
        // Only an Activity has a requested orientation, so any other Context throws.
        if (context instanceof Activity == false) {
            throw new IllegalArgumentException("Context is not activity");
        }
        
        int ret = 0;
        int orientation = ((Activity)context).getRequestedOrientation();

        switch (orientation) {
            // For sensor or user modes the angle comes from the current configuration. Portrait
            // gives 0 and landscape gives 90. Anything else, such as undefined, gives 270.
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR:
            case ActivityInfo.SCREEN_ORIENTATION_USER:
                if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    ret = ORIENTATION_DEGREE_0;
                } else if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    ret = ORIENTATION_DEGREE_90;
                } else {
                    ret = ORIENTATION_DEGREE_270;
                }
                break;
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
            // The literal 11 is used in place of the named constant. It maps to 90 like the other
            // landscape modes.
            case 11/*ActivityInfo.SCREEN_ORIENTATION_FULL_USER*/:
                ret = ORIENTATION_DEGREE_90;
                break;
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
                ret = ORIENTATION_DEGREE_180;
                break;
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                ret = ORIENTATION_DEGREE_270;
                break;
            // Unspecified, plain portrait and any other mode give 0.
            default:
                ret = ORIENTATION_DEGREE_0;
                break;
        }
        return ret;
    }

    public static int getDisplayRotationAngle(final Context context) {
        int ret = 0;

        int rotation = getWindowRotation(context);

        // An unknown rotation value leaves ret at 0.
        switch (rotation) {
            case Surface.ROTATION_0:
                ret = ORIENTATION_DEGREE_0;
                break;
            case Surface.ROTATION_90:
                ret = ORIENTATION_DEGREE_90;
                break;
            case Surface.ROTATION_180:
                ret = ORIENTATION_DEGREE_180;
                break;
            case Surface.ROTATION_270:
                ret = ORIENTATION_DEGREE_270;
                break;
        }
        return ret;
    }

    /**
     * Wraps any angle into [0, 360), because Java's % keeps the sign of the dividend. For example,
     * -90 % 360 is -90, and adding 360 gives 270.
     */
    public static int getNormalizedOrientation(final int angle) {
        int ret = angle % 360;
        ret = (ret < 0) ? (ret + 360) : ret;

        return ret;
    }

    public static int getUserRotationAngle() {
        return userRotationAngle.get();
    }
    
    public static boolean isValidRotationAngle(int _angle) {
        if(_angle != 0 && _angle != 90 && _angle != 180 && _angle != 270)
            return false;
        else
            return true;
    }

    /**
     * Returns true only when the stored angle actually changed. The value is not checked against
     * isValidRotationAngle.
     */
    public static boolean updateUserRotationAngle(final int angle) {
        return userRotationAngle.getAndSet(angle) != angle;
    }

    public static float getNormalizedOrientation(final float angle) {
        float ret = angle % 360.0f;
        ret = (ret < 0) ? (ret + 360.0f) : ret;

        return ret;
    }
}
