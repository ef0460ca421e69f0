package com.naver.vapp.base.photopicker

import android.content.ContentResolver
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.core.os.bundleOf

/**
 * buildQueryArgs returns null below API 26, where ContentResolver query-argument Bundles do not
 * exist, so callers must express selection, limit and order another way.
 */
object GalleryUtils {
    fun buildQueryArgs(limitCount: Int, isDesc: Boolean = true, sqlSelection: String? = null): Bundle? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            bundleOf(
                ContentResolver.QUERY_ARG_SQL_SELECTION to sqlSelection,
                ContentResolver.QUERY_ARG_LIMIT to limitCount,
                ContentResolver.QUERY_ARG_SORT_COLUMNS to arrayOf(MediaStore.MediaColumns.DATE_ADDED),
                ContentResolver.QUERY_ARG_SORT_DIRECTION to if (isDesc) ContentResolver.QUERY_SORT_DIRECTION_DESCENDING else ContentResolver.QUERY_SORT_DIRECTION_ASCENDING
            )
        else null
}
