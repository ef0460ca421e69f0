package com.naver.vapp.base.extension

import android.content.Context
import com.naver.vapp.model.board.Board
import com.naver.vapp.ui.mediaviewer.countrysearch.CountryInfo

/**
 * Maps the board's country codes to display names for the given context.
 */
fun Board.getExcludedCountriesByName(context: Context): List<String> {
    return CountryInfo.namesFromCodes(context, this.excludedCountries)
}

fun Board.getIncludedCountriesByName(context: Context): List<String> {
    return CountryInfo.namesFromCodes(context, this.includedCountries)
}
