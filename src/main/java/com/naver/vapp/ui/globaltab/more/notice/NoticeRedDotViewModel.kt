/*
 * Keeps one LiveData for the notice red dot. redDotEnabled starts a new-notice check each time it
 * is called and returns the LiveData at once. clearRedDot sets the dot off and stores the current
 * time with the notice library.
 */
package com.naver.vapp.ui.globaltab.more.notice

import android.content.Context
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.naver.vapp.shared.log.LogManager
import com.nhn.android.navernotice.NaverNoticeManager
import com.nhn.android.navernotice.NaverNoticeUtil
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * Activity-wide red dot of the notice menu: on when the notice server reports new notices since
 * the notice list was last opened.
 */
class NoticeRedDotViewModel @ViewModelInject constructor(
    @ApplicationContext private val context: Context
) : ViewModel() {

    private val redDotEnabled = MutableLiveData<Boolean>()

    fun redDotEnabled(): LiveData<Boolean> {
        // The count arrives through a callback and is posted, so a fresh observer may first see no
        // value.
        checkNewNotice()
        return redDotEnabled
    }

    private fun checkNewNotice() {
        try {
            NaverNoticeManager.getInstance().checkNewNoticeCount(context) { newNoticeCount ->
                redDotEnabled.postValue(newNoticeCount > 0)
            }
        } catch (e: Exception) {
            LogManager.error(TAG, e.toString(), e)
        }
    }

    fun clearRedDot() {
        NaverNoticeUtil.setNewNoticeCountUpdateTime(context, System.currentTimeMillis())
        // setValue, unlike the postValue above, must run on the main thread.
        redDotEnabled.value = false
    }

    companion object {
        private const val TAG = "NoticeRedDotViewModel"
    }
}
