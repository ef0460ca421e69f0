package com.naver.vapp.network.analytics.google;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.naver.support.util.ListUtils;
import com.naver.support.util.ObjectUtils;
import com.naver.vapp.R;
import com.naver.vapp.VAppPolicy;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.VersionUtil;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import com.naver.vapp.shared.V;

/**
 * Process-wide Google Analytics wrapper that keeps a stack of screens, with the current screen at
 * the head.
 */
public enum GAClientManager {
    INSTANCE;

    private final static String TAG = "GAClientManager";
    private final static String APP_NAME = "GlobalV_Android";
    private Tracker tracker;

    private final LinkedList<Screen> screenStack = new LinkedList<>();

    /**
     * Builds the tracker only once. Any exception is logged and leaves tracker null, and send then
     * drops every hit.
     */
    public void initialize(Application application) {
        try {
            if (tracker == null) {
                synchronized (this) {
                    GoogleAnalytics googleAnalytics = GoogleAnalytics.getInstance(application);

                    googleAnalytics.setDryRun(false);
                    // Queued hits are dispatched every 5 seconds.
                    googleAnalytics.setLocalDispatchPeriod(5);
                    googleAnalytics.enableAutoActivityReports(application);
                    if (V.Config.isProduction()) {
                        tracker = googleAnalytics.newTracker(R.xml.global_tracker);
                    } else {
                        tracker = googleAnalytics.newTracker(R.xml.test_tracker);
                    }
                    tracker.enableExceptionReporting(false);
                    tracker.enableAdvertisingIdCollection(true);
                    tracker.enableAutoActivityTracking(false);
                    tracker.setAppVersion(VersionUtil.getVersionName());
                    tracker.setAppName(APP_NAME);
                    // Every hit carries the currency KRW.
                    tracker.set("&cu", "KRW");
                }
            }
        } catch (Exception e) {
            LogManager.error(TAG, "Google Analytics Initialization failed");
        }
    }

    @Deprecated
    public void pushScreenLegacy(String screenName, List<CustomDimension> dimensions) {
        pushScreen(screenName, dimensions);
    }

    public void pushScreen(String screenName) {
        if (screenName == null) {
            return;
        }
        pushScreen(new Screen(screenName));
    }

    public void popCurrentScreen() {
        popScreen((String) null);
    }

    @Deprecated
    public void startScreen(String screenName) {
        pushScreen(screenName);
    }

    public void setUserId(String id) {
        // Throws if initialize has not yet created a tracker.
        tracker.set("&uid", id);
    }

    private void sendScreenView(Screen screen) {
        if (screen == null) {
            return;
        }

        LogManager.info(TAG, "Screen: " + screen.screenName);

        if (tracker != null) {
            tracker.setScreenName(screen.screenName);
        }

        HitBuilders.HitBuilder<HitBuilders.ScreenViewBuilder> hitBuilder =
                new HitBuilders.ScreenViewBuilder();
        for (CustomDimension d : screen.customDimensions) {
            hitBuilder.setCustomDimension(d.index, d.value);
        }
        for (CustomMetric m : screen.customMetrics) {
            hitBuilder.setCustomMetric(m.index, m.value);
        }

        send(hitBuilder.build());
    }

    public Tracker getTracker() {
        return tracker;
    }

    public boolean removeScreen(String screenName) {
        synchronized (GAClientManager.class) {
            // Removes the first match from the top without sending a screen view for the new top.
            int indexFound = ListUtils.indexOfMatch(screenStack, screen -> screen.screenName.equals(screenName));
            if (indexFound >= 0) {
                screenStack.remove(indexFound);
                LogManager.debug(TAG, "removeScreen(" + screenName + ") removed!");
                return true;
            }
            return false;
        }
    }

    /**
     * 현재 화면.
     *
     * @return [현재 화면명] or Null.
     */
    public String currentScreenName() {
        synchronized (GAClientManager.class) {
            Screen s = screenStack.peek();
            if (s != null) {
                return s.screenName;
            }
        }
        return null;
    }

    /**
     * A null name pops the top. A named pop of the top sends a screen view for the screen now on
     * top. A named match deeper in the stack is only removed, with no screen view sent.
     */
    public void popScreen(String screenName) {
        synchronized (GAClientManager.class) {
            if (screenStack.isEmpty()) {
                LogManager.warning(TAG, "popScreen error: empty stack! '" + screenName + "'");
                return;
            }

            if (screenName == null) {
                // null 이면 그냥 무조건 pop()
                Screen pop = screenStack.pop();
                LogManager.debug(TAG, "popScreen(null) pop! " + pop.screenName);
            } else {
                int indexFound = ListUtils.indexOfMatch(screenStack, screen -> screen.screenName.equals(screenName));
                if (indexFound == 0) {
                    // 탑이면 pop()
                    screenStack.remove(indexFound);
                    LogManager.debug(TAG, "popScreen(" + screenName + ") pop!");
                } else {
                    // 발생할수 있는 상황. 로깅필요.
                    LogManager.warning(TAG, "popScreen(" + screenName + ") index should be 0 but " + indexFound);
                    if (indexFound < 0) {
                        return;
                    }
                    screenStack.remove(indexFound);
                    LogManager.debug(TAG, "popScreen(" + screenName + ") pop!");
                    return;
                }
            }

            Screen top = screenStack.peek();
            if (top == null) {
                return;
            }

            LogManager.debug(TAG, "popScreen(" + screenName + ") top changed to " + top.screenName);
            sendScreenView(top);
        }
    }

    /**
     * Start new screen tracking.
     */
    public void pushScreen(String screenName, List<CustomDimension> customDimensions) {
        if (screenName == null) {
            return;
        }
        pushScreen(new Screen(screenName, customDimensions, null));
    }

    public void pushScreen(Screen screen) {
        if (screen == null) {
            return;
        }
        // The screen view is sent before the push, and outside the lock.
        sendScreenView(screen);
        synchronized (GAClientManager.class) {
            screenStack.push(screen);
        }
    }

    public boolean isCurrentScreen(String screenName) {
        return ObjectUtils.equal(screenName, currentScreenName());
    }

    /**
     * @param screenName 화면명
     * @param params     요청 파라미터들.
     */
    public void sendScreen(String screenName, Map<String, String> params) {
        if (screenName == null) {
            return;
        }
        if (tracker != null) {
            tracker.setScreenName(screenName);
        }
        // A null params map becomes an empty one; the params are sent as a screen view hit.
        send(new HitBuilders.ScreenViewBuilder().setAll(params == null ? Collections.emptyMap() : params).build());
    }

    @Deprecated
    public void sendEvent(Event event, boolean isClick) {
        sendEvent(event);
    }

    public void sendEvent(Event event) {
        if (event == null || event.category == null || event.action == null) {
            LogManager.warning(TAG, "Category or action value should not be null");
            return;
        }
        if (VAppPolicy.IS_DEBUG) {

            StringBuilder log = new StringBuilder();
            log.append("sendEvent category:").append(event.category).
                    append(" action:").append(event.action);
            if (!TextUtils.isEmpty(event.label)) {
                log.append(" label:").append(event.label);
            }
            if (event.dimensions != null) {
                log.append(" dimens:");
                for (CustomDimension dimen : event.dimensions) {
                    log.append(dimen.index).append("-").
                            append(dimen.value).append(" ");
                }
            }
            LogManager.debug(TAG, log.toString());
        }

        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        builder.setCategory(event.category).setAction(event.action).setLabel(event.label);
        // Google Analytics event values must not be negative, so only positive values are set.
        if (event.value > 0) {
            builder.setValue(event.value);
        }
        if (event.dimensions != null) {
            for (CustomDimension dimension : event.dimensions) {
                builder.setCustomDimension(dimension.index, dimension.value);
            }
        }
        if (event.metrics != null) {
            for (CustomMetric metric : event.metrics) {
                builder.setCustomMetric(metric.index, metric.value);
            }
        }

        send(builder.build());
    }

    /**
     * @param params 최종 전송할 구글에 적절한 파라미터들
     */
    private void send(@NonNull Map<String, String> params) {
        // Hits sent before initialization, or after it failed, are silently dropped.
        if (tracker != null) {
            tracker.send(params);
        }
    }


    public String getScreenName() {
        String name;
        try {
            Tracker tracker = getTracker();
            // Reads the screen name last set on the tracker. "unknown" is returned if the tracker
            // is null or the read throws.
            name = tracker.get("&cd");
        } catch (Exception e) {
            name = "unknown";
        }
        return name;
    }

    public void sendHit(@NonNull final Map<String, String> params) {
        this.send(params);
    }

    public String getClientId(){
        if(tracker == null){
            return null;
        }
        try{
            return this.tracker.get("&cid");
        }catch (Exception e){
            LogManager.error(TAG, "GAClinet getCidError"+e.getMessage(), e);
        }
        return null;
    }
}
