package com.naver.logrider.android.monitor;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

public class LogMonitorUtils {

    /**
     * Truncates toward zero, for example 10 dp at density 2.75 gives 27 px.
     */
    public static int dpToPx(DisplayMetrics metrics, double dp) {
        return (int) (dp * metrics.density);
    }

    /**
     * TYPE_APPLICATION_OVERLAY is the type allowed from O on; older releases use
     * TYPE_SYSTEM_ERROR.
     */
    public static int getOverlayWindowType() {
        return ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ) ?
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY :
                WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
    }

    /**
     * Matches by substring of the class name, so a simple name also matches any running service
     * whose class name contains it.
     */
    public static boolean isServiceRunning(Context context, String serviceName) {
        ActivityManager mgr;
        mgr = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningServiceInfo runningService : mgr.getRunningServices(Integer.MAX_VALUE)) {
            String className = runningService.service.getClassName();
            if (className != null && className.contains(serviceName)) {
                return true;
            }
        }
        return false;
    }

    public static class ColorfulLogMaker {

        private static final List<String> COLORS;

        private StringBuffer buffer = new StringBuffer();
        private SpannableStringBuilder output = new SpannableStringBuilder();

        static {
            COLORS = new ArrayList<>();
            COLORS.add("#d60c49");
            COLORS.add("#cc6c12");
            COLORS.add("#117029");
            COLORS.add("#4286f4");
            COLORS.add("#4e2cb7");
            COLORS.add("#771b82");
        }

        /**
         * Cycles through the six colors, for example index 7 uses the second color.
         */
        private int getColor(int index) {
            int size = COLORS.size();
            String colorKey = COLORS.get(index % size);
            return Color.parseColor(colorKey);
        }

        /**
         * Numbers entries from one, for example index 0 and "x" give "1) x" followed by a blank
         * line.
         */
        private String formatEntry(int index, String value) {
            buffer.setLength(0);
            buffer.append(index + 1);
            buffer.append(") ");

            buffer.append(value);

            buffer.append("\n\n");
            return buffer.toString();
        }

        /**
         * Reuses and returns the same builder each call, so callers must not keep the result
         * across calls; synchronized guards the shared buffers.
         */
        public synchronized SpannableStringBuilder colorize(List<String> logs) {
            output.clear();

            int i = 0;
            for (String line : logs) {
                line = formatEntry(i, line);

                SpannableString spanString = new SpannableString(line);

                ForegroundColorSpan span = new ForegroundColorSpan(getColor(i++));
                spanString.setSpan(span, 0, line.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                output.append(spanString);
            }
            return output;
        }
    }
}
