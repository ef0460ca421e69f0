package com.naver.vapp.ui.channeltab.my.editprofile

import com.naver.vapp.model.channelhome.ProfileEditModel
import com.naver.vapp.shared.api.service.RxFanship
import com.naver.vapp.shared.api.service.RxUpload
import com.naver.vapp.shared.feature.upload.util.Attendant
import com.naver.vapp.shared.rx.RxSchedulers
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File
import javax.inject.Inject

class ProfileEditRepository @Inject constructor(
    private val api: RxFanship,
    private val uploadApi: RxUpload
) {
    companion object {
        private const val PROFILE_TYPE = "USER_PROFILE"
    }

    /**
     * Runs the edit call on the io scheduler. The caller chooses the thread where results are
     * observed.
     */
    fun editProfile(channelCode: String, model: ProfileEditModel) : Single<Unit> =
        api.editProfile(channelCode, model)
            .subscribeOn(RxSchedulers.io())

    fun uploadProfileImage(image: File): Observable<String> {
        // Sends the file as a JPEG multipart part tagged with the profile type. The stream emits
        // the uploaded image path that the server returns.
        return uploadApi.uploadImg(Attendant.createStringPart("type", PROFILE_TYPE), Attendant.createFilePart("image", "image/jpeg", image.name, image))
            .map { it.result.image }
            .subscribeOn(RxSchedulers.io())
    }
}
