package com.naver.vapp.base.extension

import android.content.Context
import com.naver.vapp.R
import com.naver.vapp.model.vfan.env.AuthorLanguage
import com.naver.vapp.shared.V
import com.naver.vapp.shared.api.managers.AuthorLanguageFilterManager

object AuthorLanguageFilterEx {

    fun getSelectedLanguage(context: Context): AuthorLanguage {
        val selectedLanguageCode = V.Preference.languageFilter[context]
        val manager = AuthorLanguageFilterManager.from(context)
        // An unset or unknown saved code yields the all-languages filter instead of null.
        return manager.getLanguageFilter(languageCode = selectedLanguageCode) ?: getAllLanguage(context)
    }

    fun getAllLanguage(context: Context): AuthorLanguage {
        // Null language code stands for no filtering, all languages.
        return AuthorLanguage(null, context.getString(R.string.chat_filter_all))
    }
}
