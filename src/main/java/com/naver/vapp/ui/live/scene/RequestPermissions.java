package com.naver.vapp.ui.live.scene;

import androidx.annotation.NonNull;

import com.naver.vapp.base.util.permission.OnPermissionResultCheckListener;
import com.naver.vapp.base.util.permission.Permission;
import com.naver.vapp.base.util.permission.PermissionGroup;
import com.naver.vapp.base.util.permission.PermissionManager;
import com.naver.vapp.shared.util.RxUtil;
import com.naver.vapp.ui.live.LiveContext;
import com.naver.vapp.ui.live.RequestPermissionResult;
import com.naver.vapp.ui.live.exception.PermissionInstantlyDenied;
import com.naver.vapp.ui.live.exception.PermissionPermanentlyDenied;
import com.naver.vapp.ui.live.exception.UnexpectedException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * 퍼미션을 요청해서 얻는다.
 */
public class RequestPermissions implements Function<Object, ObservableSource<Object>>, Disposable {

    private LiveContext context;
    private Disposable resultSubscription;
    private ObservableEmitter<Object> permissionEmitter;

    public RequestPermissions(final LiveContext context) {
        this.context = context;
    }

    public static RequestPermissions create(LiveContext context) {
        return new RequestPermissions(context);
    }

    private OnPermissionResultCheckListener permissionListener = new OnPermissionResultCheckListener() {
        @Override
        public void onPermissionGranted(@NonNull PermissionGroup permissionGroup) {
            // The emitter is set in runRequest; callbacks arriving before that call emit on null.
            RxUtil.emitNextAndCompleteIfActive(permissionEmitter, Scene.Next);
        }

        @Override
        public void onPermissionDenied(@NonNull PermissionGroup permissionGroup, @NonNull List<Permission> deniedPermissions) {
            // 사용자가 거부한 경우 오류를 전달한다.
            RxUtil.emitErrorIfActive(permissionEmitter, new PermissionInstantlyDenied(context.activity));
        }

        @Override
        public void onPermissionDeniedPermanently(@NonNull PermissionGroup permissionGroup, @NonNull List<Permission> deniedPermissions) {
            // Reports the permissions still ungranted at this moment, not only the denied list
            // passed in.
            List<Permission> ungrantedPermissions = PermissionManager.getUngrantedPermissions(context.activity, permissionGroup);
            RxUtil.emitErrorIfActive(permissionEmitter, new PermissionPermanentlyDenied(context.activity, ungrantedPermissions));
        }

        @Override
        public void onCancelled() {
            RxUtil.emitErrorIfActive(permissionEmitter, new UnexpectedException(context));
        }
    };

    /**
     * 퍼미션 결과 구독을 한다.
     */
    @Override
    public ObservableSource<Object> apply(Object o) throws Exception {
        // Results are subscribed before the request is made, so a result that comes back
        // immediately is still dispatched to the listener.
        resultSubscription = context.permissionResults.subscribe(this::requestPermissions);
        return Observable.create(this::runRequest);
    }

    private void requestPermissions(final RequestPermissionResult result) throws Exception {
        final int requestCode = result.getRequestCode();
        final String[] permissions = result.getPermissions();
        final int[] grantResults = result.getGrantResults();
        PermissionManager.dispatchPermissionResult(context.activity, requestCode, permissions, grantResults, permissionListener);
    }


    @Override
    public void dispose() {
        if (resultSubscription != null) {
            resultSubscription.dispose();
        }
        resultSubscription = null;
    }

    @Override
    public boolean isDisposed() {
        return (resultSubscription != null) && resultSubscription.isDisposed();
    }

    /**
     * 권한을 요청한다
     */
    private void runRequest(ObservableEmitter<Object> emitter) throws Exception {
        permissionEmitter = emitter;
        // The callback covers the case where permissions are already granted and no result event
        // will follow.
        PermissionManager.requestPermissionsIfNeeded(context.activity, PermissionGroup.Broadcast, () -> {
            RxUtil.emitNextAndCompleteIfActive(emitter, Scene.Next);
        });
    }
}
