package tv.vlive.push.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.naver.vapp.auth.LoginManager
import com.naver.vapp.utils.LogManager
import com.navercorp.vlive.uisupport.base.RxSchedulers
import io.reactivex.Single
import com.naver.vapp.shared.V
import tv.vlive.api.service.RxPush
import tv.vlive.application.ApiManager
import tv.vlive.database.PushLogManager
import tv.vlive.database.model.PushLog
import tv.vlive.push.PushLogs

/**
 * Sends every stashed push log in one request. All of them are deleted only when the server
 * answers with code 1000.
 */
class StashedPushLogWorker(
    context: Context,
    workerParams: WorkerParameters
) : RxWorker(context, workerParams) {

    companion object {
        const val TAG = "[StashedPushLog]"
    }

    private val pushLogManager: PushLogManager = PushLogManager(applicationContext)
    private val pushService: RxPush = ApiManager.from(applicationContext).pushService

    override fun createWork(): Single<androidx.work.ListenableWorker.Result> {
        if (!LoginManager.isLoggedIn()) {
            return Single.just(androidx.work.ListenableWorker.Result.success())
        }
        // When the send is rejected or errors, nothing is deleted and the result is still true, so
        // the work reports success.
        return pushLogManager.getAll()
            .flatMap(::sendPushLogs)
            .flatMap(::handleSendResult)
            .onErrorReturnItem(false)
            .doOnSuccess {
                // This runs on every path that reaches here, including a failed delete that became
                // false. So the flag is cleared even when logs remain stored.
                V.Preference.HAS_STASHED_PUSH_LOG.set(applicationContext, false)
            }
            .map { result ->
                if (result) androidx.work.ListenableWorker.Result.success()
                else androidx.work.ListenableWorker.Result.failure()
            }
    }

    private fun sendPushLogs(pushLogs: List<PushLog>): Single<SendResult> {
        // An empty stash skips the request and counts as success.
        if (pushLogs.isEmpty()) {
            return Single.just(SendResult())
        }
        return pushService.putPushLog(PushLogs(pushLogs))
            .subscribeOn(RxSchedulers.backgroundScheduler())
            .observeOn(RxSchedulers.mainThreadScheduler())
            .doOnSuccess { result ->
                LogManager.debug(TAG, "send push log success. code = ${result.code}")
            }
            .doOnError { throwable ->
                LogManager.debug(TAG, "send push log error = $throwable")
            }
            .map { result ->
                // Only logs accepted with code 1000 are removed from the stash
                if (result.code == 1000) SendResult(pushLogs)
                else SendResult()
            }
            .onErrorReturnItem(SendResult())
    }

    private fun handleSendResult(sendResult: SendResult): Single<Boolean> {
        return if (sendResult.hasPushLogs())
            // This is reached only when hasPushLogs() is true, which means the list is non-null
            // and non-empty.
            deleteStashedLogs(sendResult.pushLogListShouldBeDeleted!!)
        else
            Single.just(true)
    }

    private fun deleteStashedLogs(pushLogs: List<PushLog>): Single<Boolean> {
        return pushLogManager.delete(pushLogs)
            .doOnComplete {
                LogManager.debug(TAG, "delete success")
            }
            .doOnError { throwable ->
                LogManager.debug(TAG, "delete error = ${throwable.message}")
            }.toSingleDefault(true)
            .onErrorReturnItem(false)
    }

    /**
     * A null or empty list means there is nothing to delete.
     */
    private data class SendResult(val pushLogListShouldBeDeleted: List<PushLog>? = null) {
        fun hasPushLogs(): Boolean = !(pushLogListShouldBeDeleted == null || pushLogListShouldBeDeleted.isEmpty())
    }
}
