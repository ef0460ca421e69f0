package tv.vlive.ui.agreement

import android.content.Context
import android.os.Bundle
import com.naver.vapp.auth.LoginManager
import io.reactivex.Observable
import tv.vlive.feature.successivejob.Job
import tv.vlive.ui.home.navigation.Screen

/**
 * Launches the agreement modal when paid terms or purchase privacy consent is still missing.
 */
class AgreementJob(private val privacyAgree: Boolean) : Job {

    /**
     * Nothing to load before launching, so this always reports ready.
     */
    override fun checkResult(context: Context?): Observable<Boolean> {
        return Observable.just(true)
    }

    override fun start(context: Context?) {
        val bundle = Bundle()
        bundle.putBoolean("job.coin_process", true)
        bundle.putBoolean("job.purchase_privacy_agree", privacyAgree)
        bundle.putBoolean("job.close_in_successive_job_activity", true)
        bundle.putBoolean("job.paid_terms_agree", LoginManager.isPaidTerms())
        Screen.Agreement.openModalWithBundle(context, bundle)
    }

    /**
     * Required if either the paid terms or the privacy agreement is not yet accepted.
     */
    override fun isRequired(): Boolean {
        return !LoginManager.isPaidTerms() || !privacyAgree
    }

}
