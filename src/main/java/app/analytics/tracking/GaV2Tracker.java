package app.analytics.tracking;

import com.naver.vapp.shared.analytics.google.GAv2;
import com.naver.vapp.shared.util.ObjectUtils;

import io.reactivex.functions.Predicate;

public final class GaV2Tracker {
    /**
     * Same rule as GaTracker.enumName: enum constants become lowercase names and everything else
     * becomes null.
     */
    public static String enumName(Object value) {
        return (value instanceof Enum) ? ((Enum) value).name().toLowerCase() : null;
    }

    public static boolean isCurrentScreen(String screenName) {
        return ObjectUtils.objectsEqual(screenName, getCurrentScreenName());
    }

    public static String getCurrentScreenName() {
        return GAv2.Manager.getCurrentScreenName();
    }

    public static void logScreenEvent(String screenName) {
        getScreen()
            .trackScreen(screenName);
    }

    public static void sendScreen(String screenName) {
        GAv2.Manager.popScreen3(screenName);
    }

    /**
     * Exceptions from the lookup, the predicate or the send are swallowed so tracking cannot break
     * the caller.
     */
    public static void sendCurrentScreenIf(Predicate<String> condition) {
        try {
            String screenName = getCurrentScreenName();
            if (condition.test(screenName)) {
                sendScreen(screenName);
            }
        } catch (Exception ignored) {}
    }

    public static void setProperty(String screenName) {
        GAv2.Manager.removeScreen3(screenName);
    }

    public static GAv2.Screen getScreen() {
        return GAv2.Manager
            .getScreen();
    }

    public static GAv2.Event getEvent() {
        return GAv2.Manager
            .getEvent();
    }

    /**
     * Sends only when the name differs from the current GAv2 screen, which avoids repeated events
     * for the same screen.
     */
    public static void logScreenEventIfChanged(String screenName) {
        if (!isCurrentScreen(screenName)) {
            logScreenEvent(screenName);
        }
    }

    public static String toStringValue(Object value) {
        return (value instanceof String) ? (String) value
                : enumName(value);
    }

    /**
     * Only -1 has a name here; every other index gives "UNKNOWN#" plus the index, e.g.
     * "UNKNOWN#5".
     */
    public static String dimensionName(int index) {
        switch (index) {
            case -1: return "UNDEFINED";

            default: return "UNKNOWN#" + index;
        }
    }
}
