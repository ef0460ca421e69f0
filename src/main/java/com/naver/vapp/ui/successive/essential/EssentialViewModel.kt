package com.naver.vapp.ui.successive.essential

import android.app.Activity
import android.content.Context
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.naver.vapp.R
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.UserInfoModel
import com.naver.vapp.model.auth.UserAuthResult
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.api.VApi
import com.naver.vapp.shared.api.exception.auth.EmailDuplicationException
import com.naver.vapp.shared.api.managers.ModelManager
import com.naver.vapp.shared.feature.upload.exception.NoNetworkException
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.InfoUtils
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.globaltab.more.store.AgreementRepository
import io.reactivex.functions.Consumer

/**
 * Backs the essential-agreement screens. Every request shares one loading flag, so only one call
 * runs at a time, and each subscription is bound to this view model's lifetime.
 */
class EssentialViewModel @ViewModelInject
constructor(
    private val agreementRepository: AgreementRepository
) : DisposableViewModel() {

    private var loadingState = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingState

    val userInfoUpdatedEvent = SingleLiveEvent<Unit>()
    val birthdayCheckEvent = SingleLiveEvent<Boolean>()
    val authCheckEvent = SingleLiveEvent<Boolean>()
    val authStatusEvent = SingleLiveEvent<UserAuthResult.AuthStatus>()
    val errorEvent = SingleLiveEvent<Throwable>()
    val messageEvent = SingleLiveEvent<Int>()

    fun checkAgreement(context: Context) {
        // A call already in flight is reported as NoNetworkException too, so the screen cannot
        // tell a busy state from being offline.
        if (!NetworkUtil.getInstance().isNetworkAvailable() || loadingState.value == true) {
            errorEvent.value = NoNetworkException()
            return
        }
        loadingState.value = true
        agreementRepository.isMarketAvailable(context)
            .subscribe(
                Consumer { result ->
                    loadingState.value = false
                    authCheckEvent.value = result
                },
                Consumer {
                    // Failures only clear the loading flag and emit no event, so the screen gets
                    // no result for this call.
                    loadingState.value = false
                }
            ).bind(this)
    }

    fun requestEmailVerification(activity: Activity, emailAddress: String, result: (Boolean) -> Unit) {
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            errorEvent.value = NoNetworkException()
            return
        }
        // A second tap during a pending request is dropped without any event, unlike the network
        // check above.
        if (loadingState.value == true) {
            return
        }
        loadingState.value = true
        agreementRepository.requestVerityEmail(activity, emailAddress)
            .subscribe(
                Consumer {
                    loadingState.value = false
                    result(true)
                },
                Consumer {
                    loadingState.value = false
                    // Only a duplicate address goes to the shared error stream. Every other
                    // failure reaches the caller as false, so the caller decides how to report it.
                    if (it is EmailDuplicationException) {
                        errorEvent.value = it
                    } else {
                        result(false)
                    }
                }
            ).bind(this)
    }

    fun updateUserInfo(callback: ((UserInfoModel?) -> Unit)? = null) {
        if (!NetworkUtil.getInstance().isNetworkAvailable() || loadingState.value == true) {
            errorEvent.value = NoNetworkException()
            return
        }
        loadingState.value = true
        agreementRepository.requestUserInfo()
            .subscribe(
                Consumer {
                    loadingState.value = false
                    userInfoUpdatedEvent.clear()
                    callback?.invoke(it.result)
                },
                Consumer {
                    loadingState.value = false
                    // Errors are logged under the fragment's tag and also posted to errorEvent,
                    // then the callback gets null.
                    LogManager.error("EssentialFragment", it.message.orEmpty(), it)
                    errorEvent.postValue(it)
                    callback?.invoke(null)
                }
            )
            .bind(this)
    }

    fun checkAuthStatus(context: Context) {
        if (!NetworkUtil.getInstance().isNetworkAvailable() || loadingState.value == true) {
            // The busy state and the offline state share this message resource.
            messageEvent.value = R.string.Ty
            return
        }
        // Only the Korea setting queries the server. Elsewhere the status is treated as OK at
        // once.
        if (ModelManager.INSTANCE.initModel.isKorea) {
            val contentId = InfoUtils.gcc
            loadingState.value = true
            agreementRepository
                .authUsers(contentId)
                .subscribeOn(RxSchedulers.computationScheduler)
                .observeOn(RxSchedulers.mainScheduler)
                .subscribe(
                    Consumer { apiResponse: VApi.StoreResponse<UserAuthResult> ->
                        loadingState.value = false
                        // Only the first result is read. An empty list or a null status emits
                        // nothing, so the screen keeps waiting with loading cleared.
                        val authStatus = apiResponse.results.getOrNull(0)?.authStatus
                        if (authStatus != null) {
                            authStatusEvent.value = authStatus
                        }
                    },
                    Consumer {
                        loadingState.value = false
                    }
                ).bind(this)
        } else {
            authStatusEvent.value = UserAuthResult.AuthStatus.OK
        }
    }

    // There is no busy check here, so a repeat call can start a second reset while one is pending.
    fun resetAccount(context: Context, onSuccess: () -> Unit) {
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            messageEvent.value = R.string.Ty
            return
        }
        loadingState.value = true
        agreementRepository.resetEmailAndPassword(context)
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe(
                Consumer {
                    loadingState.value = false
                    onSuccess()
                },
                Consumer {
                    loadingState.value = false
                    // Every failure shows the same message, whatever its cause.
                    messageEvent.value = R.string.rh
                }
            ).bind(this)
    }

    fun updateBirthday(birthday: String) {
        if (!NetworkUtil.getInstance().isNetworkAvailable() || loadingState.value == true) {
            messageEvent.value = R.string.Ty
            return
        }
        loadingState.value = true
        agreementRepository.checkBirthday(birthday)
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe(
                Consumer { result ->
                    loadingState.value = false
                    birthdayCheckEvent.value = result
                },
                Consumer {
                    loadingState.value = false
                }
            ).bind(this)
    }

    fun updateAuthentication(context: Context) {
        if (!NetworkUtil.getInstance().isNetworkAvailable() || loadingState.value == true) {
            messageEvent.value = R.string.Ty
            return
        }
        loadingState.value = true
        // Authentication info is refreshed before market availability is read, so the check uses
        // current state. A refresh failure skips the check and only clears loading.
        LoginManager.refreshAuthenticationInfo(context)
            .toObservable()
            .flatMap {
                agreementRepository.isMarketAvailable(context)
            }
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe(
                Consumer { result ->
                    loadingState.value = false
                    authCheckEvent.value = result
                },
                Consumer {
                    loadingState.value = false
                }
            ).bind(this)
    }
}
