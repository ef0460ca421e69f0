package com.naver.vapp.base.photopicker.entity

import android.database.Cursor
import androidx.databinding.ObservableInt

/**
 * Pairs a Cursor with an observable selection value; both can be replaced.
 */
class SelectableGridItem(
    var cursor: Cursor?,
    var selectedInt: ObservableInt
)
