package tv.vlive.push;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.VersionUtil;
import com.navercorp.npush.NNIBroadcastReceiver;
import com.navercorp.npush.NNIMessaging;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;

import com.naver.vapp.shared.V;
import tv.vlive.application.PushManager;

public class NaverRemote implements Remote {

    public NaverRemote() {
        /*
          OREO 환경에서만 실행
         */
        if (VersionUtil.isOverOreo()) {
            NNIMessaging.initPushChannelOverOreo(V.getContext(),
                    PushManager.getSilentPushChannelId(),
                    R.drawable.android_push_white,
                    -12171687,
                    V.getContext().getString(R.string.push_ongoing_title),
                    V.getContext().getString(R.string.push_ongoing_desc),
                    "globalv://main?tab=my"
            );
        }
    }

    @Override
    public Observable<String> register() {
        // checkManifest returns 0 when the manifest is usable; any other value is thrown inside
        // doOnNext, so the stream ends in onError and register is never called.
        return Observable.just(NNIMessaging.checkManifest(V.getContext())).doOnNext(integer -> {
            if (integer != 0) {
                String errorMessage = "NNI Register Error = " + String.valueOf(integer);
                throw new Exception(errorMessage);
            } else {
                NNIMessaging.register(V.getContext(), "globalv");
            }
        }).map(integer -> "success");
    }

    @Override
    public void onToken(String token) {

    }

    @Override
    public Observable<Boolean> unregister() {
        // Unregistering runs off the main thread, and any failure is turned into false.
        return Observable.just(true).subscribeOn(RxSchedulers.io())
                .doOnNext(aBoolean -> NNIMessaging.unregister(V.getContext()))
                .onErrorReturnItem(false)
                .observeOn(RxSchedulers.main());
    }

    @Override
    public void init(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.GTALK_CONNECTED");
        intentFilter.addAction("android.intent.action.ACTION_POWER_CONNECTED");
        intentFilter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
        intentFilter.addAction("android.intent.action.PACKAGE_REPLACED");
        intentFilter.addAction("android.intent.action.MY_PACKAGE_REPLACED");
        // Registering can fail at runtime, so the error is only logged and init still returns
        // normally.
        try {
            context.registerReceiver(new NNIBroadcastReceiver(), intentFilter);
        } catch (Exception e) {
            LogManager.warning("PushManager", "registerReceiver error:" + e.getMessage(), e);
        }
    }

    @Override
    public void enqueueMessage(Bundle bundle, String from) {
        // Only the raw payload string is kept; the Bundle argument is ignored for this remote.
        Data data = toInputData(from);
        OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(PushWorker.class).setInputData(data).build();
        WorkManager.getInstance(VApplication.getContext()).enqueue(oneTimeWorkRequest);
    }

    private Data toInputData(String payload) {
        // The keys must match the ones PushWorker reads: "nni.key_payload" and the push type
        // "NNI".
        return new Data.Builder().putString("nni.key_payload", payload).putString("com.naver.vapp.pushtype", "NNI").build();
    }

    @Override
    public int getType() {
        return 16;
    }

    @Override
    public void onError(String error) {

    }
}
