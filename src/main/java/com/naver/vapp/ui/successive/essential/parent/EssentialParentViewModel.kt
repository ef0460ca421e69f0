package com.naver.vapp.ui.successive.essential.parent

import android.content.Context
import android.view.View
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.naver.vapp.R
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder
import com.naver.vapp.model.auth.UserAuthRequest
import com.naver.vapp.model.auth.UserAuthResult
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.api.VApi
import com.naver.vapp.shared.api.exception.VStoreApiException
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.InfoUtils
import com.naver.vapp.ui.globaltab.more.store.AgreementRepository
import com.naver.vapp.ui.successive.essential.EssentialManager
import io.reactivex.functions.Consumer
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class EssentialParentViewModel @ViewModelInject constructor(
    private val agreementRepository: AgreementRepository
) : DisposableViewModel() {

    private var loadingLiveData = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = loadingLiveData

    val authRequestEvent = SingleLiveEvent<UserAuthRequest>()
    val authResultEvent = SingleLiveEvent<UserAuthResult>()
    val errorEvent = SingleLiveEvent<Throwable>()

    fun fetchAuthResult(context: Context) {
        val signToken = InfoUtils.getSignToken()

        // Loading is cleared in both the success and error callbacks, so the indicator cannot stay
        // on after the request ends.
        loadingLiveData.value = true

        agreementRepository.authUsers(signToken)
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe(
                Consumer<VApi.StoreResponse<UserAuthResult>> { response ->
                    loadingLiveData.value = false

                    // An empty result list clears loading without sending any event, so observers
                    // hear nothing back.
                    if (response.results.isNotEmpty()) {
                        val result = response.results.first()
                        authResultEvent.value = result
                    }
                },
                Consumer<Throwable> {
                    loadingLiveData.value = false
                    // The error event carries no throwable; observers learn only that the request
                    // failed.
                    errorEvent.clear()
                }
            ).bind(this)
    }

    fun requestVerification(v: View) {
        val context = v.context

        // Without a stored period the request is not sent; a dialog asks for one first, so
        // authPeriodMonths is never built from Unknown.
        if (EssentialManager.getPeriod(context) == EssentialParentFragment.Period.Unknown) {
            VDialogBuilder(context).setMessageWrapperRes(R.string.Nn)
                .setPositiveButton(R.string.GA) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
                .setOnCancelListener { dialogInterface ->
                    dialogInterface.dismiss()
                }
                .show()
            return
        }

        // The JSON is built by hand and returnUrl is percent-encoded in advance; months is a
        // number, so a stored period of 6 sends "authPeriodMonths" : 6.
        val body =
            "{\"returnUrl\" : \"http%3A%2F%2Fapp.example%2F__close__\", \"platformType\" : \"ANDROID\", \"authPeriodMonths\" : ${EssentialManager.getPeriod(context).months}}"
        val requestBody = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), body)
        val signToken = InfoUtils.getSignToken()

        loadingLiveData.value = true

        agreementRepository.authUsersParent(signToken, requestBody)
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe(
                Consumer<VApi.StoreResponse<UserAuthRequest>> { response ->
                    loadingLiveData.value = false

                    // An empty or null result is thrown as an exception; an exception thrown
                    // inside a subscribe consumer does not reach the error consumer, so loading is
                    // already cleared but errorEvent is not fired.
                    if (response.results.isNullOrEmpty()) {
                        throw VStoreApiException(Int.MAX_VALUE, "")
                    }

                    // Only the first result is used, even when several are returned.
                    authRequestEvent.value = response.results[0]
                },
                Consumer<Throwable> {
                    loadingLiveData.value = false
                    errorEvent.clear()
                }
            ).bind(this)
    }
}
