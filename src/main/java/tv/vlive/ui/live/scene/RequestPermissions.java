package tv.vlive.ui.live.scene;

import androidx.annotation.NonNull;

import com.naver.vapp.utils.permission.OnPermissionResultCheckListener;
import com.naver.vapp.utils.permission.Permission;
import com.naver.vapp.utils.permission.PermissionGroup;
import com.naver.vapp.utils.permission.PermissionManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

import tv.vlive.ui.live.LiveContext;
import tv.vlive.ui.live.exception.PermissionInstantlyDenied;
import tv.vlive.ui.live.exception.PermissionPermanentlyDenied;
import tv.vlive.ui.live.exception.UnexpectedException;
import tv.vlive.util.RxUtil;

/**
 * Scene that completes once the Broadcast permission group is granted. Denials map to
 * PermissionPermanentlyDenied or PermissionInstantlyDenied.
 */
public class RequestPermissions implements Function<Object, ObservableSource<Object>> {
    private LiveContext context;
    private ObservableEmitter<Object> emitter;

    public RequestPermissions(LiveContext context) {
        this.context = context;
    }

    public static RequestPermissions create(LiveContext context) {
        return new RequestPermissions(context);
    }

    /**
     * Results come back asynchronously through requestPermissionResult and reach the emitter
     * stored in apply. They go through this listener, so they need that emitter to be set first.
     */
    private OnPermissionResultCheckListener permissionListener =
            new OnPermissionResultCheckListener() {
                @Override
                public void onAllGranted(@NonNull PermissionGroup permissionGroup) {
                    RxUtil.emitNextAndComplete(emitter, Scene.Next);
                }

                @Override
                public void onPermissionDenied(@NonNull PermissionGroup permissionGroup,
                        @NonNull List<Permission> denyPermissions) {
                    // Reports every permission of the group that is still not granted, not only
                    // the ones just denied.
                    List<Permission> notGrantedPermissions =
                            PermissionManager.getNotGrantedPermissions(context.activity,
                                    permissionGroup);
                    RxUtil.emitError(emitter,
                            new PermissionPermanentlyDenied(context.activity,
                                    notGrantedPermissions));
                }

                @Override
                public void onPartiallyGranted(@NonNull PermissionGroup permissionGroup,
                        @NonNull List<Permission> grantedPermissions) {
                    RxUtil.emitError(emitter, new PermissionInstantlyDenied(context.activity));
                }

                @Override
                public void onUnknownGroup() {
                    RxUtil.emitError(emitter, new UnexpectedException(context));
                }
            };

    @Override
    public ObservableSource<Object> apply(Object o) throws Exception {
        // Forwards activity permission results to the PermissionManager; each call to apply adds
        // another subscriber.
        context.requestPermissionResult.subscribe(result -> PermissionManager.dispatchResult(
                context.activity, result.requestCode, result.permissions, result.grantResults,
                permissionListener));

        return Observable.create(emitter -> {
            this.emitter = emitter;
            // When everything is already granted, the callback completes right away without asking
            // the user.
            PermissionManager.checkAndRequest(context.activity, PermissionGroup.Broadcast,
                    () -> RxUtil.emitNextAndComplete(emitter, Scene.Next));
        });
    }
}
