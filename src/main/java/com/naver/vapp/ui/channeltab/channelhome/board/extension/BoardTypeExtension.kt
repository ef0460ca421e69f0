package com.naver.vapp.ui.channeltab.channelhome.board.extension

import android.content.Context
import com.naver.vapp.R
import com.naver.vapp.model.board.BoardType

/**
 * Types without an icon map to 0, so callers must treat 0 as "no drawable".
 */
fun BoardType.getIconResource() = when (this) {
    BoardType.NOTICE -> R.drawable.ic_boardtype_notice
    BoardType.COMMON -> R.drawable.ic_boardtype_common
    BoardType.STAR -> R.drawable.ic_boardtype_star
    BoardType.VLIVE_PLUS -> R.drawable.ic_boardtype_vlive_plus
    else -> 0
}

/**
 * Only NOTICE and STAR have a description. Every other type gives an empty string.
 */
fun BoardType.getDescription(context: Context): String {
    return when (this) {
        BoardType.NOTICE -> context.getString(R.string.boardtype_notice)
        BoardType.STAR -> context.getString(R.string.boardtype_star)
        else -> ""
    }
}
