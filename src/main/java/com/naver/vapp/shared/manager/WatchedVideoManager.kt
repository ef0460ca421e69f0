package com.naver.vapp.shared.manager

import android.content.Context
import android.util.LongSparseArray
import android.util.Pair
import androidx.annotation.Keep
import com.naver.vapp.model.common.IVideo
import com.naver.vapp.shared.api.managers.Manager
import com.naver.vapp.shared.api.managers.ManagerHelper
import com.naver.vapp.shared.database.VRoomDatabase
import com.naver.vapp.shared.database.dao.WatchedVideoDao
import com.naver.vapp.shared.database.model.WatchedVideo
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.shared.rx.RxSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

@Keep
class WatchedVideoManager(context: Context) : Manager(context) {

    private val watchedVideoDao: WatchedVideoDao
    // 캐시 형식 (Pair<WatchedVideo, 중복호출여부 : Long>)
    private val cache = LongSparseArray<Pair<WatchedVideo, Long>>()
    /**
     * Playback within 2000 ms of the end counts as ended. For example, a 60000 ms video counts as
     * ended from position 58000.
     */
    private val ENDED_THRESHOLD = 2000L

    init {
        val vRoomDatabase = VRoomDatabase.getInstance(context.applicationContext)
        watchedVideoDao = vRoomDatabase.watchedVideoDao()
    }

    /**
     * Returns true when a DB emission should be passed on. With no cache entry, every emission
     * passes. The first repeat of an unchanged position still passes and sets the flag to 1; later
     * repeats are dropped until the position changes and resets the flag to 0.
     */
    private fun cacheCompare(fromDb: WatchedVideo): Boolean {
        val pair: Pair<WatchedVideo, Long> = cache[fromDb.videoSeq] ?: return true

        val cachedVideo = pair.first
        val cachedFlag = pair.second

        return if (fromDb.position == cachedVideo.position) {
            // Db 에서 불러온 값과 캐시 값이 같으면, 이벤트가 중복으로 호출되는지 판단합니다.
            if (null != cachedFlag && cachedFlag == 1L) {
                false
            } else {
                // 중복으로 호출되면 다음 이벤트부터 내보낼 수 있도록 추가합니다.
                cache.put(fromDb.videoSeq, Pair(fromDb, 1L))
                true
            }
        } else {
            // Db 에서 불러온 값과 다르므로 값을 교체합니다.
            cache.put(fromDb.videoSeq, Pair(fromDb, 0L))
            true
        }
    }

    /**
     * 재생이 끝났는지 여부를 판단하여 리턴함
     * 재생위치가 (영상 전체 길이 - ENDED_THRESHOLD) 이상이면 종료된 것으로 판단함
     * @param position 재생위치
     * @param duration 동영상 전체 길이
     */
    private fun checkEnded(position: Long, duration: Long) : Boolean {
        // If duration is below 2000 the bound is negative, so any position of 0 or more counts as
        // ended.
        return position >= (duration - ENDED_THRESHOLD)
    }

    /**
     * 해당 Video Seq 에 대한 시청한 기록을 DB 값이 변경될 때마다 전달 받습니다.
     * @param videoSeq 시청기록을 조회할 video seq
     */
    fun getHistories(videoSeq: Long): Observable<WatchedVideo> {
        // 첫 진입 시 DB 값으로 캐시를 채웁니다.
        val dbValue = getHistory(videoSeq).doOnNext {
            // Seeding with flag 0 lets the first identical row from the observer through once.
            cache.put(it.videoSeq, Pair(it, 0L))
        }

        // DB 값의 변경이 있을 때만, 통지합니다.
        val cacheValue = watchedVideoDao
            .observeByVideoSeq(videoSeq)
            ?.subscribeOn(RxSchedulers.computationScheduler)
            ?.observeOn(RxSchedulers.mainScheduler)
            ?.filter { cacheCompare(it) }
            ?.toObservable()

        // Both streams deliver on the main scheduler, but merge does not fix their order, so the
        // seed and the first observed row may arrive either way round.
        return Observable.merge(dbValue, cacheValue)
    }

    /**
     * 해당 Video Seq 에 대한 시청했던 기록을 전달 받습니다.
     * 만약, 시청기록이 없거나 조회에 실패하면 Builder(-1) 로 만든 기록이 전달 됩니다.
     */
    fun getHistory(videoSeq: Long): Observable<WatchedVideo> {
        // A missing row yields a record built with seq -1 instead of an empty stream, so this
        // source always emits once.
        return Observable.fromCallable { watchedVideoDao.getByVideoSeq(videoSeq) ?: WatchedVideo.Builder(-1L).build() }
            .subscribeOn(RxSchedulers.computationScheduler)
            .onErrorReturnItem(WatchedVideo.Builder(-1).build())
            .observeOn(RxSchedulers.mainScheduler)
    }

    /**
     * 해당 Video Seq 에 대한 시청한 재생위치 기록을 전달 받습니다.
     * @param videoSeq video seq
     * @return 재생위치 (오류가 발생하면 -1 을 전달 합니다.)
     */
    fun getPosition(videoSeq: Long): Observable<Long?> {
        // fromCallable treats a null result as an error, so a missing position also comes out as
        // -1.
        return Observable.fromCallable { watchedVideoDao.getPosition(videoSeq) }
            .subscribeOn(RxSchedulers.computationScheduler)
            .onErrorReturnItem(-1L)
            .observeOn(RxSchedulers.mainScheduler)
    }

    /**
     * 해당 영상에 대한 시청기록을 DB 에 기록 합니다.
     * @param model 시청한 영상
     * @param position 재생했던 위치
     * @param duration 동영상 전체 길이
     */
    fun insertHistory(model: IVideoModel<out IVideo>, position: Long, duration: Long): Disposable {
        // The insert is fired immediately. Errors become -1 and are dropped; the returned
        // Disposable is the only way to cancel it.
        return Observable.fromCallable {
            watchedVideoDao.insert(
                WatchedVideo.Builder(model.videoSeq)
                    .setPosition(position)
                    .setDuration(duration)
                    .setChannelSeq(model.channelSeq)
                    .setEnded(checkEnded(position, duration))
                    .build()
            )
        }
            .subscribeOn(RxSchedulers.computationScheduler)
            .onErrorReturnItem(-1L)
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe()
    }

    /**
     * 해당 영상에 대한 시청기록을 DB 에 기록 합니다.
     * subscribe 하지 않으므로, DB 에 기록 할 스레드가 반드시 Main 스레드가 아닌 상태에서 사용해야 합니다.
     * @param model 시청한 영상
     * @param position 재생했던 위치
     * @param duration 동영상 전체 길이
     */
    fun insertHistoryOnNotMain(model: IVideoModel<out IVideo>, position: Long, duration: Long): Long {
        // Runs the insert on the calling thread and returns the DAO result directly.
        return watchedVideoDao.insert(
            WatchedVideo.Builder(model.videoSeq)
                .setPosition(position)
                .setDuration(duration)
                .setChannelSeq(model.channelSeq)
                .setEnded(checkEnded(position, duration))
                .build()
        )
    }

    override fun release() {
        // The cache is emptied before the base release runs.
        cache.clear()
        super.release()
    }

    companion object {
        /**
         * The !! throws if the helper returns no instance.
         */
        fun getInstance(context: Context) : WatchedVideoManager {
            return ManagerHelper.getManager(
                context,
                WatchedVideoManager::class.java
            )!!
        }
    }
}
