package com.naver.zentemex.ui.listener

import android.view.View

/**
 * A click on a player control: the [view], its [type] (negative codes such as -1 back, -2 full
 * screen; see UiAnalytics) and an optional [extra].
 */
data class ClickEvent(
    val view: View,
    val type: Int,
    val extra: Any? = null
)
