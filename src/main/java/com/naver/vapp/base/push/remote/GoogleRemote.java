package com.naver.vapp.base.push.remote;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.naver.vapp.VApplication;
import com.naver.vapp.base.push.worker.PushWorker;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.manager.PushManager;
import com.naver.vapp.shared.push.PushLogger;
import com.naver.vapp.shared.push.Remote;
import com.naver.vapp.shared.push.VPushTokenSyncPolicy;
import com.naver.vapp.shared.rx.RxSchedulers;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import tv.vlive.push.SyncItem;

public class GoogleRemote implements Remote {

    private static final String TAG = "PushManager";
    private static final String REGISTER_ERROR_TAG = "FCM_REGISTER_ERROR";
    private static final String UNREGISTER_ERROR_TAG = "FCM_UNREGISTER_ERROR";


    private Disposable registerDisposable;

    private void handleRegisterResult(final CompletableEmitter emitter, Task<InstanceIdResult> task) {
        final PushManager pushManager = PushManager.from(V.getContext());
        // Every exit path completes the emitter and clears registerDisposable so cancel() can
        // start a new registration.
        if (!task.isSuccessful()) {
            pushManager.reportErrorAndMaybeStopReset(REGISTER_ERROR_TAG + "Task is NOT Successful", task.getException());
            emitter.onComplete();
            registerDisposable = null;
            return;
        }
        final InstanceIdResult instanceIdResult = task.getResult();
        if (instanceIdResult == null) {
            pushManager.reportErrorAndMaybeStopReset(REGISTER_ERROR_TAG + "InstanceIdResult is NULL");
            emitter.onComplete();
            registerDisposable = null;
            return;
        }
        final String token = instanceIdResult.getToken();
        LogManager.debug(TAG, "Google token received // "  + Thread.currentThread().getName());
        // The policy decides whether the new token must be sent to the server, stored alongside it
        // in SyncItem.
        boolean shouldSync = VPushTokenSyncPolicy.shouldSync(pushManager);
        pushManager.onRegistered(new SyncItem(token, shouldSync), this.getType());
        emitter.onComplete();
        registerDisposable = null;
    }


    private void requestToken(final CompletableEmitter emitter) throws Exception {
        // Auto-init is switched on before requesting the token; show() switches it off again when
        // unregistering.
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(task -> handleRegisterResult(emitter, task));
    }

    @Override
    public void show() {
        FirebaseMessaging.getInstance().setAutoInitEnabled(false);
        //unregister token
        final PushManager pushManager = PushManager.from(V.getContext());
        final Handler handler = new Handler(Looper.getMainLooper());
        // Deleting the instance ID blocks, so it runs off the main thread; results are posted back
        // to the main looper.
        new Thread(() -> {
            try {
                FirebaseInstanceId.getInstance().deleteInstanceId();
            } catch (final Exception e) {
                handler.post(() -> pushManager.reportErrorAndMaybeStopReset(UNREGISTER_ERROR_TAG + e.getMessage()));
            } finally {
                // In finally so onUnregistered is reported even after a failure.
                handler.post(pushManager::onUnregistered);
            }
        }).start();
    }

    @SuppressLint("CheckResult")
    @Override
    public void cancel() {
        // A registration still in flight is left to finish rather than started twice.
        if (registerDisposable != null && !registerDisposable.isDisposed()) {
            // already on processing
            return;
        }
        // for registration
        registerDisposable = Completable.create(this::requestToken).subscribeOn(RxSchedulers.getComputationScheduler())
                .observeOn(RxSchedulers.getMainScheduler())
                .subscribe(Functions.EMPTY_ACTION,
                        throwable -> PushManager.from(V.getContext())
                                .reportErrorAndMaybeStopReset(REGISTER_ERROR_TAG + throwable.getMessage(), throwable));
    }

    @Override
    public void initialize(Context context) {

    }

    @Override
    public void loadData(Data data) {
        PushLogger.log(TAG, "onMessage - create OneTimeWorkRequest");
        // Each incoming message becomes its own one-time work request, so messages are handled
        // independently by PushWorker.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(PushWorker.class)
                .setInputData(data)
                .build();
        WorkManager.getInstance(VApplication.getContext()).enqueue(request);
    }

    @Override
    public void clearAll() {
    }

    @Override
    public int getType() {
        // Push type code passed to PushManager.onRegistered with each token.
        return 17;
    }

    @Override
    public int getNotificationId() {
        return 0;
    }
}
