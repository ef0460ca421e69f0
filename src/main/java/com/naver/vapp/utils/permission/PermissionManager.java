package com.naver.vapp.utils.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.naver.vapp.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import tv.vlive.util.Logger;

public final class PermissionManager {

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({RESULT_GRANTED, RESULT_DENIED, RESULT_NEVER_ASK, RESULT_CANCELLED})
    public @interface ResultType {}

    public static final int RESULT_GRANTED = 0;
    public static final int RESULT_DENIED = 1;
    public static final int RESULT_NEVER_ASK = 2;
    public static final int RESULT_CANCELLED = 3;

    private static final Logger logger = Logger.create(PermissionManager.class);

    /**
     * Requests waiting for an onRequestPermissionsResult callback; shared across activities and
     * guarded by the class lock.
     */
    private static final LinkedList<Request> pendingRequests = new LinkedList<Request>();

    /**
     * Emits GRANTED at once when nothing is missing; otherwise the system dialog opens only on
     * subscribe.
     */
    public static Observable<Result> observePermissions(@NonNull Activity hostActivity, @NonNull PermissionGroup group) {
        if (isGranted(hostActivity, group)) {
            return Observable.just(new Result(RESULT_GRANTED, group));
        } else {
            return new Request(hostActivity, group);
        }
    }

    public static void requestSystemPermissions(@NonNull Activity hostActivity, @NonNull PermissionGroup group) {
        ActivityCompat.requestPermissions(hostActivity, group.getPermissionNames(), group.getRequestCode());
    }

    /**
     * An empty array counts as not granted, which happens when the dialog is cancelled.
     */
    public static boolean allGranted(@NonNull int[] grantResults) {
        boolean result = true;
        for (int grantResult : grantResults) {
            result &= (grantResult == PackageManager.PERMISSION_GRANTED);
            if (!result) {
                break;
            }
        }

        return result && grantResults.length > 0;
    }

    // Permissions that are not granted and for which no rationale should be shown ("never ask again")
    public static List<Permission> getDeniedPermissions(@NonNull Activity activity, @NonNull PermissionGroup group) {
        List<Permission> list = new ArrayList<Permission>();

        for (Permission permission : group.getPermissions()) {
            if (!isGranted(activity, permission) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.toString())) {
                list.add(permission);
            }
        }

        return list;
    }

    public static boolean isGranted(@NonNull Context context, @NonNull Permission permission) {
        // Before Android 6.0 permissions are granted at install, so there is nothing to check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        return ContextCompat.checkSelfPermission(context, permission.toString()) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * A group with no permissions would count as granted.
     */
    public static boolean isGranted(@NonNull Context context, @NonNull PermissionGroup permissions) {
        boolean granted = true;

        for (Permission permission : permissions.getPermissions()) {
            granted &= isGranted(context, permission);
        }

        return granted;
    }

    /**
     * Duplicates are skipped so a single callback never delivers to the same Request twice.
     */
    private static void addRequest(Request request) {
        logger.verbose("add: " + request);
        synchronized (PermissionManager.class) {
            if (!pendingRequests.contains(request))
                pendingRequests.add(request);
        }

    }

    private static void removeRequest(Request request) {
        logger.verbose("remove: " + request);
        synchronized (PermissionManager.class) {
            pendingRequests.remove(request);
        }
    }

    /**
     * Drops entries whose activity was collected; a null group matches every group of this
     * activity.
     */
    private static List<Request> popRequests(Activity hostActivity, PermissionGroup group) {
        logger.verbose("pop: " + hostActivity.getClass().getSimpleName() + ", permission=" + group);
        synchronized (PermissionManager.class) {
            List<Request> popped = new ArrayList<Request>();

            Iterator<Request> iterator = pendingRequests.iterator();
            while (iterator.hasNext()) {
                Request request = iterator.next();
                Activity reqHost = request.hostActivity.get();
                if (reqHost == null) {
                    iterator.remove();
                    continue;
                }
                if (reqHost == hostActivity &&
                        (group == null || group == request.group)) {
                    iterator.remove();
                    popped.add(request);
                }
            }

            return popped;
        }
    }

    public static List<Permission> getNotGrantedPermissions(@NonNull Activity activity, @NonNull PermissionGroup group) {
        List<Permission> list = new ArrayList<>();
        for (Permission permission : group.getPermissions()) {
            if (!isGranted(activity, permission)) {
                list.add(permission);
            }
        }

        return list;
    }

    /**
     * An empty list or one without camera or storage falls back to the combined camera and file
     * message.
     */
    @StringRes
    public static int getDeniedMessage(@NonNull List<Permission> permissions) {
        boolean camera = true;
        boolean storage = true;

        for (Permission permission : permissions) {
            if (permission == Permission.Camera) {
                camera = false;

            } else if (permission == Permission.Storage) {
                storage = false;

            }
        }

        @StringRes
        int messageRes = R.string.access_camera_file_denied;

        if (!camera && !storage) {
            messageRes = R.string.access_camera_file_denied;

        } else if (camera && !storage) {
            messageRes = R.string.access_file_denied;

        } else if (!camera && storage) {
            messageRes = R.string.access_camera_denied;
        }

        return messageRes;
    }

    public static void openAppSettings(@NonNull Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public static void checkAndRequest(@NonNull Activity activity, @NonNull PermissionGroup group, @NonNull OnRequestPermissionListener listener) {
        boolean granted = PermissionManager.isGranted(activity, group);
        if (granted) {
            listener.onGranted();

        } else {
            PermissionManager.requestSystemPermissions(activity, group);
        }
    }

    /**
     * Listener version of onRequestPermissionsResult that does not use the pending request queue.
     */
    public static void dispatchResult(
            @NonNull Activity activity,
            @NonNull int requestCode,
            @NonNull String permissions[],
            @NonNull int[] grantResults,
            @NonNull OnPermissionResultCheckListener listener) {

        PermissionGroup group = PermissionGroup.fromRequestCode(requestCode);
        if (group == null) {
            listener.onUnknownGroup();
            return;
        }

        if (PermissionManager.allGranted(grantResults)) {
            listener.onAllGranted(group);

        } else {
            // Non-empty means at least one permission can no longer be asked for, so that outcome
            // takes precedence over a plain denial.
            List<Permission> notGranted = getDeniedPermissions(activity, group);

            if (notGranted.size() > 0) {
                listener.onPermissionDenied(group, notGranted);

            } else {
                List<Permission> denied = new ArrayList<Permission>();
                for (int i = 0; i < permissions.length; i++) {
                    int grantResult = grantResults[i];
                    // Denied names not known to Permission are added as null.
                    Permission permission = Permission.fromName(permissions[i]);
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        denied.add(permission);
                    }
                }

                listener.onPartiallyGranted(group, denied);
            }
        }
    }

    /**
     * Flags are true while the permission is absent from the list; no match falls back to denied1.
     */
    @StringRes
    public static int getBroadcastDeniedMessage(@NonNull List<Permission> permissions) {
        boolean camera = true;
        boolean storage = true;
        boolean record = true;

        for (Permission permission : permissions) {
            if (permission == Permission.Camera) {
                camera = false;

            } else if (permission == Permission.Storage) {
                storage = false;

            } else if (permission == Permission.Mics) {
                record = false;

            }
        }

        @StringRes
        int messageRes = R.string.access_broadcast_denied1;

        if (!camera && !storage && !record) {
            messageRes = R.string.access_broadcast_denied7;

        } else if (camera && !storage && !record) {
            messageRes = R.string.access_broadcast_denied6;

        } else if (!camera && !storage && record) {
            messageRes = R.string.access_broadcast_denied5;

        } else if (!camera && storage && !record) {
            messageRes = R.string.access_broadcast_denied4;

        } else if (camera && !storage && record) {
            messageRes = R.string.access_broadcast_denied3;

        } else if (camera && storage &&!record) {
            messageRes = R.string.access_broadcast_denied2;
        }

        return messageRes;
    }

    /**
     * handle activity's permission result callback
     *
     * @param activity
     * @param requestCode
     * @param permissions
     * @param grantResults
     *
     * @return true - if requestCode matches permission group or this activity is in a permission request stack
     * false - otherwise
     */
    @SuppressWarnings("UnusedReturnValue")
    public static boolean onRequestPermissionsResult(@NonNull Activity activity, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        logger.verbose("onRequestPermissionsResult: " + activity.getClass().getSimpleName() + ", requestCode=" + requestCode);

        boolean consumed = false;
        PermissionGroup group = PermissionGroup.fromRequestCode(requestCode);

        // An unknown code still ends this activity's waiting requests, so their subscribers
        // complete rather than hang.
        if (group == null) {
            for (Request request : popRequests(activity, null)) {
                request.deliverResult(new Result(RESULT_CANCELLED, null));
                consumed = true;
            }
            return consumed;
        }

        // Requests are removed before delivery, so each receives at most one result.
        List<Request> requests = popRequests(activity, group);
        if (requests.isEmpty()) {
            return false;
        }

        if (allGranted(grantResults)) {
            for (Request request : requests) {
                request.deliverResult(new Result(RESULT_GRANTED, group));
            }

        } else {
            List<Permission> notGranted = getDeniedPermissions(activity, group);

            if (notGranted.size() > 0) {
                for (Request request : requests) {
                    request.deliverResult(new Result(RESULT_NEVER_ASK, group, notGranted));
                }

            } else {
                List<Permission> denied = new ArrayList<Permission>();
                // Assumes permissions and grantResults have the same length, as the platform
                // callback provides.
                for (int i = 0; i < permissions.length; i++) {
                    int grantResult = grantResults[i];
                    Permission permission = Permission.fromName(permissions[i]);
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        denied.add(permission);
                    }
                }

                for (Request request : requests) {
                    request.deliverResult(new Result(RESULT_DENIED, group, denied));
                }
            }
        }

        consumed = true;
        return consumed;
    }

    /**
     * Cold Observable: the system dialog opens each time it is subscribed, and the activity
     * reference is weak so a pending request does not keep the screen alive.
     */
    private static final class Request extends Observable<Result> implements Disposable {
        final AtomicBoolean disposed = new AtomicBoolean(false);
        WeakReference<Activity> hostActivity;
        PermissionGroup group;
        Observer<? super Result> observer;

        Request(Activity activity, PermissionGroup group) {
            hostActivity = new WeakReference<Activity>(activity);
            this.group = group;
        }

        @Override
        protected void subscribeActual(Observer<? super Result> observer) {
            // Registered before the dialog opens so an early result still finds this request.
            addRequest(this);
            observer.onSubscribe(this);
            this.observer = observer;
            // If the activity is already collected, null is passed on to the system request.
            requestSystemPermissions(this.hostActivity.get(), group);
        }

        /**
         * Emits once and completes; later calls do nothing because the observer is cleared.
         */
        void deliverResult(Result result) {
            if (isDisposed()) {
                return;
            }
            Observer<? super Result> observer = this.observer;
            if (observer != null) {
                observer.onNext(result);
                observer.onComplete();
                this.observer = null;
            }
        }

        @Override
        public void dispose() {
            // getAndSet ensures cleanup runs once even if dispose is called twice.
            if (!disposed.getAndSet(true)) {
                hostActivity.clear();
                removeRequest(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed.get();
        }

        @Override
        public String toString() {
            return "PermissionManager.Request: host=" + hostActivity.get() + ", permissions=" + group;
        }
    }

    /**
     * permissions is empty for GRANTED and CANCELLED; group is null for CANCELLED.
     */
    public static class Result {
        public final PermissionGroup group;
        @NonNull
        public final List<Permission> permissions;
        public final int resultType;

        Result(@ResultType int resultType, PermissionGroup group) {
            this(resultType, group, Collections.<Permission>emptyList());
        }

        Result(@ResultType int resultType, PermissionGroup group, List<Permission> permissions) {
            this.resultType = resultType;
            this.group = group;
            this.permissions = permissions;
        }
    }
}
