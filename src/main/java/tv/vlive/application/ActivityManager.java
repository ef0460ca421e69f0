package tv.vlive.application;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Keep;

import com.naver.vapp.VApplication;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import tv.vlive.util.Logger;

/**
 * Tracks this app's activities through callbacks registered on the application. Each activity is
 * held only through a WeakReference, so tracking never keeps a destroyed activity in memory.
 * Lifecycle changes are exposed as Rx streams.
 */
@Keep
public class ActivityManager extends Manager {
    private static final Logger LOG = Logger.create(ActivityManager.class);
    /**
     * Entries are kept in creation order and removed in onActivityDestroyed. The list is changed
     * only from lifecycle callbacks, which Android delivers on the main thread, so read it from
     * the main thread too.
     */
    private final LinkedList<ActivityInfo> activityInfos = new LinkedList<>();
    /**
     * PublishSubject does not replay. A subscriber only sees events emitted after it subscribes.
     */
    private final PublishSubject<Event> eventSubject = PublishSubject.create();
    private final PublishSubject<LifecycleEvent> lifecycleSubject = PublishSubject.create();
    private boolean isForeground = false;

    @SuppressLint("CheckResult")
    ActivityManager(Context context) {
        super(context);
        // Field initializers, including lifecycleCallbacks declared further down, run before this
        // body, so the object registered here is non-null.
        VApplication.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public static ActivityManager from(Context context) {
        return VApplication.getManager(context, ActivityManager.class);
    }

    @Override
    public boolean releaseOnAllActivityClosed() {
        return false;
    }

    /**
     * Matches by reference identity. Returns null when the activity is not tracked or its
     * reference has been cleared.
     */
    private ActivityInfo get(Activity activity) {
        for (ActivityInfo info : activityInfos) {
            if (info.activityRef.get() == activity) {
                return info;
            }
        }
        return null;
    }

    /**
     * Entries whose activity has already been collected are skipped, so the result can be shorter
     * than activityInfos.
     */
    private List<Activity> getOrderedActivities() {
        List<ActivityInfo> actInfos = getOrderedActivityInfos();
        List<Activity> activities = new ArrayList<>();
        for (ActivityInfo actInfo : actInfos) {
            Activity activity = actInfo.activityRef.get();
            if (activity != null) {
                activities.add(activity);
            }
        }
        return activities;
    }

    private List<ActivityInfo> getOrderedActivityInfos() {
        // Sorts a copy by startedAt, newest first. Example: A started at 1000 and B at 2000 gives
        // [B, A]. Never-started entries (0) sort last, and the stable sort keeps ties in creation
        // order.
        ArrayList<ActivityInfo> activities = new ArrayList<>(activityInfos);
        Collections.sort(activities, (a, b) -> Long.compare(b.startedAt, a.startedAt));
        return activities;
    }

    private long now() {
        return System.currentTimeMillis();
    }

    private <T extends Activity> Observable<T> onLifecycle(Class<T> clazz, int type) {
        // Type codes match the callbacks: 1 create, 2 start, 3 resume, 4 pause, 5 stop, 6 destroy.
        // Events whose activity was collected are dropped. isInstance means subclasses also match
        // here, unlike getActivity.
        return lifecycleSubject.filter(event -> event.type == type && event.activityRef.get() != null)
                               .map(event -> event.activityRef.get())
                               .filter(clazz::isInstance)
                               .cast(clazz);
    }

    /**
     *  마지막으로 열린 액티비티가 종료되었을 때 이벤트를 방출하는 스트림
     */
    public Observable<Object> allActivitiesAreDestroyed() {
        // Fires on every destroy that leaves the list empty, so it can fire more than once during
        // the app's lifetime.
        return eventSubject.filter(event -> (event == Event.ALL_ACTIVITIES_ARE_DESTROYED))
                           .cast(Object.class);
    }

    public <T extends Activity> boolean finish(Class<T> clazz) {
        // Returns false when there is no exact-class match, when the activity is already
        // finishing, or when finish() throws.
        Activity activity = getActivity(clazz);
        if (activity != null && !activity.isFinishing()) {
            try {
                activity.finish();
                return true;
            } catch (Exception e) {}
        }
        return false;
    }

    /**
     * 모든 열린 액티비티를 종료.
     */
    public void finishAllActivities() {
        // Finishes activities in most-recently-started order. Exceptions are swallowed so one
        // failure does not stop the rest.
        for (Activity activity : getOrderedActivities()) {
            try {
                activity.finish();
            } catch (Exception e) {
                // ignored
            }
        }
    }

    /**
     * ActivityManager가 초기화된 후 가장 먼저 생성된 액티비티를 방출하는 스트림
     */
    public Observable<Activity> firstActivityCreated() {
        // At emission time, get(0) is the entry just added by onActivityCreated. A subscriber
        // added after that first creation receives nothing.
        return eventSubject.filter(event -> event == Event.FIRST_ACTIVITY_CREATED)
                           .filter(event -> !activityInfos.isEmpty())
                           .map(event -> activityInfos.get(0).activityRef.get());
    }

    public <T extends Activity> T getActivity(Class<T> clazz) {
        // Requires an exact class match, so subclasses are not found. When several instances
        // exist, the most recently started one wins.
        for (Activity activity : getOrderedActivities()) {
            if (activity.getClass().equals(clazz)) {
                return (T) activity;
            }
        }
        return null;
    }

    /**
     * 전면(foreground)에 가장 가까운 액티비티를 리턴.
     */
    public Activity getTopActivity() {
        // Returns the most recently started activity that has not stopped since, or null if none
        // is started.
        for (ActivityInfo info : getOrderedActivityInfos()) {
            Activity activity = info.activityRef.get();
            if (activity != null && info.isStarted2()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * 전면(foreground)에 가까운 순서에서 액티비티의 위치(index)를 리턴.
     * @return if not found, -1 returned
     */
    public int indexOf(Activity activity) {
        // Index 0 is the most recently started activity. Collected activities are excluded from
        // the count.
        List<Activity> activities = getOrderedActivities();
        return activities.indexOf(activity);
    }

    public boolean isEmpty() {
        return activityInfos.isEmpty();
    }

    /**
     * 앱이 전면(foreground)에 있는지
     */
    public boolean isForeground() {
        return isForeground;
    }

    /**
     * 액티비티가 resume 되어있는지
     */
    public boolean isResumed(Class<? extends Activity> clazz) {
        // Checks only the most recently started instance of the class.
        Activity activity = getActivity(clazz);
        if (activity != null) {
            ActivityInfo info = get(activity);
            if (info != null) {
                return info.isResumed2();
            }
        }
        return false;
    }

    /**
     * 액티비티가 start 되어있는지
     */
    public boolean isStarted(Class<? extends Activity> clazz) {
        // Checks only the most recently started instance of the class.
        Activity activity = getActivity(clazz);
        if (activity != null) {
            ActivityInfo info = get(activity);
            if (info != null) {
                return info.isStarted2();
            }
        }
        return false;
    }

    public <T extends Activity> boolean moveToFront(Class<T> clazz) {
        // Returns false when there is no activity, no system service, no task with a matching id,
        // or an exception occurs.
        Activity activity = getActivity(clazz);
        if (activity == null) {
            return false;
        }

        android.app.ActivityManager am = (android.app.ActivityManager) getContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }

        int taskId = activity.getTaskId();
        try {
            // getAppTasks lists only this app's tasks, matched here by the activity's task id.
            List<android.app.ActivityManager.AppTask> tasks = am.getAppTasks();
            for (android.app.ActivityManager.AppTask task : tasks) {
                android.app.ActivityManager.RecentTaskInfo info = task.getTaskInfo();
                if (info.id == taskId) {
                    LOG.debug("moveToFront: " + activity);
                    task.moveToFront();
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 액티비티 라이프사이클 콜백을 방출하는 스트림
     */
    public <T extends Activity> Observable<T> onCreate(Class<T> clazz) {
        return onLifecycle(clazz, 1);
    }

    /**
     * 액티비티 라이프사이클 콜백을 방출하는 스트림
     */
    public <T extends Activity> Observable<T> onDestroy(Class<T> clazz) {
        return onLifecycle(clazz, 6);
    }

    /**
     * 액티비티 라이프사이클 콜백을 방출하는 스트림
     */
    public <T extends Activity> Observable<T> onPause(Class<T> clazz) {
        return onLifecycle(clazz, 4);
    }

    /**
     * 액티비티 라이프사이클 콜백을 방출하는 스트림
     */
    public <T extends Activity> Observable<T> onResume(Class<T> clazz) {
        return onLifecycle(clazz, 3);
    }

    /**
     * 액티비티 라이프사이클 콜백을 방출하는 스트림
     */
    public <T extends Activity> Observable<T> onStart(Class<T> clazz) {
        return onLifecycle(clazz, 2);
    }

    /**
     * 액티비티 라이프사이클 콜백을 방출하는 스트림
     */
    public <T extends Activity> Observable<T> onStop(Class<T> clazz) {
        return onLifecycle(clazz, 5);
    }

    /**
     * 앱이 배경(background) 상태가 되었을 때 이벤트를 방출하는 스트림
     */
    public Observable<Object> stateBackground() {
        return eventSubject.filter(event -> event == Event.STATE_BACKGROUND)
                           .cast(Object.class);
    }

    /**
     * 앱이 전면(foreground) 상태가 되었을 때 이벤트를 방출하는 스트림
     */
    public Observable<Object> stateForeground() {
        return eventSubject.filter(event -> event == Event.STATE_FOREGROUND)
                           .cast(Object.class);
    }

    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        // Number of activities started and not yet stopped. The foreground event fires on 0→1 and
        // the background event on 1→0.
        private int startedCount = 0;
        // Updated only in onActivityStopped. During a configuration change, the old instance stops
        // (count reaches 0) before the new one starts (count back to 1). The flag suppresses both
        // the background and the foreground event for that swap.
        private boolean changingConfigurations = false;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            ActivityInfo info = new ActivityInfo(activity);
            info.createdAt = now();
            // Must be read before the add, or the first creation would never be detected.
            boolean isFirst = activityInfos.isEmpty();
            activityInfos.add(info);
            dump("onActivityCreated: " + activity.getClass().getSimpleName());
            lifecycleSubject.onNext(new LifecycleEvent(1, activity));
            if (isFirst) {
                eventSubject.onNext(Event.FIRST_ACTIVITY_CREATED);
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            ActivityInfo info = get(activity);
            if (info != null) {
                // This entry is discarded, and the activity is still announced below even when it
                // was untracked.
                info.createdAt = 0;
                activityInfos.remove(info);
            }
            dump("onActivityDestroyed: " + activity.getClass().getSimpleName());
            lifecycleSubject.onNext(new LifecycleEvent(6, activity));

            if (activityInfos.isEmpty()) {
                eventSubject.onNext(Event.ALL_ACTIVITIES_ARE_DESTROYED);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            ActivityInfo info = get(activity);
            if (info != null) {
                // resumedAt == 0 means "not resumed" for isResumed2.
                info.resumedAt = 0;
            }
            dump("onActivityPaused: " + activity.getClass().getSimpleName());
            lifecycleSubject.onNext(new LifecycleEvent(4, activity));
        }

        @Override
        public void onActivityResumed(Activity activity) {
            ActivityInfo info = get(activity);
            if (info != null) {
                info.resumedAt = now();
            }
            dump("onActivityResumed: " + activity.getClass().getSimpleName());
            lifecycleSubject.onNext(new LifecycleEvent(3, activity));
        }

        @Override
        public void onActivityStarted(Activity activity) {
            ActivityInfo info = get(activity);
            if (info != null) {
                info.startedAt = now();
                // Clearing stoppedAt lets isStarted2 report true again after a restart.
                info.stoppedAt = 0;
            }
            dump("onActivityStarted: " + activity.getClass().getSimpleName());
            lifecycleSubject.onNext(new LifecycleEvent(2, activity));

            startedCount++;
            if (startedCount == 1 && !changingConfigurations) {
                isForeground = true;
                eventSubject.onNext(Event.STATE_FOREGROUND);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            ActivityInfo info = get(activity);
            if (info != null) {
                info.stoppedAt = now();
            }
            dump("onActivityStopped: " + activity.getClass().getSimpleName());
            lifecycleSubject.onNext(new LifecycleEvent(5, activity));

            changingConfigurations = activity.isChangingConfigurations();
            startedCount--;
            if (startedCount == 0 && !changingConfigurations) {
                isForeground = false;
                eventSubject.onNext(Event.STATE_BACKGROUND);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }
    };

    private enum Event {
        FIRST_ACTIVITY_CREATED,
        ALL_ACTIVITIES_ARE_DESTROYED,
        STATE_BACKGROUND,
        STATE_FOREGROUND,
    }

    /**
     * All times are epoch milliseconds from now(). A value of 0 means the state is not set.
     */
    private static class ActivityInfo {
        final WeakReference<Activity> activityRef;
        long createdAt;
        long startedAt;
        long stoppedAt;
        long resumedAt;

        ActivityInfo(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        boolean isResumed2() {
            return resumedAt > 0;
        }

        boolean isStarted2() {
            // True only if the activity started and has not stopped since.
            return startedAt > 0 && stoppedAt == 0;
        }

        @Override
        public String toString() {
            Activity activity = activityRef.get();
            if (activity == null) {
                return "WTF";
            }

            return activity.getClass().getSimpleName()
                   + " createdAt: " + new Date(createdAt).toString()
                   + " startedAt: " + (isStarted2() ? new Date(startedAt).toString() : "N/A")
                   + " resumedAt: " + (isResumed2() ? new Date(resumedAt).toString() : "N/A");
        }
    }

    private static class LifecycleEvent {
        /**
         * Weak so that an event kept by an Rx operator does not retain the activity.
         */
        final WeakReference<Activity> activityRef;
        final int type;

        LifecycleEvent(int type, Activity activity) {
            this.type = type;
            this.activityRef = new WeakReference<>(activity);
        }
    }

    /**
     * Called with a label on every lifecycle callback. The body is empty.
     */
    public void dump(String reason) {

    }
}
