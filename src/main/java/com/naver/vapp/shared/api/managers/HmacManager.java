package com.naver.vapp.shared.api.managers;

import android.content.Context;

import com.naver.api.security.client.MACManager;
import com.naver.api.util.Type;
import com.naver.support.gpop.generated.GpopValue;
import com.naver.vapp.model.common.VideoModel;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.rx.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.Locale;
import java.util.concurrent.Future;

/**
 * Enum singleton: INSTANCE is the single shared holder of the MAC key and the entry point to
 * MACManager.
 */
public enum HmacManager {
    INSTANCE;

    private static final String LIB_NAME = "vencryption";
    private static String mKey = "HMAC_KEY_PLACEHOLDER";
    private static final String TAG = HmacManager.class.getSimpleName();

    private static final long DEFAULT_GPOP_TIME_GAP_MS = 1800000L;

    public String _getHmacKey() {
        return mKey;
    }

    public String getEncryptUrl(String url) throws Exception {
        return MACManager.getEncryptUrl(url);
    }

    public byte[] getUid(VideoModel videoInfo, int userId) {
        // Builds "userId|android_id|videoSeq"; the middle field is the literal text, so userId 7
        // and videoSeq 42 give "7|android_id|42".
        String uid = String.format(Locale.US, "%d|%s|%d", userId, "android_id", videoInfo.getVideoSeq());
        // Encoded with the platform default charset.
        return uid.getBytes();
    }

    /**
     * The same uid for the downloader's video model (com.naver.vapp.model.v.common.VideoModel).
     */
    public byte[] getUid(com.naver.vapp.model.v.common.VideoModel videoInfo, int userId) {
        String uid = String.format(Locale.US, "%d|%s|%d", userId, "android_id", videoInfo.getVideoSeq());
        return uid.getBytes();
    }

    public void init() throws Throwable {
        try {
            // Failures are only logged, so the app keeps running even if MACManager is not
            // initialized.
            MACManager.initialize(Type.KEY, mKey);
        } catch (Exception e) {
            LogManager.e(TAG, e.getMessage(), e);
        }
    }

    public Observable<Long> requestTimeSyncWithServer(Context context) {
        return Observable.create((ObservableOnSubscribe<Long>) emitter -> {
            int timeoutMs = GpopValue.optional_network_globalvapi_timeout.getInt(context, 10000);

            // The same timeoutMs is passed for both timeout arguments.
            Future<Long> timeGap = MACManager.syncWithServerTimeByHttpAsync(timeoutMs, timeoutMs);
            if (timeGap != null) {
                try {
                    // get() blocks the computation thread until the sync finishes; any failure,
                    // including interruption, goes to onError.
                    emitter.onNext(timeGap.get());
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            } else {
                // A null Future is reported as an error rather than emitting nothing, so
                // subscribers always terminate.
                emitter.onError(new IllegalStateException("syncWithServerTime returns null"));
            }
        }).subscribeOn(RxSchedulers.getComputationScheduler()).observeOn(RxSchedulers.getMainScheduler());
    }
}
