package com.naver.vapp.base.playback.utils

import android.text.TextUtils
import com.naver.zentemex.MediaText
import com.naver.vapp.model.init.LocaleLabelModel
import com.naver.vapp.shared.api.common.CountryCode
import java.util.Locale

class LiveSubtitleComparator : Comparator<MediaText> {
    private val localeLabels: List<LocaleLabelModel> = PlaybackUtils.getLocaleLabels()

    /**
     * Rank is the index of the caption's language in the locale label list; the list size ranks
     * after every listed language, so unknown, blank or missing languages sort last.
     */
    private fun languageRank(caption: MediaText?): Int {
        if (localeLabels.isEmpty()) {
            return 0
        }

        // None Subtitle Track is on Bottom
        val language: String = caption?.language ?: return localeLabels.size
        // A three-letter custom code is tried first, and a plain Locale is the fallback; if
        // building that Locale throws, the track is ranked last.
        val locale = CountryCode.custom3LanguageCodeToLocale(language) ?: try {
            Locale(language)
        } catch (_: Exception) {
            return localeLabels.size
        }
        var rank = 0
        for (localeLabel in localeLabels) {
            // Track without a language is on Bottom
            if (TextUtils.isEmpty(locale.language)) {
                rank = localeLabels.size
                break
            }
            if (locale.language.equals(localeLabel.language, true)) {
                break
            }
            rank++
        }
        return rank
    }

    override fun compare(lhs: MediaText?, rhs: MediaText?): Int {
        // Ranks are bounded by the label list size, so this subtraction cannot overflow.
        return languageRank(lhs) - languageRank(rhs)
    }
}
