package com.naver.vapp.ui.channeltab.writing.shareoption.country

import android.content.Context
import com.naver.vapp.model.vfan.post.PostingCountryType
import com.naver.vapp.shared.V

class CountryCachedManager(private val context: Context, openType: PostingCountryType) {

    private val openType = openType

    /**
     * The saved history is one string split on "||"; an empty string gives an empty list, not a
     * list holding one blank entry.
     */
    fun getCountries(): List<String> {
        val fullText = if (openType == PostingCountryType.INCLUDED)
            V.Preference.INCLUDED_COUNTRIES_HISTORY[context] else V.Preference.ExCLUDED_COUNTRIES_HISTORY[context]
        return if (fullText.isEmpty()) {
            listOf()
        } else {
            fullText.split("||")
        }
    }

    /**
     * Joins items with "||" and no separator at either end, so getCountries splits it back; an
     * item that contains "||" would come back split in two.
     */
    fun saveCountries(items: MutableList<String>) {
        var text = ""
        items.forEachIndexed { idx, item ->
            if (idx == 0) {
                text += item
            } else {
                text += "||$item"
            }
        }
        if (openType == PostingCountryType.INCLUDED) {
            V.Preference.INCLUDED_COUNTRIES_HISTORY.set(context,text)
        } else {
            V.Preference.ExCLUDED_COUNTRIES_HISTORY.set(context,text)
        }
    }
}
