package tv.vlive.push;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.IOException;

import com.naver.vapp.shared.V;

public class GoogleRemote implements Remote {

    @Override
    public Observable<String> register() {
        // Auto init is switched on before the token request so messaging stays active after an
        // earlier unregister turned it off.
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        // The token fetch blocks and may throw IOException, so it runs on the io scheduler and the
        // failure reaches subscribers through onError.
        return Observable.create((ObservableEmitter<String> emitter) -> {
                    try {
                        String token = FirebaseInstanceId.getInstance().getToken(
                                V.getContext().getString(R.string.gcm_defaultSenderId), "FCM");
                        emitter.onNext(token);
                        emitter.onComplete();
                    } catch (IOException e) {
                        emitter.onError(e);
                    }
                }).subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.main());
    }

    @Override
    public Observable<Boolean> unregister() {
        FirebaseMessaging.getInstance().setAutoInitEnabled(false);
        // Any failure while dropping the instance id becomes false instead of an error, so callers
        // always get one Boolean.
        return Observable.just(true).subscribeOn(RxSchedulers.io())
                .doOnNext(aBoolean -> FirebaseInstanceId.getInstance().deleteInstanceId())
                .onErrorReturnItem(false)
                .observeOn(RxSchedulers.main());
    }

    @Override
    public void onToken(String token) {

    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void enqueueMessage(Bundle bundle,String from) {
        Data data = toInputData(bundle);
        OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(PushWorker.class).setInputData(data).build();
        WorkManager.getInstance(VApplication.getContext()).enqueue(oneTimeWorkRequest);

    }

    /**
     * Only String extras are copied; values of other types are dropped because getString returns
     * null for them.
     */
    private Data toInputData(@NonNull Bundle extras) {
        Data.Builder builder = new Data.Builder();
        for (String key : extras.keySet()) {
            if (extras.getString(key) != null) {
                builder.putString(key, extras.getString(key));
            }
        }
        String pushType = "GCM";
        // The push type marker tells PushWorker to rebuild a GcmPushMessage from the remaining
        // keys.
        builder.putString("com.naver.vapp.pushtype", pushType);
        return builder.build();
    }

    @Override
    public int getType() {
        // This value must differ from the one NaverRemote returns so each remote can be told
        // apart.
        return 17;
    }
}
