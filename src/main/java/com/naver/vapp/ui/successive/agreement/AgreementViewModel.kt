package com.naver.vapp.ui.successive.agreement

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.hilt.lifecycle.ViewModelInject
import com.naver.vapp.R
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.TermsAgrees
import com.naver.vapp.model.TermsType
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.V
import com.naver.vapp.shared.api.conninfo.ConnInfoManager
import com.naver.vapp.shared.api.managers.LocaleManager
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.globaltab.more.store.AgreementRepository
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.zipWith

class AgreementViewModel @ViewModelInject constructor(
    private val agreementRepository: AgreementRepository
) : DisposableViewModel() {

    /**
     * Must be set through initialize before okayClicked or onSkipClicked reads it, or access
     * throws.
     */
    lateinit var agreementContext: AgreementContext
    var allAgreed = ObservableBoolean()
    val agreeResultEvent = SingleLiveEvent<Boolean>()
    val errorMessageEvent = SingleLiveEvent<Int>()

    fun initialize(args: Bundle, context: Context) {
        agreementContext = AgreementContext(args, context)
    }

    /**
     * Both branches zip the agreement request with a user-info refresh, so a result is emitted
     * only after both finish, and an error from either reaches the error consumer.
     */
    fun okayClicked(v: View) {
        val context = v.context
        if (agreementContext.coinProcess) {
            agreementRepository.achieveCoinProcessAgreement(context, agreementContext)
                .zipWith(LoginManager.reloadUser(context).toObservable())
                .subscribeOn(RxSchedulers.computationScheduler)
                .observeOn(RxSchedulers.mainScheduler)
                .map { it.first }
                .subscribe(
                    Consumer { agreeResultEvent.value = it.first && it.second },
                    Consumer {
                        // Network state is checked when the error arrives, to tell an offline
                        // failure apart from a failed request.
                        if (NetworkUtil.getInstance().isNetworkAvailable()) {
                            errorMessageEvent.value = R.string.error_request_failed
                        } else {
                            errorMessageEvent.value = R.string.error_network_unavailable
                        }
                        // A failure is always reported as a false result as well, so observers
                        // waiting on agreeResultEvent are not left hanging.
                        agreeResultEvent.value = false
                    }
                ).bind(this)
        } else {
            agreementRepository.achieveNormalProcessAgreement(context, agreementContext)
                .zipWith(LoginManager.reloadUser(context).toObservable())
                .subscribeOn(RxSchedulers.computationScheduler)
                .observeOn(RxSchedulers.mainScheduler)
                .map { it.first }
                .subscribe(
                    Consumer { agreeResultEvent.value = it.first && it.second && it.third },
                    Consumer {
                        if (NetworkUtil.getInstance().isNetworkAvailable()) {
                            errorMessageEvent.value = R.string.error_request_failed
                        } else {
                            errorMessageEvent.value = R.string.error_network_unavailable
                        }
                        agreeResultEvent.value = false
                    }
                ).bind(this)
        }
    }

    fun onSkipClicked(v: View) {
        // Stores the skip time in milliseconds; agreeResultEvent then reports success even though
        // nothing was agreed.
        V.Preference.agreementSkipAvailable.set(v.context, System.currentTimeMillis())
        agreeResultEvent.value = true
    }

    inner class AgreementContext(args: Bundle, context: Context) {
        val closeInSuccessiveJobActivity: Boolean
        val paidTermsAgree: Boolean
        val purchasePrivacyAgreeFanshipAgree: Boolean
        val purchasePrivacyAgree: Boolean
        val termsAgrees: TermsAgrees?
        val coinProcess: Boolean
        val skipAvailable: Boolean
        val personalPurchaseAgreeText: String
        val paidUseUrl: String
        val personalInfoFanshipText: String
        var unagreedCount: Int = 0
        var unagreedCountMinusOne: Int = 0

        init {
            // An empty Bundle clears any pending result event so a stale value is not redelivered
            // to a fresh screen.
            if (args.isEmpty) {
                agreeResultEvent.clear()
            }
            // Defaults here are false, including this flag, which AgreementFragmentArgs defaults
            // to true; an absent key is read differently by the two classes.
            closeInSuccessiveJobActivity = args.getBoolean("jobCloseInSuccessiveJobActivity", false)
            purchasePrivacyAgreeFanshipAgree = args.getBoolean("jobPurchasePrivacyAgreeFanshipAgree", false)
            paidTermsAgree = args.getBoolean("jobPaidTermsAgree", false)
            // Read only as Parcelable, unlike AgreementFragmentArgs which may store it as
            // Serializable.
            termsAgrees = args.getParcelable("jobTermsAgrees")
            purchasePrivacyAgree = args.getBoolean("jobPurchasePrivacyAgree", false)
            coinProcess = args.getBoolean("jobCoinProcess", false)

            // Each text replaces the literal placeholder ${0} with the comment language code.
            personalPurchaseAgreeText =
                ConnInfoManager.getInstance().getEtcPersonalPurchaseAgree(context)
                    .replace("${'$'}{0}", LocaleManager.getLanguageCodeForComment())
            paidUseUrl = ConnInfoManager.getInstance().getEtcPaidUseUrl(context)
                .replace("${'$'}{0}", LocaleManager.getLanguageCodeForComment())
            personalInfoFanshipText =
                ConnInfoManager.getInstance().getEtcPersonalInfoFanship(context)
                    .replace("${'$'}{0}", LocaleManager.getLanguageCodeForComment())

            termsAgrees?.termsAgrees?.forEach {
                // Mutates the shared TermsAgrees items, appending a lang query; building a second
                // context from the same object appends it again.
                it.url = it.url + "?lang=" + LocaleManager.getLanguageCodeForComment()
            }

            skipAvailable = args.getBoolean("jobSkipAvailable", false)
            // Must run last, after every flag and termsAgrees it reads has been assigned.
            updateUnagreedCounts()
        }

        // Counts the agreements that still have to be accepted for the current process
        private fun updateUnagreedCounts() {
            var unagreedCountTemp = 0
            // The coin process counts purchase privacy and paid terms; the other path counts the
            // fanship privacy flag, paid terms and the unagreed AGENCY and TICKET_AGENCY terms,
            // the ones the fragment shows.
            if (coinProcess) {
                if (!purchasePrivacyAgree) {
                    unagreedCountTemp += 1
                }
                if (!paidTermsAgree) {
                    unagreedCountTemp += 1
                }
            } else {
                if (!purchasePrivacyAgreeFanshipAgree) {
                    unagreedCountTemp += 1
                }
                if (!paidTermsAgree) {
                    unagreedCountTemp += 1
                }
                for (type in listOf(TermsType.AGENCY, TermsType.TICKET_AGENCY)) {
                    val terms = TermsType.getRepresentativeTermsAgree(type, termsAgrees?.termsAgrees)
                    if (terms != null && !terms.isAgree) {
                        unagreedCountTemp += 1
                    }
                }
            }

            unagreedCount = unagreedCountTemp
            // Is -1 when nothing is left to agree; for example, two unagreed items give 2 and 1.
            unagreedCountMinusOne = unagreedCountTemp - 1
        }
    }
}
