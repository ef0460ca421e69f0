package tv.vlive.feature.store;

import android.content.Context;

import com.naver.vapp.utils.PreferenceManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import tv.vlive.application.ApiManager;
import tv.vlive.util.RxUtil;

public class StorePreference {
    private static final String CHECKED_NEW_ICON_DATE_KEY = "PREFERENCE_KEY_CHECKED_NEW_ICON_DATE_LONG";

    /**
     * Always emits exactly one value: the release time in epoch milliseconds, or 0 when the time
     * is missing or the request fails. Subscribers therefore never see an error.
     */
    public static Observable<Long> fetchLatestReleaseTime(Context context) {
        return Observable.create(emitter -> {
            ApiManager.from(context).getContentService().storeNewRelease()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (response.result.latestReleaseTime != null) {
                            RxUtil.emitNextAndComplete(emitter, response.result.latestReleaseTime.getTime());
                        } else {
                            RxUtil.emitNextAndComplete(emitter, 0L);
                        }
                    }, error -> RxUtil.emitNextAndComplete(emitter, 0L));
        });
    }

    public static void setCheckedNewIconDate(Context context, long time) {
        PreferenceManager.setLong(context, CHECKED_NEW_ICON_DATE_KEY, time);
    }

    /**
     * Returns -1 when nothing has been stored, which compares as older than any release time,
     * including the 0 fallback.
     */
    public static long getCheckedNewIconDate(Context context) {
        return PreferenceManager.getLong(context, CHECKED_NEW_ICON_DATE_KEY, -1L);
    }

}
