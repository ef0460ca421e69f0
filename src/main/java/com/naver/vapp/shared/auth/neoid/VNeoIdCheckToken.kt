package com.naver.vapp.shared.auth.neoid

import android.content.Context
import com.naver.vapp.shared.auth.NeoIdIdProvier
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.rx.RxSchedulers
import com.nhn.android.neoid.NeoIdHandler
import com.nhn.android.neoid.NeoIdSdkManager
import com.nhn.android.neoid.data.NeoIdApiResponse
import com.nhn.android.neoid.data.NeoIdErrorCode
import com.nhn.android.neoid.data.NeoIdTokenState
import io.reactivex.Single
import io.reactivex.SingleEmitter

/**
 * Wraps one NeoId checkToken call as a Single; connection and certification errors are retried up
 * to retryCount times, one second apart.
 */
internal class VNeoIdCheckToken constructor(private val context: Context, private val retryCount: Int,
                                            private val idProvider: NeoIdIdProvier) : NeoIdHandler() {
    lateinit var emitter: SingleEmitter<String>

    private var attemptCount: Int = 0

    fun requestToken(): Single<String> {
        // The emitter is kept in a field so the run callback can complete this Single; calling
        // requestToken again replaces it.
        return Single.create<String> { emitter ->
            this.emitter = emitter
            NeoIdSdkManager.checkToken(context, this)
        }
                .subscribeOn(RxSchedulers.ui())
    }

    override fun run(res: NeoIdApiResponse?) {
        // run can be invoked before any requestToken subscription, and then there is nothing to
        // report to.
        if (!this::emitter.isInitialized) {
            LogManager.error("NeoIdHelper", "emitter is not initialized")
            return
        }

        // Success needs all four conditions: a response, no error code, an OK token state and a
        // non-empty token.
        if (res == null || res.errorCode != NeoIdErrorCode.NONE || NeoIdSdkManager.getState() != NeoIdTokenState.OK || NeoIdSdkManager.getToken().isEmpty()) {
            // nothing to process
        } else {
            emitter.onSuccess(NeoIdSdkManager.getToken())
            return
        }

        if (res == null) {
            emitter.onError(NeoIdException(4098, "res is null"))
            return
        }

        // The call reported no error, but the SDK still holds no token.
        if (res.errorCode == NeoIdErrorCode.NONE && NeoIdSdkManager.getToken().isEmpty()) {
            emitter.onError(NeoIdException(4099, "token is empty"))
            return
        }

        if (res.errorCode == NeoIdErrorCode.SERVER_ERROR_UNAUTHORIZED) {
            emitter.onError(NeoIdException(10000, ""))
            return
        }

        // These codes emit an error but do not return, so the retry checks below still run for
        // this response.
        if (res.errorCode == NeoIdErrorCode.SERVER_ERROR_INVALID_USER
            || res.errorCode == NeoIdErrorCode.SERVER_ERROR_SNS_SPECIFIED
            || res.errorCode == NeoIdErrorCode.SERVER_ERROR_GET_USER_INFO) {
            emitter.onError(NeoIdException(10001, ""))
        }

        if (res.errorCode == NeoIdErrorCode.CLIENT_ERROR_CERTIFICATION_ERROR
            || res.errorCode == NeoIdErrorCode.CLIENT_ERROR_CONNECTION_ERROR) {
            // With retryCount 2, the third connection failure is the one that emits the error.
            if (attemptCount < retryCount) {
                //retry
                LogManager.info("Auth", "Login retry idp:${idProvider.name}count:$attemptCount code:${res.errorCode} msg:${res.errorDesc}")
                // The counter is never reset, so retries are spent across every call on this
                // instance.
                attemptCount++

                postDelayed({
                    // Passing this again keeps the same emitter, so the retried result completes
                    // the original Single.
                    NeoIdSdkManager.checkToken(context, this)
                }, 1000)
            } else {
                emitter.onError(NeoIdException(4101, "code:${res.errorCode?.name} desc:${res.errorDesc}"))
            }
        } else if (!emitter.isDisposed) {
            emitter.onError(NeoIdException(4101, "code:${res.errorCode?.name} desc:${res.errorDesc}"))
        }
    }

    /**
     * code is one of the values set above, for example 10000 for an unauthorized server response.
     */
    class NeoIdException(val code: Int, val msg: String? = null) : Exception()
}
