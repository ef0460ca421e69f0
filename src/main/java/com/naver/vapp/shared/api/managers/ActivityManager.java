package com.naver.vapp.shared.api.managers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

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
 * Keeps a record of live activities and turns lifecycle callbacks into Rx streams. It is
 * registered once on the Application, so it only sees activities created after the constructor
 * runs.
 */
@Keep
public class ActivityManager extends Manager {
    private static final Logger LOG = Logger.forClass(ActivityManager.class);

    private final LinkedList<ActivityInfo> activityInfos = new LinkedList<>();
    private final PublishSubject<Event> eventSubject = PublishSubject.create();
    private final PublishSubject<LifecycleEvent> lifecycleSubject = PublishSubject.create();
    private boolean isForeground = false;
    /**
     * The callback numbers the lifecycle steps: 1 created, 2 started, 3 resumed, 4 paused, 5
     * stopped, 6 destroyed. The onXxx(Class) methods filter on these same numbers.
     */
    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        private boolean isActivityChangingConfigurations = false;
        private int activityReferences = 0;

        @Override
        public void onActivityCreated(final Activity activity, Bundle savedInstanceState) {
            ActivityInfo activityInfo = new ActivityInfo(activity);
            activityInfo.createdAt = now();
            // The emptiness check is done before add, so FIRST_ACTIVITY_CREATED fires only on the
            // change from none to one activity.
            boolean wasEmpty = activityInfos.isEmpty();
            activityInfos.add(activityInfo);
            dump("onActivityCreated: " + activity.getClass().getSimpleName());
            lifecycleSubject.onNext(new LifecycleEvent(1, activity));
            if (wasEmpty) {
                eventSubject.onNext(Event.FIRST_ACTIVITY_CREATED);
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            ActivityInfo activityInfo = get(activity);
            if (activityInfo != null) {
                // Unknown activities are skipped, but ALL_ACTIVITIES_ARE_DESTROYED is still
                // checked, so it can fire again while the list stays empty.
                activityInfo.createdAt = 0;
                activityInfos.remove(activityInfo);
            }
            dump("onActivityDestroyed: " + activity.getClass().getSimpleName());
            lifecycleSubject.onNext(new LifecycleEvent(6, activity));
            if (activityInfos.isEmpty()) {
                eventSubject.onNext(Event.ALL_ACTIVITIES_ARE_DESTROYED);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            ActivityInfo activityInfo = get(activity);
            if (activityInfo != null) {
                // 0 means not resumed; isResumed() tests for a value greater than 0.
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
                // Clearing stoppedAt makes isStarted() true again after an earlier stop.
                activityInfo.stoppedAt = 0;
            }
            dump("onActivityStarted: " + activity.getClass().getSimpleName());
            lifecycleSubject.onNext(new LifecycleEvent(2, activity));

            // Counts started activities. Foreground is signalled only when the count goes from 0
            // to 1 and the last stop was not part of a configuration change, so a rotation does
            // not emit background and then foreground.
            if (++activityReferences == 1 && !isActivityChangingConfigurations) {
                // App foregrounded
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
            // Saved before decrementing, so the next onActivityStarted can tell a restart after
            // rotation from a real return to the app.
            isActivityChangingConfigurations = activity.isChangingConfigurations();
            if (--activityReferences == 0 && !isActivityChangingConfigurations) {
                // App backgrounded
                isForeground = false;
                eventSubject.onNext(Event.STATE_BACKGROUND);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    };

    @SuppressLint("CheckResult")
    public ActivityManager(Context context) {
        super(context);
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public static ActivityManager from(Context context) {
        return ManagerHelper.getManager(context, ActivityManager.class);
    }

    /**
     * Matches by identity on the weak reference. Entries whose activity has been collected never
     * match, and stay in the list until onActivityDestroyed removes them.
     */
    private ActivityInfo get(Activity activity) {
        for (ActivityInfo activityInfo : activityInfos) {
            if (activityInfo.activity.get() == activity) {
                return activityInfo;
            }
        }
        return null;
    }

    /**
     * Activities that have been garbage collected are left out, so indexes here can differ from
     * those in activityInfos.
     */
    private List<Activity> getOrderedActivities() {
        List<ActivityInfo> orderedActivityInfos = getOrderedActivityInfos();
        List<Activity> activities = new ArrayList<>();
        for (ActivityInfo activityInfo : orderedActivityInfos) {
            Activity activity = activityInfo.activity.get();
            if (activity != null) {
                activities.add(activity);
            }
        }
        return activities;
    }

    private List<ActivityInfo> getOrderedActivityInfos() {
        List<ActivityInfo> activityInfoList = new ArrayList<>(activityInfos);
        // Sorts most recently started first. Never-started entries (startedAt 0) go last, and ties
        // keep their insertion order because the sort is stable.
        Collections.sort(activityInfoList, (lhs, rhs) -> Long.compare(rhs.startedAt, lhs.startedAt));
        return activityInfoList;
    }

    private long now() {
        return System.currentTimeMillis();
    }

    private <T extends Activity> Observable<T> onLifecycle(Class<T> clazz, int lifecycleEvent) {
        // Drops events whose activity has already been collected, then keeps only instances of
        // clazz, so subclasses also match.
        return lifecycleSubject.filter(event -> event.lifecycle == lifecycleEvent
                && event.activity.get() != null)
                .map(event -> event.activity.get())
                .filter(clazz::isInstance)
                .cast(clazz);
    }

    public Observable<Object> allActivitiesAreDestroyed() {
        return eventSubject.filter(event -> event == Event.ALL_ACTIVITIES_ARE_DESTROYED).cast(Object.class);
    }

    /**
     * Returns false if the activity is absent, already finishing, or finish() throws; only the
     * most recently started activity of that exact class is finished.
     */
    public <T extends Activity> boolean finish(Class<T> clazz) {
        Activity activity = getActivity(clazz);
        if (activity == null) {
            return false;
        }
        if (activity.isFinishing()) {
            return false;
        }
        try {
            activity.finish();
            return true;
        } catch (Exception exception) {
            return false;
        }
    }

    /**
     * Goes through the activities from most recently started to least; any exception from finish()
     * is ignored so the rest still get finished.
     */
    public void finishAllActivities() {
        List<Activity> orderedActivities = getOrderedActivities();
        for (Activity activity : orderedActivities) {
            try {
                activity.finish();
            } catch (Exception exception) {
                // ignore
            }
        }
    }

    /**
     * Emits the first entry in the list; its weak reference may already be cleared, which would
     * make map receive null.
     */
    public Observable<Activity> firstActivityCreated() {
        return eventSubject.filter(event -> event == Event.FIRST_ACTIVITY_CREATED)
                .filter(event -> !activityInfos.isEmpty())
                .map(event -> activityInfos.get(0).activity.get());
    }

    /**
     * Compares classes exactly, so subclasses do not match; returns the most recently started
     * match or null.
     */
    public <T extends Activity> T getActivity(Class<T> clazz) {
        List<Activity> activities = getOrderedActivities();
        for (Activity act : activities) {
            if (act.getClass().equals(clazz)) {
                return (T) act;
            }
        }
        return null;
    }

    /**
     * Returns the most recently started activity that has not stopped since, or null if none is
     * visible.
     */
    @Nullable
    public Activity getTopActivity() {
        List<ActivityInfo> orderedActivityInfos = getOrderedActivityInfos();
        for (ActivityInfo activityInfo : orderedActivityInfos) {
            Activity activity = activityInfo.activity.get();
            if (activity != null && activityInfo.isStarted()) {
                return activity;
            }
        }
        return null;
    }

    public Fragment getVisibleFragment(){
        Activity activity = getTopActivity();
        // Only FragmentActivity is checked; for other activities, or when no fragment is visible,
        // null is returned.
        if(activity instanceof FragmentActivity){
            List<Fragment> fragments = ((FragmentActivity)activity).getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                if(fragment != null && fragment.isVisible())
                    return fragment;
            }
        }
        return null;
    }

    /**
     * Gives the position in started order, 0 being the most recent, or -1 if the activity is not
     * tracked or has been collected.
     */
    public int indexOf(Activity activity) {
        return getOrderedActivities().indexOf(activity);
    }

    public boolean isEmpty() {
        return activityInfos.isEmpty();
    }

    public boolean isForeground() {
        return isForeground;
    }

    public boolean isResumed(Class<? extends Activity> clazz) {
        Activity activity = getActivity(clazz);
        if (activity != null) {
            ActivityInfo activityInfo = get(activity);
            return activityInfo != null && activityInfo.isResumed();
        }
        return false;
    }

    public boolean isStarted(Class<? extends Activity> clazz) {
        Activity activity = getActivity(clazz);
        if (activity != null) {
            ActivityInfo activityInfo = get(activity);
            return activityInfo != null && activityInfo.isStarted();
        }
        return false;
    }

    public <T extends Activity> boolean moveToFront(Class<T> activityClass) {
        Activity activity = getActivity(activityClass);
        if (activity == null) {
            return false;
        }

        android.app.ActivityManager am = (android.app.ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }

        // Looks for the app task whose id equals the activity's task id and brings it to the
        // front; any exception while doing this gives false.
        int taskId = activity.getTaskId();
        try {
            List<android.app.ActivityManager.AppTask> appTasks = am.getAppTasks();
            for (android.app.ActivityManager.AppTask appTask : appTasks) {
                if (appTask.getTaskInfo().id == taskId) {
                    LOG.info("moveToFront: " + activity);
                    appTask.moveToFront();
                    return true;
                }
            }
        } catch (Exception e) {
            // ignore
        }
        return false;
    }

    /**
     * Returning false keeps this manager alive after all activities close.
     */
    @Override
    public boolean releaseOnAllActivityClosed() {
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
        return eventSubject.filter(event -> event == Event.STATE_BACKGROUND).cast(Object.class);
    }

    public Observable<Object> stateForeground() {
        return eventSubject.filter(event -> event == Event.STATE_FOREGROUND).cast(Object.class);
    }

    /**
     * Empty on purpose: the lifecycle callbacks call it for every event, so adding logging here
     * runs on each callback.
     */
    public void dump(String message) {
    }

    public enum Event {
        FIRST_ACTIVITY_CREATED,
        ALL_ACTIVITIES_ARE_DESTROYED,
        STATE_BACKGROUND,
        STATE_FOREGROUND,
    }

    public static class LifecycleEvent {
        public final int lifecycle;
        public final WeakReference<Activity> activity;

        public LifecycleEvent(int lifecycle, Activity activity) {
            this.lifecycle = lifecycle;
            this.activity = new WeakReference<>(activity);
        }
    }

    public static class ActivityInfo {
        public final WeakReference<Activity> activity;
        public long createdAt;
        public long startedAt;
        public long resumedAt;
        public long stoppedAt;

        public ActivityInfo(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        public boolean isResumed() {
            return resumedAt > 0;
        }

        /**
         * Started means a start time is set and no stop has been recorded since.
         */
        public boolean isStarted() {
            return startedAt > 0 && stoppedAt == 0;
        }

        @Override
        public String toString() {
            Activity activity = this.activity.get();
            if (activity == null) {
                // Shown when the activity has been garbage collected and only the record remains.
                return "WTF";
            }
            return activity.getClass().getSimpleName()
                    + " createdAt: " + new Date(createdAt).toString()
                    + " startedAt: " + (isStarted() ? new Date(startedAt).toString() : "N/A")
                    + " resumedAt: " + (isResumed() ? new Date(resumedAt).toString() : "N/A");
        }
    }
}
