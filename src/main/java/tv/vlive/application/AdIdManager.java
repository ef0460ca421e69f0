package tv.vlive.application;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.naver.vapp.VApplication;
import com.naver.vapp.utils.LogManager;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;

import java.io.IOException;

import com.naver.vapp.shared.V;

public class AdIdManager {
    /**
     * Seeded from preferences so a previously fetched id is available before any lookup finishes.
     */
    private static String adId = V.Preference.AD_ID.get(VApplication.getAppContext());
    private static boolean initialized;

    @SuppressLint("CheckResult")
    static String fetchAdId(Context context) {
        // The lookup is asynchronous, so this call returns the stored value, which may be null or
        // stale. Until a lookup succeeds, every call starts a new request. Errors are swallowed.
        if (initialized) {
            return getAdId();
        }

        requestAdId(context)
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .subscribe(adIdResult -> {
                    // Empty or unchanged results neither overwrite the cached id nor rewrite the
                    // preference.
                    if ( !TextUtils.isEmpty(adIdResult) && !adIdResult.equals(adId) ) {
                        adId = adIdResult;

                        V.Preference.AD_ID.set(VApplication.getAppContext(), adIdResult);
                    }
                    initialized = true;
                }, e -> {});
        return adId;
    }

    private static Observable<String> requestAdId(Context context) {
        return Observable.create(emitter -> {
            try {
                // getAdvertisingIdInfo blocks, which is why fetchAdId subscribes on the background
                // scheduler.
                String adId = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
                emitter.onNext(adId);
                emitter.onComplete();
            } catch (GooglePlayServicesRepairableException | IOException | GooglePlayServicesNotAvailableException | IllegalStateException e) {
                // The error is logged only once per stored preference, not on every failed lookup.
                if (!V.Preference.AD_ID_ERROR_LOGGED.get(context)) {
                    LogManager.error("GlobalAd", "AdIdManager - loadAdid error", e);
                    V.Preference.AD_ID_ERROR_LOGGED.set(context, true);
                }
                emitter.onError(e);
            }
        });
    }

    public static String getAdId() {
        return adId;
    }
}
