package com.naver.vapp.ui.globaltab.more.store

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.naver.vapp.base.store.Market
import com.naver.vapp.model.TermsType
import com.naver.vapp.model.UserInfoModel
import com.naver.vapp.model.auth.UserAuthRequest
import com.naver.vapp.model.auth.UserAuthResult
import com.naver.vapp.shared.api.VApi
import com.naver.vapp.shared.api.exception.auth.EmailDuplicationException
import com.naver.vapp.shared.api.service.RxContent
import com.naver.vapp.shared.api.service.RxUser
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.InfoUtils
import com.naver.vapp.ui.error.UnknownException
import com.naver.vapp.ui.globaltab.more.setting.account.VBizCenterAdminBO
import com.naver.vapp.ui.successive.agreement.AgreementViewModel
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.RequestBody

/**
 * Collects the agreement, identity and email steps for the store flow; each agree step only issues
 * a request for consents the context reports as not yet given.
 */
class AgreementRepository @Inject constructor(
        private val rxContent: RxContent,
        private val rxUser: RxUser,
        private val market: Market
) {
    private fun agreePaidTerms(context: Context, agreementContext: AgreementViewModel.AgreementContext): Observable<Boolean> {
        return if (agreementContext.paidTermsAgree) {
            Observable.just(true)
        } else {
            // A failed request becomes false instead of an error, so the combined zip still emits
            // and the caller sees which consent did not go through.
            rxContent.putUserPaidTerms(true, InfoUtils.localeString, InfoUtils.gcc).map { true }.onErrorReturn(
                    { false }
            )
        }
    }

    private fun agreePurchasePrivacyAgree(context: Context, agreementContext: AgreementViewModel.AgreementContext): Observable<Boolean> {
        return if (agreementContext.purchasePrivacyAgree) {
            Observable.just(true)
        } else {
            // Same rule as paid terms: true when already agreed, otherwise the server result, with
            // any error mapped to false.
            rxContent.putPurchasePrivacyAgree(true, InfoUtils.localeString, InfoUtils.gcc).map { true }.onErrorReturn({ false })
        }
    }

    private fun agreePurchasePrivacyAgreeFanship(context: Context, agreementContext: AgreementViewModel.AgreementContext): Observable<Boolean> {
        return if (agreementContext.purchasePrivacyAgreeFanshipAgree) {
            Observable.just(true)
        } else {
            // Already agreed means no request and an immediate true.
            rxContent.putUserPurchasePrivacyAgreeFanship(true, InfoUtils.localeString, InfoUtils.gcc).map { true }.onErrorReturn({ false })
        }
    }

    private fun agreeTerms(
            context: AgreementViewModel.AgreementContext
    ): Observable<Boolean> {
        val tasks = mutableListOf<Observable<Boolean>>()
        for (type in TermsType.values()) {
            if (type !== TermsType.UNKNOWN) {
                // One representative agreement is picked per terms type; types with none, or
                // already agreed, send nothing.
                val termsAgree = TermsType.getRepresentativeTermsAgree(
                        type,
                        context.termsAgrees?.termsAgrees
                )
                if (termsAgree == null || termsAgree.isAgree) {
                    continue
                }
                tasks.add(rxContent.putTermsAgree(termsAgree.termsSeq, true)
                        .map { response ->
                            // 1000 is the success response code
                            response.code == 1000
                        }
                )
            }
        }

        // Zip over an empty list would complete without emitting, so the no-work case must emit
        // true itself to keep the outer zip going.
        if (tasks.isEmpty()) {
            return Observable.just(true)
        }

        // Emits true only if every request reported the success code; a single false makes the
        // whole result false.
        return Observable.zip<Any, Boolean>(tasks,
                { responses ->
                    for (response in responses) {
                        if (response != true) {
                            return@zip false
                        }
                    }
                    true
                }
        )
    }

    fun achieveNormalProcessAgreement(
            context: Context,
            agreementContext: AgreementViewModel.AgreementContext):
            Observable<Triple<Boolean, Boolean, Boolean>> {


        // The triple is ordered fanship privacy, terms, paid terms; zip waits for all three before
        // emitting.
        return Observable.zip(agreePurchasePrivacyAgreeFanship(context, agreementContext),
                agreeTerms(agreementContext),
                agreePaidTerms(context, agreementContext),
                { purchasePrivacyFanship, agreeTerms, agreeVindieTerms ->
                    Triple(purchasePrivacyFanship, agreeTerms, agreeVindieTerms)
                }
        )
    }

    fun achieveCoinProcessAgreement(
            context: Context,
            agreementContext: AgreementViewModel.AgreementContext):
            Observable<Pair<Boolean, Boolean>> {

        // The pair is ordered purchase privacy first, paid terms second.
        return Observable.zip(agreePurchasePrivacyAgree(context, agreementContext),
                agreePaidTerms(context, agreementContext),
                { purchasePrivacy, payidTerms -> Pair.create(purchasePrivacy, payidTerms) }
        )
    }

    fun requestUserInfo(): Single<VApi.Response<UserInfoModel>> {
        return market.getUser()
    }

    fun authUsers(gcc: String): Observable<VApi.StoreResponse<UserAuthResult>> {
        return rxContent.authUsers("Y", gcc)
    }

    fun authUsersParent(gcc: String, body: RequestBody): Observable<VApi.StoreResponse<UserAuthRequest>> {
        return rxContent.authUsersParent("Y", gcc, body)
    }

    fun isMarketAvailable(context: Context): Observable<Boolean> {
        return market.isAvailable(context)
    }

    /**
     * Stops with EmailDuplicationException when the server rejects the address, so the market
     * email check runs only for addresses that pass.
     */
    fun requestVerityEmail(activity: Activity, emailAddress: String): Observable<Boolean> {
        return rxContent.emailDuplicationCheck(emailAddress)
                .subscribeOn(RxSchedulers.getComputationScheduler())
                .observeOn(RxSchedulers.ui())
                .doOnNext { response ->
                    if (response.data.result_cd == "REJECT") {
                        throw EmailDuplicationException()
                    }
                }
                .flatMap { market.verifyEmail(activity, emailAddress) }
    }

    /**
     * Deletes the auth id, then refreshes user info only when the admin confirmation returns true;
     * false ends in UnknownException.
     */
    fun resetEmailAndPassword(context: Context): Observable<UserInfoModel> {
        return rxContent
                .deleteAuthId()
                .subscribeOn(RxSchedulers.getComputationScheduler())
                .flatMap { authResult -> VBizCenterAdminBO.confirmBizCenterAdmin(context, authResult) }
                .flatMap { result ->
                    if (result) {
                        // Fetching the user again here makes the emitted model reflect the reset
                        // account.
                        LoginManager.fetchUser(context).toObservable()
                    } else {
                        Observable.error(UnknownException())
                    }
                }
                .observeOn(RxSchedulers.ui())
    }

    fun checkBirthday(birthday: String): Observable<Boolean> {
        return market.checkBirthday(birthday)
    }
}
