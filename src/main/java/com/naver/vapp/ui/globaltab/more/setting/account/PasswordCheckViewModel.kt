package com.naver.vapp.ui.globaltab.more.setting.account

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.Password
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.api.exception.auth.EmailDuplicationException
import com.naver.vapp.shared.api.exception.auth.InputPasswordBirthdayException
import com.naver.vapp.shared.api.exception.auth.InputPasswordException
import com.naver.vapp.shared.api.exception.auth.InputPasswordSameEmailException
import com.naver.vapp.shared.api.managers.ApiManager
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.error.NoNetworkException

class PasswordCheckViewModel : DisposableViewModel() {

    // Loading
    private val mutableLoading = MutableLiveData<Boolean>(false)
    val loading: LiveData<Boolean> get() = mutableLoading

    // Error
    private val mutableError = MutableLiveData<Throwable>()
    val error: LiveData<Throwable> get() = mutableError

    // 비밀번호 체크 완료시 (성공)
    val passwordCheckEvent = SingleLiveEvent<Unit>()
    val deleteAuthEvent = SingleLiveEvent<Unit>()

    fun deleteAuth(context: Context) {

        // The loading flag doubles as a guard: a call made while a request is still running
        // returns without starting another one.
        if (mutableLoading.value == true) {
            return
        }
        mutableLoading.value = true
        // Loading is set before subscribing and both callbacks reset it, so the guard covers the
        // whole request.
        ApiManager.from(context).contentService.deleteAuthId()
                .subscribeOn(RxSchedulers.COMPUTATION)
                .observeOn(RxSchedulers.MAIN)
                .subscribe({
                    mutableLoading.value = false
                    deleteAuthEvent.clear()
                }, {
                    mutableLoading.value = false
                    mutableError.postValue(it)
                }).bind(this)
    }

    // 비밀번호 미설정 상태 여부
    fun hasNoPassword(): Boolean {
        // Missing personal info counts as having a password, so this returns false.
        return LoginManager.getPersonalInfo()?.passwordStatus == Password.NONE
    }

    fun checkPassword(context: Context, passwd: String) {

        if (mutableLoading.value == true) {
            return
        }

        // A password equal to the account email is rejected locally, before the network check and
        // without a request.
        if (LoginManager.getEmailAddress() == passwd) {
            mutableError.postValue(InputPasswordSameEmailException())
            return
        }

        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            mutableError.postValue(NoNetworkException())
            return
        }

        mutableLoading.value = true
        ApiManager.from(context).contentService.putAuthPassword(passwd)
                .subscribeOn(RxSchedulers.COMPUTATION)
                .observeOn(RxSchedulers.MAIN)
                .subscribe({
                    mutableLoading.value = false
                    val data = it.data
                    // Success needs both flags; a missing body counts as failure.
                    if (data != null && data.isUpdatePassword && data.isMyId) {
                        passwordCheckEvent.clear()
                    } else {

                        var exception: Exception = InputPasswordException()
                        if (data != null) {
                            // An accepted password that isMyId rejects is reported as an email
                            // duplication.
                            if (data.isUpdatePassword && !data.isMyId) {
                                exception = EmailDuplicationException()
                            } else {
                                if (data.reason.isNotEmpty()) {
                                    // Only the first reason is read; unknown reasons or an empty
                                    // list keep InputPasswordException.
                                    when (data.reason.elementAt(0)) {
                                        "REASON_BAN_WORD_EMAIL" ->
                                            exception = InputPasswordSameEmailException()
                                        "REASON_BAN_WORD_BIRTHDAY" ->
                                            exception = InputPasswordBirthdayException()
                                    }
                                }
                            }
                        }
                        // 나머지는 기본으로 처리
                        mutableError.postValue(exception)
                    }
                }, {
                    mutableLoading.value = false
                    mutableError.postValue(it)
                }).bind(this)
    }
}
