/*
 * Builds a text list of every display the DisplayManager reports, one line per display, with its
 * real pixel size and density from getRealMetrics.
 */
package com.navercorp.nelo2.android.util;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.util.DisplayMetrics;
import android.view.Display;

/**
 * Describes the device's displays for crash reports.
 */
public class DisplayUtil {

    private DisplayUtil() {
    }

    /** One line per display: id, name, size in pixels and density. */
    public static String collectDisplays(Context context) {
        StringBuilder builder = new StringBuilder();
        DisplayManager manager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        // Without the display service the result is an empty string rather than a failure.
        if (manager == null) {
            return "";
        }
        for (Display display : manager.getDisplays()) {
            DisplayMetrics metrics = new DisplayMetrics();
            display.getRealMetrics(metrics);
            // For display id 0 at 1080x2340 and density 2.75, the line reads "0.NAME
            // size=1080x2340 density=2.75", where NAME is the display's name.
            builder.append(display.getDisplayId()).append('.')
                    .append(display.getName())
                    .append(" size=").append(metrics.widthPixels).append('x').append(metrics.heightPixels)
                    .append(" density=").append(metrics.density)
                    .append('\n');
        }
        return builder.toString();
    }
}
