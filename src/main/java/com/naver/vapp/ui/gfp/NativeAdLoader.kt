package com.naver.vapp.ui.gfp

import android.content.Context
import com.naver.vapp.shared.util.Logger
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

class NativeAdLoader(
    private val context: Context,
    private val tag: String,
    private val cpId: String
) {
    private val logger = Logger.create("GFP-NATIVE")
    private var wrapper: GfpAdLoaderWrapper? = null

    fun reset() {
        logger.log("reset - working:${isWorking()}")
        // Cancelling and dropping the wrapper makes isWorking return false, so a new request is
        // accepted.
        wrapper?.cancelRequest()
        wrapper = null
    }

    fun isWorking(): Boolean = wrapper?.isLoading() ?: false

    private val internalNativeAdDisplay: NativeAdDisplay by lazy {
        NativeAdDisplay(tag, cpId)
    }

    fun requestNativeAd(): Observable<NativeAdDisplay> {
        // The busy check runs when this is called, not on subscribe. Nothing loads until
        // subscription, and each subscription replaces wrapper.
        return if (isWorking()) {
            logger.log("requestNativeAd - error: Already requested")
            Observable.error(IllegalStateException("Already requested exception"))
        } else {
            Observable.create { emitter: ObservableEmitter<NativeAdDisplay> ->
                logger.log("requestNativeAd")

                val nativeAdDisplay = NativeAdDisplay.clone(internalNativeAdDisplay)
                wrapper = GfpAdLoaderWrapper(
                    context,
                    nativeAdDisplay,
                    emitter
                )
                wrapper!!.requestLoad()
            }
        }
    }
}
