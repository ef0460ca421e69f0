package com.naver.vapp.ui.successive.sms

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.naver.vapp.R
import com.naver.vapp.base.navigation.safeNavigate2
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.ui.successive.common.AgreementJob
import com.naver.vapp.ui.web.WebViewFragment
import io.reactivex.Observable
import java.util.Locale

class SMSAuthenticationJob(private val url: String, private val hasPreticketing: Boolean) : AgreementJob() {
    override fun isRequired(): Boolean {
        // Without preticketing the step never applies, whatever the login state.
        if (!hasPreticketing) return false
        val authKey = LoginManager.getAuthKey()
        // A blank or missing auth key, or a session that is not authenticated, requires SMS
        // authentication.
        return authKey.isNullOrBlank() || !LoginManager.isAuthenticated()
    }

    override fun checkAgreement(context: Context?): Observable<Boolean> = Observable.just(true)

    override fun markAgreed(fragment: Fragment) {
        super.markAgreed(fragment)
        // The title is the edit-phone-number string in upper case, using the device's default
        // locale.
        val bundle = WebViewFragment.buildArguments(url, null, fragment.getString(R.string.edit_phone_number).uppercase(Locale.getDefault()), false, true, -1, true, false)
        fragment.findNavController().safeNavigate2(R.id.D60, bundle)
    }
}
