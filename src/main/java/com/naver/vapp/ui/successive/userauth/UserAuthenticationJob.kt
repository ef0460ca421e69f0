package com.naver.vapp.ui.successive.userauth

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.naver.vapp.R
import com.naver.vapp.base.navigation.safeNavigate2
import com.naver.vapp.model.RequiredAuthType
import com.naver.vapp.shared.api.managers.ApiManager
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.ListUtils
import com.naver.vapp.ui.successive.common.AgreementJob
import com.naver.vapp.ui.web.WebViewFragment
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class UserAuthenticationJob(private val needUserAuthentication: Boolean) : AgreementJob() {

    private var authUrl: String? = null

    override fun isRequired(): Boolean {
        if (!needUserAuthentication) {
            return false
        }
        // An authenticated user with an auth key still needs the step when personal info requires
        // SELF_AUTH; without personal info it is skipped.
        if (!LoginManager.getAuthKey().isNullOrEmpty() && LoginManager.isAuthenticated()) {
            val personalInfo = LoginManager.getPersonalInfo()
            return personalInfo != null && RequiredAuthType.SELF_AUTH == personalInfo.requiredAuthType
        }
        // A missing auth key or an unauthenticated session always requires authentication.
        return true
    }

    override fun checkAgreement(context: Context): Observable<Boolean> {
        // The return URL is already percent-encoded inside the JSON.
        val json = "{\"returnUrl\" : \"http%3A%2F%2Fvlive.example%2F__close__\", \"platformType\" : \"ANDROID\"}"
        val body = json.toRequestBody("application/json; charset=utf-8".toMediaType())

        return ApiManager.from(context)
            .contentService
            .userAuthentication("Y", body)
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.getMainScheduler())
            .map {
                // Only the first result's authUrl is kept; an empty or null list, or a null URL,
                // emits false and leaves authUrl unchanged.
                if (!ListUtils.isEmptyOrNull(it.results) && it.results[0].authUrl != null) {
                    authUrl = it.results[0].authUrl
                    true
                } else {
                    false
                }
            }
    }

    /**
     * Relies on checkAgreement having stored authUrl; otherwise the web view gets null.
     */
    override fun markAgreed(fragment: Fragment) {
        super.markAgreed(fragment)
        val args = WebViewFragment.createArgumentsWithPostProcess(
            authUrl,
            null,
            fragment.getString(R.string.nC),
            false,
            true,
            0
        )
        WebViewFragment.putSimpleDialogText(args, fragment.getString(R.string.oC))
        fragment.findNavController().safeNavigate2(R.id.D60, args)
    }
}
