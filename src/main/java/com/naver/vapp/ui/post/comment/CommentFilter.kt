package com.naver.vapp.ui.post.comment

import com.naver.vapp.VApplication
import com.naver.vapp.base.extension.AuthorLanguageFilterEx
import com.naver.vapp.model.vfan.comment.SortType

data class CommentFilter(
    val sortType: SortType = SortType.MOST_POPULAR,
    val authorLanguage: String? = AuthorLanguageFilterEx.getSelectedLanguage(VApplication.appContext).languageCode,
    val authorLanguageName: String? = AuthorLanguageFilterEx.getSelectedLanguage(VApplication.appContext).languageLabel
)
