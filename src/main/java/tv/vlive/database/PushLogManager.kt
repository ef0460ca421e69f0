package tv.vlive.database

import android.content.Context
import androidx.annotation.Keep
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.navercorp.vlive.uisupport.base.RxSchedulers
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import com.naver.vapp.shared.V
import com.naver.vapp.shared.api.managers.Manager
import tv.vlive.database.dao.PushLogDao
import tv.vlive.database.model.PushLog
import tv.vlive.push.worker.PushLogWorker
import tv.vlive.push.worker.StashedPushLogWorker

@Keep
class PushLogManager(context: Context) : Manager(context) {
    private val pushLogDao: PushLogDao =
        VRoomDatabase.getInstance(context.applicationContext).pushLogDao()

    /**
     * DAO work runs on the background scheduler and results are delivered on the UI thread;
     * nothing runs until subscribed.
     */
    fun delete(list: List<PushLog>): Completable {
        return pushLogDao.delete(*list.toTypedArray())
            .subscribeOn(RxSchedulers.backgroundScheduler())
            .observeOn(RxSchedulers.ui())
    }

    fun getAll(): Single<List<PushLog>> {
        return pushLogDao.getAll()
            .subscribeOn(RxSchedulers.backgroundScheduler())
            .observeOn(RxSchedulers.ui())
    }

    fun insert(push: PushLog): Completable {
        return pushLogDao.insert(push)
            .subscribeOn(RxSchedulers.backgroundScheduler())
            .observeOn(RxSchedulers.ui())
    }

    /**
     * Sends the log in a WorkManager job rather than inline, so it persists and is retried by the
     * system. initialDelayRange bounds the random start delay in seconds; the default of 0 is
     * passed straight to randomInitialDelay.
     */
    fun sendPushLog(
        issueId: String?,
        deviceId: String?,
        token: String?,
        type: String?,
        receiveAt: String?,
        openAt: String?,
        initialDelayRange: Int = 0
    ) {
        val data =
            PushLogWorker.createInputData(
                issueId,
                deviceId,
                token,
                type,
                receiveAt,
                openAt
            )
        val workRequest = OneTimeWorkRequest.Builder(PushLogWorker::class.java)
            .setInputData(data)
            .setInitialDelay(PushLogWorker.randomInitialDelay(initialDelayRange).toLong(), TimeUnit.SECONDS)
            .build()
        WorkManager.getInstance(
            V.self()
        ).enqueue(workRequest)
    }

    /**
     * Enqueues a one-off job with no input data; StashedPushLogWorker finds the pending logs
     * itself.
     */
    fun sendStashedPushLog() {
        val workRequest = OneTimeWorkRequest.Builder(StashedPushLogWorker::class.java)
            .build()
        WorkManager.getInstance(context).enqueue(workRequest)
    }
}
