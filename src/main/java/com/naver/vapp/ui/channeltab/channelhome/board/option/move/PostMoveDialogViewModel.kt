package com.naver.vapp.ui.channeltab.channelhome.board.option.move

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.BaseObservable
import com.naver.vapp.R
import com.naver.vapp.base.extension.getExcludedCountriesByName
import com.naver.vapp.base.extension.getIncludedCountriesByName
import com.naver.vapp.model.board.Board

/**
 * 게시판 이동 다이얼로그 표시를 위한 뷰 모델
 */
class PostMoveDialogViewModel(
    private val context: Context,
    private val board: Board
) : BaseObservable() {

    val boardTitle: String
        get() = board.title

    /**
     * 업로드 허용 정보를 표시하기 위한 문자열
     *
     * 차단된 국가 리스트 중 첫 번째 국가만 표시하고, 나머지는 개수로 표기한다.
     */
    @get:SuppressLint("StringFormatMatches")
    val writeAllowedSummary: String
        get() {
            // Each read resolves the country names again from the board and context.
            val excludedCountries = board.getExcludedCountriesByName(context)
            return when {
                // Example: one country shows just that name; three show the first name plus the
                // count 2 in the summary string.
                excludedCountries.size == 1 -> excludedCountries[0]
                excludedCountries.size > 1 -> context.resources.getString(R.string.country_list_summary, excludedCountries[0], excludedCountries.size - 1)
                else -> ""
            }
        }

    /**
     * 열람 허용 정보를 표시하기 위한 문자열
     *
     * 허용된 국가 리스트 중 첫 번째 국가만 표시하고, 나머지는 개수로 표기한다.
     * 허용된 국가가 없으면 전체 공개 문구를 표시한다.
     */
    @get:SuppressLint("StringFormatMatches")
    val readAllowedSummary: String
        get() {
            val includedCountries = board.getIncludedCountriesByName(context)
            return when {
                includedCountries.size == 1 -> includedCountries[0]
                includedCountries.size > 1 -> context.resources.getString(R.string.country_list_summary, includedCountries[0], includedCountries.size - 1)
                else -> context.getString(R.string.event_list_public)
            }
        }

    val readAllowedLabel: String
        get() = board.readAllowedLabel

    /**
     * True only when at least one country is excluded from writing.
     */
    fun hasWriteAllowedBoards(): Boolean {
        val excludedCountries = board.getExcludedCountriesByName(context)
        return excludedCountries.isNotEmpty()
    }
}
