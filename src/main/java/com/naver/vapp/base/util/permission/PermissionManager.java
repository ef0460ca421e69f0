package com.naver.vapp.base.util.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.naver.vapp.R;
import com.naver.vapp.shared.log.LogManager;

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

/**
 * Manager class with helper static methods for application permissions.
 * <p>
 * request(Activity, PermissionGroup):
 * - Check if given permission group has already been granted or not
 * - If already granted, emits a granted result immediately
 * - If not granted, requests system permission configurations of given permission group
 * - Then emits the result: granted, denied, denied permanently or unknown
 * <p>
 * To check if all permissions are granted:
 * <p>
 * 1. isPermissionGranted(Context, Permission): Check if single permission has been granted or not
 * 2. isGroupGranted(Context, PermissionGroup): Check if all permission of group has been granted or not
 * <p>
 * To check what permissions are ungranted:
 * <p>
 * 1. getUngrantedPermissions(Activity, PermissionGroup):
 * - Get list of permissions in given group which isn't granted yet
 * <p>
 * 2. getPermanentlyDeniedPermissions(Activity, PermissionGroup):
 * - Get list of ungranted permissions for which no rationale should be shown
 * <p>
 * To get(show) permission explanation content:
 * <p>
 * 1. getPermissionMessageRes(List):
 * - Get message string resource with given permission list
 * <p>
 * 2. getSettingsMessageRes(List):
 * - Get message string resource for settings dialog with given permission list
 * <p>
 * 3. openAppSettings(Activity):
 * - Open application settings with which user can configure any permissions
 * <p>
 */
public final class PermissionManager {

    private static final String TAG = "PermissionManager";

    public static final int TYPE_GRANTED = 0;
    public static final int TYPE_DENIED = 1;
    public static final int TYPE_DENIED_PERMANENTLY = 2;
    public static final int TYPE_UNKNOWN = 3;

    @IntDef({TYPE_GRANTED, TYPE_DENIED, TYPE_DENIED_PERMANENTLY, TYPE_UNKNOWN})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ResultType {
    }

    /**
     * Outcome of one permission request; group is null only for TYPE_UNKNOWN results built by
     * handleRequestPermissionsResult.
     */
    public static class Result {
        public final PermissionGroup group;
        public final @ResultType int type;
        //denied 관련한 정보는 type 에 따라 비어있을 수 있습니다.
        public @NonNull final List<Permission> deniedPermissions;

        /**
         * Used for granted and unknown results, so deniedPermissions is an empty list rather than
         * null.
         */
        public Result(int type, PermissionGroup group) {
            this(type, group, Collections.<Permission>emptyList());
        }

        public Result(int type, PermissionGroup group, List<Permission> deniedPermissions) {
            this.type = type;
            this.group = group;
            this.deniedPermissions = deniedPermissions;
        }
    }

    // 권한 응답을 기다리는 요청 목록 (중복 없이 보관)
    private static final LinkedList<Request> pendingRequests = new LinkedList<>();

    public static void register(Request request) {
        addRequest(request);
    }

    public static void unregister(Request request) {
        removeRequest(request);
    }

    /**
     * Duplicates are ignored, so registering the same Request twice still yields a single
     * delivery.
     */
    private static void addRequest(Request request) {
        LogManager.debug(TAG, "add: " + request);
        synchronized (PermissionManager.class) {
            if (!pendingRequests.contains(request)) {
                pendingRequests.add(request);
            }
        }
    }

    /**
     * Listener-based variant of handleRequestPermissionsResult: same classification, but reports
     * to a listener instead of pending Request observers.
     */
    public static void dispatchPermissionResult(@NonNull Activity activity, @NonNull int requestCode, @NonNull String[] permissions,
                                                @NonNull int grantResults[], @NonNull OnPermissionResultCheckListener listener) {
        final PermissionGroup permissionGroup = PermissionGroup.getPermissionGroup(requestCode);

        // A request code that maps to no group reports onCancelled and nothing else.
        if (permissionGroup == null) {
            listener.onCancelled();
            return;
        }

        if (isAllGranted(grantResults)) {
            listener.onPermissionGranted(permissionGroup);
        } else {
            // Permanent denial wins over plain denial: if any permission of the group is ungranted
            // with no rationale to show, onPermissionDenied is never called.
            List<Permission> permanentlyDeniedPermissions = getPermanentlyDeniedPermissions(activity, permissionGroup);

            if (permanentlyDeniedPermissions.size() > 0) {
                listener.onPermissionDeniedPermanently(permissionGroup, permanentlyDeniedPermissions);
            } else {
                List<Permission> deniedPermissions = new ArrayList<>();

                // Walks the arrays returned by the system, so both must have the same length; only
                // entries not equal to PERMISSION_GRANTED are collected.
                for (int index = 0; index < permissions.length; ++index) {
                    int grantResult = grantResults[index];
                    Permission permission = Permission.getPermission(permissions[index]);
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(permission);
                    }
                }
                listener.onPermissionDenied(permissionGroup, deniedPermissions);
            }
        }
    }

    /**
     * The flags start true and are cleared for each listed permission, so "need" here is true when
     * that permission is absent from the list. Each combination maps to one string resource; any
     * combination not matched falls through to the last resource.
     */
    public static int getPermissionMessageRes(@NonNull List<Permission> permissions) {
        boolean needCameraPermission = true;
        boolean needStoragePermission = true;
        boolean needAudioPermission = true;

        for (Permission permission : permissions) {
            if (permission == Permission.Camera) {
                needCameraPermission = false;
            } else if (permission == Permission.Storage) {
                needStoragePermission = false;
            } else if (permission == Permission.Mics) {
                needAudioPermission = false;
            }
        }

        // Camera, Storage and Mics all present in the list.
        if (!needCameraPermission && !needStoragePermission && !needAudioPermission) {
            return R.string.V;
        } else if (needCameraPermission && !needStoragePermission && !needAudioPermission) {
            return R.string.U;
        } else if (!needCameraPermission && !needStoragePermission && needAudioPermission) {
            return R.string.T;
        } else if (!needCameraPermission && needStoragePermission && !needAudioPermission) {
            return R.string.S;
        } else if (needCameraPermission && !needStoragePermission && needAudioPermission) {
            return R.string.R;
        } else if (needCameraPermission && needStoragePermission && !needAudioPermission) {
            return R.string.Q;
        }

        return R.string.P;
    }

    public static List<Permission> getUngrantedPermissions(@NonNull Activity activity,
                                                           @NonNull PermissionGroup permissionGroup) {
        List<Permission> ungrantedPermissions = new ArrayList<>();

        for (Permission permission : permissionGroup.getPermissions()) {
            if (!isPermissionGranted(activity, permission)) {
                ungrantedPermissions.add(permission);
            }
        }

        return ungrantedPermissions;
    }

    /**
     * Counts as permanently denied when the permission is ungranted and the system says no
     * rationale should be shown. This check also matches a permission that was never requested, so
     * call it only after a request result has arrived.
     */
    public static List<Permission> getPermanentlyDeniedPermissions(@NonNull Activity activity,
                                                                   @NonNull PermissionGroup permissionGroup) {
        List<Permission> deniedPermissions = new ArrayList<>();

        for (Permission permission : permissionGroup.getPermissions()) {
            if (!isPermissionGranted(activity, permission)) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.toString())) {
                    deniedPermissions.add(permission);
                }
            }
        }

        return deniedPermissions;
    }

    /**
     * Same inverted flags as getPermissionMessageRes, but only Camera and Storage are considered.
     * When neither is in the list, the initial value is returned.
     */
    public static int getSettingsMessageRes(@NonNull List<Permission> permissions) {
        boolean needCameraPermission = true;
        boolean needStoragePermission = true;

        for (Permission permission : permissions) {
            if (permission == Permission.Camera) {
                needCameraPermission = false;
            } else if (permission == Permission.Storage) {
                needStoragePermission = false;
            }
        }

        @StringRes int settingString = R.string.Y;

        if (!needCameraPermission && !needStoragePermission) {
            settingString = R.string.Y;
        } else if (needCameraPermission && !needStoragePermission) {
            settingString = R.string.b0;
        } else if (!needCameraPermission && needStoragePermission) {
            settingString = R.string.X;
        }

        return settingString;
    }

    /**
     * An empty array counts as not granted, since the system returns empty results when the
     * request was interrupted.
     */
    public static boolean isAllGranted(@NonNull int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return grantResults.length > 0;
    }

    public static boolean isPermissionGranted(@NonNull Context context,
                                              @NonNull Permission permission) {
        // Below API 23 permissions are granted at install time, so every permission reports as
        // granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        return ContextCompat.checkSelfPermission(context, permission.toString()) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isGroupGranted(@NonNull Context context,
                                         @NonNull PermissionGroup permissionGroup) {
        boolean granted = true;

        // Checks every permission in the group, with no early exit; the group is granted only if
        // all of them are.
        for (Permission permission : permissionGroup.getPermissions()) {
            granted &= isPermissionGranted(context, permission);
        }

        return granted;
    }

    /**
     * Returns true when at least one pending Request for this activity was answered. Requests are
     * removed from the pending list before delivery, so each one receives at most one result.
     */
    public static boolean handleRequestPermissionsResult(@NonNull final Activity activity, final int requestCode,
                                                         @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        LogManager.debug(TAG, "onRequestPermissionsResult: " + activity.getClass().getSimpleName() + ", requestCode=" + requestCode);

        final PermissionGroup permissionGroup = PermissionGroup.getPermissionGroup(requestCode);

        // An unknown request code pops every pending request of this activity, whatever its group,
        // and answers each with TYPE_UNKNOWN.
        if (permissionGroup == null) { // unknown type
            boolean handled = false;
            for (Request request : popRequests(activity, null)) {
                handled = true;
                request.deliverResult(new Result(TYPE_UNKNOWN, null));
            }
            return handled;
        }

        final List<Request> requests = popRequests(activity, permissionGroup);
        if (requests.isEmpty()) {
            return false;
        }

        if (isAllGranted(grantResults)) {
            for (Request request : requests) {
                request.deliverResult(new Result(TYPE_GRANTED, permissionGroup));
            }
        } else {
            List<Permission> permanentlyDeniedPermissions = getPermanentlyDeniedPermissions(activity, permissionGroup);

            // Every request receives the same list instance.
            if (permanentlyDeniedPermissions.size() > 0) { // 권한 거부 + 재요청 불가
                for (Request request : requests) {
                    request.deliverResult(new Result(TYPE_DENIED_PERMANENTLY, permissionGroup, permanentlyDeniedPermissions));
                }
            } else { // 권한 거부
                List<Permission> deniedPermissions = new ArrayList<>();

                for (int index = 0; index < permissions.length; ++index) {
                    int grantResult = grantResults[index];
                    Permission permission = Permission.getPermission(permissions[index]);
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(permission);
                    }
                }
                for (Request request : requests) {
                    request.deliverResult(new Result(TYPE_DENIED, permissionGroup, deniedPermissions));
                }
            }
        }

        return true;
    }

    /**
     * Removes and returns this activity's requests for the group; a null group matches every
     * group. Entries whose activity has been collected are dropped along the way.
     */
    private static List<Request> popRequests(Activity activity, PermissionGroup permissionGroup) {
        LogManager.debug(TAG, "pop: " + activity.getClass().getSimpleName()
                + ", permission=" + permissionGroup);
        synchronized (PermissionManager.class) {
            final List<Request> poppedRequests = new ArrayList<>();
            Iterator<Request> iterator = pendingRequests.iterator();
            while (iterator.hasNext()) {
                Request request = iterator.next();
                final Activity requestActivity = request.activityRef.get();

                if (requestActivity == null) {
                    iterator.remove();
                    continue;
                }

                // Matched by identity, so a recreated activity instance does not receive requests
                // made by the old one.
                if (requestActivity == activity) {
                    if (permissionGroup == null || permissionGroup == request.permissionGroup) {
                        iterator.remove();
                        poppedRequests.add(request);
                    }
                }
            }
            return poppedRequests;
        }
    }

    private static void removeRequest(Request request) {
        LogManager.debug(TAG, "remove: " + request);
        synchronized (PermissionManager.class) {
            pendingRequests.remove(request);
        }
    }

    public static Observable<Result> request(@NonNull Activity activity,
                                             @NonNull PermissionGroup permissionGroup) {
        // Already granted: the result is emitted without any system dialog and without registering
        // a Request.
        if (isGroupGranted(activity, permissionGroup)) {
            //  즉시 허가 상태
            return Observable.just(new Result(TYPE_GRANTED, permissionGroup));
        }

        return new PermissionManager.Request(activity, permissionGroup);
    }

    /**
     * Single-use Observable that emits one Result and then completes. It stays in pendingRequests
     * from subscription until a result pops it or dispose unregisters it.
     */
    public static final class Request extends Observable<Result> implements Disposable {
        public final AtomicBoolean disposed = new AtomicBoolean(false);

        public Observer<? super Result> observer;
        public WeakReference<Activity> activityRef;
        public PermissionGroup permissionGroup;

        public Request(Activity host, PermissionGroup permissionGroup) {
            this.activityRef = new WeakReference<>(host);
            this.permissionGroup = permissionGroup;
        }

        @Override
        public void subscribeActual(Observer<? super Result> observer) {
            // Registered before the system dialog is requested, so a result arriving immediately
            // still finds this request pending.
            PermissionManager.register(this);
            observer.onSubscribe(this);

            // observer is set after onSubscribe; a result delivered before this point is dropped,
            // because deliverResult needs a non-null observer.
            this.observer = observer;
            // If the activity has already been collected, get() returns null here.
            PermissionManager.requestPermissions(activityRef.get(), permissionGroup);
        }

        @Override
        public void dispose() {
            // getAndSet makes dispose idempotent; cleanup runs only once.
            if (!disposed.getAndSet(true)) {
                activityRef.clear();
                PermissionManager.unregister(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed.get();
        }

        public void deliverResult(Result result) {
            // Emits at most once: clearing observer makes any later call do nothing.
            if (!isDisposed() && this.observer != null) {
                this.observer.onNext(result);
                this.observer.onComplete();
                this.observer = null;
            }
        }

        @Override
        public String toString() {
            return "PermissionManager.Request: host=" + activityRef.get()
                    + ", permissions=" + permissionGroup;
        }
    }

    public static void requestPermissions(@NonNull Activity activity,
                                          @NonNull PermissionGroup permissionGroup) {
        // The group's request code is how the result is matched back to its PermissionGroup in the
        // result handlers.
        ActivityCompat.requestPermissions(activity, permissionGroup.getPermissionStrings(), permissionGroup.getRequestCode());
    }

    /**
     * Calls the listener only for the already-granted case; the system result has to be handled
     * separately by the caller.
     */
    public static void requestPermissionsIfNeeded(@NonNull final Activity activity, @NonNull final PermissionGroup permissionGroup, @NonNull final OnRequestPermissionListener listener) {
        if (isGroupGranted(activity, permissionGroup)) {
            listener.onRequestCompleted();
        } else {
            PermissionManager.requestPermissions(activity, permissionGroup);
        }
    }

    public static void openAppSettings(@NonNull Activity activity) {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        // Needed in case the activity context starts the settings screen outside the current task
        // flow.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
