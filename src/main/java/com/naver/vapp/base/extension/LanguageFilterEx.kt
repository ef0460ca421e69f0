package com.naver.vapp.base.extension

import android.content.Context
import com.naver.vapp.R
import com.naver.vapp.model.LanguageFilter
import com.naver.vapp.shared.api.managers.LocaleManager

// 번역 언어 정보
object LanguageFilterEx {

    /**
     * Returns the first filter whose code equals languageCode. A null or unmatched code never
     * yields null; it yields a new filter with a null code.
     */
    @JvmStatic
    fun findLanguageFilter(context: Context, languageCode: String?): LanguageFilter {
        LocaleManager.from(context).languageFilters.forEach {
            if (it.code == languageCode) {
                return it
            }
        }

        // 코드값 없을 경우 번역 안함으로 처리
        return LanguageFilter().let {
            it.code = null
            it.label = "번역 안함"
            it
        }
    }

    /**
     * Same lookup as findLanguageFilter, but the fallback label comes from a string resource
     * instead of fixed text.
     */
    @JvmStatic
    fun findLanguageFilterOrDefault(context: Context, languageCode: String): LanguageFilter {
        val localeManager = LocaleManager.from(context)
        localeManager.languageFilters.forEach {
            if (it.code == languageCode) {
                return it
            }
        }

        // 일치하는 코드가 없으면 리소스 라벨을 가진 기본 필터를 반환
        return LanguageFilter().let {
            it.code = null
            it.label = context.getString(R.string.language_filter_default)
            it
        }
    }
}
