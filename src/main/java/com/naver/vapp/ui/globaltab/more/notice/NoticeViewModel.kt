package com.naver.vapp.ui.globaltab.more.notice

import android.content.Context
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.nhn.android.navernotice.NaverNoticeManager
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * State of the notice web screen: the title is shown on the list page, and the back button turns
 * into a web "back" while the web view has history.
 */
class NoticeViewModel @ViewModelInject constructor(
    @ApplicationContext private val context: Context
) : ViewModel() {

    val noticeTitleVisible = MutableLiveData(true)
    val webViewCanGoBack = MutableLiveData(false)

    val noticeUrl: String
        get() = NaverNoticeManager.getInstance().naverNoticeUrl

    fun onPageChanged(canGoBack: Boolean) {
        webViewCanGoBack.value = canGoBack
        noticeTitleVisible.value = !canGoBack
    }
}
