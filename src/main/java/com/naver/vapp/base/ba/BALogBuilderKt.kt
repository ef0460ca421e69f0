@file:JvmName("BALogBuilderKt")

package com.naver.vapp.base.ba

import com.naver.logrider.android.ba.BALog

/**
 * Each call builds a new builder, so fields and params never carry over between logs.
 */
fun buildLog(block: (BALogBuilder).() -> Unit): BALog = BALogBuilder().apply(block).build()

/**
 * Builds the log and sends it at once.
 */
fun sendLog(block: (BALogBuilder).() -> Unit) {
    buildLog(block).send()
}
