package com.naver.vapp.ui.channeltab.channelhome.join

import com.naver.vapp.model.channelhome.ChannelJoinParam
import com.naver.vapp.shared.api.service.RxFanship
import com.naver.vapp.shared.api.service.RxUpload
import com.naver.vapp.shared.feature.upload.util.Attendant
import com.naver.vapp.shared.rx.RxSchedulers
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File
import javax.inject.Inject

class ChannelJoinRepository @Inject constructor(
        private val api: RxFanship,
        private val uploadApi: RxUpload
) {
    companion object {
        private const val userProfileType = "USER_PROFILE"
    }

    fun joinChannel(channelCode: String, nickname: String, profileImageUrl: String): Single<Unit> =
            api.joinChannel(channelCode, ChannelJoinParam(nickname, profileImageUrl.ifBlank { null }, null))
                    .subscribeOn(RxSchedulers.io())

    /**
     * Emits the server-side image value from the upload response, which joinChannel then takes as
     * profileImageUrl.
     */
    fun uploadProfileImage(image: File): Observable<String> =
            uploadApi.uploadImg(
                    Attendant.createStringPart("type", userProfileType),
                    Attendant.createFilePart("image", "image/jpeg", image.name, image)
            ).map { it.result.image }
                    .subscribeOn(RxSchedulers.io())
}
