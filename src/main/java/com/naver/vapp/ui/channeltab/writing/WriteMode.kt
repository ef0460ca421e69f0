package com.naver.vapp.ui.channeltab.writing

import com.naver.vapp.R

/**
 * MOVE_CATEGORY uses -1 for no title resource, so it must not be passed to a string lookup.
 */
enum class WriteMode(titleRes: Int) {
    UPDATE(R.string.GX),
    CREATE(R.string.FX),
    MOVE_CATEGORY(-1);

    var titleRes: Int = titleRes
        internal set
}
