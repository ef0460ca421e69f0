package com.naver.vapp.shared.api.service

import com.naver.vapp.model.popup.Popup
import io.reactivex.Single
import retrofit2.http.GET

/**
 * The notice popups shown at start (update notices and announcements); the body is the list
 * itself, which NoticePopupManager filters by platform, version and exposure.
 */
interface RxNoticePopup {
    @GET("/globalV2/vam-app/notice/v1.0/popups")
    fun getNoticePopup(): Single<List<Popup>>
}
