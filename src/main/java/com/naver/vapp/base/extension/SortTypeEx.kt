package com.naver.vapp.base.extension

import android.content.Context
import com.naver.vapp.R
import com.naver.vapp.model.vfan.comment.SortType

fun SortType.getDescription(context: Context): String {
    return when (this) {
        // Only LATEST and MOST_POPULAR have labels; every other sort type yields an empty string.
        SortType.LATEST -> context.getString(R.string.option_sort_latest_2)
        SortType.MOST_POPULAR -> context.getString(R.string.channels_popular)
        else -> ""
    }
}
