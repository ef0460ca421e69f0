package com.naver.vapp.ui.globaltab.feed

import androidx.annotation.DimenRes
import com.naver.vapp.R

/**
 * Each spacing kind between feed items maps to a dimension resource.
 */
enum class FeedItemGap(@DimenRes val dimenRes: Int) {
    NO_GAP(R.dimen.i4),
    DEFAULT_GAP(R.dimen.h4),
    SUBSCRIBED_GAP(R.dimen.j4),
    BIRTHDAY_GAP(R.dimen.g4),
    WHATS_NEW(R.dimen.k4),
    ATTENTION_GAP(R.dimen.f4)
}
