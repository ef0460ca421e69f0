package com.naver.vapp.shared.analytics.google;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.naver.vapp.shared.R;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.VAppPolicy;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.util.ListUtils;
import com.naver.vapp.shared.util.ObjectUtils;
import com.naver.vapp.shared.util.VersionUtil;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Enum singleton that owns the single Tracker and a stack of screens whose top is reported as the
 * current screen.
 */
public enum GAClientManager {
    INSTANCE;

    private static final String TAG = "GAClientManager";

    private static final String GA_APP_NAME = "GlobalV_Android";
    // screenName 스택 관리자
    private final LinkedList<Screen> screenStack = new LinkedList<>();
    private Tracker tracker = null;

    public void init(Application application) {
        try {
            // The null check is outside the lock and is not repeated inside it, so concurrent
            // first calls can each create a tracker. Any failure is logged and leaves tracker
            // null; every send is then silently dropped.
            if (tracker == null) {
                synchronized (this) {
                    GoogleAnalytics googleAnalyticsInstance = GoogleAnalytics.getInstance(application);
                    googleAnalyticsInstance.setDryRun(false);
                    // Queued hits are dispatched every 5 seconds.
                    googleAnalyticsInstance.setLocalDispatchPeriod(5);
                    googleAnalyticsInstance.enableAutoActivityReports(application);
                    if (V.Config.isProduction()) {
                        tracker = googleAnalyticsInstance.newTracker(R.xml.tracker_production);
                    } else {
                        tracker = googleAnalyticsInstance.newTracker(R.xml.tracker_beta);
                    }
                    tracker.enableExceptionReporting(false);
                    tracker.enableAdvertisingIdCollection(true);
                    // Screen views are sent only through the stack below, so automatic activity
                    // tracking stays off to avoid duplicates.
                    tracker.enableAutoActivityTracking(false);
                    tracker.setAppVersion(VersionUtil.getVersionName());
                    tracker.setAppName(GA_APP_NAME);
                    tracker.set("&cu", "KRW");
                }
            }
        } catch (Exception e) {
            LogManager.d(TAG, "Google Analytics Initialization failed");
        }
    }

    private void sendImpl(@NonNull Map<String, String> map) {
        Tracker tracker = this.tracker;
        if (tracker != null) {
            tracker.send(map);
        }
    }

    private void sendScreen(Screen screen) {
        if (screen == null) {
            return;
        }
        LogManager.debug(TAG, "Screen: " + screen.name);
        // The hit is dropped if init did not create a tracker.
        // screen.customDimensions and customMetrics are iterated directly and must not be null.
        Tracker tracker = this.tracker;
        if (tracker == null) {
            return;
        }
        tracker.setScreenName(screen.name);
        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
        for (CustomDimension d : screen.customDimensions) {
            builder.setCustomDimension(d.index, d.value);
        }
        for (CustomMetric metric : screen.customMetrics) {
            builder.setCustomMetric(metric.index, metric.value);
        }
        sendImpl(builder.build());
    }

    // client ID
    public String getGAClientId() {
        Tracker tracker = this.tracker;
        if (tracker == null) {
            return null;
        }
        String id = null;
        try {
            id = tracker.get("&cid");
        } catch (Exception e) {
            LogManager.e(TAG, "GAClinet getCidError" + e.getMessage(), e);
        }
        return id;
    }

    public void sendEvent(@NonNull Map<String, String> map) {
        sendImpl(map);
    }

    public String getLastScreenName() {
        String name = "unknown";
        try {
            // Reads the screen name the tracker last set; if the read throws, "unknown" is kept.
            name = tracker.get("&cd");
        } catch (Exception e) {
            // keep the fallback name
        }
        return name;
    }

    public Tracker getTracker() {
        return tracker;
    }

    public boolean isTop(String name) {
        return ObjectUtils.objectsEqual(name, top());
    }

    public String top() {
        // The lock is the class object, not the instance, so every method touching screenStack has
        // to lock on the same object.
        synchronized (GAClientManager.class) { // 아래 코드가 싱크로가 되어야 한다.
            Screen screen = screenStack.peek();
            if (screen != null) {
                return screen.name;
            }
        }
        return null;
    }

    public void popScreen() {
        popScreen(null);
    }

    public void popScreen(String name) {
        synchronized (GAClientManager.class) { // 아래 코드가 싱크로가 되어야 한다.
            if (screenStack.isEmpty()) {
                LogManager.error(TAG, "popScreen error: empty stack! '" + name + "'");
                return;
            }
            if (name == null) {
                Screen screen = screenStack.pop();
                LogManager.debug(TAG, "popScreen(null) pop! " + screen.name);
            } else {
                // Finds the first match from the top of the stack. A match below the top is still
                // removed after an error is logged; no match returns without resending.
                int index = ListUtils.indexOfFirst(screenStack, screen -> screen.name.equals(name));
                if (index != 0) {
                    LogManager.error(TAG, "popScreen(" + name + ") index should be 0 but " + index);
                    if (index < 0) {
                        return;
                    }
                    screenStack.remove(index);
                    LogManager.debug(TAG, "popScreen(" + name + ") pop!");
                } else { // == 0
                    screenStack.remove(index);
                    LogManager.debug(TAG, "popScreen(" + name + ") pop!");
                }
            }
            // Resends the new top so reporting returns to the screen now visible; an emptied stack
            // sends nothing.
            Screen screen = screenStack.peek();
            if (screen == null) {
                return;
            }
            LogManager.debug(TAG, "popScreen(" + name + ") top changed to " + screen.name);
            sendScreen(screen);
        }
    }

    public boolean removeScreen(String name) {
        synchronized (GAClientManager.class) { // 아래 코드가 싱크로가 되어야 한다.
            int index = ListUtils.indexOfFirst(screenStack, screen -> screen.name.equals(name));
            if (index >= 0) {
                screenStack.remove(index);
                LogManager.debug(TAG, "removeScreen(" + name + ") removed!");
                return true;
            }
        }
        return false;
    }

    public void sendScreen(String name, Map<String, String> dimensions) {
        if (name == null) {
            return;
        }
        // Sets the screen name without touching the stack. A null dimensions argument sends an
        // empty map. The hit is dropped if init did not create a tracker.
        Tracker tracker = this.tracker;
        if (tracker == null) {
            return;
        }
        tracker.setScreenName(name);
        // ignore dimension if your screen doesn't need that.
        if (dimensions == null) {
            dimensions = Collections.emptyMap();
        }
        sendImpl(new HitBuilders.ScreenViewBuilder().setAll(dimensions).build());
    }

    public void pushScreen(Screen screen) {
        if (screen == null) {
            return;
        }
        // The hit is sent before the push and outside the lock, so concurrent pushes may report in
        // a different order than the stack holds them.
        sendScreen(screen);
        synchronized (GAClientManager.class) { // 아래 코드가 싱크로가 되어야 한다.
            screenStack.push(screen);
        }
    }


    public void pushScreen(String name) {
        if (name == null) {
            return;
        }
        pushScreen(new Screen(name));
    }

    public void pushScreen(String name, List<CustomDimension> dimension) {
        if (name == null) {
            return;
        }
        pushScreen(new Screen(name, dimension, null));
    }

    public void sendEvent(Event event) {
        if (event == null || event.category == null || event.action == null) {
            LogManager.error(TAG, "Category or action value should not be null");
            return;
        }
        if (VAppPolicy.INSTANCE.isDebug()) {
            StringBuilder builder = new StringBuilder();
            builder.append("sendEvent").append(" category:").append(event.category).append(" action:").append(event.action);
            if (!TextUtils.isEmpty(event.label)) {
                builder.append(" label:").append(event.label);
            }
            if (event.customDimensions != null) {
                builder.append(" dimens:");
                for (CustomDimension dimen : event.customDimensions) {
                    builder.append(dimen.index).append("-").append(dimen.value).append(" ");
                }
            }
            LogManager.debug(TAG, builder.toString());
        }
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();

        eventBuilder.setCategory(event.category)
                .setAction(event.action)
                .setLabel(event.label);

        if (event.value > 0) {
            eventBuilder.setValue(event.value);
        }

        if (event.customDimensions != null) {
            for (CustomDimension dimen : event.customDimensions) {
                eventBuilder.setCustomDimension(dimen.index, dimen.value);
            }
        }

        if (event.customMetrics != null) {
            for (CustomMetric metric : event.customMetrics) {
                eventBuilder.setCustomMetric(metric.index, metric.value);
            }
        }

        sendImpl(eventBuilder.build());
    }

    public void setUserId(String userId) {
        // Throws if init has not created a tracker.
        tracker.set("&uid", userId);
    }

    @Deprecated
    public void sendEvent(Event event, boolean force) {
        sendEvent(event);
    }

    @Deprecated
    public void sendScreenView(String screenName) {
        pushScreen(screenName);
    }

    @Deprecated
    public void sendScreenViewWithCustomDimensions(String screenName, List<CustomDimension> dimensions) {
        pushScreen(screenName, dimensions);
    }
}
