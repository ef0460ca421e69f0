package com.naver.vapp.auth

import android.annotation.SuppressLint
import android.content.Context
import com.naver.vapp.R
import com.navercorp.vlive.uisupport.base.RxSchedulers
import com.nhn.android.neoid.NeoIdSdkManager
import com.nhn.android.neoid.data.NeoIdApiRequestData
import com.nhn.android.neoid.data.NeoIdApiResponse
import com.nhn.android.neoid.data.NeoIdErrorCode
import com.nhn.android.neoid.data.NeoIdHttpMethod
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter

class EmailLoginTest(private val context: Context){
    private val credentials: ArrayList<NeoIdApiRequestData>

    init {
        credentials = ArrayList()
        credentials.add(
            NeoIdApiRequestData(
                "id",
                context.getString(R.string.test_id),
                false
            )
        )
        credentials.add(
            NeoIdApiRequestData(
                "pwd",
                context.getString(R.string.test_pw),
                false
            )
        )
    }

    /**
     * Emits nothing until subscribed; the NeoId login result is turned into a token, then into a
     * cookie login.
     */
    fun loginObservable(): Completable = Single.create { emitter: SingleEmitter<String> ->
        NeoIdSdkManager.idPwLogin(
            context, credentials,
            @SuppressLint("HandlerLeak")
            object : MemoryLeakFreeNeoIdHandler() {
                override fun run(res: NeoIdApiResponse?) {
                    // A null response is treated as a failed login rather than crashing.
                    res ?: let {
                        emitter.onError(LoginResultException(LoginResult.ofType(LoginResult.ResultType.FAILED)))
                        return
                    }
                    // A missing or non-numeric "login_status" is reported as a failed login.
                    val loginStatus: Any? = res.response["login_status"]
                    val status = (loginStatus as? String)?.toIntOrNull() ?: let {
                        emitter.onError(LoginResultException(LoginResult.ofType(LoginResult.ResultType.FAILED)))
                        return
                    }
                    // Success needs both a zero login status and no SDK error code; anything else
                    // becomes a FAILED result.
                    if (status == 0 && res.errorCode == NeoIdErrorCode.NONE) {
                        val token = NeoIdSdkManager.getToken()
                        emitter.onSuccess(token)
                    } else {
                        emitter.onError(LoginResultException(LoginResult.ofType(LoginResult.ResultType.FAILED)))
                    }
                }
            },
            NeoIdHttpMethod.POST)
    }.flatMapCompletable {
        requestUser(it)
    }.subscribeOn(RxSchedulers.ui())

    /**
     * The token comes from a Single, which never emits null.
     */
    private fun requestUser(it: String): Completable {
        return LoginManager.loginWithCookie(it, NeoIdIdProvier.EMAIL)
    }
}
