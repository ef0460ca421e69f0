package app.autoplay;

import android.view.View;

import com.naver.support.autoplay.AutoPlay;

/**
 * Defaults that ignore the strategy argument: autoplay is off, the delay is 250 ms, sound is
 * unmuted, and volume is full at 1.0.
 */
public final class AutoPlayStrategyDefaults {
    public static boolean isAutoPlayEnabledByDefault(AutoPlay.Strategy strategy) {
        return false;
    }

    public static long getDelayMillisByDefault(AutoPlay.Strategy strategy) {
        return 250L;
    }

    public static boolean isMutedByDefault(AutoPlay.Strategy strategy) {
        return false;
    }

    public static float getVolumeByDefault(AutoPlay.Strategy strategy) {
        return 1f;
    }

    /**
     * Does nothing when the filter changes.
     */
    public static void onFilterChanged(AutoPlay.Strategy strategy,
                                       View view,
                                       AutoPlay.Filter filter) {
    }
}
