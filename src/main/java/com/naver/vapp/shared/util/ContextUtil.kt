package com.naver.vapp.shared.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ContextUtil {

    /**
     * Unwraps ContextWrapper layers until an Activity is found; a wrapper whose base is itself
     * stops the recursion with null.
     */
    fun findActivity(context: Context): Activity? {
        return when (context) {
            is Activity -> context
            is ContextWrapper -> if (context.baseContext == context) null else findActivity(context.baseContext)
            else -> null
        }
    }
}
