package tv.vlive.database;

import android.content.Context;
import android.util.Pair;
import android.util.SparseArray;

import androidx.annotation.Keep;

import com.naver.vapp.VApplication;
import com.naver.vapp.model.v.common.VideoModel;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import com.naver.vapp.shared.api.managers.Manager;
import tv.vlive.database.dao.WatchedVideoDao;
import tv.vlive.database.model.WatchedVideo;

@Keep
public class WatchedVideoManager extends Manager {
    /**
     * The cache maps a video id to its last seen WatchedVideo and a count. Count 0 means the entry
     * came from a fresh load or a new position, and 1 means the same position has already been
     * passed once since then.
     */
    private final SparseArray<Pair<WatchedVideo, Integer>> cache;
    /**
     * This is 2000 ms, matching the literal used in checkEnded.
     */
    private final long ENDED_THRESHOLD = 2000;
    private WatchedVideoDao watchedVideoDao = VRoomDatabase.getInstance(VApplication.getContext()).watchedVideoDao();

    WatchedVideoManager(Context context) {
        super(context);
        this.cache = new SparseArray<>();
    }

    public static WatchedVideoManager from(Context context) {
        return VApplication.getManager(context, WatchedVideoManager.class);
    }

    /**
     * Merges a one-shot load, which seeds the cache, with the live table stream filtered by
     * cacheCompare. Both parts deliver on the main thread, where the SparseArray is read and
     * written.
     */
    public Observable<WatchedVideo> getHistories(int videoId) {
        return Observable.merge(getHistory(videoId).doOnNext(new Consumer<WatchedVideo>() {
            @Override // io.reactivex.functions.Consumer
            public void accept(WatchedVideo watchedVideo) throws Exception {
                WatchedVideoManager.this.cache.put(watchedVideo.videoId, new Pair<>(watchedVideo, 0));
            }
        }), this.watchedVideoDao.observeByVideoSeq(videoId).subscribeOn(RxSchedulers.backgroundScheduler()).observeOn(RxSchedulers.mainThreadScheduler()).filter(new Predicate<WatchedVideo>() {
            @Override // io.reactivex.functions.Predicate
            public boolean test(WatchedVideo watchedVideo) {
                return WatchedVideoManager.this.cacheCompare(watchedVideo);
            }
        }).toObservable());
    }

    public Observable<WatchedVideo> getHistory(final int videoId) {
        return Observable.fromCallable(new Callable<WatchedVideo>() {
            @Override // java.util.concurrent.Callable
            public WatchedVideo call() throws Exception {
                WatchedVideo video = WatchedVideoManager.this.watchedVideoDao.getByVideoSeq(videoId);
                if (video == null) {
                    // A missing row or a failed read both yield an entry built with -1, so
                    // subscribers always get exactly one item and never an error.
                    return new WatchedVideo.Builder(-1).build();
                }
                return video;
            }
        }).subscribeOn(RxSchedulers.backgroundScheduler()).onErrorReturnItem(new WatchedVideo.Builder(-1).build()).observeOn(RxSchedulers.mainThreadScheduler());
    }

    public Observable<Long> getPosition(final int videoId) {
        return Observable.fromCallable(new Callable<Long>() {
            @Override // java.util.concurrent.Callable
            public Long call() throws Exception {
                return Long.valueOf(WatchedVideoManager.this.watchedVideoDao.getPositionByVideoSeq(videoId));
            }
        }).subscribeOn(RxSchedulers.backgroundScheduler()).onErrorReturnItem(-1L).observeOn(RxSchedulers.mainThreadScheduler());
    }

    public Disposable insertHistory(final VideoModel video, final long position, final long duration) {
        return Observable.fromCallable(new Callable<Long>() {
            @Override // java.util.concurrent.Callable
            public Long call() throws Exception {
                // The channel sequence is stored through setProgress, and the finished flag is
                // taken from checkEnded. The result is the insert return value, or -1 on error.
                return Long.valueOf(WatchedVideoManager.this.watchedVideoDao.insert(new WatchedVideo.Builder(video.getVideoSeq()).setWatchedAt(position).setWatchedTime(duration).setProgress(video.getChannelSeq()).setFinished(WatchedVideoManager.this.checkEnded(position, duration)).build()));
            }
        }).subscribeOn(RxSchedulers.backgroundScheduler()).onErrorReturnItem(-1L).observeOn(RxSchedulers.mainThreadScheduler()).subscribe();
    }

    /**
     * Runs the insert synchronously on the calling thread, so it must not be called on the main
     * thread.
     */
    public long insertHistoryOnNotMain(final VideoModel video, final long position, final long duration) {
        return this.watchedVideoDao.insert(new WatchedVideo.Builder(video.getVideoSeq()).setWatchedAt(position).setWatchedTime(duration).setProgress(video.getChannelSeq()).setFinished(checkEnded(position, duration)).build());
    }

    @Override // tv.vlive.application.Manager
    public void release() {
        this.cache.clear();
        super.release();
    }

    // Passes an update unless the same position was already reported once after the cached entry.
    private boolean cacheCompare(WatchedVideo video) {
        boolean isDifferent;
        // With no cached entry, every emission passes.
        if (this.cache.get(video.videoId) == null) {
            return true;
        }
        WatchedVideo cachedVideo = this.cache.get(video.videoId).first;
        int cacheCount = this.cache.get(video.videoId).second.intValue();
        boolean isSamePosition = video.watchedAt == cachedVideo.watchedAt;
        if (!isSamePosition) {
            isDifferent = true;
        } else {
            // The same position passes once more and is then suppressed. For example, with cached
            // position 5000 at count 0, an emission at 5000 passes and sets count 1, and the next
            // emission at 5000 is dropped.
            boolean isDifferent2 = cacheCount != 1;
            if (isDifferent2) {
                this.cache.put(video.videoId, new Pair<>(video, 1));
            }
            isDifferent = isDifferent2;
        }
        if (!isSamePosition) {
            // A new position resets the count to 0, so one repeat of that position will still
            // pass.
            this.cache.put(video.videoId, new Pair<>(video, 0));
        }
        return isDifferent;
    }

    private boolean checkEnded(long position, long duration) {
        // Playback counts as ended within 2 seconds of the end. For example, with duration 60000,
        // any position from 58000 upward is ended. A duration under 2000 makes every non-negative
        // position ended.
        return position >= duration - 2000;
    }
}
