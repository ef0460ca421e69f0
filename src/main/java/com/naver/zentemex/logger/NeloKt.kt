package com.naver.zentemex.logger

import android.content.Context
import com.naver.zentemex.utils.isLetterOrDigit

/**
 * For packages under "com.naver.zentemex." keeps only the first two version parts and appends ".DEV";
 * every character rejected by isLetterOrDigit becomes '.'.
 */
fun String.toNeloCompatibleVersionName(context: Context) =
    when {
        // For example "3.12.7-beta" becomes "3.12.DEV" for such packages; otherwise "3.12.7-beta"
        // becomes "3.12.7.beta".
        context.packageName.startsWith("com.naver.zentemex.") ->
            (this.split('.').take(2).joinToString(".") + ".DEV")
        else -> this
    }.map {
        when { it.isLetterOrDigit() -> it else -> '.' }
    }.joinToString("")
