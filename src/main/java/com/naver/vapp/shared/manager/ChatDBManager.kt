package com.naver.vapp.shared.manager

import android.content.Context
import androidx.annotation.Keep
import com.naver.vapp.shared.api.managers.Manager
import com.naver.vapp.shared.api.rx.RxSchedulerComposer
import com.naver.vapp.shared.database.VRoomDatabase
import com.naver.vapp.shared.database.dao.ChatCelebFilterDao
import com.naver.vapp.shared.database.dao.ChatNoticeDao
import com.naver.vapp.shared.database.model.ChatCelebFilter
import com.naver.vapp.shared.database.model.ChatNotice
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Manages cached chat notices and chat celeb filters.
 */
@Keep
class ChatDBManager(context: Context) : Manager(context) {

    /**
     * Lazy, so the database is opened only on first DAO use. The application context keeps the
     * database from holding onto a shorter-lived caller context.
     */
    private val chatNoticeDao: ChatNoticeDao by lazy {
        VRoomDatabase.getInstance(context.applicationContext).chatNoticeDao()
    }

    private val chatCelebFilterDao: ChatCelebFilterDao by lazy {
        VRoomDatabase.getInstance(context.applicationContext).chatCelebFilterDao()
    }

    /**
     * Each operation returns a deferred Rx type with the shared scheduler composer applied.
     * Nothing reaches the database until the caller subscribes.
     */
    fun clearChatCelebFilter(): Completable {
        return chatCelebFilterDao.deleteAll()
            .compose(RxSchedulerComposer.applyCompletableSchedulers())
    }

    fun clearChatNotice(): Completable {
        return chatNoticeDao.deleteAll()
            .compose(RxSchedulerComposer.applyCompletableSchedulers())
    }

    /**
     * Looks up the notice by both objectId and profileId, so the same object can hold separate
     * entries per profile.
     */
    fun getChatNotice(objectId: String, profileId: String): Single<ChatNotice> {
        return chatNoticeDao.findByObjectIdAndProfileId(objectId, profileId)
            .compose(RxSchedulerComposer.applySingleSchedulers())
    }

    /**
     * Returns the stored filter entity for objectId rather than a plain flag, so callers read its
     * fields themselves.
     */
    fun isCelebFilterEnabled(objectId: String): Single<ChatCelebFilter> {
        return chatCelebFilterDao.findByObjectId(objectId)
            .compose(RxSchedulerComposer.applySingleSchedulers())
    }

    fun updateChatCelebFilter(celebFilter: ChatCelebFilter): Completable {
        return chatCelebFilterDao.insert(celebFilter)
            .compose(RxSchedulerComposer.applyCompletableSchedulers())
    }

    fun updateChatNotice(notice: ChatNotice): Completable {
        return chatNoticeDao.insert(notice)
            .compose(RxSchedulerComposer.applyCompletableSchedulers())
    }
}
