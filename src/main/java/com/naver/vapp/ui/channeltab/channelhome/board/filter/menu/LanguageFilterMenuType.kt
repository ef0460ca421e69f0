package com.naver.vapp.ui.channeltab.channelhome.board.filter.menu

import android.content.Context
import com.naver.vapp.base.extension.AuthorLanguageFilterEx
import com.naver.vapp.base.widget.bottomsheet.Body
import com.naver.vapp.base.widget.bottomsheet.OnItemClickListener
import com.naver.vapp.base.widget.bottomsheet.SampleBodyItem
import com.naver.vapp.model.vfan.env.AuthorLanguage

/**
 * Bottom sheet rows of the author language filter: an "all languages" row (language code null)
 * followed by one row per author language. The row whose code equals the selected code is shown
 * selected; a click hands that row's language to the callback.
 */
object LanguageFilterMenuType {

    interface Callback {
        fun onLanguageSelected(authorLanguage: AuthorLanguage?)
    }

    fun createAllLanguageItems(
        context: Context,
        languages: List<AuthorLanguage>,
        selectedCode: String?,
        callback: Callback,
        dark: Boolean = false
    ): List<SampleBodyItem> {
        val all = listOf(AuthorLanguageFilterEx.getAllLanguage(context)) + languages
        return all.map { language ->
            SampleBodyItem(
                Body(description = language.languageLabel, selected = language.languageCode == selectedCode),
                dark
            ).apply {
                addClickListener(object : OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        callback.onLanguageSelected(language)
                    }
                })
            }
        }
    }

    fun createItems(
        context: Context,
        languages: List<AuthorLanguage>,
        selectedCode: String?,
        callback: Callback,
        dark: Boolean = false
    ): List<SampleBodyItem> = createAllLanguageItems(context, languages, selectedCode, callback, dark)
}
