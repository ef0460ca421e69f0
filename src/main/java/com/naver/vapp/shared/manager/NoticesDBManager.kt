package com.naver.vapp.shared.manager

import android.content.Context
import androidx.annotation.Keep
import com.naver.vapp.shared.api.managers.Manager
import com.naver.vapp.shared.database.VRoomDatabase
import com.naver.vapp.shared.database.dao.GlobalNoticeDao
import com.naver.vapp.shared.database.dao.PlaybackNoticeDao
import com.naver.vapp.shared.database.model.GlobalNotice
import com.naver.vapp.shared.database.model.PlaybackNotice
import com.naver.vapp.shared.rx.RxSchedulers
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Manages cached data for notices.
 */
@Keep
class NoticesDBManager(context: Context) : Manager(context) {

    /**
     * Both DAOs come from the same database instance and are created on first use through the
     * application context.
     */
    private val playbackNoticeDao: PlaybackNoticeDao by lazy {
        VRoomDatabase.getInstance(context.applicationContext).playbackNoticeDao()
    }
    private val globalNoticeDao: GlobalNoticeDao by lazy {
        VRoomDatabase.getInstance(context.applicationContext).globalNoticeDao()
    }

    /* PlaybackNotice */
    fun insertPlaybackNotice(seq: Int, label: String?): Completable {
        // The entity is built here from seq and label. Label may be null.
        val notice = PlaybackNotice(seq, label)
        return playbackNoticeDao.insert(notice)
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
    }

    /**
     * Reports whether a notice with this seq was stored earlier.
     */
    fun hasPlaybackNotice(seq: Int): Single<Boolean> {
        return playbackNoticeDao.findBySeq(seq)
            .map { true }
            .onErrorReturnItem(false)
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
    }

    /**
     * Removes every stored playback notice. Later hasPlaybackNotice checks then run against an
     * empty table.
     */
    fun clearPlaybackNotice(): Completable {
        return playbackNoticeDao.deleteAll()
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
    }

    /* GlobalNotice */
    fun insertGlobalNotice(noticeId: String, title: String?): Completable {
        // The entity is built here from noticeId and title. Title may be null.
        val globalNotice = GlobalNotice(noticeId, title)
        return globalNoticeDao.insert(globalNotice)
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
    }

    /**
     * Reports whether a notice with this noticeId was stored earlier.
     */
    fun hasGlobalNotice(noticeId: String): Single<Boolean> {
        return globalNoticeDao.findByNoticeId(noticeId)
            .map { true }
            .onErrorReturnItem(false)
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
    }

    /**
     * Removes every stored global notice. Like the other calls, work is scheduled on the
     * computation scheduler and results arrive on the UI scheduler.
     */
    fun clearGlobalNotice(): Completable {
        return globalNoticeDao.deleteAll()
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
    }
}
