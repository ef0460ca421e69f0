package com.naver.vapp.ui.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Keep;

import com.naver.vapp.VApplication;
import com.naver.vapp.shared.api.managers.Manager;
import com.naver.vapp.shared.util.Logger;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * Tracks every activity in the app through the application lifecycle callbacks. It publishes
 * foreground and background changes, lifecycle events filtered by class, and lookups ordered by
 * most recent start.
 */
@Keep
public class ActivityManager extends Manager {

    private static final Logger LOG = Logger.forClass(ActivityManager.class);

    public enum Event {
        FIRST_ACTIVITY_CREATED, // 최초 Activity의 onCreate 이벤트
        ALL_ACTIVITIES_ARE_DESTROYED, // 모든 Activity가 destroy되었음을 전달하는 이벤트
        STATE_BACKGROUND,
        STATE_FOREGROUND
    }

    // lifecycle: 1 created, 2 started, 3 resumed, 4 paused, 5 stopped, 6 destroyed
    public static class LifecycleEvent {
        public final int lifecycle;
        public final WeakReference<Activity> activityRef;
        public LifecycleEvent(int lifecycle, Activity activity) {
            this.lifecycle = lifecycle;
            this.activityRef = new WeakReference<>(activity);
        }
    }

    /**
     * A timestamp of 0 means that state is not current: resumedAt is cleared on pause and
     * createdAt on destroy, and stoppedAt is cleared on the next start.
     */
    public static class ActivityInfo {
        public final WeakReference<Activity> activityRef ;
        public long createdAt;
        public long startedAt;
        public long resumedAt;
        public long stoppedAt;

        public ActivityInfo(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        public boolean isResumed2() {
            return resumedAt > 0;
        }

        public boolean isStarted2() {
            // Started means started and not stopped since then.
            return startedAt > 0 && stoppedAt == 0;
        }

        @Override
        public String toString() {
            Activity activity = activityRef.get();
            if (activity == null) {
                return "WTF";
            } else {
                String className = activity.getClass().getSimpleName();
                return className + " createdAt: "
                        + new Date(createdAt).toString() + " startedAt: "
                        + (isStarted2() ? new Date(startedAt).toString() : "N/A")+ " resumedAt: "
                        + (isResumed2() ? new Date(resumedAt).toString() : "N/A");
            }
        }
    }

    /**
     * Only touched from the lifecycle callbacks and the callers of this class, and it is not
     * synchronized.
     */
    private final LinkedList<ActivityInfo> activityInfos = new LinkedList<>();

    private final PublishSubject<Event> eventSubject = PublishSubject.create();
    private final PublishSubject<LifecycleEvent> lifecycleSubject = PublishSubject.create();

    private boolean isForeground = false;

    @SuppressLint("CheckResult")
    public ActivityManager(Context context) {
        super(context);

        VApplication.getInstance().registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public static ActivityManager from(Context context) {
        return VApplication.getManager(context, ActivityManager.class);
    }

    @Override
    public boolean releaseOnAllActivityClosed() {
        return false;
    }

    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        private int startedCount = 0;
        private boolean changingConfigurations = false;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            ActivityInfo activityInfo = new ActivityInfo(activity);
            activityInfo.createdAt = now();

            // Checked before adding, so FIRST_ACTIVITY_CREATED fires for the first activity of
            // each run from an empty list, including after all activities were destroyed earlier.
            boolean onlyActivity = activityInfos.isEmpty();

            activityInfos.add(activityInfo);
            dump("onActivityCreated: " + activity.getClass().getSimpleName());
            lifecycleSubject.onNext(new LifecycleEvent(1, activity));
            // The lifecycle event is sent before the first-activity event, so subscribers see
            // onCreate first.
            if (onlyActivity) {
                eventSubject.onNext(Event.FIRST_ACTIVITY_CREATED);
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            ActivityInfo activityInfo = get(activity);
            if (activityInfo != null) {
                activityInfo.createdAt = 0;
                activityInfos.remove(activityInfo);
            }

            dump("onActivityDestroyed: " + activity.getClass().getSimpleName());
            lifecycleSubject.onNext(new LifecycleEvent(6, activity));

            // Sent after every destroy that leaves the list empty, including when the activity was
            // never tracked.
            if (activityInfos.isEmpty()) {
                eventSubject.onNext(Event.ALL_ACTIVITIES_ARE_DESTROYED);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            ActivityInfo activityInfo = get(activity);
            if (activityInfo != null) {
                activityInfo.resumedAt = 0;
            }

            dump("onActivityPaused: " + activity.getClass().getSimpleName());
            lifecycleSubject.onNext(new LifecycleEvent(4, activity));

        }

        @Override
        public void onActivityResumed(Activity activity) {
            ActivityInfo activityInfo = get(activity);
            if (activityInfo != null) {
                activityInfo.resumedAt = now();
            }

            dump("onActivityResumed: " + activity.getClass().getSimpleName());
            lifecycleSubject.onNext(new LifecycleEvent(3, activity));
        }

        @Override
        public void onActivityStarted(Activity activity) {
            ActivityInfo activityInfo = get(activity);
            if (activityInfo != null) {
                activityInfo.startedAt = now();
                activityInfo.stoppedAt = 0;
            }

            dump("onActivityStarted: " + activity.getClass().getSimpleName());
            lifecycleSubject.onNext(new LifecycleEvent(2, activity));

            // The 0 to 1 change of startedCount means the app came to the foreground. It is
            // suppressed when the previous stop was a configuration change, so a rotation does not
            // fire background and foreground.
            if (++startedCount == 1 && !changingConfigurations) {
                isForeground = true;
                eventSubject.onNext(Event.STATE_FOREGROUND);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            ActivityInfo activityInfo = get(activity);
            if (activityInfo != null) {
                activityInfo.stoppedAt = now();
            }

            dump("onActivityStopped: " + activity.getClass().getSimpleName());
            lifecycleSubject.onNext(new LifecycleEvent(5, activity));

            // Updated on every stop, so the next start can tell whether it follows a recreation.
            changingConfigurations = activity.isChangingConfigurations();
            // The 1 to 0 change means the app went to the background.
            if (--startedCount == 0 && !changingConfigurations) {
                isForeground = false;
                eventSubject.onNext(Event.STATE_BACKGROUND);
            }
        }

        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    };

    /**
     * Matched by reference; returns null for activities that are not tracked or have been
     * collected.
     */
    private ActivityInfo get(Activity activity) {
        for (ActivityInfo each : activityInfos) {
            if (each.activityRef.get() == activity) {
                return each;
            }
        }
        return null;
    }

    // most recently started first
    private List<ActivityInfo> getOrderedActivityInfos() {
        ArrayList<ActivityInfo> orderedActivityInfos = new ArrayList<>(activityInfos);
        // Descending startedAt. Activities that were never started (startedAt 0) sort last, and
        // the stable sort keeps equal times in creation order.
        Collections.sort(orderedActivityInfos, (lhs, rhs) -> Long.compare(rhs.startedAt, lhs.startedAt));
        return orderedActivityInfos;
    }

    /**
     * Leaves out collected activities, so indexes here can differ from activityInfos.
     */
    private List<Activity> getOrderedActivities() {
        List<ActivityInfo> orderedActivityInfos = getOrderedActivityInfos();
        List<Activity> orderedActivities = new ArrayList<>();
        for (ActivityInfo each : orderedActivityInfos) {
            Activity activity = each.activityRef.get();
            if (activity != null) {
                orderedActivities.add(activity);
            }
        }
        return orderedActivities;
    }

    private long now() {
        return System.currentTimeMillis();
    }

    public void dump(String message) {
    }

    /**
     * Delivers only live activities of the class or a subclass, as the typed instance.
     */
    private <T extends Activity> Observable<T> onLifecycle(final Class<T> cls, int lifecycle) {
        return lifecycleSubject.filter(e -> {
            Activity activity = e.activityRef.get();
            return e.lifecycle == lifecycle && activity != null;
        }).map(e -> e.activityRef.get())
                .filter(cls::isInstance).cast(cls);
    }

    public Observable<Object> allActivitiesAreDestroyed() {
        return eventSubject.filter(e -> e == Event.ALL_ACTIVITIES_ARE_DESTROYED)
                .cast(Object.class);
    }

    public <T extends Activity> boolean finish(Class<T> clazz) {
        // Exact class match, most recently started first.
        Activity activity = getActivity(clazz);
        if (activity == null || activity.isFinishing()) {
            return false;
        }

        try {
            activity.finish();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public void finishAllActivities() {
        for (Activity activity : getOrderedActivities()) {
            try {
                activity.finish();
            } catch (Exception e) {
            }
        }
    }

    public Observable<Activity> firstActivityCreated() {
        return eventSubject.filter(e -> e == Event.FIRST_ACTIVITY_CREATED)
                .filter(e -> !activityInfos.isEmpty())
                .map(e -> activityInfos.get(0).activityRef.get());
    }

    public <T extends Activity> T getActivity(Class<T> clazz) {
        for (Activity activity : getOrderedActivities()) {
            // Exact class equality, so subclasses do not match.
            if (activity.getClass().equals(clazz)) {
                //noinspection unchecked
                return (T) activity;
            }
        }

        return null;
    }

    /**
     * The most recently started activity that has not stopped since; null when the app is in the
     * background.
     */
    public Activity getTopActivity() {
        for (ActivityInfo each : getOrderedActivityInfos()) {
            Activity activity = each.activityRef.get();
            if (activity != null && each.isStarted2()) {
                return activity;
            }
        }

        return null;
    }

    public int indexOf(Activity activity) {
        return getOrderedActivities().indexOf(activity);
    }

    public boolean isEmpty() {
        return activityInfos.isEmpty();
    }

    public boolean isForeground() {
        return isForeground;
    }

    /**
     * Looks up the most recent instance of the class only; other instances are not checked.
     */
    public boolean isResumed(Class<? extends Activity> clazz) {
        final Activity activity = getActivity(clazz);
        if (activity == null) {
            return false;
        }

        final ActivityInfo activityInfo = get(activity);
        return activityInfo != null && activityInfo.isResumed2();
    }

    public boolean isStarted(Class<? extends Activity> clazz) {
        final Activity activity = getActivity(clazz);
        if (activity == null) {
            return false;
        }

        final ActivityInfo activityInfo = get(activity);
        return activityInfo != null && activityInfo.isStarted2();
    }

    public <T extends Activity> boolean moveToFront(Class<T> clazz) {
        Activity activity = getActivity(clazz);
        if (activity == null) {
            return false;
        }

        android.app.ActivityManager activityManager =
                (android.app.ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }

        // Brings the whole task holding the activity to the front, not the single activity.
        int taskId = activity.getTaskId();

        try {
            for (android.app.ActivityManager.AppTask each : activityManager.getAppTasks()) {
                if (each.getTaskInfo().id == taskId) {
                    LOG.info("moveToFront: " + activity);
                    each.moveToFront();
                    return true;
                }
            }
        } catch (Exception e) {
        }

        return false;
    }

    public <T extends Activity> Observable<T> onCreate(Class<T> clazz) {
        return onLifecycle(clazz, 1);
    }

    public <T extends Activity> Observable<T> onDestroy(Class<T> clazz) {
        return onLifecycle(clazz, 6);
    }

    public <T extends Activity> Observable<T> onPause(Class<T> clazz) {
        return onLifecycle(clazz, 4);
    }

    public <T extends Activity> Observable<T> onResume(Class<T> clazz) {
        return onLifecycle(clazz, 3);
    }

    public <T extends Activity> Observable<T> onStart(Class<T> clazz) {
        return onLifecycle(clazz, 2);
    }

    public <T extends Activity> Observable<T> onStop(Class<T> clazz) {
        return onLifecycle(clazz, 5);
    }

    public Observable<Object> stateBackground() {
        return eventSubject.filter(e -> e == Event.STATE_BACKGROUND).cast(Object.class);
    }

    public Observable<Object> stateForeground() {
        return eventSubject.filter(e -> e == Event.STATE_FOREGROUND).cast(Object.class);
    }

}
