package com.naver.vapp.shared.log

import com.navercorp.nelo2.android.NeloCrashCallback
import com.navercorp.nelo2.android.NeloLog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedList
import java.util.Locale

/**
 * Keeps the last few user actions in memory so they can be attached to a crash report as a custom
 * message.
 */
object UserActionManager : NeloCrashCallback {

    private val TAG = "V_USER_ACTION"
    private val maxEntries = 10
    private val timeFormat = SimpleDateFormat("hh:mm:ss.SSS", Locale.US)

    private val actions = LinkedList<Model>()

    private fun buildActionLog(): String {
        val builder = StringBuilder("")
        for (model in actions) {
            builder.append(model.toString() + "\n")
        }
        return builder.toString()
    }

    fun recordAction(eventTime: Long, event: String) {
        val time = timeFormat.format(Date(eventTime))
        // Appending before trimming lets the list briefly hold maxEntries + 1 items. With 10
        // entries, the 11th call drops the oldest, so the log holds the 10 newest in arrival
        // order.
        actions += Model(time, event)

        if (actions.size > maxEntries) {
            actions.removeAt(0)
        }
    }

    override fun beforeInstanceSendNeloCrash(p0: String?): Boolean {
        return true
    }

    override fun beforeSendNeloCrash(p0: Throwable?): Boolean {
        // The action history is attached under TAG before the crash is sent.
        NeloLog.putCustomMessage(TAG, buildActionLog())

        return true
    }

    override fun finishInstanceSendNeloCrash(instanceName: String?) {
        NeloLog.flush()
    }

    override fun finishSendNeloCrash() {
        // After the send, the custom message is removed and the history cleared, so a later report
        // starts empty.
        NeloLog.removeCustomMessage(TAG)

        actions.clear()
    }

    data class Model(val eventTime: String, val event: String) {
        override fun toString(): String {
            return "[" + eventTime + " " + event + "]"
        }
    }
}
