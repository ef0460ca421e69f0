package com.naver.vapp.ui.globaltab.feed

import android.graphics.Color
import com.naver.vapp.R
import kotlin.jvm.JvmOverloads

/**
 * Hands out the ten color and drawable pairs one at a time; after the tenth call the set is
 * refilled, so colors repeat in cycles of ten.
 */
class BirthdayBannerColorInfo @JvmOverloads constructor(private val shuffle: Boolean = false) {
    private val firstDrawableRes = R.drawable.Ae
    private val secondDrawableRes = R.drawable.Be

    private val colors = ArrayList<Pair<Int, Int>>()
    private fun fillColors() {
        val list = listOf(
            Pair(Color.parseColor("#00B994"), firstDrawableRes),
            Pair(Color.parseColor("#1EA0D2"), firstDrawableRes),
            Pair(Color.parseColor("#0C75EF"), firstDrawableRes),
            Pair(Color.parseColor("#6E36F1"), firstDrawableRes),
            Pair(Color.parseColor("#1B5A9F"), firstDrawableRes),
            Pair(Color.parseColor("#EF5DAF"), secondDrawableRes),
            Pair(Color.parseColor("#D74CDC"), secondDrawableRes),
            Pair(Color.parseColor("#F78A1A"), secondDrawableRes),
            Pair(Color.parseColor("#DE3F3F"), secondDrawableRes),
            Pair(Color.parseColor("#8E6840"), secondDrawableRes)
        )
        // With shuffle, each refill gets its own random order, so consecutive cycles can differ.
        if (shuffle) {
            colors.addAll(list.shuffled())
        } else {
            colors.addAll(list)
        }
    }

    fun nextColor(): Pair<Int, Int> {
        if (colors.isEmpty()) {
            fillColors()
        }
        // Never fails on emptiness: the list was refilled above if it ran out.
        return colors.removeAt(0)
    }
}
