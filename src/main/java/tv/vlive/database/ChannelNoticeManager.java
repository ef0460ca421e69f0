package tv.vlive.database;

import android.content.Context;

import androidx.annotation.Keep;

import com.naver.vapp.VApplication;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;

import com.naver.vapp.shared.api.managers.Manager;
import tv.vlive.database.dao.ChannelNoticeDao;
import tv.vlive.database.model.ChannelNotice;

@Keep
public class ChannelNoticeManager extends Manager {

    private ChannelNoticeDao channelNoticeDao;

    protected ChannelNoticeManager(Context context) {
        super(context);

        channelNoticeDao = VRoomDatabase.getInstance(VApplication.getAppContext()).channelNoticeDao();
    }

    public static ChannelNoticeManager from(Context context) {
        return VApplication.getManager(context, ChannelNoticeManager.class);
    }

    public Observable<Long> getConfirmDate(String noticeUrl) {
        // A lookup error is reported as -1 rather than as an error, so callers must treat -1 as
        // "unknown".
        return Observable.fromCallable(() -> channelNoticeDao.findUserConfirmDate(noticeUrl))
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .onErrorReturnItem(-1L)
                .observeOn(RxSchedulers.mainThreadScheduler());
    }

    /**
     * Errors from this insert are not caught and reach the subscriber.
     */
    public Observable<Long> setConfirmDate(String noticeUrl, long userConfirmDate) {
        return Observable.fromCallable(() -> channelNoticeDao.insertNotice(
                new ChannelNotice.Builder(noticeUrl)
                        .setTimestamp(userConfirmDate)
                        .build()))
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler());
    }
}
