package tv.vlive.push.worker

import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.naver.vapp.auth.LoginManager
import com.naver.vapp.utils.LogManager
import com.navercorp.vlive.uisupport.base.RxSchedulers
import io.reactivex.Single
import kotlin.random.Random
import com.naver.vapp.shared.V
import tv.vlive.api.service.RxPush
import tv.vlive.application.ApiManager
import tv.vlive.database.PushLogManager
import tv.vlive.database.model.PushLog
import tv.vlive.push.PushLogs

/**
 * Sends one push log built from the input data. If the send fails, the log is stored locally and a
 * preference flag is set, so it can be sent again later.
 */
class PushLogWorker(
    context: Context,
    workerParams: WorkerParameters
) : RxWorker(context, workerParams) {

    companion object {
        const val TAG = "[PushLog]"
        const val KEY_ISSUE_ID = "issueId"
        const val KEY_DEVICE_ID = "deviceId"
        const val KEY_DEVICE_TOKEN = "deviceToken"
        const val KEY_TYPE = "type"
        const val KEY_RECEIVE_AT = "receiveAt"
        const val KEY_OPEN_AT = "openAt"

        @JvmStatic
        fun randomInitialDelay(period: Int): Int {
            // Random.nextInt throws when its bound is not positive, so a zero period returns 0
            // instead. A negative period still throws.
            if (period == 0) return 0
            // The delay falls in [0, period). For example, a period of 60 gives a value from 0 to
            // 59.
            val delay = Random.nextInt(period)
            LogManager.debug(TAG, "initialDelay = $delay , period = $period")
            return delay
        }

        /**
         * Every key is always written, so absent values are stored as null. buildPushLog reads
         * them back as null.
         */
        @JvmStatic
        @JvmOverloads
        fun createInputData(
            issueId: String?,
            deviceId: String?,
            deviceToken: String?,
            type: String?,
            receiveAt: String? = null,
            openAt: String? = null
        ): Data {
            val builder = Data.Builder()
            builder.putString(KEY_ISSUE_ID, issueId)
            builder.putString(KEY_DEVICE_ID, deviceId)
            builder.putString(KEY_DEVICE_TOKEN, deviceToken)
            builder.putString(KEY_TYPE, type)
            builder.putString(KEY_RECEIVE_AT, receiveAt)
            builder.putString(KEY_OPEN_AT, openAt)
            return builder.build()
        }
    }

    private val pushLogManager: PushLogManager = PushLogManager(applicationContext)
    private val pushService: RxPush = ApiManager.from(applicationContext).pushService

    override fun createWork(): Single<androidx.work.ListenableWorker.Result> {
        // A logged-out user gets success rather than failure. Nothing is sent or stored.
        if (!LoginManager.isLoggedIn()) {
            return Single.just(androidx.work.ListenableWorker.Result.success())
        }
        // Missing input returns failure without any network call.
        return buildPushLog()?.let {
            sendPushLog(it)
                .flatMap(::handleSendResult)
                .onErrorReturnItem(false)
                .map { result ->
                    if (result) androidx.work.ListenableWorker.Result.success()
                    else androidx.work.ListenableWorker.Result.failure()
                }
        } ?: Single.just(androidx.work.ListenableWorker.Result.failure())
    }

    /**
     * Returns null unless issueId, deviceId, deviceToken and type are all non-empty and at least
     * one timestamp is given.
     */
    private fun buildPushLog(): PushLog? {
        val issueId = inputData.getString(KEY_ISSUE_ID)
        val deviceId = inputData.getString(KEY_DEVICE_ID)
        val deviceToken = inputData.getString(KEY_DEVICE_TOKEN)
        val type = inputData.getString(KEY_TYPE)
        val receiveAt = inputData.getString(KEY_RECEIVE_AT)
        val openAt = inputData.getString(KEY_OPEN_AT)

        // At least one of receiveAt / openAt must be present
        if (issueId.isNullOrEmpty()
            || deviceId.isNullOrEmpty()
            || deviceToken.isNullOrEmpty()
            || type.isNullOrEmpty()
            || (receiveAt.isNullOrEmpty() && openAt.isNullOrEmpty())
        ) {
            LogManager.debug(TAG, "issueId = $issueId, deviceId = $deviceId, deviceToken = $deviceToken, type = $type, receiveAt = $receiveAt, openAt = $openAt")
            return null
        }
        return PushLog(
            issueId = issueId,
            deviceId = deviceId,
            deviceToken = deviceToken,
            type = type,
            receiveAt = receiveAt,
            openAt = openAt
        )
    }

    private fun sendPushLog(pushLog: PushLog): Single<SendResult> {
        // The API takes a list, so the single log is wrapped in a one-element list.
        val logs = listOf(pushLog)
        return pushService.putPushLog(PushLogs(logs))
            .subscribeOn(RxSchedulers.backgroundScheduler())
            .observeOn(RxSchedulers.mainThreadScheduler())
            .doOnSuccess { result ->
                LogManager.debug(TAG, "send push log success. code = ${result.code}")
            }
            .doOnError { throwable ->
                LogManager.debug(TAG, "send push log error = ${throwable.message}")
            }
            .map { result ->
                // Any code other than 1000 keeps the log so that it gets stashed
                if (result.code == 1000) SendResult()
                else SendResult(pushLog)
            }
            .onErrorReturnItem(SendResult(pushLog))
    }

    private fun handleSendResult(sendResult: SendResult): Single<Boolean> {
        return if (sendResult.isSuccess) Single.just(true)
        else stashPushLog(sendResult.pushLogShouldBeStashed!!)
    }

    private fun stashPushLog(pushLog: PushLog): Single<Boolean> {
        return pushLogManager.insert(pushLog)
            .doOnComplete {
                // The flag is set only after the insert completes, so it never claims a log that
                // failed to store.
                V.Preference.HAS_STASHED_PUSH_LOG.set(applicationContext, true)
                LogManager.debug(TAG, "stash push log success")
            }
            .doOnError { throwable ->
                LogManager.debug(TAG, "stash push log error = $throwable")
            }
            .toSingleDefault(true)
            .onErrorReturnItem(false)
    }

    /**
     * A null log means nothing needs stashing. A non-null log is the one to keep.
     */
    private class SendResult(val pushLogShouldBeStashed: PushLog? = null) {
        val isSuccess: Boolean
            get() = pushLogShouldBeStashed == null
    }
}
