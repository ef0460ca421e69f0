package com.naver.zentemex.analytics.qoe

import java.security.SecureRandom

internal val RANDOM = SecureRandom()

/**
 * Fixed policy with a constant transaction id and two qoe stats, quality with a timetable and
 * error without one.
 */
val MOCK_POLICY = Policy(
    tid = "JWUXmxxnxYB9FZ9Fx9aRXT",
    tidgt = now(),
    tracking = Tracking(
        listOf(
            StatPolicy(
                type = "qoe",
                event = "quality",
                timeTable = listOf(3, 5, 8, 13, 21, 34, 60),
                url = "http://stats.example/qoe"
            ),
            StatPolicy(
                type = "qoe",
                event = "error",
                url = "http://stats.example/qoeError"
            )
        )
    )
)

fun generateTransactionId(): String {
    // Makes up to two attempts that must give 22 characters; a third result is returned without
    // any length check.
    repeat(2) {
        TransactionIdGenerator().also {
            // 16바이트를 패딩 없이 인코딩하면 22자
            if (it.length == 22) return it
        }
    }
    return TransactionIdGenerator.invoke()
}
