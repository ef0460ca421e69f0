package tv.vlive.push.receiver

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.work.Data
import com.google.gson.reflect.TypeToken
import com.naver.support.gpop.generated.GpopValue
import com.naver.support.util.StringUtils
import com.naver.vapp.utils.LogManager
import com.naver.vapp.utils.TimeUtils
import com.navercorp.vlive.uisupport.utils.RxBus
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver
import com.naver.vapp.shared.V
import tv.vlive.application.PushManager
import tv.vlive.database.PushLogManager
import tv.vlive.push.PushHelperLeftover
import tv.vlive.push.PushPermissions
import tv.vlive.push.SyncItem
import tv.vlive.push.VPushTokenSyncPolicy
import tv.vlive.util.gson.GsonUtil

class MiPushMessageReceiver : PushMessageReceiver() {

    companion object {
        private const val REGISTER_ERROR_MESSAGE = "MI_REGISTER_ERROR"
    }

    override fun onReceivePassThroughMessage(context: Context?, message: MiPushMessage?) {
        message?.let {
            // The same content goes both to message handling and to the receipt log.
            LogManager.debug("[PushManager]", "onReceivePassThroughMessage = $it")

            val content = it.content

            content?.let {
                onMessage(it)
                sendPushLog(it)
            }
        }
    }

    override fun onNotificationMessageClicked(context: Context?, message: MiPushMessage?) {

    }

    override fun onNotificationMessageArrived(context: Context?, message: MiPushMessage?) {

    }

    override fun onReceiveRegisterResult(context: Context?, message: MiPushCommandMessage?) {

    }

    override fun onCommandResult(context: Context?, message: MiPushCommandMessage?) {
        message?.also {
            val application = V.self()
            val pushManager = PushManager.from(application)
            val command = it.command
            val commandArg = it.commandArguments
            // Only the first command argument is used; null when there are none.
            val argument: String? = if (commandArg.isNullOrEmpty()) null else commandArg[0]
            // SDK callbacks may arrive off the main thread, so PushManager work is posted to the
            // main looper.
            val handler = Handler(Looper.getMainLooper())

            when (command) {
                "register" -> {
                    // A result code of 0 means success; any other code is reported as a
                    // registration error.
                    if (it.resultCode == 0L) {
                        if (argument != null) {
                            // Evaluated before posting, so its clear-on-read side effects happen
                            // on this thread right away.
                            val needsTokenSync = VPushTokenSyncPolicy.needsTokenSync(pushManager)
                            handler.post {
                                val syncItem = SyncItem(argument, needsTokenSync)
                                // 18 is passed as the second argument unchanged.
                                pushManager.onRegistered(syncItem, 18)
                            }
                        }
                    } else {
                        handler.post {
                            pushManager.reportErrorAndMaybeStopReset(
                                REGISTER_ERROR_MESSAGE + "ResultCode is NOT SUCCESS"
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onRequirePermissions(context: Context?, permissions: Array<String>?) {
        super.onRequirePermissions(context, permissions)
        if (permissions != null) {
            // Stored as one comma-joined string; an empty array stores an empty string.
            V.Preference.MI_PUSH_PERMISSIONS.set(V.self(), StringUtils.join(permissions.toList(), ","))
            RxBus.get(V.self()).send(PushPermissions(permissions))
        }
    }

    private fun onMessage(content: String) {
        // The payload key and push type mark this as an MI push for the shared onMessage handler.
        val data = Data.Builder()
            .putString("nni.key_payload", content)
            .putString("com.naver.vapp.pushtype", "MI")
            .build()

        val application = V.self()
        PushManager.from(application).onMessage(data)
    }

    private fun parseContent(content: String): HashMap<String, Any>? {
        var json: HashMap<String, Any>? = null
        // Malformed content is logged and yields null instead of throwing.
        try {
            json = GsonUtil.fromJson(
                content,
                object : TypeToken<HashMap<String, Any>>() {}.type,
                true
            )
        } catch (e: Exception) {
            LogManager.error("[PushManager]", "sendPushLog JSON parsing error = $e, content = $content")
        }
        return json
    }

    private fun sendPushLog(content: String) {
        LogManager.debug("[PushLog]", "content = $content")
        val json = parseContent(content)
        // Null when parsing fails, the key is missing, or the value is not a string.
        val issueId = json?.get("issueId") as? String
        val deviceId = PushHelperLeftover.getDeviceId()
        val application = V.self()
        val token = PushManager.from(application).token
        val reportTime =
            TimeUtils.formatIsoTimestamp(System.currentTimeMillis())
        val application1 = V.self()
        // The log is still sent when issueId is null.
        PushLogManager(application1).sendPushLog(
            issueId,
            deviceId,
            token,
            "MI",
            reportTime,
            null,
            GpopValue.optional_etc_andPushReceivedLogPeriodSec.getInt(V.self(), 0)
        )
    }

}
